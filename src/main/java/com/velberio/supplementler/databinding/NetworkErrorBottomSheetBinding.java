/*
 * Holds the views of the network error bottom sheet layout: two logo images, the error text and
 * the retry button. Both inflate overloads end in bind, which finds each required child and either
 * builds the binding or throws. The fields are final, so a binding only ever refers to the view
 * tree it was bound to.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class NetworkErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView networkConnectionErrorLogo;

  @NonNull
  public final TextView networkConnectionErrorText;

  @NonNull
  public final Button tryAgainButton;

  private NetworkErrorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull ImageView networkConnectionErrorLogo,
      @NonNull TextView networkConnectionErrorText, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.networkConnectionErrorLogo = networkConnectionErrorLogo;
    this.networkConnectionErrorText = networkConnectionErrorText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. The add happens by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.network_error_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in order and stop at the first null, so only one missing view is reported even
    // if several are absent. For example, if only tryAgainButton is missing, the three earlier
    // lookups succeed and id still holds R.id.tryAgainButton when the block is left.
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.networkConnectionErrorLogo;
      ImageView networkConnectionErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (networkConnectionErrorLogo == null) {
        break missingId;
      }

      id = R.id.networkConnectionErrorText;
      TextView networkConnectionErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkConnectionErrorText == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than with the missing-view error.
      return new NetworkErrorBottomSheetBinding((ConstraintLayout) rootView, appLogo,
          networkConnectionErrorLogo, networkConnectionErrorText, tryAgainButton);
    }
    // getResourceName returns the package:type/entry form, so the message ends like
    // "com.velberio.supplementler:id/tryAgainButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
