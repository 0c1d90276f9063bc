/*
 * Holds typed references to the FrameLayout root of order_edit_menu_list_item_layout and to its
 * title text view. inflate creates the tree and passes it to bind. bind reuses the root as
 * layoutOrderMenu and looks up only the title by id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderEditMenuListItemLayoutBinding implements ViewBinding {
  /**
   * Same object as layoutOrderMenu, because bind stores the root view in both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutOrderMenu;

  @NonNull
  public final TextView txtOrderEditTitle;

  private OrderEditMenuListItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutOrderMenu, @NonNull TextView txtOrderEditTitle) {
    this.rootView = rootView;
    this.layoutOrderMenu = layoutOrderMenu;
    this.txtOrderEditTitle = txtOrderEditTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEditMenuListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEditMenuListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached below, if at all, so bind
    // always gets the inflated item.
    View root = inflater.inflate(R.layout.order_edit_menu_list_item_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEditMenuListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before the
      // title is searched for.
      FrameLayout layoutOrderMenu = (FrameLayout) rootView;

      // The title is the only view found by id, so a failure always reports this id.
      id = R.id.txt_order_edit_title;
      TextView txtOrderEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderEditTitle == null) {
        break missingId;
      }

      return new OrderEditMenuListItemLayoutBinding((FrameLayout) rootView, layoutOrderMenu,
          txtOrderEditTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
