/*
 * Gives typed access to the delete saved card bottom sheet: a warning image, a title, a warning
 * text, and cancel and delete texts. inflate produces the root, and bind resolves the five
 * children by id in a fixed order, returning a binding only when all are present. The binding only
 * holds the views; click handling on cancel and delete is set by whoever uses it.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class DeleteSavedCardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topWarningImg;

  @NonNull
  public final TextView warning;

  /**
   * Private, so the only ways to obtain a binding are inflate and bind.
   */
  private DeleteSavedCardBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull TextView title,
      @NonNull ImageView topWarningImg, @NonNull TextView warning) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.title = title;
    this.topWarningImg = topWarningImg;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteSavedCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteSavedCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root comes back detached and is attached below
    // only on request.
    View root = inflater.inflate(R.layout.delete_saved_card_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteSavedCardBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow alphabetical field order, not screen order, so cancel is checked first and
      // is reported when it and another view are both missing.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topWarningImg;
      ImageView topWarningImg = ViewBindings.findChildViewById(rootView, id);
      if (topWarningImg == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the sheet's root is not a ConstraintLayout.
      return new DeleteSavedCardBottomSheetBinding((ConstraintLayout) rootView, cancel, delete,
          title, topWarningImg, warning);
    }
    // With delete missing, for example, id equals R.id.delete and the message ends with id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
