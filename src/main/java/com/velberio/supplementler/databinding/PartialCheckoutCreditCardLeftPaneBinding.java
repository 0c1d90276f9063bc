/*
 * Holds typed references to the views of the partial_checkout_credit_card_left_pane layout, so
 * callers can reach them without repeated lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then passes that parent to bind. bind looks up every required child
 * by resource id. It then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. The resulting object never changes: its root and all view
 * fields are fixed at construction, and getRoot returns the container the views were bound from.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, including those made by inflate, because the constructor is private.
 */
public final class PartialCheckoutCreditCardLeftPaneBinding implements ViewBinding {
  /**
   * When built by inflate this is not a view from the layout itself but the parent container the
   * layout's children were added into, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is final and assigned once from a lookup that bind has already checked
   * against null, so callers can use them without null checks for the life of this object.
   */
  @NonNull
  public final EditText edtCreditCardCvv;

  @NonNull
  public final EditText edtCreditCardName;

  @NonNull
  public final EditText edtCreditCardNumber;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrowRegister;

  @NonNull
  public final ImageView imgCheckContract;

  @NonNull
  public final ImageView imgCheckInfo;

  @NonNull
  public final ImageView imgPay3d;

  @NonNull
  public final ImageView imgReuseCreditCar;

  @NonNull
  public final FrameLayout layout3d;

  @NonNull
  public final FrameLayout layoutAddOrderNote;

  @NonNull
  public final FrameLayout layoutCheckContract;

  @NonNull
  public final FrameLayout layoutCheckInfo;

  @NonNull
  public final FrameLayout layoutCreditCardExpirationMonth;

  @NonNull
  public final FrameLayout layoutCreditCardExpirationYear;

  @NonNull
  public final LinearLayout layoutInstallment;

  @NonNull
  public final LinearLayout layoutNewCreditCard;

  @NonNull
  public final FrameLayout layoutPay3d;

  @NonNull
  public final LinearLayout layoutPayNewCreditCard;

  @NonNull
  public final LinearLayout layoutPayRegisterCreditCard;

  @NonNull
  public final FrameLayout layoutReuseCreditCar;

  @NonNull
  public final LinearLayout linearlayoutCheckContract;

  @NonNull
  public final ListView listCard;

  @NonNull
  public final ProgressBar progressInstallment;

  @NonNull
  public final LinearLayout saveCardLayout;

  @NonNull
  public final Spinner spinCreditCardExpirationMonth;

  @NonNull
  public final Spinner spinCreditCardExpirationYear;

  @NonNull
  public final Spinner spinInstallement;

  @NonNull
  public final TextView textRegisterConsentInfo;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtInformation;

