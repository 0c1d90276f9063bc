/*
 * Gives typed access to the views of the credit card layout: two container views, a ViewPager,
 * three text fields for bank, card name and card number, and an empty-message text. inflate turns
 * the layout resource into a view and hands it to bind. bind resolves all seven children by id
 * before calling the private constructor, so every public field is non-null once a binding exists.
 * getRoot returns the same view the binding was built from.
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
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;

public final class CreditCardLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; the public fields are all descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCreditCardInfo;

  @NonNull
  public final FrameLayout layoutDeleteCard;

  @NonNull
  public final ViewPager pagerCreditCard;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtCardNo;

  @NonNull
  public final TextView txtEmptyMsg;

  private CreditCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCreditCardInfo, @NonNull FrameLayout layoutDeleteCard,
      @NonNull ViewPager pagerCreditCard, @NonNull TextView txtBankName,
      @NonNull TextView txtCardName, @NonNull TextView txtCardNo, @NonNull TextView txtEmptyMsg) {
    this.rootView = rootView;
    this.layoutCreditCardInfo = layoutCreditCardInfo;
    this.layoutDeleteCard = layoutDeleteCard;
    this.pagerCreditCard = pagerCreditCard;
    this.txtBankName = txtBankName;
    this.txtCardName = txtCardName;
    this.txtCardNo = txtCardNo;
    this.txtEmptyMsg = txtEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached; the
    // caller adds getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_layout, parent, false);
    // Attaching by hand after a detached inflate keeps the return value the root itself. A true
    // attachToParent with a null parent fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_credit_card_info;
      LinearLayout layoutCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.layout_delete_card;
      FrameLayout layoutDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteCard == null) {
        break missingId;
      }

      id = R.id.pager_credit_card;
      // findChildViewById walks the root's descendants, so the pager may sit at any depth below
      // the root, not only as a direct child.
      ViewPager pagerCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (pagerCreditCard == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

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

      id = R.id.txt_empty_msg;
      TextView txtEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new CreditCardLayoutBinding((LinearLayout) rootView, layoutCreditCardInfo,
          layoutDeleteCard, pagerCreditCard, txtBankName, txtCardName, txtCardNo, txtEmptyMsg);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, and an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
