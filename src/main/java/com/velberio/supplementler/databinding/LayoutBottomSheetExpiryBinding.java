/*
 * Binds R.layout.layout_bottom_sheet_expiry: a ConstraintLayout root with a LinearLayout, a header
 * bound through AddressSelectorHeaderItemBinding, and two NumberPickers. bind finds each child by
 * id in order and throws NullPointerException with the resource name of the first one missing. The
 * header view is wrapped in its own binding, so its inner views are reached through llHeader.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LayoutBottomSheetExpiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AddressSelectorHeaderItemBinding llHeader;

  /**
   * Only the view references are kept; no range or value is set on the pickers here.
   */
  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  private LayoutBottomSheetExpiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull AddressSelectorHeaderItemBinding llHeader,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llHeader = llHeader;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the attach, if asked for, happens
    // afterwards, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetExpiryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // The header is looked up as a plain View and passed to
      // AddressSelectorHeaderItemBinding.bind before the pickers are looked up, so an exception
      // from that call comes before any missing-picker error.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      AddressSelectorHeaderItemBinding binding_llHeader = AddressSelectorHeaderItemBinding.bind(llHeader);

      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last, after all four children are found.
      return new LayoutBottomSheetExpiryBinding((ConstraintLayout) rootView, llContainer,
          binding_llHeader, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
