/*
 * Binds R.layout.layout_modal_bottom_sheet, a ConstraintLayout root holding a header and a
 * RecyclerView. bind finds the header by id, wraps it in AddressSelectorHeaderItemBinding, then
 * finds rv. The first missing id is turned into its resource name for the thrown
 * NullPointerException. The same header binding class also serves the expiry bottom sheet binding.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LayoutModalBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressSelectorHeaderItemBinding llHeader;

  @NonNull
  public final RecyclerView rv;

  private LayoutModalBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressSelectorHeaderItemBinding llHeader, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the layout root, since inflation does not attach; addView does
    // that afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_modal_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModalBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The header binding is created before rv is looked up, so it is built even when rv turns
      // out to be missing and bind then throws.
      AddressSelectorHeaderItemBinding binding_llHeader = AddressSelectorHeaderItemBinding.bind(llHeader);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast comes last; no adapter or layout manager is set on the RecyclerView here.
      return new LayoutModalBottomSheetBinding((ConstraintLayout) rootView, binding_llHeader, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
