/*
 * Shows a dialog with a list of gift offer products, and tapping a row picks that gift.
 * newInstance fills the fields directly. onCreateDialog removes the title bar. onCreateView
 * inflates the layout and attaches the inner adapter, which reads the outer gift list. A tap
 * dismisses the dialog and then reports the row's index and the stored alert flag to the listener.
 */
package com.velberio.supplementler.menu.product;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseDialogFragment;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct;

import java.util.ArrayList;
import java.util.List;

public class GiftSelectorDialogFragment extends BaseDialogFragment {

    /**
     * Read by the adapter for both the row count and the row content; a row's index in this list
     * is the selection value sent to the listener.
     */
    List<SpecialOfferProduct> mArrayListGift = new ArrayList<>();
    GiftSelectorDialogListener mlistener;
    /**
     * Never used for display; it is only returned, unchanged, with every selection.
     */
    boolean alert_gift = false;

    public interface GiftSelectorDialogListener {
        void onGiftSelected(int selection, boolean isAlert);
    }

    /**
     * The list is stored by reference, not copied, so the caller's list and the adapter's data are
     * the same object.
     */
    public static GiftSelectorDialogFragment newInstance(List<SpecialOfferProduct> giftList, GiftSelectorDialogListener listener, boolean isAlert) {
        GiftSelectorDialogFragment dialog = new GiftSelectorDialogFragment();
        dialog.mArrayListGift = giftList;
        dialog.mlistener = listener;
        dialog.alert_gift = isAlert;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gift_list, container, false);
        ListView list = rootView.findViewById(R.id.list_gift);
        list.setAdapter(new GiftArrayAdapter());
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it is done
        // here, right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public class GiftArrayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mArrayListGift.size();
        }

        @Override
        public SpecialOfferProduct getItem(int position) {
            return mArrayListGift.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the gift items supply no other key here.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            SpecialOfferProduct specialOfferProduct = getItem(position);
            // A new row is inflated once and its views are cached in the tag; a recycled row
            // reuses the cached holder instead of calling findViewById again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_gift_item, parent, false);
                viewHolder.name = convertView.findViewById(R.id.txt_giftname);
                viewHolder.image = convertView.findViewById(R.id.img_thumbicon);
                viewHolder.layout_gift_item = convertView.findViewById(R.id.layout_gift_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(specialOfferProduct.getName());
            CommonExtensionsKt.loadImage(viewHolder.image,specialOfferProduct.getImageUrl());

            // The listener is set again on every bind because a recycled row would otherwise keep
            // the position of the item it showed before. The dialog is dismissed before the
            // listener runs, so the selection is reported after the dialog has been closed.
            viewHolder.layout_gift_item.setOnClickListener( view -> {
                dismiss();
                mlistener.onGiftSelected(position, alert_gift);
            });

            return convertView;
        }
    }

    /**
     * Static, so it holds no reference to the dialog; it only caches the three views of one row.
     */
    private static class ViewHolder {
        TextView name;
        ImageView image;
        LinearLayout layout_gift_item;
    }
}
