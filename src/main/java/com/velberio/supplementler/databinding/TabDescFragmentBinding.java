/*
 * Holds web and youtubePlayer, the two WebView children of the tab_desc_fragment layout, whose
 * root is a NestedScrollView. inflate builds the layout, and bind finds both children by id. It
 * returns an immutable holder or throws for the first missing one.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class TabDescFragmentBinding implements ViewBinding {
@NonNull
private final NestedScrollView rootView;

@NonNull
public final WebView web;

/**
 * The field name is the camel-case form of the layout id youtube_player, which is the id bind
 * searches for.
 */
@NonNull
public final WebView youtubePlayer;

private TabDescFragmentBinding(@NonNull NestedScrollView rootView, @NonNull WebView web,
    @NonNull WebView youtubePlayer) {
    this.rootView = rootView;
    this.web = web;
    this.youtubePlayer = youtubePlayer;
}

@NonNull
@Override
public NestedScrollView getRoot() {
    return rootView;
}

public static TabDescFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static TabDescFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind receives the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_desc_fragment, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Example: if web is found but youtube_player is not, id equals R.id.youtube_player at the break
 * and the message names it. A root that is not a NestedScrollView fails the final cast.
 */
public static TabDescFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
        id = R.id.web;
        WebView web = ViewBindings.findChildViewById(rootView, id);
        if (web == null) {
            break missingId;
        }

        id = R.id.youtube_player;
        WebView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
        if (youtubePlayer == null) {
            break missingId;
        }

        return new TabDescFragmentBinding((NestedScrollView) rootView, web, youtubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
