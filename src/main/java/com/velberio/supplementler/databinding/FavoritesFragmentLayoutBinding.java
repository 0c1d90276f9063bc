/*
 * Binds the favorites layout, a LinearLayout that holds a RecyclerView for the favorites and a
 * TextView for an empty message. inflate builds the tree, and bind finds list_favorites and then
 * txt_empty_message. It returns the holder only when both views exist and otherwise throws, naming
 * the first id it could not find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FavoritesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as the concrete RecyclerView so callers can set its adapter and layout manager without
   * casting.
   */
  @NonNull
  public final RecyclerView listFavorites;

  @NonNull
  public final TextView txtEmptyMessage;

  private FavoritesFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listFavorites, @NonNull TextView txtEmptyMessage) {
    this.rootView = rootView;
    this.listFavorites = listFavorites;
    this.txtEmptyMessage = txtEmptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  null, false);
  }

  @NonNull
  public static FavoritesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attachment, if requested, is done by addView on a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.favorites_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_favorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      id = R.id.txt_empty_message;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      return new FavoritesFragmentLayoutBinding((LinearLayout) rootView, listFavorites,
          txtEmptyMessage);
    }
    // Reached only by break, with id naming the first of the two lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
