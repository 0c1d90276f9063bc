/*
 * Gives typed access to a dialog with a build label, a spinner of variants, and three text actions
 * for copying a token, confirming and cancelling. inflate builds the root, and bind resolves the
 * five children by id, throwing on the first one missing. bind sets no adapter on the spinner;
 * filling it is left to the caller.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class DialogBuildVariantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildLabel;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView copyToken;

  /**
   * Bound as a Spinner, so a view with this id that is of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final Spinner variantsSpinner;

  private DialogBuildVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildLabel, @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView copyToken, @NonNull Spinner variantsSpinner) {
    this.rootView = rootView;
    this.buildLabel = buildLabel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.copyToken = copyToken;
    this.variantsSpinner = variantsSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuildVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuildVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this dialog's root, not parent, since attachToRoot is false; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_build_variants, parent, false);
    // Needs a non-null parent when true, since parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuildVariantsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buildLabel;
      TextView buildLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildLabel == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.copyToken;
      TextView copyToken = ViewBindings.findChildViewById(rootView, id);
      if (copyToken == null) {
        break missingId;
      }

      // Checked last; reaching it means all four text views were found.
      id = R.id.variantsSpinner;
      Spinner variantsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (variantsSpinner == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new DialogBuildVariantsBinding((ConstraintLayout) rootView, buildLabel, cancelButton,
          confirmButton, copyToken, variantsSpinner);
    }
    // A missing spinner, for example, leaves id at R.id.variantsSpinner, so the message ends with
    // id/variantsSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
