/*
 * Builds the payment summary panel from an OrderTotal, with the same fee and discount rows as the
 * order-complete panel plus a shipping caption. The three constructors set whether the order total
 * or the payment total is shown, and whether the caller is the checkout fragment. That second
 * setting decides if the shared static flag in CheckoutAddressFragmentKt may switch the caption.
 * getUI returns a freshly inflated, detached view on each call.
 */
package com.velberio.supplementler.checkout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.OrderTotal;

public class OrderInfoView extends View {
    Context context;
    /**
     * Defaults to true, which shows getOrderTotal(). False shows getPaymentTotal().
     */
    boolean isOrderTotal = true;
    OrderTotal ordertotal;
    /**
     * When true, the static IS_LAST_SELECTED_CARGO_AGT flag cannot change the shipping caption.
     */
    boolean isCheckoutFragment = false;

    /**
     * Leaves the defaults in place: order total shown and the static flag honoured.
     */
    public OrderInfoView(Context context, OrderTotal ordertotal) {
        super(context);

        this.ordertotal = ordertotal;
        this.context = context;
    }

    /**
     * Passing isTotal as false shows the payment total instead of the order total.
     */
    public OrderInfoView(Context context, OrderTotal ordertotal, boolean isTotal) {
        super(context);

        this.ordertotal = ordertotal;
        this.context = context;
        this.isOrderTotal = isTotal;
    }

    public OrderInfoView(Context context, OrderTotal ordertotal, boolean isTotal, boolean isCheckoutFragment) {
        super(context);

        this.ordertotal = ordertotal;
        this.context = context;
        this.isOrderTotal = isTotal;
        this.isCheckoutFragment = isCheckoutFragment;
    }

    public View getUI() {
        // Inflated without a parent, so a new view is returned on every call for the caller to
        // attach.
        View view = View.inflate(context, R.layout.payment_order_complete_layout, null);

        TextView txt_sub_total = view.findViewById(R.id.txt_sub_total);
        TextView txt_summary_cargo = view.findViewById(R.id.txt_summary_cargo);
        TextView txt_title_cargo = view.findViewById(R.id.txt_title_cargo);
        TextView txt_order_total = view.findViewById(R.id.txt_order_total);

        LinearLayout layout_customer_discount = view.findViewById(R.id.layout_customer_discount);
        TextView txt_customer_discount = view.findViewById(R.id.txt_customer_discount);

        LinearLayout layout_additional_fee = view.findViewById(R.id.layout_additional_fee);
        TextView txt_additional_fee = view.findViewById(R.id.txt_additional_fee);

        LinearLayout layout_payment_discount = view.findViewById(R.id.layout_payment_discount);
        TextView txt_payment_discount = view.findViewById(R.id.txt_payment_discount);

        // A null or empty string hides each optional row, and any other value is shown as it is.
        if (ordertotal.getPaymentMethodAdditionalFee() != null && !ordertotal.getPaymentMethodAdditionalFee().isEmpty()) {
            layout_additional_fee.setVisibility(View.VISIBLE);
            txt_additional_fee.setText(String.format("%s", ordertotal.getPaymentMethodAdditionalFee()));
        } else {
            layout_additional_fee.setVisibility(View.GONE);
        }
        if (ordertotal.getCustomerDiscount() != null && !ordertotal.getCustomerDiscount().isEmpty()) {
            layout_customer_discount.setVisibility(View.VISIBLE);
            txt_customer_discount.setText(String.format("%s", ordertotal.getCustomerDiscount()));
        } else {
            layout_customer_discount.setVisibility(View.GONE);
        }
        if (ordertotal.getPaymentDiscount() != null && !ordertotal.getPaymentDiscount().isEmpty()) {
            layout_payment_discount.setVisibility(View.VISIBLE);
            txt_payment_discount.setText(String.format("%s", ordertotal.getPaymentDiscount()));
        } else {
            layout_payment_discount.setVisibility(View.GONE);
        }


        // Uses the agt caption if the total itself is agt, or if the last selected cargo was agt
        // and this view is not for the checkout fragment. With getAgt() null, the flag true and
        // isCheckoutFragment false, the caption is agt_title plus ':'. With isCheckoutFragment
        // true it is "KARGO:".
        if ((ordertotal.getAgt() != null && ordertotal.getAgt())
                || (CheckoutAddressFragmentKt.IS_LAST_SELECTED_CARGO_AGT && !isCheckoutFragment)) {
            txt_title_cargo.setText(context.getString(R.string.agt_title) + ':');
        } else {
            txt_title_cargo.setText("KARGO:");
        }
        txt_sub_total.setText(String.format("%s", ordertotal.getSubTotal()));
        txt_summary_cargo.setText(String.format("%s", ordertotal.getShipping()));

        // The total shown depends on the flag set by the constructor.
        if (isOrderTotal) {
            txt_order_total.setText(String.format("%s", ordertotal.getOrderTotal()));
        } else {
            txt_order_total.setText(String.format("%s", ordertotal.getPaymentTotal()));
        }

        return view;
    }
}