  /**
   * Only stores its arguments; all checking happens in bind. Several parameters share a type, such
   * as the three EditText fields and the six ImageView fields, so swapping two of them in the call
   * from bind would still compile and would silently assign views to the wrong fields.
   */
  private PartialCheckoutCreditCardLeftPaneBinding(@NonNull View rootView,
      @NonNull EditText edtCreditCardCvv, @NonNull EditText edtCreditCardName,
      @NonNull EditText edtCreditCardNumber, @NonNull ImageView imgArrow,
      @NonNull ImageView imgArrowRegister, @NonNull ImageView imgCheckContract,
      @NonNull ImageView imgCheckInfo, @NonNull ImageView imgPay3d,
      @NonNull ImageView imgReuseCreditCar, @NonNull FrameLayout layout3d,
      @NonNull FrameLayout layoutAddOrderNote, @NonNull FrameLayout layoutCheckContract,
      @NonNull FrameLayout layoutCheckInfo, @NonNull FrameLayout layoutCreditCardExpirationMonth,
      @NonNull FrameLayout layoutCreditCardExpirationYear,
      @NonNull LinearLayout layoutInstallment, @NonNull LinearLayout layoutNewCreditCard,
      @NonNull FrameLayout layoutPay3d, @NonNull LinearLayout layoutPayNewCreditCard,
      @NonNull LinearLayout layoutPayRegisterCreditCard,
      @NonNull FrameLayout layoutReuseCreditCar,
      @NonNull LinearLayout linearlayoutCheckContract, @NonNull ListView listCard,
      @NonNull ProgressBar progressInstallment, @NonNull LinearLayout saveCardLayout,
      @NonNull Spinner spinCreditCardExpirationMonth,
      @NonNull Spinner spinCreditCardExpirationYear, @NonNull Spinner spinInstallement,
      @NonNull TextView textRegisterConsentInfo, @NonNull TextView txtContract,
      @NonNull TextView txtInformation) {
    this.rootView = rootView;
    this.edtCreditCardCvv = edtCreditCardCvv;
    this.edtCreditCardName = edtCreditCardName;
    this.edtCreditCardNumber = edtCreditCardNumber;
    this.imgArrow = imgArrow;
    this.imgArrowRegister = imgArrowRegister;
    this.imgCheckContract = imgCheckContract;
    this.imgCheckInfo = imgCheckInfo;
    this.imgPay3d = imgPay3d;
    this.imgReuseCreditCar = imgReuseCreditCar;
    this.layout3d = layout3d;
    this.layoutAddOrderNote = layoutAddOrderNote;
    this.layoutCheckContract = layoutCheckContract;
    this.layoutCheckInfo = layoutCheckInfo;
    this.layoutCreditCardExpirationMonth = layoutCreditCardExpirationMonth;
    this.layoutCreditCardExpirationYear = layoutCreditCardExpirationYear;
    this.layoutInstallment = layoutInstallment;
    this.layoutNewCreditCard = layoutNewCreditCard;
    this.layoutPay3d = layoutPay3d;
    this.layoutPayNewCreditCard = layoutPayNewCreditCard;
    this.layoutPayRegisterCreditCard = layoutPayRegisterCreditCard;
    this.layoutReuseCreditCar = layoutReuseCreditCar;
    this.linearlayoutCheckContract = linearlayoutCheckContract;
    this.listCard = listCard;
    this.progressInstallment = progressInstallment;
    this.saveCardLayout = saveCardLayout;
    this.spinCreditCardExpirationMonth = spinCreditCardExpirationMonth;
    this.spinCreditCardExpirationYear = spinCreditCardExpirationYear;
    this.spinInstallement = spinInstallement;
    this.textRegisterConsentInfo = textRegisterConsentInfo;
    this.txtContract = txtContract;
    this.txtInformation = txtInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because LayoutInflater.inflate(int, ViewGroup) attaches the new views to a
   * non-null root. The binding is then built over parent rather than over a separately returned
   * view.
   */
  @NonNull
  public static PartialCheckoutCreditCardLeftPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a Java caller can still pass null;
    // this check reports the parameter name before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null root, inflate attaches the new views to
    // parent; the lookups in bind then find them among parent's descendants.
    inflater.inflate(R.layout.partial_checkout_credit_card_left_pane, parent);
    // Binding over parent means the lookups search the whole container, so another child of parent
    // that carries one of the same ids could be matched instead.
    return bind(parent);
  }

  /**
   * Accepts any view, whether it came from inflate or from a layout the caller inflated elsewhere.
   * It inflates nothing and searches only below rootView, so rootView itself is never matched by
   * an id.
   */
  @NonNull
  public static PartialCheckoutCreditCardLeftPaneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a resource name for the error.
    int id;
    // Each step stores its id first, then breaks out on null, so the first missing view ends the
    // search. For example, if both edt_credit_card_cvv and list_card are absent, only
    // edt_credit_card_cvv is reported, because it is checked first.
    missingId: {
      id = R.id.edt_credit_card_cvv;
      EditText edtCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardCvv == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_name;
      EditText edtCreditCardName = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardName == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_number;
      EditText edtCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_arrow_register;
      ImageView imgArrowRegister = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRegister == null) {
        break missingId;
      }

