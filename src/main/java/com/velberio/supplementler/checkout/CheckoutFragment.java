/*
 * Shows the shopping cart screen. It reads the cart cached in mUserHelper, lists its regular
 * items, and shows totals, coupon state, a loyalty progress bar and a basket-gift box, then opens
 * the address step once checkout() lets the user through. User actions go to one of several
 * CheckoutPresenter instances, each built with a different callback interface, and their replies
 * arrive in the callback methods below. Many replies end in callCartUpdateService, which runs
 * UpdateCart and then refreshCartList, so the cached cart is reloaded and the whole view is
 * rebuilt from it. When the cart is empty, the screen switches to a best-seller list loaded
 * through CheckoutPresenterKT.
 */
package com.velberio.supplementler.checkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.checkout.checkout.CartListRecycleAdapter;
import com.velberio.supplementler.checkout.checkout.CheckoutBestSellerAdapter;
import com.velberio.supplementler.checkout.checkout.CheckoutBestSellerCallBack;
import com.velberio.supplementler.checkout.checkout.CheckoutPresenterKT;
import com.velberio.supplementler.checkout.checkout.model.ProductLight;
import com.velberio.supplementler.checkout.offerProducts.BasketGiftSelectListener;
import com.velberio.supplementler.checkout.offerProducts.SelectBasketGiftFragment;
import com.velberio.supplementler.checkout.ordertotal.OrderTotalPricesAdapter;
import com.velberio.supplementler.criteo.CriteoManager;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.menu.product.GiftSelectorDialogFragment;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct;
import com.velberio.supplementler.network.coreapi.checkout.BasketOfferProduct;
import com.velberio.supplementler.network.coreapi.checkout.OfferProduct;
import com.velberio.supplementler.user.auth.AuthBottomSheetDialog;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.velberio.supplementler.util.UpdateCart;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the single listener for cart rows, presenter results, gift pickers, the coupon dialog
 * and view clicks, so all of them read and write the same cart, activeGift and selection fields.
 */
