/*
 * Binds the tab_usage_fragment layout: a LinearLayout root holding a RecyclerView,
 * listCombinationUsage, and a LinearLayout, productTab3. inflate builds the tree and hands its
 * root to bind. bind finds both by id and returns an immutable holder or throws for the first
 * missing one.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class TabUsageFragmentBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Only the RecyclerView reference is exposed; this class sets neither its adapter nor its layout
 * manager.
 */
@NonNull
public final RecyclerView listCombinationUsage;

@NonNull
public final LinearLayout productTab3;

private TabUsageFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listCombinationUsage,
    @NonNull LinearLayout productTab3) {
    this.rootView = rootView;
    this.listCombinationUsage = listCombinationUsage;
    this.productTab3 = productTab3;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static TabUsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static TabUsageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation only when requested, so bind always gets the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_usage_fragment, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Example: if list_combination_usage is absent, id equals R.id.list_combination_usage at the
 * break, product_tab3 is never searched, and the exception names the list's id. The root must be a
 * LinearLayout for the final cast.
 */
public static TabUsageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
        id = R.id.list_combination_usage;
        RecyclerView listCombinationUsage = ViewBindings.findChildViewById(rootView, id);
        if (listCombinationUsage == null) {
            break missingId;
        }

        id = R.id.product_tab3;
        LinearLayout productTab3 = ViewBindings.findChildViewById(rootView, id);
        if (productTab3 == null) {
            break missingId;
        }

        return new TabUsageFragmentBinding((LinearLayout) rootView, listCombinationUsage,
            productTab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
