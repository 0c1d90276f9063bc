/*
 * Gives typed access to the views of the login_fragment layout. inflate builds the view tree from
 * that layout, and bind looks up each required child by id, then either returns an instance
 * holding them all or throws, naming the first id it could not find. Most rows are not stored as
 * bare views but handed to the bind method of another binding type (the account, about-us or
 * otomat list-item binding), so callers reach a row's inner views through those nested objects.
 * The constructor is private, so bind is the only path to an instance, and every field is final
 * and set once there.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Holds the root LinearLayout plus one final field per required child; bind checks each lookup
 * before building an instance, so no field of a returned binding is null.
 */
public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain LinearLayout child found by the account_layout id, stored as is with no nested
   * binding.
   */
  @NonNull
  public final LinearLayout accountLayout;

  /**
   * The about-us and bank-info rows use the about-us list-item binding while most other rows use
   * the account list-item binding; changing a row's type means changing this field, the
   * constructor parameter and the bind call together.
   */
  @NonNull
  public final AboutUsListItemLayoutBinding layoutAboutUs;

  @NonNull
  public final AccountListItemLayoutBinding layoutAddress;

  @NonNull
  public final AboutUsListItemLayoutBinding layoutBankInfo;

  @NonNull
  public final AccountListItemLayoutBinding layoutCall;

  @NonNull
  public final AccountListItemLayoutBinding layoutChangePass;

  @NonNull
  public final AccountListItemLayoutBinding layoutCheckSallaGonder;

  @NonNull
  public final AccountListItemLayoutBinding layoutContactUs;

  @NonNull
  public final AccountListItemLayoutBinding layoutCreditCard;

  @NonNull
  public final AccountListItemLayoutBinding layoutExit;

  @NonNull
  public final AccountListItemLayoutBinding layoutFavorites;

  @NonNull
  public final AccountListItemLayoutBinding layoutInfo;

  @NonNull
  public final AccountListItemLayoutBinding layoutOrder;

  /**
   * The only row bound with the otomat list-item binding.
   */
  @NonNull
  public final OtomatListItemLayoutBinding layoutOtomat;

  @NonNull
  public final AccountListItemLayoutBinding layoutPersonalDataSercurity;

  @NonNull
  public final AccountListItemLayoutBinding layoutPrizeProgramming;

  @NonNull
  public final AccountListItemLayoutBinding layoutRateUs;

  @NonNull
  public final AccountListItemLayoutBinding layoutShop;

  @NonNull
  public final AccountListItemLayoutBinding layoutSubscriptions;

  @NonNull
  public final AccountListItemLayoutBinding layoutUserContract;

  /**
   * Stored directly as a TextView with no nested binding, like accountLayout.
   */
  @NonNull
  public final TextView otomatTitle;

  /**
   * Unlike the other rows its id has no layout_ prefix, so bind looks it up by R.id.whatsapp_call.
   */
  @NonNull
  public final AccountListItemLayoutBinding whatsappCall;

  /**
   * Takes the nested bindings already built, not the raw row views; many parameters share one
   * type, so a swapped argument in the call at the end of bind would still compile and silently
   * cross two rows.
   */
  private LoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull AboutUsListItemLayoutBinding layoutAboutUs,
      @NonNull AccountListItemLayoutBinding layoutAddress,
      @NonNull AboutUsListItemLayoutBinding layoutBankInfo,
      @NonNull AccountListItemLayoutBinding layoutCall,
      @NonNull AccountListItemLayoutBinding layoutChangePass,
      @NonNull AccountListItemLayoutBinding layoutCheckSallaGonder,
      @NonNull AccountListItemLayoutBinding layoutContactUs,
      @NonNull AccountListItemLayoutBinding layoutCreditCard,
      @NonNull AccountListItemLayoutBinding layoutExit,
      @NonNull AccountListItemLayoutBinding layoutFavorites,
      @NonNull AccountListItemLayoutBinding layoutInfo,
      @NonNull AccountListItemLayoutBinding layoutOrder,
      @NonNull OtomatListItemLayoutBinding layoutOtomat,
      @NonNull AccountListItemLayoutBinding layoutPersonalDataSercurity,
      @NonNull AccountListItemLayoutBinding layoutPrizeProgramming,
      @NonNull AccountListItemLayoutBinding layoutRateUs,
      @NonNull AccountListItemLayoutBinding layoutShop,
      @NonNull AccountListItemLayoutBinding layoutSubscriptions,
      @NonNull AccountListItemLayoutBinding layoutUserContract, @NonNull TextView otomatTitle,
      @NonNull AccountListItemLayoutBinding whatsappCall) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAddress = layoutAddress;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutCall = layoutCall;
    this.layoutChangePass = layoutChangePass;
    this.layoutCheckSallaGonder = layoutCheckSallaGonder;
    this.layoutContactUs = layoutContactUs;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutExit = layoutExit;
    this.layoutFavorites = layoutFavorites;
    this.layoutInfo = layoutInfo;
    this.layoutOrder = layoutOrder;
    this.layoutOtomat = layoutOtomat;
    this.layoutPersonalDataSercurity = layoutPersonalDataSercurity;
    this.layoutPrizeProgramming = layoutPrizeProgramming;
    this.layoutRateUs = layoutRateUs;
    this.layoutShop = layoutShop;
    this.layoutSubscriptions = layoutSubscriptions;
    this.layoutUserContract = layoutUserContract;
    this.otomatTitle = otomatTitle;
    this.whatsappCall = whatsappCall;
  }

  /**
   * Returns the top-level LinearLayout of the inflated layout, the same object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is inflated without a container to
   * take layout parameters from.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent; the parent is still used to create layout
    // parameters for that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Checks the required children one at a time in a fixed order, storing each id in id before its
   * lookup, so the first null result leaves the labeled block with id naming that view. Rows with
   * a nested binding are bound right after they are found, before the next lookup.
   */
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Normal flow ends at the return inside this block; the code after the block runs only after a
    // break.
    missingId: {
      // For example, if account_layout is found but layout_about_us is not, the second check
      // breaks with id equal to R.id.layout_about_us, and the exception names that id rather than
      // any later missing ones.
      id = R.id.account_layout;
      // findChildViewById searches the root's children and their descendants, so the root's own id
      // never satisfies a lookup, and a root that is not a ViewGroup fails this first check.
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      View layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }
      // Binding the row here gives typed access to the views inside the included row layout; the
      // raw row view itself is not kept in a field.
      AboutUsListItemLayoutBinding binding_layoutAboutUs = AboutUsListItemLayoutBinding.bind(layoutAboutUs);

      id = R.id.layout_address;
      View layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutAddress = AccountListItemLayoutBinding.bind(layoutAddress);

      id = R.id.layout_bank_info;
      View layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }
      // layout_bank_info uses the about-us binding, like layout_about_us, even though it sits
      // among account rows in lookup order.
      AboutUsListItemLayoutBinding binding_layoutBankInfo = AboutUsListItemLayoutBinding.bind(layoutBankInfo);

      id = R.id.layout_call;
      View layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutCall = AccountListItemLayoutBinding.bind(layoutCall);

      id = R.id.layout_change_pass;
      View layoutChangePass = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePass == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutChangePass = AccountListItemLayoutBinding.bind(layoutChangePass);

      id = R.id.layout_check_salla_gonder;
      View layoutCheckSallaGonder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckSallaGonder == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutCheckSallaGonder = AccountListItemLayoutBinding.bind(layoutCheckSallaGonder);

      id = R.id.layout_contact_us;
      View layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutContactUs = AccountListItemLayoutBinding.bind(layoutContactUs);

      id = R.id.layout_credit_card;
      View layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCard == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutCreditCard = AccountListItemLayoutBinding.bind(layoutCreditCard);

      id = R.id.layout_exit;
      View layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutExit = AccountListItemLayoutBinding.bind(layoutExit);

      id = R.id.layout_favorites;
      View layoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorites == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutFavorites = AccountListItemLayoutBinding.bind(layoutFavorites);

      id = R.id.layout_info;
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutInfo = AccountListItemLayoutBinding.bind(layoutInfo);

      id = R.id.layout_order;
      View layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutOrder = AccountListItemLayoutBinding.bind(layoutOrder);

      id = R.id.layout_otomat;
      View layoutOtomat = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtomat == null) {
        break missingId;
      }
      // The otomat binding type appears only at this id; every other nested row uses the about-us
      // or account binding.
      OtomatListItemLayoutBinding binding_layoutOtomat = OtomatListItemLayoutBinding.bind(layoutOtomat);

      id = R.id.layout_personal_data_sercurity;
      View layoutPersonalDataSercurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalDataSercurity == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutPersonalDataSercurity = AccountListItemLayoutBinding.bind(layoutPersonalDataSercurity);

      id = R.id.layout_prize_programming;
      View layoutPrizeProgramming = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeProgramming == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutPrizeProgramming = AccountListItemLayoutBinding.bind(layoutPrizeProgramming);

      id = R.id.layout_rate_us;
      View layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutRateUs = AccountListItemLayoutBinding.bind(layoutRateUs);

      id = R.id.layout_shop;
      View layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutShop = AccountListItemLayoutBinding.bind(layoutShop);

      id = R.id.layout_subscriptions;
      View layoutSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscriptions == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutSubscriptions = AccountListItemLayoutBinding.bind(layoutSubscriptions);

      id = R.id.layout_user_contract;
      View layoutUserContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserContract == null) {
        break missingId;
      }
      AccountListItemLayoutBinding binding_layoutUserContract = AccountListItemLayoutBinding.bind(layoutUserContract);

      // Used as found with no bind step; the assignment casts the generic result, so a view of
      // another class under this id fails here with a ClassCastException.
      id = R.id.otomat_title;
      TextView otomatTitle = ViewBindings.findChildViewById(rootView, id);
      if (otomatTitle == null) {
        break missingId;
      }

      id = R.id.whatsapp_call;
      View whatsappCall = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCall == null) {
        break missingId;
      }
      // whatsapp_call is the last check, so it is reported only when every earlier view is
      // present.
      AccountListItemLayoutBinding binding_whatsappCall = AccountListItemLayoutBinding.bind(whatsappCall);

      // Reached only when every lookup succeeded, so each argument is non-null; the cast assumes
      // the layout's root is a LinearLayout.
      return new LoginFragmentBinding((LinearLayout) rootView, accountLayout, binding_layoutAboutUs,
          binding_layoutAddress, binding_layoutBankInfo, binding_layoutCall,
          binding_layoutChangePass, binding_layoutCheckSallaGonder, binding_layoutContactUs,
          binding_layoutCreditCard, binding_layoutExit, binding_layoutFavorites, binding_layoutInfo,
          binding_layoutOrder, binding_layoutOtomat, binding_layoutPersonalDataSercurity,
          binding_layoutPrizeProgramming, binding_layoutRateUs, binding_layoutShop,
          binding_layoutSubscriptions, binding_layoutUserContract, otomatTitle,
          binding_whatsappCall);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a binding with all fields set or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
