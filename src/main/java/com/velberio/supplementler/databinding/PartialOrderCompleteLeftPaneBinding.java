/*
 * Binds the cart list of a left pane whose views are inflated directly into a caller-supplied
 * container. inflate requires that container: it adds the layout's views to it and then binds the
 * container itself. As a result, getRoot returns the parent rather than a view created from the
 * layout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialOrderCompleteLeftPaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView listCart;

  private PartialOrderCompleteLeftPaneBinding(@NonNull View rootView, @NonNull ListView listCart) {
    this.rootView = rootView;
    this.listCart = listCart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOrderCompleteLeftPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate overloads, this one has no parent-less form, so a null parent is
    // rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent;
    // its return value is not used.
    inflater.inflate(R.layout.partial_order_complete_left_pane, parent);
    // bind receives parent, not the inflated view, so list_cart is searched among parent's
    // children and parent becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static PartialOrderCompleteLeftPaneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.list_cart;
      ListView listCart = ViewBindings.findChildViewById(rootView, id);
      if (listCart == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, which fits the container
      // passed in by inflate.
      return new PartialOrderCompleteLeftPaneBinding(rootView, listCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
