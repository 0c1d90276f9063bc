/*
 * Gives typed access to the views of the subscription_order_summary_item layout. inflate builds
 * the view tree and passes its root to bind. bind finds each required child by id and either wraps
 * all of them in an immutable instance or throws, naming the first id it could not find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SubscriptionOrderSummaryItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView orderDate;

@NonNull
public final TextView orderDetail;

@NonNull
public final TextView orderNumber;

@NonNull
public final View view;

/**
 * Private, so every instance comes from bind after all four lookups have returned non-null views.
 */
private SubscriptionOrderSummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderDate,
    @NonNull TextView orderDetail, @NonNull TextView orderNumber, @NonNull View view) {
    this.rootView = rootView;
    this.orderDate = orderDate;
    this.orderDetail = orderDetail;
    this.orderNumber = orderNumber;
    this.view = view;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

public static SubscriptionOrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static SubscriptionOrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // Attaching, when asked for, happens afterwards, so bind always receives the layout's own
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_order_summary_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * rootView must be a ConstraintLayout, or the final cast throws ClassCastException. Example: if
 * orderDate is present and orderDetail is absent, id still equals R.id.orderDetail at the break,
 * so the message names it and orderNumber and view are never looked up.
 */
public static SubscriptionOrderSummaryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
        id = R.id.orderDate;
        TextView orderDate = ViewBindings.findChildViewById(rootView, id);
        if (orderDate == null) {
            break missingId;
        }

        id = R.id.orderDetail;
        TextView orderDetail = ViewBindings.findChildViewById(rootView, id);
        if (orderDetail == null) {
            break missingId;
        }

        id = R.id.orderNumber;
        TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
        if (orderNumber == null) {
            break missingId;
        }

        id = R.id.view;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            break missingId;
        }

        return new SubscriptionOrderSummaryItemBinding((ConstraintLayout) rootView, orderDate,
            orderDetail, orderNumber, view);
    }
    // getResourceName turns the numeric id of the missing view into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
