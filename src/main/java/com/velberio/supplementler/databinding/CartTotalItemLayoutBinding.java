/*
 * Binds the cart_total_item_layout view tree, a FrameLayout root holding a LinearLayout and two
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * three children in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first missing id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CartTotalItemLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to FrameLayout, so binding any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  @NonNull
  public final TextView txtCartTotal;

  @NonNull
  public final TextView txtCartTotalTag;

  private CartTotalItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutPaymentInfo, @NonNull TextView txtCartTotal,
      @NonNull TextView txtCartTotalTag) {
    this.rootView = rootView;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.txtCartTotal = txtCartTotal;
    this.txtCartTotalTag = txtCartTotalTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartTotalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartTotalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params; calling with attachToParent
    // true and a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.cart_total_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartTotalItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and a break leaves id on the failing lookup; for example
      // txt_cart_total is reported when it is missing, even if txt_cart_total_tag is missing too.
      id = R.id.layout_payment_info;
      LinearLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.txt_cart_total;
      TextView txtCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtCartTotal == null) {
        break missingId;
      }

      id = R.id.txt_cart_total_tag;
      TextView txtCartTotalTag = ViewBindings.findChildViewById(rootView, id);
      if (txtCartTotalTag == null) {
        break missingId;
      }

      return new CartTotalItemLayoutBinding((FrameLayout) rootView, layoutPaymentInfo,
          txtCartTotal, txtCartTotalTag);
    }
    // Converts the id to its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
