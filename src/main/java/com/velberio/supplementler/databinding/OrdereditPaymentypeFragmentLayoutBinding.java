/*
 * Binds orderedit_paymentype_fragment_layout to nine typed views under a LinearLayout root: two
 * buttons, an arrow image, three container layouts, a RecyclerView and two text views. inflate
 * builds the tree and passes it to bind, which finds each child by id in a fixed order and only
 * then casts the root and calls the private constructor. Lookup stops at the first absent id,
 * whose resource name goes into the NullPointerException thrown at the end, so a returned binding
 * has no null field. The id btn_order_update is also looked up by
 * OrdereditProdQuantitiyLayoutBinding, and each binding searches only within its own root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrdereditPaymentypeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderUpdate;

  @NonNull
  public final Button btnPaymentMethod;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutBank;

  /**
   * Found by id anywhere beneath the root, not only among its direct children, since
   * ViewBindings.findChildViewById searches each child's subtree.
   */
  @NonNull
  public final FrameLayout layoutBankListChildItemLayout;

  @NonNull
  public final LinearLayout layoutSelectBank;

  /**
   * The RecyclerView is bound as it is; no adapter or layout manager is set by this class, which
   * leaves both to the caller.
   */
  @NonNull
  public final RecyclerView listBank;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtDesc;

  private OrdereditPaymentypeFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderUpdate, @NonNull Button btnPaymentMethod,
      @NonNull ImageView imgArrow, @NonNull LinearLayout layoutBank,
      @NonNull FrameLayout layoutBankListChildItemLayout, @NonNull LinearLayout layoutSelectBank,
      @NonNull RecyclerView listBank, @NonNull TextView txtBankName, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnOrderUpdate = btnOrderUpdate;
    this.btnPaymentMethod = btnPaymentMethod;
    this.imgArrow = imgArrow;
    this.layoutBank = layoutBank;
    this.layoutBankListChildItemLayout = layoutBankListChildItemLayout;
    this.layoutSelectBank = layoutSelectBank;
    this.listBank = listBank;
    this.txtBankName = txtBankName;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdereditPaymentypeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params. Use the
    // three-argument form with a parent when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdereditPaymentypeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.orderedit_paymentype_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdereditPaymentypeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup overwrites this before searching, so at the break it holds exactly the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_order_update;
      Button btnOrderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUpdate == null) {
        break missingId;
      }

      id = R.id.btn_payment_method;
      Button btnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethod == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_bank;
      LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layout_bank_list_child_item_layout;
      FrameLayout layoutBankListChildItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankListChildItemLayout == null) {
        break missingId;
      }

      id = R.id.layout_select_bank;
      LinearLayout layoutSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBank == null) {
        break missingId;
      }

      id = R.id.list_bank;
      RecyclerView listBank = ViewBindings.findChildViewById(rootView, id);
      if (listBank == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      return new OrdereditPaymentypeFragmentLayoutBinding((LinearLayout) rootView, btnOrderUpdate,
          btnPaymentMethod, imgArrow, layoutBank, layoutBankListChildItemLayout, layoutSelectBank,
          listBank, txtBankName, txtDesc);
    }
    // Example: if the buttons, the arrow and layout_bank resolve but
    // layout_bank_list_child_item_layout does not, the lookups stop there. The message names that
    // resource even if later views such as list_bank are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
