/*
 * Gives typed access to the twenty required child views of the subscription_progress_item layout.
 * These are five numbered order-count texts, five numbered progress images, a progress bar, three
 * discount containers with their texts, arrows for the second and third discount, and a separate
 * discountArrow. inflate builds the tree and passes its root to bind. bind finds every child by id
 * in a fixed order and either stores them in an immutable instance or throws for the first id it
 * cannot resolve.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SubscriptionProgressItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * discount1 to discount3 are RelativeLayout containers. Only discount2 and discount3 have their
 * own arrow field, while discountArrow has no number.
 */
@NonNull
public final RelativeLayout discount1;

@NonNull
public final TextView discount1Text;

@NonNull
public final RelativeLayout discount2;

@NonNull
public final ImageView discount2Arrow;

@NonNull
public final TextView discount2Text;

@NonNull
public final RelativeLayout discount3;

@NonNull
public final ImageView discount3Arrow;

@NonNull
public final TextView discount3Text;

@NonNull
public final ImageView discountArrow;

/**
 * The five order-count texts and five progress images are separate fields rather than a list, so
 * code that walks the five steps must name each one.
 */
@NonNull
public final TextView orderCount1;

@NonNull
public final TextView orderCount2;

@NonNull
public final TextView orderCount3;

@NonNull
public final TextView orderCount4;

@NonNull
public final TextView orderCount5;

@NonNull
public final ImageView orderProgressImage1;

@NonNull
public final ImageView orderProgressImage2;

@NonNull
public final ImageView orderProgressImage3;

@NonNull
public final ImageView orderProgressImage4;

@NonNull
public final ImageView orderProgressImage5;

/**
 * The only ProgressBar in the binding; nothing here sets its range or value.
 */
@NonNull
public final ProgressBar subsProgress;

/**
 * Takes all twenty views by position in field order. Because many share a type, swapping two
 * same-typed arguments would compile but bind the wrong views.
 */
private SubscriptionProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout discount1,
    @NonNull TextView discount1Text, @NonNull RelativeLayout discount2, @NonNull ImageView discount2Arrow,
    @NonNull TextView discount2Text, @NonNull RelativeLayout discount3, @NonNull ImageView discount3Arrow,
    @NonNull TextView discount3Text, @NonNull ImageView discountArrow, @NonNull TextView orderCount1,
    @NonNull TextView orderCount2, @NonNull TextView orderCount3, @NonNull TextView orderCount4,
    @NonNull TextView orderCount5, @NonNull ImageView orderProgressImage1, @NonNull ImageView orderProgressImage2,
    @NonNull ImageView orderProgressImage3, @NonNull ImageView orderProgressImage4,
    @NonNull ImageView orderProgressImage5, @NonNull ProgressBar subsProgress) {
    this.rootView = rootView;
    this.discount1 = discount1;
    this.discount1Text = discount1Text;
    this.discount2 = discount2;
    this.discount2Arrow = discount2Arrow;
    this.discount2Text = discount2Text;
    this.discount3 = discount3;
    this.discount3Arrow = discount3Arrow;
    this.discount3Text = discount3Text;
    this.discountArrow = discountArrow;
    this.orderCount1 = orderCount1;
    this.orderCount2 = orderCount2;
    this.orderCount3 = orderCount3;
    this.orderCount4 = orderCount4;
    this.orderCount5 = orderCount5;
    this.orderProgressImage1 = orderProgressImage1;
    this.orderProgressImage2 = orderProgressImage2;
    this.orderProgressImage3 = orderProgressImage3;
    this.orderProgressImage4 = orderProgressImage4;
    this.orderProgressImage5 = orderProgressImage5;
    this.subsProgress = subsProgress;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent, so the root gets no parent-derived layout params until it is added
 * somewhere.
 */
public static SubscriptionProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static SubscriptionProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lends layout params to the root. Attaching
    // happens on the next line when requested, so bind always gets the layout's own root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_progress_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Each of the twenty lookups runs only if every earlier one succeeded. Example: if discountArrow
 * is missing, the eight views before it are found and id equals R.id.discountArrow at the break.
 * The order-count, image and progress lookups are skipped, and the exception names discountArrow.
 * Each view's declared type must match its field, or the assignment throws ClassCastException.
 */
public static SubscriptionProgressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
        // The order of these checks decides which id is reported when several views are missing at
        // once.
        id = R.id.discount1;
        RelativeLayout discount1 = ViewBindings.findChildViewById(rootView, id);
        if (discount1 == null) {
            break missingId;
        }

        id = R.id.discount1Text;
        TextView discount1Text = ViewBindings.findChildViewById(rootView, id);
        if (discount1Text == null) {
            break missingId;
        }

        id = R.id.discount2;
        RelativeLayout discount2 = ViewBindings.findChildViewById(rootView, id);
        if (discount2 == null) {
            break missingId;
        }

        id = R.id.discount2Arrow;
        ImageView discount2Arrow = ViewBindings.findChildViewById(rootView, id);
        if (discount2Arrow == null) {
            break missingId;
        }

        id = R.id.discount2Text;
        TextView discount2Text = ViewBindings.findChildViewById(rootView, id);
        if (discount2Text == null) {
            break missingId;
        }

        id = R.id.discount3;
        RelativeLayout discount3 = ViewBindings.findChildViewById(rootView, id);
        if (discount3 == null) {
            break missingId;
        }

        id = R.id.discount3Arrow;
        ImageView discount3Arrow = ViewBindings.findChildViewById(rootView, id);
        if (discount3Arrow == null) {
            break missingId;
        }

        id = R.id.discount3Text;
        TextView discount3Text = ViewBindings.findChildViewById(rootView, id);
        if (discount3Text == null) {
            break missingId;
        }

        id = R.id.discountArrow;
        ImageView discountArrow = ViewBindings.findChildViewById(rootView, id);
        if (discountArrow == null) {
            break missingId;
        }

        id = R.id.orderCount1;
        TextView orderCount1 = ViewBindings.findChildViewById(rootView, id);
        if (orderCount1 == null) {
            break missingId;
        }

        id = R.id.orderCount2;
        TextView orderCount2 = ViewBindings.findChildViewById(rootView, id);
        if (orderCount2 == null) {
            break missingId;
        }

        id = R.id.orderCount3;
        TextView orderCount3 = ViewBindings.findChildViewById(rootView, id);
        if (orderCount3 == null) {
            break missingId;
        }

        id = R.id.orderCount4;
        TextView orderCount4 = ViewBindings.findChildViewById(rootView, id);
        if (orderCount4 == null) {
            break missingId;
        }

        id = R.id.orderCount5;
        TextView orderCount5 = ViewBindings.findChildViewById(rootView, id);
        if (orderCount5 == null) {
            break missingId;
        }

        id = R.id.orderProgressImage1;
        ImageView orderProgressImage1 = ViewBindings.findChildViewById(rootView, id);
        if (orderProgressImage1 == null) {
            break missingId;
        }

        id = R.id.orderProgressImage2;
        ImageView orderProgressImage2 = ViewBindings.findChildViewById(rootView, id);
        if (orderProgressImage2 == null) {
            break missingId;
        }

        id = R.id.orderProgressImage3;
        ImageView orderProgressImage3 = ViewBindings.findChildViewById(rootView, id);
        if (orderProgressImage3 == null) {
            break missingId;
        }

        id = R.id.orderProgressImage4;
        ImageView orderProgressImage4 = ViewBindings.findChildViewById(rootView, id);
        if (orderProgressImage4 == null) {
            break missingId;
        }

        id = R.id.orderProgressImage5;
        ImageView orderProgressImage5 = ViewBindings.findChildViewById(rootView, id);
        if (orderProgressImage5 == null) {
            break missingId;
        }

        // Last lookup; reaching the return below means all twenty children were found.
        id = R.id.subsProgress;
        ProgressBar subsProgress = ViewBindings.findChildViewById(rootView, id);
        if (subsProgress == null) {
            break missingId;
        }

        // Arguments must match the constructor's parameter order exactly. The cast requires a
        // ConstraintLayout root.
        return new SubscriptionProgressItemBinding((ConstraintLayout) rootView, discount1,
            discount1Text, discount2, discount2Arrow, discount2Text, discount3, discount3Arrow,
            discount3Text, discountArrow, orderCount1, orderCount2, orderCount3, orderCount4,
            orderCount5, orderProgressImage1, orderProgressImage2, orderProgressImage3,
            orderProgressImage4, orderProgressImage5, subsProgress);
    }
    // The last id tried is the missing one; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
