/*
 * Wraps the address_list layout: an add button, a RecyclerView, an empty-message text, an error
 * background, and two included sections bound through their own binding classes. bind looks up
 * each child below the root in a fixed order and stops at the first missing one, throwing with its
 * resource name. The error section and the toolbar are each passed to their class's bind right
 * after their null check, so this binding holds those nested bindings rather than the raw views.
 * inflate inflates without attaching and then attaches the root itself when asked.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class AddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  /**
   * Holds the binding made from the customErrorLayout child, so the error section's views are
   * reached through this field.
   */
  @NonNull
  public final CustomErrorLayoutBinding customErrorLayout;

  @NonNull
  public final FrameLayout errorBackground;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarBinding toolbarAddressList;

  @NonNull
  public final TextView txtEmptyMessage;

  private AddressListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddAddress,
      @NonNull CustomErrorLayoutBinding customErrorLayout,
      @NonNull FrameLayout errorBackground, @NonNull RecyclerView list,
      @NonNull ToolbarBinding toolbarAddressList, @NonNull TextView txtEmptyMessage) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.customErrorLayout = customErrorLayout;
    this.errorBackground = errorBackground;
    this.list = list;
    this.toolbarAddressList = toolbarAddressList;
    this.txtEmptyMessage = txtEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout root, which is the view bind
    // needs; passing true would make it return the parent instead.
    View root = inflater.inflate(R.layout.address_list, parent, false);
    // A true attachToParent requires a non-null parent, since the parent's addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_add_address;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.customErrorLayout;
      View customErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (customErrorLayout == null) {
        break missingId;
      }
      // If a later lookup fails, bind still throws, and the CustomErrorLayoutBinding built here is
      // discarded with the rest.
      CustomErrorLayoutBinding binding_customErrorLayout = CustomErrorLayoutBinding.bind(customErrorLayout);

      id = R.id.errorBackground;
      FrameLayout errorBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbarAddressList;
      View toolbarAddressList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressList == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarAddressList = ToolbarBinding.bind(toolbarAddressList);

      id = R.id.txt_empty_message;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new AddressListBinding((ConstraintLayout) rootView, btnAddAddress,
          binding_customErrorLayout, errorBackground, list, binding_toolbarAddressList,
          txtEmptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
