/*
 * Gives typed access to one credit card page: a card image, name, number and expiry texts, plus
 * the root layout itself under the name linear. inflate hands the inflated root to bind, which
 * resolves the four child views by id and throws if any is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CreditCardPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCard;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtCardNo;

  @NonNull
  public final TextView txtExpireDate;

  private CreditCardPagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCard,
      @NonNull LinearLayout linear, @NonNull TextView txtCardName, @NonNull TextView txtCardNo,
      @NonNull TextView txtExpireDate) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.linear = linear;
    this.txtCardName = txtCardName;
    this.txtCardNo = txtCardNo;
    this.txtExpireDate = txtExpireDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardPagerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches only below the root and never matches the root itself. linear
      // is taken from the root directly, so it needs no lookup and can never be reported missing.
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.txt_card_name;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txt_card_no;
      TextView txtCardNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNo == null) {
        break missingId;
      }

      // Checked last, so if both the expiry text and an earlier view are missing, the earlier one
      // is reported.
      id = R.id.txt_expire_date;
      TextView txtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireDate == null) {
        break missingId;
      }

      return new CreditCardPagerItemBinding((LinearLayout) rootView, imgCard, linear, txtCardName,
          txtCardNo, txtExpireDate);
    }
    // For example, a missing expiry text leaves id at R.id.txt_expire_date, and the message ends
    // with id/txt_expire_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
