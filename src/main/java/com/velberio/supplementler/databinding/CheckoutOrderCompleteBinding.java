/*
 * Binds the checkout_order_complete layout, whose root must be a LinearLayout. The three views
 * agtInfoText, btnContinue and btnOrderDetail are required: bind checks them first and throws a
 * NullPointerException naming the first one absent. The other four views are looked up after those
 * checks and stored even when null, so only those four fields need null checks. The inflate
 * overloads create the tree and delegate to bind.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agtInfoText;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnOrderDetail;

  /**
   * From this field on, values may be null because bind stores them without checking.
   */
  @Nullable
  public final ImageView imgClose;

  @Nullable
  public final CardView layout;

  @Nullable
  public final FrameLayout layout2;

  @Nullable
  public final TextView txtLoyaltyPoint;

  private CheckoutOrderCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agtInfoText, @NonNull Button btnContinue, @NonNull Button btnOrderDetail,
      @Nullable ImageView imgClose, @Nullable CardView layout, @Nullable FrameLayout layout2,
      @Nullable TextView txtLoyaltyPoint) {
    this.rootView = rootView;
    this.agtInfoText = agtInfoText;
    this.btnContinue = btnContinue;
    this.btnOrderDetail = btnOrderDetail;
    this.imgClose = imgClose;
    this.layout = layout;
    this.layout2 = layout2;
    this.txtLoyaltyPoint = txtLoyaltyPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; attaching happens next, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOrderCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id records the last id tried. Only the three required lookups can break out, so when the
    // exception fires, id is always one of those three.
    missingId: {
      id = R.id.agtInfoText;
      TextView agtInfoText = ViewBindings.findChildViewById(rootView, id);
      if (agtInfoText == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_order_detail;
      Button btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      // The remaining views are optional.
      id = R.id.img_close;
      // These lookups still overwrite id, but no break follows them, so those values never reach
      // the error message.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout;
      CardView layout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout2;
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txt_loyalty_point;
      TextView txtLoyaltyPoint = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CheckoutOrderCompleteBinding((LinearLayout) rootView, agtInfoText, btnContinue,
          btnOrderDetail, imgClose, layout, layout2, txtLoyaltyPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
