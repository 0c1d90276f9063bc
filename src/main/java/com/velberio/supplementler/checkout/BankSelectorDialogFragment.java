/*
 * Shows a bottom sheet that lists bank names under a header and hands the tapped Bank to a
 * listener. newInstance stores the list, activity, selected index and listener directly in fields.
 * setupDialog builds the list and sizes both the list and the sheet's peek height from the row
 * count, and the inner adapter draws one row per bank. A tap on a bank row reports
 * bankList.get(position - 1) and closes the dialog, and a swipe down to hidden also dismisses it.
 */
package com.velberio.supplementler.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velberio.supplementler.R;
import com.velberio.supplementler.data.remote.model.checkout.Bank;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class BankSelectorDialogFragment extends BottomSheetDialogFragment {

    /**
     * Index into bankList of the row drawn in the highlight color; -1 matches no row, so every
     * bank is drawn white.
     */
    int mSelected = -1;

    List<Bank> bankList;
    Activity mActivity;
    private ListView listView;
    /**
     * Kept so the sheet callback can set the state again after a hide.
     */
    CoordinatorLayout.Behavior behavior;

    BankSelectorDialogListener mListener;

    /**
     * Values go into fields rather than an arguments Bundle, so they live only on this instance;
     * the listener must be non-null, since the click handler calls it unchecked.
     */
    public static BankSelectorDialogFragment newInstance(List<Bank> bankList, Activity activity, int selected, BankSelectorDialogListener listener) {
        BankSelectorDialogFragment f = new BankSelectorDialogFragment();
        f.mActivity = activity;
        f.mSelected = selected;
        f.mListener = listener;
        f.bankList = bankList;

        return f;
    }

    /**
     * A sheet the system rebuilds has lost the list and listener newInstance set, so it closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bankList == null) dismiss();
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The content uses an address selector layout, which must contain views with ids list,
        // txt_title and txt_subtitle, since they are looked up on the dialog below.
        View contentView = View.inflate(getContext(), R.layout.checkout_address_selector_layout, null);
        dialog.setContentView(contentView);

        listView = dialog.findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // ListView positions count the header, so bank i sits at position i + 1; e.g.
                    // a tap on position 2 reports bankList.get(1).
                    mListener.onBankSelected(bankList.get(position - 1));
                    dialog.dismiss();
                }
            }
        });

        View header = getActivity().getLayoutInflater().inflate(R.layout.address_selector_header_item, null);
        // The header is added before setAdapter, the order ListView requires on older platform
        // versions.
        listView.addHeaderView(header);
        final ListAdapter adapter = new ListAdapter();
        listView.setAdapter(adapter);

        SetListViewHeight(listView, adapter.getCount());

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_subtitle = dialog.findViewById(R.id.txt_subtitle);

        txt_title.setText("BANKA SEÇİMİ");
        txt_subtitle.setText("");

        // The sheet container holding contentView is a CoordinatorLayout child, so its layout
        // params carry the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        behavior = layoutParams.getBehavior();
        // Peek height matches the list height set above, 55dp per bank plus one for the header, so
        // the collapsed sheet shows the whole list; e.g. 3 banks at density 2 give 110 px × 4 =
        // 440 px.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) behavior).setPeekHeight(pxFromDp(55) * (adapter.getCount() + 1));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dialog window animation
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * rowCount is a number of rows, not an index. The +1 leaves room for the header view.
     */
    private void SetListViewHeight(ListView listView,
                                   int rowCount) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = pxFromDp(55) * (rowCount + 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public class ViewHolder {
        TextView txt;
    }

    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts banks only; the header is not part of the adapter, so adapter positions are
            // bank indexes and compare directly with mSelected.
            return bankList.size();
        }

        @Override
        public String getItem(int position) {

            return bankList.get(position).getBankName();
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            String str = getItem(pos);

            final ViewHolder holder;

            if (view == null) {
                holder = new ViewHolder();

                view = LayoutInflater.from(mActivity).inflate(R.layout.address_selector_list_item, parent, false);

                holder.txt = view.findViewById(R.id.lblListItem);


                //store view cache in view tags
                view.setTag(holder);
            } else {
                //get view cache from view tags
                holder = (ViewHolder) view.getTag();
            }

            holder.txt.setText(str);
            // Both branches set the color on every bind, so a recycled row never carries a
            // highlight over from another bank.
            if (mSelected == pos) {
                holder.txt.setTextColor(mActivity.getResources().getColor(R.color.bright_app_color));
            } else {
                holder.txt.setTextColor(mActivity.getResources().getColor(R.color.white));
            }


            return view;
        }

    }

    public interface BankSelectorDialogListener {
        void onBankSelected(Bank bank);
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A sheet dragged fully down dismisses the fragment, and the behavior is then set back
            // to collapsed.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();

                ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    /***
     * DP to pixel
     */
    public int pxFromDp(float dp) {
        DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        // The cast truncates toward zero: 55dp at density 1.5 gives 82.5, returned as 82 px.
        return (int) (dp * metrics.density);
    }
}
