/*
 * Binds cart_info_layout, a LinearLayout root, to typed fields, one of which wraps an included
 * sub-layout in a BasketGiftLayoutBinding. bind takes the root itself as cartInfo, then looks up
 * eight more ids in order, handing the view under layout_product_gift to
 * BasketGiftLayoutBinding.bind. The first id not found ends the walk with an exception that names
 * it. inflate builds the layout and always finishes through bind.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CartInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, because bind passes the root for both parameters; changes made
     * through cartInfo show on getRoot's view.
     */
    @NonNull
    public final LinearLayout cartInfo;

    @NonNull
    public final LinearLayout layoutCoupon;

    @NonNull
    public final LinearLayout layoutCouponCode;

    @NonNull
    public final LinearLayout layoutMentor;

    @NonNull
    public final FrameLayout layoutOrderInfo;

    /**
     * Holds a binding built from the view under layout_product_gift, not the view itself.
     */
    @NonNull
    public final BasketGiftLayoutBinding layoutProductGift;

    @NonNull
    public final TextView txtCoupon;

    @NonNull
    public final TextView txtCouponCode;

    @NonNull
    public final TextView txtMentor;

    private CartInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartInfo,
            @NonNull LinearLayout layoutCoupon, @NonNull LinearLayout layoutCouponCode,
            @NonNull LinearLayout layoutMentor, @NonNull FrameLayout layoutOrderInfo,
            @NonNull BasketGiftLayoutBinding layoutProductGift, @NonNull TextView txtCoupon,
            @NonNull TextView txtCouponCode, @NonNull TextView txtMentor) {
        this.rootView = rootView;
        this.cartInfo = cartInfo;
        this.layoutCoupon = layoutCoupon;
        this.layoutCouponCode = layoutCouponCode;
        this.layoutMentor = layoutMentor;
        this.layoutOrderInfo = layoutOrderInfo;
        this.layoutProductGift = layoutProductGift;
        this.txtCoupon = txtCoupon;
        this.txtCouponCode = txtCouponCode;
        this.txtMentor = txtMentor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching is done by hand below, so attachToParent true
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.cart_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartInfoLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break from any lookup jumps past the return to the throw with id still naming the view
        // that was not found.
        missingId: {
            // The root is taken by a cast rather than a lookup, so this step can never trigger the
            // break. A root that is not a LinearLayout throws ClassCastException here, before any
            // child is looked up.
            LinearLayout cartInfo = (LinearLayout) rootView;

            id = R.id.layout_coupon;
            LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoupon == null) {
                break missingId;
            }

            id = R.id.layout_coupon_code;
            LinearLayout layoutCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponCode == null) {
                break missingId;
            }

            id = R.id.layout_mentor;
            LinearLayout layoutMentor = ViewBindings.findChildViewById(rootView, id);
            if (layoutMentor == null) {
                break missingId;
            }

            id = R.id.layout_order_info;
            FrameLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderInfo == null) {
                break missingId;
            }

            id = R.id.layout_product_gift;
            // The included layout is found as a plain View and null-checked first, so a missing
            // include is reported under layout_product_gift.
            View layoutProductGift = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductGift == null) {
                break missingId;
            }
            // Runs before txt_coupon, txt_coupon_code and txt_mentor are checked. Any exception
            // thrown by the nested bind is not caught here and reaches the caller as it is.
            BasketGiftLayoutBinding binding_layoutProductGift = BasketGiftLayoutBinding.bind(layoutProductGift);

            id = R.id.txt_coupon;
            TextView txtCoupon = ViewBindings.findChildViewById(rootView, id);
            if (txtCoupon == null) {
                break missingId;
            }

            id = R.id.txt_coupon_code;
            TextView txtCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponCode == null) {
                break missingId;
            }

            id = R.id.txt_mentor;
            TextView txtMentor = ViewBindings.findChildViewById(rootView, id);
            if (txtMentor == null) {
                break missingId;
            }

            // rootView is cast again and passed both as the root and as cartInfo, so the two
            // fields point at one view.
            return new CartInfoLayoutBinding((LinearLayout) rootView, cartInfo, layoutCoupon,
                    layoutCouponCode, layoutMentor, layoutOrderInfo, binding_layoutProductGift,
                    txtCoupon, txtCouponCode, txtMentor);
        }
        // For example, if txt_coupon is missing, the gift binding already built is dropped, and
        // the message names txt_coupon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