      id = R.id.img_check_contract;
      ImageView imgCheckContract = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckContract == null) {
        break missingId;
      }

      id = R.id.img_check_info;
      ImageView imgCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInfo == null) {
        break missingId;
      }

      id = R.id.img_pay_3d;
      ImageView imgPay3d = ViewBindings.findChildViewById(rootView, id);
      if (imgPay3d == null) {
        break missingId;
      }

      id = R.id.img_reuse_credit_car;
      ImageView imgReuseCreditCar = ViewBindings.findChildViewById(rootView, id);
      if (imgReuseCreditCar == null) {
        break missingId;
      }

      id = R.id.layout_3d;
      FrameLayout layout3d = ViewBindings.findChildViewById(rootView, id);
      if (layout3d == null) {
        break missingId;
      }

      id = R.id.layout_add_order_note;
      FrameLayout layoutAddOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddOrderNote == null) {
        break missingId;
      }

      id = R.id.layout_check_contract;
      FrameLayout layoutCheckContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckContract == null) {
        break missingId;
      }

      id = R.id.layout_check_info;
      FrameLayout layoutCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInfo == null) {
        break missingId;
      }

      id = R.id.layout_credit_card_expiration_month;
      FrameLayout layoutCreditCardExpirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardExpirationMonth == null) {
        break missingId;
      }

      id = R.id.layout_credit_card_expiration_year;
      FrameLayout layoutCreditCardExpirationYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardExpirationYear == null) {
        break missingId;
      }

      id = R.id.layout_installment;
      LinearLayout layoutInstallment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallment == null) {
        break missingId;
      }

      id = R.id.layout_new_credit_card;
      LinearLayout layoutNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_pay_3d;
      FrameLayout layoutPay3d = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay3d == null) {
        break missingId;
      }

      id = R.id.layout_pay_new_credit_card;
      LinearLayout layoutPayNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayNewCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_pay_register_credit_card;
      LinearLayout layoutPayRegisterCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayRegisterCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_reuse_credit_car;
      FrameLayout layoutReuseCreditCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutReuseCreditCar == null) {
        break missingId;
      }

      id = R.id.linearlayout_check_contract;
      LinearLayout linearlayoutCheckContract = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutCheckContract == null) {
        break missingId;
      }

      id = R.id.list_card;
      ListView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.progress_installment;
      ProgressBar progressInstallment = ViewBindings.findChildViewById(rootView, id);
      if (progressInstallment == null) {
        break missingId;
      }

      // This id is written in camel case unlike its neighbours. R.id names must match the layout
      // exactly, so renaming it in the layout alone would stop this line from compiling.
      id = R.id.saveCardLayout;
      LinearLayout saveCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveCardLayout == null) {
        break missingId;
      }

      id = R.id.spin_credit_card_expiration_month;
      Spinner spinCreditCardExpirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinCreditCardExpirationMonth == null) {
        break missingId;
      }

      id = R.id.spin_credit_card_expiration_year;
      Spinner spinCreditCardExpirationYear = ViewBindings.findChildViewById(rootView, id);
      if (spinCreditCardExpirationYear == null) {
        break missingId;
      }

      id = R.id.spin_installement;
      Spinner spinInstallement = ViewBindings.findChildViewById(rootView, id);
      if (spinInstallement == null) {
        break missingId;
      }

      id = R.id.text_register_consent_info;
      TextView textRegisterConsentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterConsentInfo == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txt_information;
      TextView txtInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformation == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order one for one.
      return new PartialCheckoutCreditCardLeftPaneBinding(rootView, edtCreditCardCvv,
          edtCreditCardName, edtCreditCardNumber, imgArrow, imgArrowRegister, imgCheckContract,
          imgCheckInfo, imgPay3d, imgReuseCreditCar, layout3d, layoutAddOrderNote,
          layoutCheckContract, layoutCheckInfo, layoutCreditCardExpirationMonth,
          layoutCreditCardExpirationYear, layoutInstallment, layoutNewCreditCard, layoutPay3d,
          layoutPayNewCreditCard, layoutPayRegisterCreditCard, layoutReuseCreditCar,
          linearlayoutCheckContract, listCard, progressInstallment, saveCardLayout,
          spinCreditCardExpirationMonth, spinCreditCardExpirationYear, spinInstallement,
          textRegisterConsentInfo, txtContract, txtInformation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a fully populated binding or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
