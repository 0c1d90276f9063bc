/*
 * Binds the payment-complete layout, R.layout.fragment_automate_payment_complete. inflate builds
 * the hierarchy and passes its root to bind. bind finds five required child views by ID and stores
 * them, together with the LinearLayout root, in final fields. The attach rules and the failure
 * path match the signup binding: the first ID not found is reported by resource name in a
 * NullPointerException.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FragmentAutomatePaymentCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComebackApp;

  @NonNull
  public final Button btnComebackShopping;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentAutomatePaymentCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComebackApp, @NonNull Button btnComebackShopping, @NonNull ImageView img,
      @NonNull TextView txtDesc, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnComebackApp = btnComebackApp;
    this.btnComebackShopping = btnComebackShopping;
    this.img = img;
    this.txtDesc = txtDesc;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomatePaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomatePaymentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens through addView below when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_automate_payment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomatePaymentCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_comeback_app;
      Button btnComebackApp = ViewBindings.findChildViewById(rootView, id);
      if (btnComebackApp == null) {
        break missingId;
      }

      id = R.id.btn_comeback_shopping;
      Button btnComebackShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnComebackShopping == null) {
        break missingId;
      }

      // If the layout gives the ID img to a view that is not an ImageView, this assignment throws
      // ClassCastException instead of taking the missing-ID path.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, since getRoot returns that type.
      return new FragmentAutomatePaymentCompleteBinding((LinearLayout) rootView, btnComebackApp,
          btnComebackShopping, img, txtDesc, txtHeader);
    }
    // id still holds the ID whose lookup broke out; for example, if only txt_desc is missing, the
    // message names txt_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
