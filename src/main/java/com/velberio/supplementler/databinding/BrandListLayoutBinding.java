/*
 * Binds brand_list_layout, a LinearLayout holding a ListView and three text views, to typed
 * fields. Instances come only from bind, which inflate calls after building the layout. bind
 * checks the four children in a fixed order and throws for the first one that is absent, so no
 * field of a returned instance is ever null.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class BrandListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView brandList;

    @NonNull
    public final TextView txtBrandAll;

    @NonNull
    public final TextView txtBrandFeatured;

    @NonNull
    public final TextView txtBrandGear;

    private BrandListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView brandList,
            @NonNull TextView txtBrandAll, @NonNull TextView txtBrandFeatured,
            @NonNull TextView txtBrandGear) {
        this.rootView = rootView;
        this.brandList = brandList;
        this.txtBrandAll = txtBrandAll;
        this.txtBrandFeatured = txtBrandFeatured;
        this.txtBrandGear = txtBrandGear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but attaching stays manual; addView on a null parent
        // throws when attachToParent is true.
        View root = inflater.inflate(R.layout.brand_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandListLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The lookup order is brand_list, txt_brand_all, txt_brand_featured, txt_brand_gear. If
        // both txt_brand_all and txt_brand_gear are missing, the break after txt_brand_all fires
        // first: the message names it, and the later lookups are skipped.
        missingId: {
            id = R.id.brand_list;
            ListView brandList = ViewBindings.findChildViewById(rootView, id);
            if (brandList == null) {
                break missingId;
            }

            id = R.id.txt_brand_all;
            TextView txtBrandAll = ViewBindings.findChildViewById(rootView, id);
            if (txtBrandAll == null) {
                break missingId;
            }

            id = R.id.txt_brand_featured;
            TextView txtBrandFeatured = ViewBindings.findChildViewById(rootView, id);
            if (txtBrandFeatured == null) {
                break missingId;
            }

            id = R.id.txt_brand_gear;
            TextView txtBrandGear = ViewBindings.findChildViewById(rootView, id);
            if (txtBrandGear == null) {
                break missingId;
            }

            // The cast to LinearLayout matches getRoot's return type; any other root type throws
            // ClassCastException here, after all four lookups succeed.
            return new BrandListLayoutBinding((LinearLayout) rootView, brandList, txtBrandAll,
                    txtBrandFeatured, txtBrandGear);
        }
        // Reached only through a break, so id always names a view that was looked up and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