public class CheckoutFragment extends BaseFragment
        implements GiftSelectorDialogFragment.GiftSelectorDialogListener, CartListRecycleAdapter.CartAdapterCallback, CheckoutPresenter.CheckoutCallback, View.OnClickListener, AddCouponCodeDialogFragment.AddCouponCodeListener, CheckoutPresenter.CheckoutBasketOfferCallback, BasketGiftSelectListener, CheckoutBestSellerCallBack, CheckoutPresenter.ClearCartCallback {
    /**
     * Handles replies from mGetCartPresenter. The cart passed to onGetCart is ignored, because
     * refreshCartList rereads the cached cart from mUserHelper. refreshCartList also calls
     * onHideLoading and onError on this object directly to report an out-of-stock product.
     */
    private final CheckoutPresenter.GetCartCallback mGetCartCallback = new CheckoutPresenter.GetCartCallback() {
        @Override
        public void onGetCart(ApiShoppingCart cart) {
            refreshCartList(false);
        }

        @Override
        public void onShowLoading() {
            showDialog();
        }

        @Override
        public void onHideLoading() {
            dismissDialog();
        }

        @Override
        public void onError(SupError error) {
            CheckoutFragment.this.onError(error);
        }
    };
    /**
     * Matched together with LOGIN_CALLBACK_RESULT_CODE in onActivityResult; only that exact pair
     * reloads the cart.
     */
    public static int LOGIN_CALLBACK_REQUEST_CODE = 5005;
    public static int LOGIN_CALLBACK_RESULT_CODE = 5004;
    /**
     * Gift options of the parent item chosen in updateGift; the giftId received by
     * changeProductGiftListener is an index into this list, so it must not change while that
     * dialog is open.
     */
    List<SpecialOfferProduct> selectedProductGiftlist = new ArrayList<>();
    SelectBasketGiftFragment selectBasketGiftFragment;
    /**
     * Item last sent for removal or a quantity change. onUpdatedCart sends its analytics event
     * only while this is non-null, and the result handlers reset it to null.
     */
    ShoppingCartItem selectedCartItem;
    /**
     * Four presenters of the same class, each built with a different callback, so each kind of
     * request reports back to its own interface methods.
     */
    private CheckoutPresenter mPresenter;
    private CheckoutPresenter mGetCartPresenter;
    private CheckoutPresenter basketOfferPresenter;
    private CheckoutPresenter clearCartPresenter;
    /**
     * Snapshot of mUserHelper.getShoppingCart(), refreshed in setUI and refreshCartList. Most
     * methods below dereference it without a null check.
     */
    private ApiShoppingCart cart;
    /**
     * Outcome of the most recent checkout() gate; it ends false whenever checkout stops for an
     * empty cart, a pending gift choice or a missing login.
     */
    private boolean isValid = true;
    CartListRecycleAdapter adapter;
    /**
     * Set by checkGift. It is false only when offers exist, the cart requires a selection and none
     * has been made; checkout() then opens the gift picker instead of moving on.
     */
    boolean giftSelected = false;
    private OnFragmentReplaceListener mOnFragmentReplaceListener;
    private CheckoutPresenterKT emptyBasketPresenter;
    /**
     * Gift currently shown in the basket-gift box. It is rebuilt from the cart's special-offer
     * item in refreshCartList, set from a picker choice, and cleared when the cart empties, is
     * cleared, or still needs a selection.
     */
    private SpecialOfferProduct activeGift = null;
    /**
     * Available basket offers from the last checkGift run; onGiftSelected(int, boolean) indexes
     * into it.
     */
    private List<SpecialOfferProduct> gifts;
    ShoppingCartItem selectedProductGift;

    /**
     * First product found without stock during refreshCartList; while it is set, checkout() shows
     * a message and stops.
     */
    Product noVariantProduct = null;
    String title = "Sepetim";
    boolean isPriceDetailsOpened = false;
    /**
     * Flipped each time best sellers arrive, not set to true once.
     */
    boolean isBestSellerAlreadyFetched = false;

    /**
     * Bold span created in onCreateView and reused by setGift for both gift strings.
     */
    MyTypeFaceSpan mTypefaceSpanBold;

    TextView totalPrice, addToCouponCode, basketGiftTitle, basketGiftText, loyaltyInfoText;
    FrameLayout layout_order_info, backgroundLayout;
    ConstraintLayout fr_step_layout, basketGiftLayout, layoutCart, loyaltyLayout;
    RecyclerView orderTotalPricesRecyclerView, listCartRecyclerView;
    ImageView basketGiftImage, showPriceDetailsButton, progressImage1, progressImage2, progressImage3, progressImage4, progressImage5, deleteCouponCodeButton;
    ProgressBar bestSellerProgress, progressBar;
    LinearLayout clearBasketButton, totalPriceLayout, step1, couponCodeLayout, couponCodeWithCouponLayout;
    CheckBox basketGiftLayoutCheckBox;
    Button btn_checkout;
    CheckoutBestSellerAdapter checkoutBestSellerAdapter;
    RecyclerView bestSellerRecyclerView;
    OrderTotalPricesAdapter orderTotalPricesAdapter;
    View view, orderInfoView;
    NestedScrollView layout_empty_box;
    /**
     * The five loyalty step icons in layout-id order (discount_0 through discount_10);
     * setDiscountProgressColor walks this list to reset any icon not passed in.
     */
    List<ImageView> progressImages;
    TextView progressDiscount1, progressDiscount2, progressDiscount3, progressDiscount4, progressDiscount5;
    List<TextView> progressDiscounts;

    /**
     * Swaps the gift attached to selectedProductGift. The giftId is a position in
     * selectedProductGiftlist, and the presenter's reply arrives in onUpdateProductGift.
     */
    GiftSelectorDialogFragment.GiftSelectorDialogListener changeProductGiftListener = new GiftSelectorDialogFragment.GiftSelectorDialogListener() {
        @Override
        public void onGiftSelected(int giftId, boolean isUpdateCart) {

            SpecialOfferProduct giftProduct = selectedProductGiftlist.get(giftId);

            mPresenter.updateProductGift(selectedProductGift.getId(),
                    selectedProductGift.getProductVariantId(),
                    selectedProductGift.getSpecialOfferParentId(),
                    giftProduct.getProductVariantAttributeCombinationId(),
                    giftProduct.getSpecialOfferId(),
                    giftProduct.getSpecialOfferProductVariantId(),
                    giftProduct.getRequiredQuantity());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the flag that the login prompts set before showing the auth sheet, so a new
        // fragment starts without a pending shopping redirect.
        mUserHelper.setRedirect2Shopping(false);
    }

    /**
     * Order matters here: the presenters and the view field are set before setUI, because setUI
     * may call setEmpty, which reads the view field. The initial non-silent cart update runs last,
     * and its refreshCartList uses the views found by setUI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVisibilityBottomNavigation(true);
        view = inflater.inflate(R.layout.checkout_fragment_layout, container, false);
        mPresenter = new CheckoutPresenter((CheckoutPresenter.CheckoutCallback) this);
        mGetCartPresenter = new CheckoutPresenter(mGetCartCallback);
        basketOfferPresenter = new CheckoutPresenter((CheckoutPresenter.CheckoutBasketOfferCallback) this);
        clearCartPresenter = new CheckoutPresenter((CheckoutPresenter.ClearCartCallback) this);
        // Takes the fragment itself; the best-seller results come back through
        // onBestSellerProductLoaded.
        emptyBasketPresenter = new CheckoutPresenterKT(this);
        orderTotalPricesAdapter = new OrderTotalPricesAdapter();
        setUI(view);
        setCheckoutStepBackground(R.id.step1, view);
        // Non-silent reload with selectedFirst false, so the refreshed list never auto-clicks
        // checkout on first load.
        callCartUpdateService(false, false);

        mTypefaceSpanBold = FontExtensionsKt.typeFaceSpan(requireContext(), R.string.font_bold);

        // Buttons in in-app messages are routed through DeeplinkRouter with no extra arguments.
        InAppButtonInterface inAppButtonInterface = deeplink -> DeeplinkRouter.parseDeeplink(deeplink, null, null);
        Visilabs.CallAPI().setInAppButtonInterface(inAppButtonInterface);

        // Routes a pending deeplink only when both stored values are present and the observer
        // emits true. Posting false afterwards stops the same deeplink from being routed again on
        // the next emission.
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), canOpenDeeplink -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && canOpenDeeplink) {
                DeeplinkRouter.route(this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
                DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
            }
        });
        return view;
    }

    /**
     * Looks up the views and picks the empty or filled initial state from the cached cart. The
     * views that setEmpty touches (basketGiftLayout, layout_empty_box, layoutCart,
     * totalPriceLayout, bestSellerProgress, fr_step_layout) are all found before the emptiness
     * check, so those lookups must stay above it.
     */
    private void setUI(View v) {
        layoutCart = v.findViewById(R.id.layoutCart);
        layout_empty_box = v.findViewById(R.id.layout_empty_box);
        basketGiftLayout = v.findViewById(R.id.basketGiftLayout);
        btn_checkout = v.findViewById(R.id.acceptCartAndNextButton);
        cart = mUserHelper.getShoppingCart();
        bestSellerProgress = v.findViewById(R.id.bestSellerProgress);

        fr_step_layout = v.findViewById(R.id.checkoutStepLayout);
        // Stays hidden until refreshCartList shows it for a non-empty cart.
        fr_step_layout.setVisibility(View.GONE);

        totalPriceLayout = v.findViewById(R.id.totalPriceLayout);

        if (cart == null || cart.getShoppingCartItems() == null || cart.getShoppingCartItems().isEmpty()) {
            setEmpty();
        } else {
            // With 3 items the title reads "Sepetim (3 Ürün)"; the end icon resource is passed as
            // 0 instead of endicon when the cart says the clear button should not show.
            setToolbarTitleAndEndIcon(v, title + " (" + cart.getTotalQuantity() + " Ürün)", false, "", cart.isShowClearCartButton() ? R.drawable.endicon : 0);
            isValid = true;
            btn_checkout.setOnClickListener(this);
            layout_empty_box.setVisibility(View.GONE);
            layoutCart.setVisibility(View.VISIBLE);
        }

        btn_checkout.setOnClickListener(this);
        clearBasketButton = v.findViewById(R.id.endIconLayout);
        clearBasketButton.setOnClickListener(this);
        basketGiftLayoutCheckBox = v.findViewById(R.id.basketGiftCheckBox);
        layout_order_info = v.findViewById(R.id.layout_order_info);
        basketGiftText = v.findViewById(R.id.chooseBasketGiftAltText);
        basketGiftTitle = v.findViewById(R.id.chooseBasketGiftText);
        basketGiftImage = v.findViewById(R.id.giftProductImage);
        listCartRecyclerView = v.findViewById(R.id.listCartRecyclerView);

        addToCouponCode = v.findViewById(R.id.addToCouponCode);
        totalPrice = v.findViewById(R.id.totalPrice);
        basketGiftLayout.setOnClickListener(this);

        loyaltyInfoText = v.findViewById(R.id.loyaltyInfoText);
        loyaltyLayout = v.findViewById(R.id.loyaltyLayout);
        progressBar = v.findViewById(R.id.loyaltyProgress);
        progressImage1 = v.findViewById(R.id.discount_0_img);
        progressImage2 = v.findViewById(R.id.discount_2_5_img);
        progressImage3 = v.findViewById(R.id.discount_5_img);
        progressImage4 = v.findViewById(R.id.discount_7_5_img);
        progressImage5 = v.findViewById(R.id.discount_10_img);
        // List order matches the threshold order used by setLoyaltyProgress, from the lowest step
        // to the highest.
        progressImages = Arrays.asList(progressImage1, progressImage2, progressImage3, progressImage4, progressImage5);
        progressDiscount1 = v.findViewById(R.id.discount_0);
        progressDiscount2 = v.findViewById(R.id.discount_2_5);
        progressDiscount3 = v.findViewById(R.id.discount_5);
        progressDiscount4 = v.findViewById(R.id.discount_7_5);
        progressDiscount5 = v.findViewById(R.id.discount_10);
        progressDiscounts = Arrays.asList(progressDiscount1, progressDiscount2, progressDiscount3, progressDiscount4, progressDiscount5);


        step1 = fr_step_layout.findViewById(R.id.step1);
        // Marks the first checkout step as the current one.
        step1.setBackgroundColor(getContext().getResources().getColor(R.color.checkout_step_bg));

        couponCodeLayout = v.findViewById(R.id.couponCodeLayout);
        couponCodeWithCouponLayout = v.findViewById(R.id.couponCodeLayoutWithCoupon);
        deleteCouponCodeButton = v.findViewById(R.id.deleteCouponCodeButton);
        deleteCouponCodeButton.setOnClickListener(this);
        addToCouponCode.setOnClickListener(this);

        // This button sits in the empty-cart layout and is handled in onClick.
        Button btn_start_shopping = v.findViewById(R.id.btn_start_shopping);
        btn_start_shopping.setOnClickListener(this);

        orderTotalPricesRecyclerView = v.findViewById(R.id.priceDetails);
        showPriceDetailsButton = v.findViewById(R.id.showPriceDetailsButton);
        backgroundLayout = v.findViewById(R.id.backgroundLayout);

        // The price-details list stays empty until showPriceDetails fills the adapter.
        orderTotalPricesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderTotalPricesRecyclerView.setAdapter(orderTotalPricesAdapter);

        backgroundLayout.setOnClickListener(this);
        showPriceDetailsButton.setOnClickListener(this);
    }

    /**
     * Switches to the empty state and builds a new best-seller adapter on every call. The spinner
     * stays visible until onBestSellerProductLoaded hides it, and tapping a best seller opens its
     * product page.
     */
    private void setEmpty() {
        if (fr_step_layout != null) fr_step_layout.setVisibility(View.GONE);

        basketGiftLayout.setVisibility(View.GONE);
        layout_empty_box.setVisibility(View.VISIBLE);
        layoutCart.setVisibility(View.GONE);
        totalPriceLayout.setVisibility(View.GONE);
        bestSellerProgress.setVisibility(View.VISIBLE);
        setToolbarTitleAndEndIcon(view, title, false, "", 0);

        bestSellerRecyclerView = view.findViewById(R.id.emptyBasketBestSellerRV);
        checkoutBestSellerAdapter = new CheckoutBestSellerAdapter(productId -> gotoProduct(productId, false));
        bestSellerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bestSellerRecyclerView.setAdapter(checkoutBestSellerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a completed login reported with the matching request and result codes reloads the
        // cart; other results are passed to super only.
        if (requestCode == LOGIN_CALLBACK_REQUEST_CODE && resultCode == LOGIN_CALLBACK_RESULT_CODE) {
            callCartUpdateService(false, false);
        }
    }

    /**
     * Rebuilds the screen from the cached cart: stock check, then either the empty state or the
     * list, totals, loyalty, coupon and gift box. When click is true, it ends by pressing the
     * checkout button, which continues checkout after a gift added from the checkout flow.
     */
    private void refreshCartList(final boolean click) {
        if (getActivity() == null) return;
        cart = mUserHelper.getShoppingCart();
        if (cart != null) FirebaseEventHelper.Companion.viewCart(cart);

        // A null cart or item list is treated as empty, so the stock loop simply does nothing.
        List<ShoppingCartItem> cartList = cart != null && cart.getShoppingCartItems() != null ? cart.getShoppingCartItems() : new ArrayList<>();
        boolean hasNoVariantProduct = false;

        for (int i = 0; i < cartList.size(); i++) {
            Product p = cartList.get(i).getProduct();
            // An item counts as out of stock when its product has no variants or its first variant
            // lacks stock; only variant 0 is checked. For items [A in stock, B without variants],
            // the loop stops at B, and B becomes noVariantProduct.
            hasNoVariantProduct = p.getProductVariants() != null && !p.getProductVariants().isEmpty() && p.getProductVariants().get(0).isHasStock() ? false : true;
            if (hasNoVariantProduct) {
                noVariantProduct = p;
                break;
            }
        }

        // The error goes through mGetCartCallback, so the loading dialog is hidden before the
        // error is shown; the rest of the refresh still runs.
        if (hasNoVariantProduct) {
            SupError error = new SupError(SupError.ERROR_CODE_CART_NO_VARIANT, noVariantProduct.getName());
            mGetCartCallback.onHideLoading();
            mGetCartCallback.onError(error);
        } else {
            noVariantProduct = null;
        }

        // Empty cart: report an empty basket, drop the gift and show best sellers.
        if (cart == null || cart.getShoppingCartItems() == null || cart.getShoppingCartItems().isEmpty()) {
            CriteoManager.sendBasket(new ArrayList<ShoppingCartItem>());

            activeGift = null;

            emptyBasketPresenter.getBestSellerProducts();
            setEmpty();
            VisilabsWrapper.cartTransaction(mActivity, 0, 3, mUserHelper.getCurrentUser() != null ? mUserHelper.getCurrentUser().getUserId() : "", "BasketPage", null);

        } else {

            fr_step_layout.setVisibility(View.VISIBLE);
            // OrderInfoView is built from the current order totals.
            orderInfoView = new OrderInfoView(mActivity, cart.getOrderTotals(), false, true).getUI();
            // setLoyalty relies on the cart being non-empty, which this branch guarantees.
            setLoyalty();

            ArrayList<ShoppingCartItem> listCart = new ArrayList<>();
            ShoppingCartItem SpecialItem = null;

            // Basket special-offer items are kept out of the row list and shown in the gift box
            // instead; if several exist, the last one wins.
            for (ShoppingCartItem item : cart.getShoppingCartItems()) {
                if (!item.isCartSpecialOffer()) {
                    listCart.add(item);
                } else {
                    SpecialItem = item;
                }

            }
            // Without a special-offer item, activeGift keeps whatever value it had before.
            // Building it from the item requires the product to have at least one picture, because
            // get(0) is used.
            if (SpecialItem != null) {
                activeGift = new SpecialOfferProduct();
                activeGift.setName(SpecialItem.getName());
                activeGift.setImageUrl(SpecialItem.getProduct().getProductPictures().get(0).getThumbSize());
                activeGift.setProductId(SpecialItem.getProduct().getId());
                activeGift.setRequiredQuantity(SpecialItem.getQuantity());
                activeGift.setSpecialOfferId(SpecialItem.getSpecialOfferId());

            }

            // A new adapter on every refresh, so row state is rebuilt from the cart each time.
            adapter = new CartListRecycleAdapter(requireContext(), this);
            adapter.setList(listCart);
            listCartRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            listCartRecyclerView.setAdapter(adapter);

            layout_empty_box.setVisibility(View.GONE);
            layoutCart.setVisibility(View.VISIBLE);
            totalPriceLayout.setVisibility(View.VISIBLE);

            totalPrice.setText(cart.getOrderTotals().getPaymentTotal());

            CriteoManager.sendBasket(cart.getShoppingCartItems());
            VisilabsWrapper.cartTransaction(mActivity, cart.getTotalQuantity(), 3, mUserHelper.getCurrentUser() != null ? mUserHelper.getCurrentUser().getUserId() : "", "BasketPage", mUserHelper.getShoppingCart());
            checkCouponCode();
            // The basket-gift box is only evaluated when FIT_FLAVOR is not "vit"; otherwise it is
            // hidden.
            if (!"vit".equals(SuppApplication.FIT_FLAVOR)) checkGift();
            else basketGiftLayout.setVisibility(View.GONE);

            setToolbarTitleAndEndIcon(view, title + " (" + cart.getTotalQuantity() + " Ürün)", false, "", cart.isShowClearCartButton() ? R.drawable.endicon : 0);

            // click is true only when callCartUpdateService received selectedFirst true, which
            // comes from onSpecialOfferAdded.
            if (click) {
                btn_checkout.performClick();
            }
        }
    }

    /**
     * Hides the loyalty box unless every field it needs is present. The next level name may be
     * missing only when the current level is "vip" (in any letter case). VIP gets a fixed
     * sentence; other levels get a string resource with bold spans.
     */
    private void setLoyalty() {
        if (cart.getShoppingCartItems().isEmpty() || cart.getCustomerLoyalty() == null || cart.getCustomerLoyalty().getAmountToAddToBasket() == null || cart.getCustomerLoyalty().getNextLoyaltyDiscountRate() == null || cart.getCustomerLoyalty().getLoyaltyName() == null || (cart.getCustomerLoyalty().getNextLoyaltyName() == null && !Objects.equals(cart.getCustomerLoyalty().getLoyaltyName().toLowerCase(Locale.ROOT), "vip"))) {
            loyaltyLayout.setVisibility(View.GONE);
        } else {
            loyaltyLayout.setVisibility(View.VISIBLE);
            setLoyaltyProgress();

            if (cart.getCustomerLoyalty().getLoyaltyName().toLowerCase(Locale.ROOT).equals("vip")) {
                SpannableStringBuilder str = new SpannableStringBuilder();
                String vip = "VIP";

                SpannableString vipText = new SpannableString(vip);
                // Bold covers the whole "VIP" word, and the "%10" part is both bold and colored.
                vipText.setSpan(FontExtensionsKt.typeFaceSpan(getContext(), R.string.font_bold), 0, vipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String discount = "%10";
                SpannableString discountText = new SpannableString(discount);
                discountText.setSpan(FontExtensionsKt.typeFaceSpan(getContext(), R.string.font_bold), 0, discountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                discountText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.loyalty_stroke_text_color)), 0, discountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                str.append(vipText).append(" seviyesine ulaştığınız için her alışverişinizde ").append(discountText).append(" indirim sepetinize uygulanır.");

                loyaltyInfoText.setText(str);
            } else {
                // Builds the three pieces that are later searched for in the message. For example,
                // a next rate of 5.0 gives "%5.0", and removing ".0" turns it into "%5", while 7.5
                // stays "%7.5".
                String amountToAdd = cart.getCustomerLoyalty().getAmountToAddToBasket() + " TL";
                String discountRate = cart.getCustomerLoyalty().getNextLoyaltyDiscountRate().toString();
                discountRate = "%" + discountRate;
                discountRate = discountRate.replace(".0", "");
                String loyaltyName = cart.getCustomerLoyalty().getNextLoyaltyName() + " Üye";
                String message;
                // An amount of exactly 0 selects the completed message, which has no amount piece
                // to style.
                if (cart.getCustomerLoyalty().getAmountToAddToBasket().doubleValue() == 0.0) {
                    message = getString(R.string.loyalty_completed, loyaltyName, discountRate);
                } else {
                    message = getString(R.string.loyalty_info_text, amountToAdd, loyaltyName, discountRate);
                }

                SpannableStringBuilder str = new SpannableStringBuilder(message);
                // Spans are placed by indexOf, so each piece must appear verbatim in the resource
                // text; a missing piece gives -1, which setSpan does not accept as a start.
                int loyaltyNameStart = message.indexOf(loyaltyName);
                int loyaltyNameEnd = loyaltyNameStart + loyaltyName.length();
                str.setSpan(new StyleSpan(Typeface.BOLD), loyaltyNameStart, loyaltyNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The amount is styled only when it is non-zero, matching the message that
                // contains it.
                if (cart.getCustomerLoyalty().getAmountToAddToBasket().doubleValue() != 0.0) {
                    int amountToAddStart = message.indexOf(amountToAdd);
                    int amountToAddEnd = amountToAddStart + amountToAdd.length();
                    str.setSpan(new StyleSpan(Typeface.BOLD), amountToAddStart, amountToAddEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.loyalty_stroke_text_color)), amountToAddStart, amountToAddEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                int discountRateStart = message.indexOf(discountRate);
                int discountRateEnd = discountRateStart + discountRate.length();
                str.setSpan(new StyleSpan(Typeface.BOLD), discountRateStart, discountRateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.loyalty_stroke_text_color)), discountRateStart, discountRateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                loyaltyInfoText.setText(str);
            }
        }
    }

    /**
     * Maps the next discount rate to a bar percent and the reached steps. For example, a next rate
     * of 5 gives 40% with the first two icons checked, and 10 gives 86% with four icons. An amount
     * of 0 fills the bar to 100% and checks all five. A rate of 0 or less sets 0% and leaves the
     * icons as they were.
     */
    private void setLoyaltyProgress() {
        // Unboxing is safe here only because setLoyalty checks this value for null before calling.
        Double nextLoyaltyDiscountRate = cart.getCustomerLoyalty().getNextLoyaltyDiscountRate();

        if (cart.getCustomerLoyalty().getAmountToAddToBasket().doubleValue() == 0.0) {
            progressBar.setProgress(100);
            setDiscountProgressColor(Arrays.asList(progressImage1, progressImage2, progressImage3, progressImage4, progressImage5),
                    Arrays.asList(progressDiscount1, progressDiscount2, progressDiscount3, progressDiscount4, progressDiscount5));
        } else if (nextLoyaltyDiscountRate <= 0) {
            progressBar.setProgress(0);
        } else if (nextLoyaltyDiscountRate <= 2.5) {
            progressBar.setProgress(17);
            setDiscountProgressColor(Collections.singletonList(progressImage1), Collections.singletonList(progressDiscount1));
        } else if (nextLoyaltyDiscountRate <= 5) {
            progressBar.setProgress(40);
            setDiscountProgressColor(Arrays.asList(progressImage1, progressImage2), Arrays.asList(progressDiscount1, progressDiscount2));
        } else if (nextLoyaltyDiscountRate <= 7.5) {
            setDiscountProgressColor(Arrays.asList(progressImage1, progressImage2, progressImage3), Arrays.asList(progressDiscount1, progressDiscount2, progressDiscount3));
            progressBar.setProgress(63);
        } else {
            setDiscountProgressColor(Arrays.asList(progressImage1, progressImage2, progressImage3, progressImage4), Arrays.asList(progressDiscount1, progressDiscount2, progressDiscount3, progressDiscount4));
            progressBar.setProgress(86);
        }
    }

    /**
     * Marks every view passed in as reached and resets every other view in progressImages and
     * progressDiscounts, so repeated calls with a shorter list undo earlier highlights.
     */
    private void setDiscountProgressColor(List<ImageView> discountImages, List<TextView> discountDetails) {
        // Highlight the reached steps and reset the others
        for (ImageView img : progressImages) {
            if (discountImages.contains(img)) {
                img.setBackgroundResource(R.drawable.loyalty_progress_item_selected_bg);
                img.setImageResource(R.drawable.icon_check);
            } else {
                img.setBackgroundResource(R.drawable.loyalty_progress_item_unselected_bg);
                img.setImageResource(0);
            }
        }

        for (TextView txt : progressDiscounts) {
            if (discountDetails.contains(txt)) {
                txt.setBackgroundResource(0);
                txt.setTextColor(getContext().getResources().getColor(R.color.loyalty_header));
            } else {
                txt.setBackgroundResource(R.drawable.discount_item_bg);
                txt.setTextColor(Color.WHITE);
            }
        }
    }

    private void checkCouponCode() {
        // A coupon counts as applied only when a code exists and the cart allows the discount box;
        // setCouponCode uses the same test, so the visible layout and the tap action agree.
        if (cart.getCurrentDiscountCode() != null && !cart.getCurrentDiscountCode().isEmpty() && cart.isShowDiscountBox()) {
            ((TextView) view.findViewById(R.id.couponText)).setText(cart.getCurrentDiscountCode());
            couponCodeWithCouponLayout.setVisibility(View.VISIBLE);
            couponCodeLayout.setVisibility(View.GONE);
        } else {
            SpannableString text = new SpannableString("KUPON KODUNUZU GİRİNİZ");
            // Characters 0 to 14 cover "KUPON KODUNUZU", which gets the coupon color; the last
            // word keeps the default color.
            text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.coupon_code_color)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            addToCouponCode.setText(text);
            couponCodeWithCouponLayout.setVisibility(View.GONE);
            couponCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides whether the gift box shows a remaining amount, a pending choice, or the chosen gift.
     */
    private void checkGift() {
        if (cart == null || cart.getOrderTotals() == null || cart.getShoppingCartItems().isEmpty()) {
            basketGiftLayout.setVisibility(View.GONE);

        } else {
            basketGiftLayout.setVisibility(View.VISIBLE);

            // Parses the displayed payment total and truncates it to whole units. For example,
            // "250,00 TL" becomes "250,00 ", then "250.00 ", and then 250.
            int totalBasket = (int) Double.parseDouble(cart.getOrderTotals().getPaymentTotal().replace("TL", "").replace(",", "."));
            int giftValueForSupp = (cart.getMinimumPriceForBasketOffer() != null && cart.getMinimumPriceForBasketOffer().doubleValue() != 0.0) ? cart.getMinimumPriceForBasketOffer().intValue() : (Objects.equals("vit", SuppApplication.SUPP_FLAVOR)) ? 1000 : 350;

            // The box is only shown when the cart reports isOnlyCampaignProduct as true.
            if (!cart.isOnlyCampaignProduct()) {
                basketGiftLayout.setVisibility(View.GONE);
                return;
            }

            basketGiftLayout.setVisibility(View.VISIBLE);

            // The threshold is the cart's minimum offer price when it is non-zero; otherwise 1000
            // when SUPP_FLAVOR is "vit" and 350 when it is not.
            int giftValue = (cart.getMinimumPriceForBasketOffer() != null && cart.getMinimumPriceForBasketOffer().doubleValue() != 0.0) ? cart.getMinimumPriceForBasketOffer().intValue() : (Objects.equals("vit", SuppApplication.SUPP_FLAVOR)) ? 1000 : 350;

            // Below the threshold, the remaining amount is shown instead. With a total of 250 and
            // a threshold of 350, the text carries "100".
            if (totalBasket < giftValue) {
                basketGiftTitle.setText(getString(R.string.choose_your_basket_gift));

                SpannableStringBuilder builder = new SpannableStringBuilder("Sepet hediyesi fırsatına ");
                SpannableString remainingAmount = new SpannableString(String.valueOf(giftValue - totalBasket));
                remainingAmount.setSpan(FontExtensionsKt.typeFaceSpan(getContext(), R.string.forza_bold), 0, remainingAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(remainingAmount).append(" TL kaldı!");
                basketGiftText.setText(builder);
                basketGiftImage.setImageResource(R.drawable.gift);
                basketGiftImage.setBackgroundResource(R.drawable.basket_gift_layout_bg);
                basketGiftLayoutCheckBox.setVisibility(View.GONE);
            } else {
                if ("vit".equals(SuppApplication.VIT_FLAVOR) && basketGiftLayoutCheckBox.isChecked()) {
                    basketGiftLayout.setVisibility(View.GONE);
                }

                gifts = cart.getAvailableBasketSpecialOffers();

                // A choice is pending when offers exist, the cart needs a selection and none has
                // been made. activeGift is then cleared so setGift shows the invitation text.
                if (gifts != null && !gifts.isEmpty() && cart.isBasketNeedSpecialOfferSelection() && !cart.isBasketSpecialOfferSelected()) {
                    activeGift = null;
                    giftSelected = false;
                } else {
                    giftSelected = true;
                }

                setGift();
            }
        }
    }

    /**
     * Fills the gift box from activeGift, or shows the invitation text when there is none. In the
     * "vit" branch, a checkbox listener is attached on every call; checking the box hides the gift
     * box and removes the current gift's item from the cart.
     */
    private void setGift() {
        if ("vit".equals(SuppApplication.VIT_FLAVOR)) {
            basketGiftLayoutCheckBox.setVisibility(View.VISIBLE);

            basketGiftLayoutCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                ShoppingCartItem item = null;

                if (isChecked) {
                    basketGiftLayout.setVisibility(View.GONE);
                    if (activeGift != null) {
                        for (ShoppingCartItem cartItem : cart.getShoppingCartItems()) {
                            // When several special-offer items share the product id, the last one
                            // in the list is removed.
                            if (cartItem.isSpecialOfferItem() && cartItem.getProduct().getId() == activeGift.getProductId()) {
                                item = cartItem;
                            }
                        }

                        if (item != null) {
                            // The removal result comes back through onRemovedFromCart, which
                            // refreshes the screen.
                            mPresenter.removeFromCart(mActivity, item);
                        }

                        activeGift = null;
                    }
                } else {
                    basketGiftLayout.setVisibility(View.VISIBLE);
                }


            });
        }
        if (activeGift != null) {
            SpannableString title = new SpannableString(getString(R.string.basket_gift));
            title.setSpan(mTypefaceSpanBold, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            basketGiftTitle.setText(title);

            SpannableString giftText = new SpannableString(activeGift.getRequiredQuantity() + " Adet " + activeGift.getName());
            giftText.setSpan(mTypefaceSpanBold, 0, giftText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            basketGiftText.setText(giftText);

            if (getContext() != null) {
                Glide.with(getContext()).load(activeGift.getImageUrl()).into(basketGiftImage);
            }
            basketGiftImage.setBackgroundResource(0);
        } else {
            basketGiftTitle.setText(R.string.choose_your_basket_gift);

            SpannableStringBuilder builder = new SpannableStringBuilder("Siparişiniz ");
            // Uses the same fallback order as checkGift's threshold (cart value, then 1000 or
            // 350), but as text for display.
            String basketGiftLimit = (cart.getMinimumPriceForBasketOffer() != null && cart.getMinimumPriceForBasketOffer().doubleValue() != 0.0) ? cart.getMinimumPriceForBasketOffer().toString() : Objects.equals("vit", SuppApplication.SUPP_FLAVOR) ? "1000" : "350";
            SpannableString limitText = new SpannableString(basketGiftLimit);
            limitText.setSpan(FontExtensionsKt.typeFaceSpan(getContext(), R.string.forza_bold), 0, limitText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(limitText);
            builder.append("TL'yi geçtiği için hediye seçme fırsatı yakaladınız.");
            basketGiftText.setText(builder);
            basketGiftImage.setImageResource(R.drawable.gift);
            basketGiftImage.setBackgroundResource(R.drawable.basket_gift_layout_bg);
        }
    }

    @Override
    public void onGiftSelected(int giftId, boolean isUpdateCart) {
        // giftId indexes the gifts list from the last checkGift; the pick is added with
        // selectedFirst false, so checkout is not pressed afterwards.
        activeGift = gifts.get(giftId);
        addToCartBasketSpecialOffer(false);
    }

    /**
     * Asks for confirmation before removing. The position is resolved against cart items with
     * child items left out, and the resolved item is removed and logged.
     */
    @Override
    public void deletePressed(final int position) {

        if (cart.getShoppingCartItems() == null || cart.getShoppingCartItems().isEmpty())
            return;

        // Created on the calling thread, so handleMessage runs on that thread's looper once
        // AppAlertDialog sends it a message.
        Handler clickHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                List<ShoppingCartItem> shoppingCartItemList = cart.getShoppingCartItems();
                List<ShoppingCartItem> shoppingCartNoChild = new ArrayList<>();
                for (ShoppingCartItem item : shoppingCartItemList) {
                    if (!item.isChildItem()) shoppingCartNoChild.add(item);
                }

                // The bounds check covers a cart that changed while the dialog was open; a
                // position past the end removes nothing.
                if (shoppingCartNoChild.size() > position) {

                    selectedCartItem = shoppingCartNoChild.get(position);
                    mPresenter.removeFromCart(mActivity, selectedCartItem);

                    FirebaseEventHelper.Companion.removeFromCart(selectedCartItem.getProduct(), selectedCartItem.getQuantity());
                }
            }
        };
        AppAlertDialog.showMessage(mActivity, null, getString(R.string.delete_message), true, "Evet", "Hayır",
                clickHandler, null);
    }

    @Override
    public void updateGift(int position) {
        // Here, position indexes the full item list, not the filtered one. The parent item is the
        // one whose id equals this item's specialOfferParentId; if no parent is found, the dialog
        // opens with an empty list.
        selectedProductGift = cart.getShoppingCartItems().get(position);
        selectedProductGiftlist.clear();

        for (int i = 0; i < cart.getShoppingCartItems().size(); i++) {
            if (selectedProductGift.getSpecialOfferParentId() == cart.getShoppingCartItems().get(i).getId()) {
                selectedProductGiftlist.addAll(cart.getShoppingCartItems().get(i).getProduct().getProductGifts());

                break;
            }
        }

        boolean hasMultipleGift = false;
        GiftSelectorDialogFragment.newInstance(selectedProductGiftlist, changeProductGiftListener, hasMultipleGift)
                .show(getActivity().getSupportFragmentManager(), "giftselector");
    }

    /**
     * Besides the cached refresh, this handles a cart holding only the gift item. refreshCartList
     * takes the filled branch, but the adapter has 0 rows, so the list is swapped for the empty
     * box here. A silent update then fetches the server cart.
     */
    @Override
    public void onRemovedFromCart(ApiShoppingCart cart) {
        refreshCartList(false);
        selectedCartItem = null;

        if (adapter != null && adapter.getItemCount() == 0) {
            layoutCart.setVisibility(View.GONE);
            totalPriceLayout.setVisibility(View.GONE);
            layout_empty_box.setVisibility(View.VISIBLE);
        }
        callCartUpdateService(true, false);
    }

    /**
     * Resolves position the same way deletePressed does, but without a bounds check, so position
     * must be below the number of non-child items. A request is sent only when the quantity
     * actually changes.
     */
    @Override
    public void updatePressed(int position, int quantity) {

        if (cart.getShoppingCartItems() == null || cart.getShoppingCartItems().isEmpty())
            return;

        List<ShoppingCartItem> shoppingCartItemList = cart.getShoppingCartItems();
        List<ShoppingCartItem> shoppingCartNoChild = new ArrayList<>();
        for (ShoppingCartItem item : shoppingCartItemList) {
            if (!item.isChildItem()) shoppingCartNoChild.add(item);
        }

        selectedCartItem = shoppingCartNoChild.get(position);
        if (selectedCartItem.getQuantity() != quantity) {
            mPresenter.updateCart(selectedCartItem, quantity);
        }
    }

    @Override
    public void productDetail(int productId) {
        gotoProduct(productId, false);
    }

    /**
     * Shows any server message, logs the cart transaction only for a tracked item, redraws from
     * the cache, and then reloads silently.
     */
    @Override
    public void onUpdatedCart(int totalCart, String message) {
        if (message != null && !message.isEmpty()) {
            ShowCrouton(message, true);
        }
        String userID = mUserHelper.getCurrentUser() != null ? mUserHelper.getCurrentUser().getUserId() : "";
        if (selectedCartItem != null && selectedCartItem.getProduct() != null) {
            VisilabsWrapper.cartTransaction(mActivity, totalCart, 2, userID, "BasketPage", mUserHelper.getShoppingCart());
        }
        refreshCartList(false);
        selectedCartItem = null;
        callCartUpdateService(true, false);
    }


    /**
     * Does nothing without activeGift; otherwise sends its variant, quantity and offer ids, and
     * the reply arrives in onSpecialOfferAdded.
     */
    private void addToCartBasketSpecialOffer(boolean selectedFirst) {
        if (activeGift == null) return;
        int productVariantId = activeGift.getProductVariantAttributeCombinationId();
        int quantity = activeGift.getRequiredQuantity();
        int specialOfferId = activeGift.getSpecialOfferId();
        int specialOfferProductVariantId = activeGift.getSpecialOfferProductVariantId();

        mPresenter.addToCartBasketSpecialOffer(productVariantId, quantity, specialOfferId, specialOfferProductVariantId, selectedFirst);
    }

    @Override
    public void onSpecialOfferAdded(boolean selectedFirst) {
        callCartUpdateService(false, selectedFirst);
        setGift();
    }

    /**
     * isSilent is passed to UpdateCart; the lambda calls refreshCartList with selectedFirst, so
     * true ends in an automatic checkout click.
     */
    private void callCartUpdateService(boolean isSilent, boolean selectedFirst) {
        UpdateCart updateCart = new UpdateCart(mUserHelper, bootstrapService, mActivity, () -> refreshCartList(selectedFirst), isSilent);
        updateCart.execute();
    }

    /**
     * Both the add and delete buttons land here; the cart state, not the button, decides whether
     * the coupon is removed or the add dialog opens.
     */
    private void setCouponCode() {
        if (cart.getCurrentDiscountCode() != null && !cart.getCurrentDiscountCode().isEmpty() && cart.isShowDiscountBox()) {
            mPresenter.removeCouponCode();
        } else {
            AddCouponCodeDialogFragment addCouponCodeDialogFragment = AddCouponCodeDialogFragment.newInstance(this);
            addCouponCodeDialogFragment.show(mActivity.getSupportFragmentManager(), "addCouponCode");
        }
    }

    /**
     * Gates run in order: an out-of-stock item, an empty cart, a pending gift choice (login first,
     * then the picker), and finally login. Example: a logged-in user with an offer pending and no
     * checkbox tick gets the picker with showSelectedFirst true, and isValid ends false.
     */
    private void checkout() {
        if (noVariantProduct != null) {
            AppAlertDialog.showMessage(mActivity, String.format("%s - ürünü stoklarımızda mevcut değildir. Sepetinizdeki bu ürünü sildikten sonra işleminize devam edebilirsiniz.", noVariantProduct.getName()));
            return;
        }

        if (cart.getShoppingCartItems().isEmpty()) {
            ShowCrouton(getString(R.string.add_product_to_basket_for_continue), true);
            isValid = false;
        } else {
            isValid = true;

            if (!giftSelected && cart.getAvailableBasketSpecialOffers() != null && !cart.getAvailableBasketSpecialOffers().isEmpty()) {
                if (mUserHelper.getCurrentUser() == null) {
                    mUserHelper.setRedirect2Shopping(true);
                    AuthBottomSheetDialog auth = new AuthBottomSheetDialog(isUserLoggedIn -> {
                        if (isUserLoggedIn) {
                            callCartUpdateService(false, false);
                        }
                    });
                    if (getActivity() != null)
                        auth.show(getActivity().getSupportFragmentManager(), "AuthBottomSheetDialog");
                    return;
                }

                // On the "vit" flavor, a ticked checkbox means the user declined the gift, so
                // checkout may continue without a choice.
                if (Objects.equals("vit", SuppApplication.VIT_FLAVOR) && basketGiftLayoutCheckBox.isChecked()) {
                    isValid = true;
                } else {
                    // Passing true carries through the picker to onSpecialOfferAdded, and from
                    // there to refreshCartList(true), which presses checkout again once the gift
                    // is in the cart.
                    showBasketGiftLayout(true);
                    isValid = false;
                }

            }
        }

        if (isValid) {
            // Covers carts without a pending gift, which skipped the earlier login check; after
            // login, the cart reloads but checkout is not pressed.
            if (mUserHelper.getCurrentUser() == null) {
                isValid = false;
                mUserHelper.setRedirect2Shopping(true);
                AuthBottomSheetDialog auth = new AuthBottomSheetDialog(isUserLoggedIn -> {
                    if (isUserLoggedIn) {
                        callCartUpdateService(false, false);
                    }
                });
                if (getActivity() != null)
                    auth.show(getActivity().getSupportFragmentManager(), "AuthBottomSheetDialog");
            } else {
                FirebaseEventHelper.Companion.beginCheckout(cart);

                // On tablets the address step goes to the host's listener, and nothing happens if
                // none is attached; on phones it replaces this fragment.
                CheckoutAddressFragmentKt fr = new CheckoutAddressFragmentKt().newInstance(cart.getOrderTotals().getOrderTotal(), false);
                if (isTablet()) {
                    if (mOnFragmentReplaceListener != null) mOnFragmentReplaceListener.fragmentReplace(fr);
                } else {
                    replaceFragment(fr, null, true);
                }
            }
        }
    }

    @Override
    public void onGetCartRemoveCouponCode(ApiShoppingCart cart) {
        // The cart is reloaded only after the success dialog sends its message to this handler.
        Handler clickHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                callCartUpdateService(false, false);
            }
        };
        AppAlertDialog.showMessage(mActivity, null, getString(R.string.coupon_deleted_success), false, getString(R.string.okay), clickHandler);
    }

    @Override
    public void onUpdateProductGift(BaseResponse response) {
        // Clears the row whose gift was changed, then reloads so the new gift appears.
        selectedProductGift = null;
        callCartUpdateService(false, false);
    }

    @Override
    public void onAddedCouponCode(ApiShoppingCart userCart) {
        // The returned cart is stored before refreshing, because refreshCartList reads the cart
        // from mUserHelper rather than from this argument.
        Handler clickHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mUserHelper.setShoppingCart(userCart);
                refreshCartList(false);
            }
        };
        AppAlertDialog.showMessage(mActivity, null, getString(R.string.coupon_added_success_msg), false, getString(R.string.okay), clickHandler);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only hosts implementing OnFragmentReplaceListener receive the tablet address step;
        // onDetach clears the reference again.
        if (context instanceof OnFragmentReplaceListener) {
            mOnFragmentReplaceListener = (OnFragmentReplaceListener) context;
        }
    }

    private void showBasketGiftLayout(Boolean showSelectedFirst) {
        // The flag comes back unchanged as isForceRedirectCheckout in onBasketOfferProductsLoaded.
        basketOfferPresenter.getBasketOfferProducts(showSelectedFirst);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnFragmentReplaceListener = null;
    }

    @Override
    public void onClick(View v) {
        // Pairs of ids share a handler because the handler itself decides the action:
        // setCouponCode from cart state, and setPriceDetailsLayout from the open flag.
        switch (v.getId()) {
            case R.id.addToCouponCode:
            case R.id.deleteCouponCodeButton:
                setCouponCode();
                break;
            case R.id.backgroundLayout:
            case R.id.showPriceDetailsButton:
                setPriceDetailsLayout();
                break;
            case R.id.basketGiftLayout:
                // Guests must log in before picking a gift; a successful login reloads the cart,
                // and the user then has to tap again.
                if (mUserHelper.getCurrentUser() == null) {
                    mUserHelper.setRedirect2Shopping(true);
                    AuthBottomSheetDialog auth = new AuthBottomSheetDialog(isUserLoggedIn -> {
                        if (isUserLoggedIn) {
                            callCartUpdateService(false, false);
                        }
                    });
                    if (getActivity() != null)
                        auth.show(getActivity().getSupportFragmentManager(), "AuthBottomSheetDialog");
                } else {
                    showBasketGiftLayout(false);
                }
                break;
            case R.id.acceptCartAndNextButton:
                checkout();
                break;
            case R.id.btn_start_shopping:
                // On tablets the start-shopping button finishes the activity; on phones it
                // switches to tab 1 when the host is SuppMainActivity.
                if (isTablet()) {
                    mActivity.finish();
                } else {
                    if (mActivity instanceof SuppMainActivity) ((SuppMainActivity) mActivity).clickTab(1);
                }
                break;
            case R.id.endIconLayout:
                clearBasket();
                break;
        }
    }

    /**
     * Asks for confirmation; the presenter's result arrives in isCartCleared.
     */
    private void clearBasket() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setCancelable(true);
        builder.setTitle(getString(R.string.clear_basket))
                .setMessage(getString(R.string.clear_basket_question))
                .setNegativeButton(getString(R.string.cancel_upper), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.delete_upper), (dialog, which) -> {
                    clearCartPresenter.clearBasket();
                    dialog.dismiss();
                });
        builder.create().show();
    }


    /**
     * Toggles the price breakdown. The flag flips on every tap, even when showPriceDetails showed
     * nothing (an empty cart or no summaries), so the next tap runs the hide branch.
     */
    private void setPriceDetailsLayout() {
        if (isPriceDetailsOpened) {
            orderTotalPricesRecyclerView.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.GONE);
            showPriceDetailsButton.setImageResource(R.drawable.up_triangle);
        } else {
            showPriceDetails();
            showPriceDetailsButton.setImageResource(R.drawable.down_triangle);
        }

        isPriceDetailsOpened = !isPriceDetailsOpened;
    }

    private void showPriceDetails() {
        // Requires a non-null item list, because only the cart itself is checked for null.
        if (cart == null || cart.getShoppingCartItems().isEmpty()) {
            return;
        }

        if (cart.getOrderTotals().getOrderTotalSummaries() != null) {
            orderTotalPricesAdapter.setList(cart.getOrderTotals().getOrderTotalSummaries());
            orderTotalPricesRecyclerView.setVisibility(View.VISIBLE);
            backgroundLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBasketOfferProductsLoaded(List<BasketOfferProduct> offers, Boolean isForceRedirectCheckout
    ) {
        // The picker receives the offers, the current activeGift, the payment total text and the
        // flag; its choice comes back through onGiftSelected(OfferProduct, boolean).
        onHideLoading();
        // isForceRedirectCheckout is the showSelectedFirst value given to
        // getBasketOfferProducts.
        selectBasketGiftFragment = new SelectBasketGiftFragment().newInstance(offers, this, activeGift, cart.getOrderTotals().getPaymentTotal(), isForceRedirectCheckout);
        selectBasketGiftFragment.show(mActivity.getSupportFragmentManager(), "SelectBasketGiftFragment");
    }

    @Override
    public void onGiftSelected(OfferProduct product, boolean showSelectedFirst) {
        // Copies every id that addToCartBasketSpecialOffer sends, so the new activeGift is
        // complete enough to add to the cart.
        if (selectBasketGiftFragment != null) selectBasketGiftFragment.dismiss();

        activeGift = new SpecialOfferProduct();

        activeGift.setName(product.getName());
        activeGift.setImageUrl(product.getImageUrl());
        activeGift.setProductId(product.getProductId());
        activeGift.setRequiredQuantity(product.getRequiredQuantity());

        activeGift.setProductVariantAttributeCombinationId(product.getProductVariantAttributeCombinationId());
        activeGift.setRequiredProductVariantId(product.getProductVariantId());
        activeGift.setSpecialOfferProductVariantId(product.getSpecialOfferProductVariantId());
        activeGift.setSpecialOfferId(product.getSpecialOfferId());

        addToCartBasketSpecialOffer(showSelectedFirst);
    }

    @Override
    public void onBestSellerProductLoaded(List<ProductLight> products) {
        bestSellerProgress.setVisibility(View.GONE);
        // The cast requires the presenter to deliver an ArrayList.
        checkoutBestSellerAdapter.setList((ArrayList<ProductLight>) products);
        isBestSellerAlreadyFetched = !isBestSellerAlreadyFetched;
    }

    @Override
    public void isCartCleared(boolean result) {
        // Only a successful clear changes the screen; false leaves everything as it was. On
        // success it resets the gift, loads best sellers, shows the empty state, reloads the cart,
        // sets the badge to 0 and logs an empty basket.
        if (result) {
            activeGift = null;

            emptyBasketPresenter.getBestSellerProducts();
            setEmpty();
            callCartUpdateService();

            if (mActivity instanceof SuppMainActivity) ((SuppMainActivity) mActivity).notifyBadge(0);

            ShowCrouton(getString(R.string.basket_cleared_success_msg), false);
            VisilabsWrapper.cartTransaction(mActivity, 0, 3, mUserHelper.getCurrentUser() != null ? mUserHelper.getCurrentUser().getUserId() : "", "BasketPage", null);
        }
    }
}
