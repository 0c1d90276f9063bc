/*
 * Binds the checkout_address_item layout. inflate builds the view tree and hands its root to bind,
 * which looks up seven child views by id and stores them, with the root, in one holder of public
 * final fields. Callers read those fields instead of calling findViewById each time, and getRoot
 * gives them the top ConstraintLayout to show or attach. bind stops at the first id it cannot find
 * and throws a NullPointerException naming it, so a holder is never built with a missing view.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutAddressItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose return type narrows
   * ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * For every typed field, a view that is found under the id but is of another class makes bind
   * throw ClassCastException at that assignment, not the missing-view error.
   */
  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressNameLabel;

  @NonNull
  public final TextView confirmAddressButton;

  @NonNull
  public final TextView editAddressButton;

  @NonNull
  public final TextView nameAndNumberAddress;

  @NonNull
  public final RadioButton selectAddressButton;

  /**
   * Typed as plain View, so bind only checks that some view carries this id, whatever its widget
   * class.
   */
  @NonNull
  public final View view2;

  private CheckoutAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressNameLabel,
      @NonNull TextView confirmAddressButton, @NonNull TextView editAddressButton,
      @NonNull TextView nameAndNumberAddress, @NonNull RadioButton selectAddressButton,
      @NonNull View view2) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressNameLabel = addressNameLabel;
    this.confirmAddressButton = confirmAddressButton;
    this.editAddressButton = editAddressButton;
    this.nameAndNumberAddress = nameAndNumberAddress;
    this.selectAddressButton = selectAddressButton;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view, so the call returns the item's own root for bind. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.checkout_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddressItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. The first null breaks out of the labeled block with id still
      // holding that view's id, and every later lookup is skipped.
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressNameLabel;
      TextView addressNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressNameLabel == null) {
        break missingId;
      }

      id = R.id.confirmAddressButton;
      TextView confirmAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddressButton == null) {
        break missingId;
      }

      id = R.id.editAddressButton;
      TextView editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = R.id.nameAndNumberAddress;
      TextView nameAndNumberAddress = ViewBindings.findChildViewById(rootView, id);
      if (nameAndNumberAddress == null) {
        break missingId;
      }

      id = R.id.selectAddressButton;
      RadioButton selectAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressButton == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here after all seven lookups have succeeded.
      return new CheckoutAddressItemBinding((ConstraintLayout) rootView, addressDetail,
          addressNameLabel, confirmAddressButton, editAddressButton, nameAndNumberAddress,
          selectAddressButton, view2);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // <package>:id/view2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
