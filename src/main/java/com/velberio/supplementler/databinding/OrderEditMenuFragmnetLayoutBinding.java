/*
 * Holds a typed reference to the one RecyclerView in order_edit_menu_fragmnet_layout and to its
 * LinearLayout root. inflate creates the tree and defers to bind. bind finds the list by id and
 * either builds the binding or throws with the list's resource name.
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

public final class OrderEditMenuFragmnetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listOrderMenu;

  private OrderEditMenuFragmnetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listOrderMenu) {
    this.rootView = rootView;
    this.listOrderMenu = listOrderMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEditMenuFragmnetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEditMenuFragmnetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off in this call and done manually below, which keeps the returned view
    // as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.order_edit_menu_fragmnet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEditMenuFragmnetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so the error path can only ever report list_order_menu.
      id = R.id.list_order_menu;
      RecyclerView listOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (listOrderMenu == null) {
        break missingId;
      }

      // Reached only when the list exists. The root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new OrderEditMenuFragmnetLayoutBinding((LinearLayout) rootView, listOrderMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
