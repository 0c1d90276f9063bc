/*
 * Holds direct references to the views of the checkout_fragment_layout layout, so callers need not
 * look each one up by id. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves every id once and hands the results to the private constructor; afterwards the instance
 * only serves those references and getRoot. Every view here is optional, so each field may be null
 * and callers must check it before use. Four included sub-layouts are wrapped in their own binding
 * classes rather than exposed as raw views.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class CheckoutFragmentLayoutBinding implements ViewBinding {
  /**
   * The exact view bind received, returned unchanged by getRoot; it stays a plain View because
   * this bind never checks or casts its type.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final Button acceptCartAndNextButton;

  @Nullable
  public final TextView addToCouponCode;

  @Nullable
  public final ImageView addToCouponCodeImg;

  @Nullable
  public final FrameLayout backgroundLayout;

  @Nullable
  public final CheckBox basketGiftCheckBox;

  /**
   * Created only when a view with id basketGiftLayout exists under the root; otherwise null.
   */
  @Nullable
  public final BasketGiftLayoutBinding basketGiftLayout;

  @Nullable
  public final Button btnCheckout;

  @Nullable
  public final NestedScrollView cartNestedScrollView;

  @Nullable
  public final CheckoutStepLayoutBinding checkoutStepLayout;

  @Nullable
  public final TextView couponCodeHeader;

  @Nullable
  public final LinearLayout couponCodeLayout;

  @Nullable
  public final LinearLayout couponCodeLayoutWithCoupon;

  @Nullable
  public final TextView couponText;

  @Nullable
  public final ImageView deleteCouponCodeButton;

  @Nullable
  public final ImageView iconPromo;

  @Nullable
  public final ConstraintLayout layoutCart;

  /**
   * Holds the view with id layout_cart, an id separate from layoutCart above, so the two fields
   * can refer to different views.
   */
  @Nullable
  public final LinearLayout layoutCart1;

  @Nullable
  public final RelativeLayout layoutPaymentDetail;

  @Nullable
  public final ListView listCart;

  @Nullable
  public final RecyclerView listCartRecyclerView;

  @Nullable
  public final LoyaltyProgramCheckoutBinding loyaltyLayout;

  @Nullable
  public final RecyclerView priceDetails;

  @Nullable
  public final LinearLayout priceLayout;

  @Nullable
  public final ImageView showPriceDetailsButton;

  @Nullable
  public final ToolbarWithEndiconBinding toolBar;

  @Nullable
  public final TextView totalPrice;

  @Nullable
  public final LinearLayout totalPriceLayout;

  @Nullable
  public final TextView totalText;

  @Nullable
  public final View view1;

  @Nullable
  public final View view2;

  /**
   * Stores each reference as given without checks. Many parameters share a type, so a swapped
   * argument in the call at the end of bind would still compile; keep that call in this exact
   * order.
   */
  private CheckoutFragmentLayoutBinding(@NonNull View rootView, @Nullable Button acceptCartAndNextButton,
      @Nullable TextView addToCouponCode, @Nullable ImageView addToCouponCodeImg,
      @Nullable FrameLayout backgroundLayout, @Nullable CheckBox basketGiftCheckBox,
      @Nullable BasketGiftLayoutBinding basketGiftLayout, @Nullable Button btnCheckout,
      @Nullable NestedScrollView cartNestedScrollView,
      @Nullable CheckoutStepLayoutBinding checkoutStepLayout, @Nullable TextView couponCodeHeader,
      @Nullable LinearLayout couponCodeLayout, @Nullable LinearLayout couponCodeLayoutWithCoupon,
      @Nullable TextView couponText, @Nullable ImageView deleteCouponCodeButton,
      @Nullable ImageView iconPromo, @Nullable ConstraintLayout layoutCart,
      @Nullable LinearLayout layoutCart1, @Nullable RelativeLayout layoutPaymentDetail,
      @Nullable ListView listCart, @Nullable RecyclerView listCartRecyclerView,
      @Nullable LoyaltyProgramCheckoutBinding loyaltyLayout, @Nullable RecyclerView priceDetails,
      @Nullable LinearLayout priceLayout, @Nullable ImageView showPriceDetailsButton,
      @Nullable ToolbarWithEndiconBinding toolBar, @Nullable TextView totalPrice,
      @Nullable LinearLayout totalPriceLayout, @Nullable TextView totalText, @Nullable View view1,
      @Nullable View view2) {
    this.rootView = rootView;
    this.acceptCartAndNextButton = acceptCartAndNextButton;
    this.addToCouponCode = addToCouponCode;
    this.addToCouponCodeImg = addToCouponCodeImg;
    this.backgroundLayout = backgroundLayout;
    this.basketGiftCheckBox = basketGiftCheckBox;
    this.basketGiftLayout = basketGiftLayout;
    this.btnCheckout = btnCheckout;
    this.cartNestedScrollView = cartNestedScrollView;
    this.checkoutStepLayout = checkoutStepLayout;
    this.couponCodeHeader = couponCodeHeader;
    this.couponCodeLayout = couponCodeLayout;
    this.couponCodeLayoutWithCoupon = couponCodeLayoutWithCoupon;
    this.couponText = couponText;
    this.deleteCouponCodeButton = deleteCouponCodeButton;
    this.iconPromo = iconPromo;
    this.layoutCart = layoutCart;
    this.layoutCart1 = layoutCart1;
    this.layoutPaymentDetail = layoutPaymentDetail;
    this.listCart = listCart;
    this.listCartRecyclerView = listCartRecyclerView;
    this.loyaltyLayout = loyaltyLayout;
    this.priceDetails = priceDetails;
    this.priceLayout = priceLayout;
    this.showPriceDetailsButton = showPriceDetailsButton;
    this.toolBar = toolBar;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
    this.totalText = totalText;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not resolved against any
    // container; use the three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's
    // type, while leaving the attaching to the step below. attachToParent set to true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.checkout_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the returned binding wraps the same root whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static CheckoutFragmentLayoutBinding bind(@NonNull View rootView) {
    // None of these views are required; any of them may be null.
    int id;
    // id is reused for every lookup, but nothing here reads it afterwards; a view that is absent
    // just leaves its local null and bind never throws.
    id = R.id.acceptCartAndNextButton;
    Button acceptCartAndNextButton = ViewBindings.findChildViewById(rootView, id);

    id = R.id.addToCouponCode;
    TextView addToCouponCode = ViewBindings.findChildViewById(rootView, id);

    id = R.id.addToCouponCodeImg;
    ImageView addToCouponCodeImg = ViewBindings.findChildViewById(rootView, id);

    id = R.id.backgroundLayout;
    FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);

    id = R.id.basketGiftCheckBox;
    CheckBox basketGiftCheckBox = ViewBindings.findChildViewById(rootView, id);

    id = R.id.basketGiftLayout;
    // Included layouts are first found as plain views, and their own bind runs only on a non-null
    // result, so a missing include yields a null binding field.
    View basketGiftLayout = ViewBindings.findChildViewById(rootView, id);
    BasketGiftLayoutBinding basketGiftLayoutBinding = null;
    if (basketGiftLayout != null) {
      basketGiftLayoutBinding = BasketGiftLayoutBinding.bind(basketGiftLayout);
    }

    // The XML id btn_checkout maps to the field btnCheckout; field and id spellings differ in
    // places, so search by id when tracing a field back to the layout.
    id = R.id.btn_checkout;
    Button btnCheckout = ViewBindings.findChildViewById(rootView, id);

    id = R.id.cartNestedScrollView;
    NestedScrollView cartNestedScrollView = ViewBindings.findChildViewById(rootView, id);

    id = R.id.checkoutStepLayout;
    View checkoutStepLayout = ViewBindings.findChildViewById(rootView, id);
    CheckoutStepLayoutBinding checkoutStepLayoutBinding = null;
    if (checkoutStepLayout != null) {
      checkoutStepLayoutBinding = CheckoutStepLayoutBinding.bind(checkoutStepLayout);
    }

    id = R.id.couponCodeHeader;
    TextView couponCodeHeader = ViewBindings.findChildViewById(rootView, id);

    id = R.id.couponCodeLayout;
    LinearLayout couponCodeLayout = ViewBindings.findChildViewById(rootView, id);

    id = R.id.couponCodeLayoutWithCoupon;
    LinearLayout couponCodeLayoutWithCoupon = ViewBindings.findChildViewById(rootView, id);

    id = R.id.couponText;
    TextView couponText = ViewBindings.findChildViewById(rootView, id);

    id = R.id.deleteCouponCodeButton;
    ImageView deleteCouponCodeButton = ViewBindings.findChildViewById(rootView, id);

    id = R.id.iconPromo;
    ImageView iconPromo = ViewBindings.findChildViewById(rootView, id);

    id = R.id.layoutCart;
    ConstraintLayout layoutCart = ViewBindings.findChildViewById(rootView, id);

    // layoutCart and layout_cart are looked up independently; if the layout defines only one of
    // them, the other field is simply null.
    id = R.id.layout_cart;
    LinearLayout layoutCart1 = ViewBindings.findChildViewById(rootView, id);

    id = R.id.layout_payment_detail;
    RelativeLayout layoutPaymentDetail = ViewBindings.findChildViewById(rootView, id);

    id = R.id.list_cart;
    ListView listCart = ViewBindings.findChildViewById(rootView, id);

    id = R.id.listCartRecyclerView;
    RecyclerView listCartRecyclerView = ViewBindings.findChildViewById(rootView, id);

    id = R.id.loyaltyLayout;
    View loyaltyLayout = ViewBindings.findChildViewById(rootView, id);
    LoyaltyProgramCheckoutBinding loyaltyLayoutBinding = null;
    if (loyaltyLayout != null) {
      loyaltyLayoutBinding = LoyaltyProgramCheckoutBinding.bind(loyaltyLayout);
    }

    id = R.id.priceDetails;
    RecyclerView priceDetails = ViewBindings.findChildViewById(rootView, id);

    id = R.id.priceLayout;
    LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);

    id = R.id.showPriceDetailsButton;
    ImageView showPriceDetailsButton = ViewBindings.findChildViewById(rootView, id);

    id = R.id.toolBar;
    View toolBar = ViewBindings.findChildViewById(rootView, id);
    ToolbarWithEndiconBinding toolBarBinding = null;
    if (toolBar != null) {
      toolBarBinding = ToolbarWithEndiconBinding.bind(toolBar);
    }

    id = R.id.totalPrice;
    TextView totalPrice = ViewBindings.findChildViewById(rootView, id);

    id = R.id.totalPriceLayout;
    LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);

    id = R.id.totalText;
    TextView totalText = ViewBindings.findChildViewById(rootView, id);

    id = R.id.view1;
    View view1 = ViewBindings.findChildViewById(rootView, id);

    id = R.id.view2;
    View view2 = ViewBindings.findChildViewById(rootView, id);

    // Arguments follow the constructor's parameter order one for one; the four included layouts
    // are passed as their bindings, not as the raw views found above.
    return new CheckoutFragmentLayoutBinding(rootView, acceptCartAndNextButton, addToCouponCode,
        addToCouponCodeImg, backgroundLayout, basketGiftCheckBox, basketGiftLayoutBinding,
        btnCheckout, cartNestedScrollView, checkoutStepLayoutBinding, couponCodeHeader,
        couponCodeLayout, couponCodeLayoutWithCoupon, couponText, deleteCouponCodeButton,
        iconPromo, layoutCart, layoutCart1, layoutPaymentDetail, listCart, listCartRecyclerView,
        loyaltyLayoutBinding, priceDetails, priceLayout, showPriceDetailsButton, toolBarBinding,
        totalPrice, totalPriceLayout, totalText, view1, view2);
  }
}
