/*
 * Binds the tab_feature_fragment layout, a LinearLayout root with one required LinearLayout child,
 * productTab2, which bind finds by id after inflate builds the tree.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class TabFeatureFragmentBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Looked up under the layout id product_tab2. Both it and the root must be LinearLayouts, or the
 * assignment or cast throws ClassCastException.
 */
@NonNull
public final LinearLayout productTab2;

private TabFeatureFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productTab2) {
    this.rootView = rootView;
    this.productTab2 = productTab2;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static TabFeatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static TabFeatureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the layout root as
    // what bind receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_feature_fragment, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Single lookup, so a missing product_tab2 throws at once with its resource name, and no other
 * child is inspected.
 */
public static TabFeatureFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.product_tab2;
    LinearLayout productTab2 = ViewBindings.findChildViewById(rootView, id);
    if (productTab2 == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TabFeatureFragmentBinding((LinearLayout) rootView, productTab2);
}
}
