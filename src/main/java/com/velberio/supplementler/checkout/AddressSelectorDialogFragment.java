/*
 * Shows a title row followed by one row per string. The row whose adapter position equals
 * mSelected is coloured with the app colour and the others white. A tap first closes the sheet,
 * then reports the tapped choice's index in mList. Every field is set by newInstance; mActivity
 * supplies both the adapter's context and the colours.
 */
package com.velberio.supplementler.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velberio.supplementler.R;
import com.velberio.supplementler.databinding.AddressSelectorHeaderItemBinding;
import com.velberio.supplementler.databinding.CheckoutAddressSelectorLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Bottom sheet that lists text choices under a title row; the tapped row's index in the list goes
 * to the listener and the sheet closes.
 */
public class AddressSelectorDialogFragment extends BottomSheetDialogFragment {

    List<String> mList;
    Activity mActivity;
    /**
     * Index of the highlighted row; -1 highlights none.
     */
    int mSelected = -1;
    String mTitle;
    String mSubtitle;
    AddressSelectorDialogListener mListener;

    public interface AddressSelectorDialogListener {
        void onAddressSelected(int position);
    }

    public static AddressSelectorDialogFragment newInstance(List<String> list, Activity activity, int selected, String title, String subtitle, AddressSelectorDialogListener listener) {
        AddressSelectorDialogFragment f = new AddressSelectorDialogFragment();
        f.mList = list;
        f.mActivity = activity;
        f.mSelected = selected;
        f.mTitle = title;
        f.mSubtitle = subtitle;
        f.mListener = listener;
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CheckoutAddressSelectorLayoutBinding binding = CheckoutAddressSelectorLayoutBinding.inflate(inflater, container, false);
        AddressSelectorHeaderItemBinding header = AddressSelectorHeaderItemBinding.inflate(inflater, binding.list, false);
        header.txtTitle.setText(mTitle);
        header.txtSubtitle.setText(mSubtitle);
        // Not selectable, so taps on the title row report nothing and list positions start at 1.
        binding.list.addHeaderView(header.getRoot(), null, false);
        // The row layout's lblListItem view receives each string from mList.
        binding.list.setAdapter(new ArrayAdapter<String>(mActivity, R.layout.address_selector_list_item, R.id.lblListItem, mList) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // This position is the adapter's own, without the header, so it is compared with
                // mSelected directly.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.lblListItem)).setTextColor(
                        mActivity.getResources().getColor(position == mSelected ? R.color.bright_app_color : R.color.white));
                return row;
            }
        });
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // The title row takes list position 0, so tapping the first choice gives position 1
            // and reports 0.
            mListener.onAddressSelected(position - 1);
        });
        return binding.getRoot();
    }
}
