/*
 * Renders payment installments in a spinner with one custom layout for both the closed view and
 * the drop-down list, filling in the count, the per-installment amount and the total from each
 * PaymentInstallment. The arrow icon shows only in the closed view.
 */
package com.velberio.supplementler.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.PaymentInstallment;

import java.util.List;

public class InstallmentAdapter extends ArrayAdapter<PaymentInstallment> {

    Context mContext;
    /**
     * The same list object given to the superclass; the count and the rows are read from this
     * reference.
     */
    List<PaymentInstallment> installmentList;

    public InstallmentAdapter(Context context, int textViewResourceId, List<PaymentInstallment> objects) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
        this.installmentList = objects;
    }

    @Override
    public int getCount() {
        return installmentList.size();
    }

    /**
     * Both overrides bypass the superclass's rendering, so the textViewResourceId passed to the
     * constructor does not shape these rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent, boolean dropDown) {
        // Only inflation is skipped when a convertView is reused; the child views are still looked
        // up on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.installment_spin_item_layout, null);
        }
        TextView txt_installment = convertView.findViewById(R.id.txt_installment);
        TextView txt_installment_amount = convertView.findViewById(R.id.txt_installment_amount);
        TextView txt_total = convertView.findViewById(R.id.txt_total);
        ImageView img_installment_arrow = convertView.findViewById(R.id.img_installment_arrow);
        // The arrow's visibility is set on every call rather than left to the layout default, so a
        // reused view matches the current mode.
        if (dropDown) {
            img_installment_arrow.setVisibility(View.GONE);
        } else {
            img_installment_arrow.setVisibility(View.VISIBLE);
        }
        PaymentInstallment paymentInstallment = installmentList.get(position);
        txt_installment.setText(paymentInstallment.getInstallmentCount());
        txt_installment_amount.setText(paymentInstallment.getInstallmentAmount());
        txt_total.setText(paymentInstallment.getTotalAmount());

        return convertView;
    }
}
