/*
 * Wraps the subscription_variant_text_item layout, a LinearLayout root holding one TextView.
 * inflate builds the tree and bind looks up that single child, returning a holder or throwing if
 * it is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SubscriptionVariantTextItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView text;

private SubscriptionVariantTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static SubscriptionVariantTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static SubscriptionVariantTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent, when requested, happens after inflation so bind always sees the layout
    // root. A non-null parent is then required.
    View root = inflater.inflate(R.layout.subscription_variant_text_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * With only one required view there is no labeled block: a missing text throws at once with its
 * resource name. A root that is not a LinearLayout fails the cast with ClassCastException.
 */
public static SubscriptionVariantTextItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SubscriptionVariantTextItemBinding((LinearLayout) rootView, text);
}
}
