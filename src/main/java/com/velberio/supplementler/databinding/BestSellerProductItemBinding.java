/*
 * Wraps the best_seller_product_item layout in typed fields so callers need no id lookups. Both
 * inflate overloads build the layout and pass it to bind, and bind is the only caller of the
 * private constructor, so every instance holds all four child views. The root is returned by
 * getRoot as a ConstraintLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class BestSellerProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final View view;

    private BestSellerProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView productImage, @NonNull TextView productName,
            @NonNull TextView productPrice, @NonNull View view) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BestSellerProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params for the root, and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BestSellerProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent, or
        // addView throws.
        View root = inflater.inflate(R.layout.best_seller_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BestSellerProductItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break from any lookup skips the return and lands on the throw with id still set to the
        // view that was not found. For example, if productName is missing, productPrice and view
        // are never looked up, and the message names productName.
        missingId: {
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

            id = R.id.productPrice;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new BestSellerProductItemBinding((ConstraintLayout) rootView, productImage,
                    productName, productPrice, view);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
