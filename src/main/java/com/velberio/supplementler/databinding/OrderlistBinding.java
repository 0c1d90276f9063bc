/*
 * Binds orderlist, whose root is a NestedScrollView, to an orders RecyclerView and an
 * empty-message TextView. inflate builds the tree and passes it to bind. bind takes the root
 * itself as nestedScrollView, then finds rvOrders and txt_empty_message in that order, throwing a
 * NullPointerException with the resource name of the first one that is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderlistBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the same object as rootView and getRoot(), because bind casts the root into this field
   * instead of looking up a child.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView txtEmptyMessage;

  private OrderlistBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvOrders,
      @NonNull TextView txtEmptyMessage) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvOrders = rvOrders;
    this.txtEmptyMessage = txtEmptyMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException even when both children exist.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.txt_empty_message;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      return new OrderlistBinding((NestedScrollView) rootView, nestedScrollView, rvOrders,
          txtEmptyMessage);
    }
    // Example: with rvOrders found but txt_empty_message absent, id holds R.id.txt_empty_message
    // when the block exits, and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
