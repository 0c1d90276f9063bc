/*
 * Builds a payment-summary panel for an OrderTotal. getUI inflates order_complete_payment_layout
 * without a parent and fills the subtotal, shipping and final total. The fee and discount rows
 * appear only when their strings are non-empty. Callers add the returned view to their own layout,
 * since this object itself is not drawn by getUI.
 */
package com.velberio.supplementler.checkout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.OrderTotal;

public class OrderCompleteInfoView extends View {
    Context context;
    /**
     * Defaults to true, which shows getOrderTotal(). False shows getPaymentTotal() instead.
     */
    boolean isOrderTotal = true;
    OrderTotal ordertotal;

    public OrderCompleteInfoView(Context context, OrderTotal ordertotal) {
        super(context);

        this.ordertotal = ordertotal;
        this.context = context;
    }

    public View getUI()
    {
        // A null root returns a detached view, new on each call, which the caller must add to a
        // parent.
        View view = View.inflate(context, R.layout.order_complete_payment_layout, null);

        TextView txt_sub_total = view.findViewById(R.id.txt_sub_total);
        TextView txt_summary_cargo = view.findViewById(R.id.txt_summary_cargo);
        TextView txt_order_total = view.findViewById(R.id.txt_order_total);

        LinearLayout layout_customer_discount = view.findViewById(R.id.layout_customer_discount);
        TextView txt_customer_discount = view.findViewById(R.id.txt_customer_discount);

        LinearLayout layout_additional_fee = view.findViewById(R.id.layout_additional_fee);
        TextView txt_additional_fee = view.findViewById(R.id.txt_additional_fee);

        LinearLayout layout_payment_discount = view.findViewById(R.id.layout_payment_discount);
        TextView txt_payment_discount = view.findViewById(R.id.txt_payment_discount);



        // Every optional row follows the same rule: a null or empty string hides the row, and any
        // other value shows it with the text unchanged.
        if(ordertotal.getPaymentMethodAdditionalFee() != null && !ordertotal.getPaymentMethodAdditionalFee().isEmpty()){
            layout_additional_fee.setVisibility(View.VISIBLE);
            txt_additional_fee.setText(String.format("%s",ordertotal.getPaymentMethodAdditionalFee()));
        }else{
            layout_additional_fee.setVisibility(View.GONE);
        }
        if(ordertotal.getCustomerDiscount() != null && !ordertotal.getCustomerDiscount().isEmpty()){
            layout_customer_discount.setVisibility(View.VISIBLE);
            txt_customer_discount.setText(String.format("%s",ordertotal.getCustomerDiscount()));
        }else{
            layout_customer_discount.setVisibility(View.GONE);
        }
        if(ordertotal.getPaymentDiscount() != null && !ordertotal.getPaymentDiscount().isEmpty()){
            layout_payment_discount.setVisibility(View.VISIBLE);
            txt_payment_discount.setText(String.format("%s",ordertotal.getPaymentDiscount()));
        }else{
            layout_payment_discount.setVisibility(View.GONE);
        }


        // "%s" with a null value prints "null", so these always-filled fields show that text when
        // the total lacks a value.
        txt_sub_total.setText(String.format("%s",ordertotal.getSubTotal()));
        txt_summary_cargo.setText(String.format("%s",ordertotal.getShipping()));

        // The choice is made when the view is built. Changing isOrderTotal afterwards does not
        // update a view that was already returned.
        if(isOrderTotal){
            txt_order_total.setText(String.format("%s",ordertotal.getOrderTotal()));
        }else {
            txt_order_total.setText(String.format("%s", ordertotal.getPaymentTotal()));
        }

        return view;
    }
}
