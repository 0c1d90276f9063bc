/*
 * Wraps the activity_order_complete layout in an object that holds typed references to its root
 * and its named child views. inflate builds the view tree from the layout resource, can add it to
 * a parent, and then hands the root to bind. bind looks up every required child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id's resource. Only when all lookups succeed does it call the private constructor, which copies
 * each reference into a final field. The toolbar child is not stored as a view; it is passed to
 * ToolbarOrderCompleteBinding.bind, and the toolbarOrderComplete field holds the result.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ActivityOrderCompleteBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to LinearLayout before storing it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from a lookup that bind has
   * already checked for null, so callers need no null checks for the life of this object. The
   * field is final, but the view it points to can still be changed.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnOrderDetail;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgInfo2;

  @NonNull
  public final ImageView imgOrderTrack;

  @NonNull
  public final FrameLayout lytAdditionalFee;

  @NonNull
  public final FrameLayout lytAgtDeliveryDate;

  @NonNull
  public final FrameLayout lytAgtDeliveryTime;

  @NonNull
  public final FrameLayout lytAgtImmediateDelivery;

  @NonNull
  public final ConstraintLayout lytAgtInformationText;

  @NonNull
  public final LinearLayout lytBankInfo;

  @NonNull
  public final FrameLayout lytCargo;

  @NonNull
  public final FrameLayout lytLoyaltyPoint;

  @NonNull
  public final FrameLayout lytOrderTotalDiscount;

  @NonNull
  public final ConstraintLayout lytPaymentByTransferInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout subscriptionDiscountLayout;

  @NonNull
  public final TextView subscriptionDiscountTitle;

  /**
   * Holds the binding built from the toolbar child, not the child view itself. bind finds that
   * child by id and passes it to ToolbarOrderCompleteBinding.bind.
   */
  @NonNull
  public final ToolbarOrderCompleteBinding toolbarOrderComplete;

  @NonNull
  public final TextView txtAdditionalFee;

  @NonNull
  public final TextView txtAgtDeliveryDate;

  @NonNull
  public final TextView txtAgtDeliveryTime;

  @NonNull
  public final TextView txtAgtImmediateDelivery;

  @NonNull
  public final TextView txtAgtInfoText;

  @NonNull
  public final TextView txtBankAccNumber;

  @NonNull
  public final TextView txtBankBranchCode;

  @NonNull
  public final TextView txtBankBranchName;

  @NonNull
  public final TextView txtBankIban;

  @NonNull
  public final TextView txtBillingAddressDesc;

  @NonNull
  public final TextView txtBillingAddressProvince;

  @NonNull
  public final TextView txtBillingAddressTitle;

  @NonNull
  public final TextView txtCargoFee;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtLoyaltyPoint;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderTotal;

  @NonNull
  public final TextView txtOrderTotalDiscount;

  @NonNull
  public final TextView txtOrderTrackDescriptionFirst;

  @NonNull
  public final TextView txtOrderTrackDescriptionSecond;

  @NonNull
  public final TextView txtOrderTrackDescriptionThird;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtShippingAddressDesc;

  @NonNull
  public final TextView txtShippingAddressProvince;

  @NonNull
  public final TextView txtShippingAddressTitle;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtSubscriptionDiscount;

  /**
   * Declared as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewPaymentTransferBottom;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. The parameter order must match the argument list at the end of bind. Many
   * parameters share the type TextView, so a swap would still compile but would wire the wrong
   * view into a field.
   */
  private ActivityOrderCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue,
      @NonNull TextView btnOrderDetail, @NonNull ImageView imgBank, @NonNull ImageView imgInfo,
      @NonNull ImageView imgInfo2, @NonNull ImageView imgOrderTrack,
      @NonNull FrameLayout lytAdditionalFee, @NonNull FrameLayout lytAgtDeliveryDate,
      @NonNull FrameLayout lytAgtDeliveryTime, @NonNull FrameLayout lytAgtImmediateDelivery,
      @NonNull ConstraintLayout lytAgtInformationText, @NonNull LinearLayout lytBankInfo,
      @NonNull FrameLayout lytCargo, @NonNull FrameLayout lytLoyaltyPoint,
      @NonNull FrameLayout lytOrderTotalDiscount,
      @NonNull ConstraintLayout lytPaymentByTransferInfo, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout subscriptionDiscountLayout,
      @NonNull TextView subscriptionDiscountTitle,
      @NonNull ToolbarOrderCompleteBinding toolbarOrderComplete, @NonNull TextView txtAdditionalFee,
      @NonNull TextView txtAgtDeliveryDate, @NonNull TextView txtAgtDeliveryTime,
      @NonNull TextView txtAgtImmediateDelivery, @NonNull TextView txtAgtInfoText,
      @NonNull TextView txtBankAccNumber, @NonNull TextView txtBankBranchCode,
      @NonNull TextView txtBankBranchName, @NonNull TextView txtBankIban,
      @NonNull TextView txtBillingAddressDesc, @NonNull TextView txtBillingAddressProvince,
      @NonNull TextView txtBillingAddressTitle, @NonNull TextView txtCargoFee,
      @NonNull TextView txtCompanyName, @NonNull TextView txtLoyaltyPoint,
      @NonNull TextView txtOrderDate, @NonNull TextView txtOrderId, @NonNull TextView txtOrderTotal,
      @NonNull TextView txtOrderTotalDiscount, @NonNull TextView txtOrderTrackDescriptionFirst,
      @NonNull TextView txtOrderTrackDescriptionSecond,
      @NonNull TextView txtOrderTrackDescriptionThird, @NonNull TextView txtPaymentType,
      @NonNull TextView txtShippingAddressDesc, @NonNull TextView txtShippingAddressProvince,
      @NonNull TextView txtShippingAddressTitle, @NonNull TextView txtSubTotal,
      @NonNull TextView txtSubscriptionDiscount, @NonNull View viewPaymentTransferBottom) {
    // Plain field copies. Nothing is inflated, looked up or changed in the view tree while the
    // object is built.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnOrderDetail = btnOrderDetail;
    this.imgBank = imgBank;
    this.imgInfo = imgInfo;
    this.imgInfo2 = imgInfo2;
    this.imgOrderTrack = imgOrderTrack;
    this.lytAdditionalFee = lytAdditionalFee;
    this.lytAgtDeliveryDate = lytAgtDeliveryDate;
    this.lytAgtDeliveryTime = lytAgtDeliveryTime;
    this.lytAgtImmediateDelivery = lytAgtImmediateDelivery;
    this.lytAgtInformationText = lytAgtInformationText;
    this.lytBankInfo = lytBankInfo;
    this.lytCargo = lytCargo;
    this.lytLoyaltyPoint = lytLoyaltyPoint;
    this.lytOrderTotalDiscount = lytOrderTotalDiscount;
    this.lytPaymentByTransferInfo = lytPaymentByTransferInfo;
    this.recyclerView = recyclerView;
    this.subscriptionDiscountLayout = subscriptionDiscountLayout;
    this.subscriptionDiscountTitle = subscriptionDiscountTitle;
    // Stores the nested binding from bind, which exists only if the toolbar lookup succeeded and
    // ToolbarOrderCompleteBinding.bind returned.
    this.toolbarOrderComplete = toolbarOrderComplete;
    this.txtAdditionalFee = txtAdditionalFee;
    this.txtAgtDeliveryDate = txtAgtDeliveryDate;
    this.txtAgtDeliveryTime = txtAgtDeliveryTime;
    this.txtAgtImmediateDelivery = txtAgtImmediateDelivery;
    this.txtAgtInfoText = txtAgtInfoText;
    this.txtBankAccNumber = txtBankAccNumber;
    this.txtBankBranchCode = txtBankBranchCode;
    this.txtBankBranchName = txtBankBranchName;
    this.txtBankIban = txtBankIban;
    this.txtBillingAddressDesc = txtBillingAddressDesc;
    this.txtBillingAddressProvince = txtBillingAddressProvince;
    this.txtBillingAddressTitle = txtBillingAddressTitle;
    this.txtCargoFee = txtCargoFee;
    this.txtCompanyName = txtCompanyName;
    this.txtLoyaltyPoint = txtLoyaltyPoint;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtOrderTotal = txtOrderTotal;
    this.txtOrderTotalDiscount = txtOrderTotalDiscount;
    this.txtOrderTrackDescriptionFirst = txtOrderTrackDescriptionFirst;
    this.txtOrderTrackDescriptionSecond = txtOrderTrackDescriptionSecond;
    this.txtOrderTrackDescriptionThird = txtOrderTrackDescriptionThird;
    this.txtPaymentType = txtPaymentType;
    this.txtShippingAddressDesc = txtShippingAddressDesc;
    this.txtShippingAddressProvince = txtShippingAddressProvince;
    this.txtShippingAddressTitle = txtShippingAddressTitle;
    this.txtSubTotal = txtSubTotal;
    this.txtSubscriptionDiscount = txtSubscriptionDiscount;
    this.viewPaymentTransferBottom = viewPaymentTransferBottom;
  }

  /**
   * Returns the same LinearLayout instance on every call. The return type narrows ViewBinding's
   * View, so callers get LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. With a null parent,
   * LayoutInflater has nothing to build layout parameters from, so the root's layout attributes
   * from the XML are not applied at this point.
   */
  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater even when attachToParent is false, so that the root gets
   * layout parameters generated by that parent. Attaching is always done by addView here, never by
   * the inflater. When attachToParent is true, parent must not be null because it is dereferenced
   * directly.
   */
  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. That way the inflater returns
    // the layout's own root rather than the parent, and bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.activity_order_complete, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a required view is missing, the root is already inside
      // parent when the NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every required id and must itself be a LinearLayout. The ids are checked
   * first and the cast comes last. A wrong root that has all the ids therefore fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityOrderCompleteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The success path returns from inside this block, so reaching the statements after it always
    // means some lookup returned null. Setting id before each lookup keeps it equal to the id
    // searched last, which is the one that failed.
    missingId: {
      // Lookup order decides which id is reported when several are absent. If both btnContinue and
      // txtOrderId are missing, the search stops here, the message names btnContinue, and the
      // later ids are never searched.
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnOrderDetail;
      TextView btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgInfo2;
      ImageView imgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo2 == null) {
        break missingId;
      }

      id = R.id.imgOrderTrack;
      ImageView imgOrderTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTrack == null) {
        break missingId;
      }

      id = R.id.lytAdditionalFee;
      FrameLayout lytAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (lytAdditionalFee == null) {
        break missingId;
      }

      id = R.id.lytAgtDeliveryDate;
      FrameLayout lytAgtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (lytAgtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.lytAgtDeliveryTime;
      FrameLayout lytAgtDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (lytAgtDeliveryTime == null) {
        break missingId;
      }

      id = R.id.lytAgtImmediateDelivery;
      FrameLayout lytAgtImmediateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lytAgtImmediateDelivery == null) {
        break missingId;
      }

      id = R.id.lytAgtInformationText;
      ConstraintLayout lytAgtInformationText = ViewBindings.findChildViewById(rootView, id);
      if (lytAgtInformationText == null) {
        break missingId;
      }

      id = R.id.lytBankInfo;
      LinearLayout lytBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytBankInfo == null) {
        break missingId;
      }

      id = R.id.lytCargo;
      FrameLayout lytCargo = ViewBindings.findChildViewById(rootView, id);
      if (lytCargo == null) {
        break missingId;
      }

      id = R.id.lytLoyaltyPoint;
      FrameLayout lytLoyaltyPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytLoyaltyPoint == null) {
        break missingId;
      }

      id = R.id.lytOrderTotalDiscount;
      FrameLayout lytOrderTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lytOrderTotalDiscount == null) {
        break missingId;
      }

      id = R.id.lytPaymentByTransferInfo;
      ConstraintLayout lytPaymentByTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytPaymentByTransferInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscriptionDiscountLayout;
      FrameLayout subscriptionDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionDiscountTitle;
      TextView subscriptionDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountTitle == null) {
        break missingId;
      }

      id = R.id.toolbarOrderComplete;
      // Fetched as plain View because it is not stored directly; it is only the input to
      // ToolbarOrderCompleteBinding.bind.
      View toolbarOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderComplete == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it executes even if a later id is missing. Any
      // exception it throws leaves this method directly and skips the missing-view report below.
      ToolbarOrderCompleteBinding binding_toolbarOrderComplete = ToolbarOrderCompleteBinding.bind(toolbarOrderComplete);

      id = R.id.txtAdditionalFee;
      TextView txtAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalFee == null) {
        break missingId;
      }

      id = R.id.txtAgtDeliveryDate;
      TextView txtAgtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAgtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txtAgtDeliveryTime;
      TextView txtAgtDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAgtDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txtAgtImmediateDelivery;
      TextView txtAgtImmediateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtAgtImmediateDelivery == null) {
        break missingId;
      }

      id = R.id.txtAgtInfoText;
      TextView txtAgtInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtAgtInfoText == null) {
        break missingId;
      }

      id = R.id.txtBankAccNumber;
      TextView txtBankAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBankAccNumber == null) {
        break missingId;
      }

      id = R.id.txtBankBranchCode;
      TextView txtBankBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBankBranchCode == null) {
        break missingId;
      }

      id = R.id.txtBankBranchName;
      TextView txtBankBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankBranchName == null) {
        break missingId;
      }

      id = R.id.txtBankIban;
      TextView txtBankIban = ViewBindings.findChildViewById(rootView, id);
      if (txtBankIban == null) {
        break missingId;
      }

      id = R.id.txtBillingAddressDesc;
      TextView txtBillingAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddressDesc == null) {
        break missingId;
      }

      id = R.id.txtBillingAddressProvince;
      TextView txtBillingAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddressProvince == null) {
        break missingId;
      }

      id = R.id.txtBillingAddressTitle;
      TextView txtBillingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddressTitle == null) {
        break missingId;
      }

      id = R.id.txtCargoFee;
      TextView txtCargoFee = ViewBindings.findChildViewById(rootView, id);
      if (txtCargoFee == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtLoyaltyPoint;
      TextView txtLoyaltyPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyPoint == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOrderTotal;
      TextView txtOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotal == null) {
        break missingId;
      }

      id = R.id.txtOrderTotalDiscount;
      TextView txtOrderTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotalDiscount == null) {
        break missingId;
      }

      id = R.id.txtOrderTrackDescriptionFirst;
      TextView txtOrderTrackDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTrackDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.txtOrderTrackDescriptionSecond;
      TextView txtOrderTrackDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTrackDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.txtOrderTrackDescriptionThird;
      TextView txtOrderTrackDescriptionThird = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTrackDescriptionThird == null) {
        break missingId;
      }

      id = R.id.txtPaymentType;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txtShippingAddressDesc;
      TextView txtShippingAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddressDesc == null) {
        break missingId;
      }

      id = R.id.txtShippingAddressProvince;
      TextView txtShippingAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddressProvince == null) {
        break missingId;
      }

      id = R.id.txtShippingAddressTitle;
      TextView txtShippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionDiscount;
      TextView txtSubscriptionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionDiscount == null) {
        break missingId;
      }

      id = R.id.viewPaymentTransferBottom;
      // Typed as View, so any kind of view found under this id passes. For the typed lookups
      // above, assigning a found view of another class fails with ClassCastException.
      View viewPaymentTransferBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentTransferBottom == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The argument order mirrors the
      // constructor's parameter list, and this is where rootView is cast to LinearLayout.
      return new ActivityOrderCompleteBinding((LinearLayout) rootView, btnContinue, btnOrderDetail,
          imgBank, imgInfo, imgInfo2, imgOrderTrack, lytAdditionalFee, lytAgtDeliveryDate,
          lytAgtDeliveryTime, lytAgtImmediateDelivery, lytAgtInformationText, lytBankInfo, lytCargo,
          lytLoyaltyPoint, lytOrderTotalDiscount, lytPaymentByTransferInfo, recyclerView,
          subscriptionDiscountLayout, subscriptionDiscountTitle, binding_toolbarOrderComplete,
          txtAdditionalFee, txtAgtDeliveryDate, txtAgtDeliveryTime, txtAgtImmediateDelivery,
          txtAgtInfoText, txtBankAccNumber, txtBankBranchCode, txtBankBranchName, txtBankIban,
          txtBillingAddressDesc, txtBillingAddressProvince, txtBillingAddressTitle, txtCargoFee,
          txtCompanyName, txtLoyaltyPoint, txtOrderDate, txtOrderId, txtOrderTotal,
          txtOrderTotalDiscount, txtOrderTrackDescriptionFirst, txtOrderTrackDescriptionSecond,
          txtOrderTrackDescriptionThird, txtPaymentType, txtShippingAddressDesc,
          txtShippingAddressProvince, txtShippingAddressTitle, txtSubTotal, txtSubscriptionDiscount,
          viewPaymentTransferBottom);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // com.velberio.supplementler:id/txtOrderId; id always holds the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException. The message
    // prefix is what tells this case apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
