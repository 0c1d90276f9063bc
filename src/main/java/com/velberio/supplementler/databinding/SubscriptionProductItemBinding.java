/*
 * Gives typed access to the twelve required child views of the subscription_product_item layout:
 * product image and name, price, variant, order-frequency, quantity-badge and cancelled-state
 * texts, and a detail text. inflate builds the tree and hands its root to bind. bind checks the
 * children in a fixed order and either stores them all in an immutable instance or throws for the
 * first one it cannot find. getRoot returns the top ConstraintLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SubscriptionProductItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView isCancelledText;

/**
 * Typed as CardView, so the layout must declare this id on a CardView. The generic lookup in bind
 * otherwise fails with ClassCastException at the assignment.
 */
@NonNull
public final CardView lytProductQuantityBadge;

@NonNull
public final TextView orderFrequencyText;

@NonNull
public final TextView orderFrequencyTitle;

@NonNull
public final TextView priceLabel;

@NonNull
public final TextView priceText;

@NonNull
public final ImageView productImage;

@NonNull
public final TextView productName;

@NonNull
public final TextView subscriptionDetailButton;

@NonNull
public final TextView txtProductQuantityBadge;

@NonNull
public final TextView variantLabel;

@NonNull
public final TextView variantName;

/**
 * Private, so instances only come from bind after every lookup succeeded. Arguments follow field
 * order.
 */
private SubscriptionProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView isCancelledText,
    @NonNull CardView lytProductQuantityBadge, @NonNull TextView orderFrequencyText,
    @NonNull TextView orderFrequencyTitle, @NonNull TextView priceLabel, @NonNull TextView priceText,
    @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView subscriptionDetailButton,
    @NonNull TextView txtProductQuantityBadge, @NonNull TextView variantLabel, @NonNull TextView variantName) {
    this.rootView = rootView;
    this.isCancelledText = isCancelledText;
    this.lytProductQuantityBadge = lytProductQuantityBadge;
    this.orderFrequencyText = orderFrequencyText;
    this.orderFrequencyTitle = orderFrequencyTitle;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.productImage = productImage;
    this.productName = productName;
    this.subscriptionDetailButton = subscriptionDetailButton;
    this.txtProductQuantityBadge = txtProductQuantityBadge;
    this.variantLabel = variantLabel;
    this.variantName = variantName;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

public static SubscriptionProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
}

public static SubscriptionProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only supplies layout params for the root. The root is
    // added on the next line when requested, so bind always gets the layout root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.subscription_product_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Looks up the children in field order, and the first null ends the search. Example: if
 * productImage is absent, the first six lookups succeed and id equals R.id.productImage at the
 * break. productName and the later views are never searched, and the exception names
 * productImage's resource.
 */
public static SubscriptionProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
        id = R.id.isCancelledText;
        TextView isCancelledText = ViewBindings.findChildViewById(rootView, id);
        if (isCancelledText == null) {
            break missingId;
        }

        id = R.id.lytProductQuantityBadge;
        CardView lytProductQuantityBadge = ViewBindings.findChildViewById(rootView, id);
        if (lytProductQuantityBadge == null) {
            break missingId;
        }

        id = R.id.orderFrequencyText;
        TextView orderFrequencyText = ViewBindings.findChildViewById(rootView, id);
        if (orderFrequencyText == null) {
            break missingId;
        }

        id = R.id.orderFrequencyTitle;
        TextView orderFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
        if (orderFrequencyTitle == null) {
            break missingId;
        }

        id = R.id.priceLabel;
        TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
        if (priceLabel == null) {
            break missingId;
        }

        id = R.id.priceText;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            break missingId;
        }

        id = R.id.productImage;
        ImageView productImage = ViewBindings.findChildViewById(rootView, id);
        if (productImage == null) {
            break missingId;
        }

        id = R.id.productName;
        TextView productName = ViewBindings.findChildViewById(rootView, id);
        if (productName == null) {
            break missingId;
        }

        id = R.id.subscriptionDetailButton;
        TextView subscriptionDetailButton = ViewBindings.findChildViewById(rootView, id);
        if (subscriptionDetailButton == null) {
            break missingId;
        }

        id = R.id.txtProductQuantityBadge;
        TextView txtProductQuantityBadge = ViewBindings.findChildViewById(rootView, id);
        if (txtProductQuantityBadge == null) {
            break missingId;
        }

        id = R.id.variantLabel;
        TextView variantLabel = ViewBindings.findChildViewById(rootView, id);
        if (variantLabel == null) {
            break missingId;
        }

        id = R.id.variantName;
        TextView variantName = ViewBindings.findChildViewById(rootView, id);
        if (variantName == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new SubscriptionProductItemBinding((ConstraintLayout) rootView, isCancelledText,
            lytProductQuantityBadge, orderFrequencyText, orderFrequencyTitle, priceLabel, priceText,
            productImage, productName, subscriptionDetailButton, txtProductQuantityBadge, variantLabel,
            variantName);
    }
    // Converts the id of the missing view into its full resource name so the message identifies
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
