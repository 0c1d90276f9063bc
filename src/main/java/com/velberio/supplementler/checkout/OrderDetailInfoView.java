/*
 * Builds the order-totals panel that OrderCompleteFragment adds in initPaymentInfo. getUI inflates
 * order_info_detail_layout detached, fills subtotal, shipping and order total, and shows the
 * additional-fee and order-discount rows only for non-empty strings. The shipping caption switches
 * to the agt_title string when the total's agt flag is true.
 */
package com.velberio.supplementler.checkout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.OrderTotal;

public class OrderDetailInfoView extends View {
    Context context;

    OrderTotal ordertotal;

    public OrderDetailInfoView(Context context, OrderTotal ordertotal) {
        super(context);

        this.ordertotal = ordertotal;
        this.context = context;

    }

    public View getUI()
    {
        // Inflated without a root, so a new view is produced on each call and the caller attaches
        // it.
        View view = View.inflate(context, R.layout.order_info_detail_layout, null);

        TextView txt_sub_total = view.findViewById(R.id.txt_sub_total);
        TextView txt_shipping = view.findViewById(R.id.txt_shipping);
        TextView txt_title_cargo = view.findViewById(R.id.txt_title_cargo);
        TextView txt_order_total = view.findViewById(R.id.txt_orderTotal);

        LinearLayout layout_paymentMethodAdditionalFee = view.findViewById(R.id.layout_paymentMethodAdditionalFee);
        TextView txt_paymentMethodAdditionalFee = view.findViewById(R.id.txt_paymentMethodAdditionalFee);

        LinearLayout layout_orderTotalDiscount = view.findViewById(R.id.layout_orderTotalDiscount);
        TextView txt_orderTotalDiscount = view.findViewById(R.id.txt_orderTotalDiscount);

        // A null or empty string hides the row, and any other value is shown unchanged.
        if(ordertotal.getPaymentMethodAdditionalFee() != null && !ordertotal.getPaymentMethodAdditionalFee().isEmpty()){
            layout_paymentMethodAdditionalFee.setVisibility(View.VISIBLE);
            txt_paymentMethodAdditionalFee.setText(String.format("%s",ordertotal.getPaymentMethodAdditionalFee()));
        }else{
            layout_paymentMethodAdditionalFee.setVisibility(View.GONE);
        }
        if(ordertotal.getOrderTotalDiscount() != null && !ordertotal.getOrderTotalDiscount().isEmpty()){
            layout_orderTotalDiscount.setVisibility(View.VISIBLE);
            txt_orderTotalDiscount.setText(String.format("%s",ordertotal.getOrderTotalDiscount()));
        }else{
            layout_orderTotalDiscount.setVisibility(View.GONE);
        }

        // getAgt() is null-checked before unboxing. Null or false gives "KARGO:", while true
        // appends ':' to agt_title, so a title "X" becomes "X:".
        if (ordertotal.getAgt() != null && ordertotal.getAgt()) {
            txt_title_cargo.setText(context.getString(R.string.agt_title) + ':');
        } else {
            txt_title_cargo.setText("KARGO:");
        }

        // These three fields are always filled. A null value prints as "null".
        txt_sub_total.setText(String.format("%s",ordertotal.getSubTotal()));
        txt_shipping.setText(String.format("%s",ordertotal.getShipping()));
        txt_order_total.setText(String.format("%s",ordertotal.getOrderTotal()));

        return view;
    }
}
