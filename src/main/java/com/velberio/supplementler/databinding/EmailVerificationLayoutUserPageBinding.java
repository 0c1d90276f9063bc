/*
 * Holds the views of the email verification section on the user page: an icon, a loyalty text and
 * a TextView used as the validate button, all under a ConstraintLayout root. Inflating goes
 * through bind, which checks the three ids in order and throws on the first one that cannot be
 * found. As a result, a returned instance always has every field non-null.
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

public final class EmailVerificationLayoutUserPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView loyaltyText;

  @NonNull
  public final TextView validateEmailButton;

  private EmailVerificationLayoutUserPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView loyaltyText,
      @NonNull TextView validateEmailButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.loyaltyText = loyaltyText;
    this.validateEmailButton = validateEmailButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationLayoutUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  null, false);
  }

  @NonNull
  public static EmailVerificationLayoutUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView before binding, which requires a non-null parent.
    View root = inflater.inflate(R.layout.email_verification_layout_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerificationLayoutUserPageBinding bind(@NonNull View rootView) {
    // Lookups run icon, then loyaltyText, then validateEmailButton. If the first two exist but
    // validateEmailButton does not, id ends as R.id.validateEmailButton and that name goes into
    // the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loyaltyText;
      TextView loyaltyText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyText == null) {
        break missingId;
      }

      id = R.id.validateEmailButton;
      TextView validateEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (validateEmailButton == null) {
        break missingId;
      }

      // This cast runs only after all three children were found. If rootView is not a
      // ConstraintLayout, it throws ClassCastException.
      return new EmailVerificationLayoutUserPageBinding((ConstraintLayout) rootView, icon,
          loyaltyText, validateEmailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
