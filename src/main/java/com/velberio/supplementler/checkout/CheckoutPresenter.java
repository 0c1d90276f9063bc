/*
 * Drives the checkout screens by turning screen requests into asynchronous calls on the checkout
 * and mobile-user services, then handing each decoded result to a screen-specific callback
 * interface. Each constructor stores one callback (three for the address flow) and leaves the rest
 * null, so an instance can only run the methods whose callback it was built with. Most methods
 * show loading, enqueue a call wrapped in ApiCallback bound to that same callback, and on success
 * push the returned cart, order or user into mUserHelper before notifying the screen. The 3D
 * payment call uses a separate service and a plain Retrofit callback, so it hides loading and
 * reports failures itself.
 */
package com.velberio.supplementler.checkout;

import android.app.Activity;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.data.remote.model.auth.checkout.coupon.ApplyCouponModel;
import com.velberio.supplementler.data.remote.model.auth.checkout.payment.CartReCalculateModel;
import com.velberio.supplementler.data.remote.model.auth.checkout.payment.GetCardInstallmentsModel;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.VirtualStoreManager;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.CreditCard;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.OrderTotal;
import com.velberio.supplementler.network.coreapi.Pay3dResponse;
import com.velberio.supplementler.network.coreapi.PaymentInstallmentData;
import com.velberio.supplementler.network.coreapi.ReOrderDataWrapper;
import com.velberio.supplementler.network.coreapi.SaveCheckoutDto;
import com.velberio.supplementler.network.coreapi.ShippingMethodsWithAgt;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;
import com.velberio.supplementler.network.coreapi.ValidationAddressDto;
import com.velberio.supplementler.network.coreapi.checkout.BasketOfferProduct;
import com.velberio.supplementler.network.order.Order;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutPresenter extends BasePresenter {
    /**
     * Screen callbacks; each is assigned only by the constructor that takes its type, so a method
     * that dereferences one works only on an instance built with that constructor.
     */
    private OrdersCallback mOrdersCallback;
    private PaymentByTransferCallback mPaymentByTransferCallback;
    private PaymentCreditCardCallback mPaymentCreditCardCallback;
    private CheckoutCallback mCallback;
    private CheckoutPaymentListCallback mPaymentListCallback;
    private GetCartCallback mGetCartCallback;
    private ClearCartCallback mCartClearCallback;
    private CheckoutBasketOfferCallback checkoutBasketOfferCallback;
    private CheckoutAddressCallback mAddressCallback;
    private ResendAddressCallBack mResendAddressCallback;
    private GetCustomerCallBack mGetCustomerCallBack;
    private CardItemsCountCallback mCardItemsCountCallback;
    private ApplyCouponCodeCallBack mApplyCouponCodeCallBack;
    private UpdateUserContractCallback mUpdateUserContractCallback;
    private GetParameterCallBack mGetParameterCallBack;
    /**
     * True while a card-number installment lookup is in flight; getCardInstallments returns early
     * while it is set, and both the success and failure handlers clear it.
     */
    private boolean mInstallmentServiceRunning = false;
    private Pay3DCallBack pay3DCallBack;

    /**
     * Cart-editing constructor: removeFromCart, updateCart, updateProductGift,
     * addToCartBasketSpecialOffer and removeCouponCode all report through this callback.
     */
    public CheckoutPresenter(CheckoutCallback baseCallback) {
        super(baseCallback);
        mCallback = baseCallback;
    }

    public CheckoutPresenter(GetCartCallback baseCallback) {
        super(baseCallback);
        mGetCartCallback = baseCallback;
    }

    public CheckoutPresenter(ClearCartCallback baseCallback) {
        super(baseCallback);
        mCartClearCallback = baseCallback;
    }

    public CheckoutPresenter(CheckoutBasketOfferCallback checkoutBasketOfferCallback) {
        super(checkoutBasketOfferCallback);
        this.checkoutBasketOfferCallback = checkoutBasketOfferCallback;
    }

    /**
     * The address flow needs three callbacks at once: shipping methods and shipment saving go to
     * addressCallback, code resends go to resendAddressCallBack, and customer loading goes to
     * getCustomerCallBack. Only addressCallback is handed to the base class.
     */
    public CheckoutPresenter(CheckoutAddressCallback addressCallback,
                             ResendAddressCallBack resendAddressCallBack,
                             GetCustomerCallBack getCustomerCallBack) {
        super(addressCallback);
        mAddressCallback = addressCallback;
        mResendAddressCallback = resendAddressCallBack;
        mGetCustomerCallBack = getCustomerCallBack;
    }

    public CheckoutPresenter(CheckoutPaymentListCallback baseCallback) {
        super(baseCallback);
        mPaymentListCallback = baseCallback;
    }

    /**
     * getParameterCallBack may be null; getPaymentIntegrationID then cannot be used on this
     * instance, while payment, installment and order lookups still report to baseCallback.
     */
    public CheckoutPresenter(PaymentCreditCardCallback baseCallback, GetParameterCallBack getParameterCallBack) {
        super(baseCallback);
        if (getParameterCallBack != null)
            mGetParameterCallBack = getParameterCallBack;
        mPaymentCreditCardCallback = baseCallback;
    }

    public CheckoutPresenter(PaymentByTransferCallback baseCallback) {
        super(baseCallback);
        mPaymentByTransferCallback = baseCallback;
    }

    public CheckoutPresenter(OrdersCallback moreCallback) {
        super(moreCallback);
        mOrdersCallback = moreCallback;
    }

    public CheckoutPresenter(CardItemsCountCallback cardItemsCountCallback) {
        super(cardItemsCountCallback);
        mCardItemsCountCallback = cardItemsCountCallback;
    }


    public CheckoutPresenter(ApplyCouponCodeCallBack applyCouponCodeCallBack) {
        super(applyCouponCodeCallBack);
        mApplyCouponCodeCallBack = applyCouponCodeCallBack;
    }

    public CheckoutPresenter(UpdateUserContractCallback updateUserContractCallback) {
        super(updateUserContractCallback);
        mUpdateUserContractCallback = updateUserContractCallback;
    }

    public CheckoutPresenter(Pay3DCallBack pay3DCallBack) {
        super(pay3DCallBack);
        this.pay3DCallBack = pay3DCallBack;
    }

    /**
     * Caches the fetched cart in mUserHelper so other screens share it, then hands it to the
     * get-cart callback. The literal 1 is passed to the service unchanged.
     */
    public void getCart() {
        mGetCartCallback.onShowLoading();
        mBootstrapService.getCheckoutService().getCart(1).enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mGetCartCallback) {
            @Override
            public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                mUserHelper.setShoppingCart(response.getData());
                mGetCartCallback.onGetCart(response.getData());
            }
        });
    }

    /**
     * The listener comes in per call rather than through a constructor, shows its own installment
     * progress instead of onShowLoading, and receives the recalculated order totals. The full cart
     * also goes to mPaymentCreditCardCallback, so this instance must have been built with the
     * credit-card constructor.
     */
    public void getCartAfterCreditCart(final GetCartAfterCreditCart getCartAfterCreditCart, String cardNumber) {
        CartReCalculateModel cartReCalculateModel = new CartReCalculateModel(cardNumber);
        getCartAfterCreditCart.showInstallmentLoadingProgress();
        mBootstrapService.getCheckoutService().getCartWithCardNumber(cartReCalculateModel).enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(getCartAfterCreditCart) {
            @Override
            public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                mUserHelper.setShoppingCart(response.getData());
                getCartAfterCreditCart.getOrderTotal(response.getData().getOrderTotals());
                mPaymentCreditCardCallback.onRecalculate(response.getData());
            }
        });
    }

    public void clearBasket() {
        // ApiCallback gets no screen callback here, so the screen learns the outcome only through
        // isCartCleared.
        mBootstrapService.getCheckoutService().clearCart().enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // A cleared cart is cached as null before the screen is told true.
                mUserHelper.setShoppingCart(null);
                mCartClearCallback.isCartCleared(true);
            }

            @Override
            public void onFail(SupError error) {
                // The base failure handling runs first, then the screen is told false.
                super.onFail(error);
                mCartClearCallback.isCartCleared(false);
            }
        });
    }

    /**
     * The flag is not sent to the server; it is captured by the handler and returned alongside the
     * offer list so the screen can choose where to go next.
     */
    public void getBasketOfferProducts(final Boolean isForceRedirectCheckout) {
        checkoutBasketOfferCallback.onShowLoading();
        mBootstrapService.getCheckoutService().getBasketOfferProducts().enqueue(new ApiCallback<BaseResponse<List<BasketOfferProduct>>>() {
            @Override
            public void onSuccess(BaseResponse<List<BasketOfferProduct>> response) {
                checkoutBasketOfferCallback.onBasketOfferProductsLoaded(response.getData(), isForceRedirectCheckout);
            }
        });
    }

    public void updateProductGift(int id, int ProductVariantId, int SpecialOfferParentId, int UpdateToProductVariantAttributeCombinationId, int UpdateToSpecialOfferId, int UpdateToSpecialOfferProductVariantId, int RequiredQuantity) {
        mCallback.onShowLoading();
        // Keys must match the server's field names exactly; the int arguments are boxed into the
        // map unchanged.
        HashMap<Object, Object> params = new HashMap<>();
        params.put("Id", id);
        params.put("ProductVariantId", ProductVariantId);
        params.put("SpecialOfferParentId", SpecialOfferParentId);
        params.put("UpdateToProductVariantAttributeCombinationId", UpdateToProductVariantAttributeCombinationId);
        params.put("UpdateToSpecialOfferId", UpdateToSpecialOfferId);
        params.put("UpdateToSpecialOfferProductVariantId", UpdateToSpecialOfferProductVariantId);
        params.put("RequiredQuantity", RequiredQuantity);

        mBootstrapService.getCheckoutService().updateproductgift(params).enqueue(new ApiCallback<BaseResponse>(mCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mCallback.onUpdateProductGift(response);
            }
        });
    }

    void removeFromCart(Activity activity, ShoppingCartItem item) {
        mCallback.onShowLoading();
        // The server answers with the updated cart, which replaces the cached one before the
        // screen is told.
        mBootstrapService.getCheckoutService().removeFromCart(item.getId()).enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                mUserHelper.setShoppingCart(response.getData());
                if (mUserHelper.getCurrentUser() != null)
                    mUserHelper.getCurrentUser().getUserId();
                mCallback.onRemovedFromCart(response.getData());
            }
        });
    }

    void addToCartBasketSpecialOffer(int specialOfferItemCombinationId, int specialOfferItemCombinationQuantity, int specialOfferId, int specialOfferProductVariantId, final boolean isForceRedirectCheckout) {

        mCallback.onShowLoading();
        // As with getBasketOfferProducts, the redirect flag is only echoed back through
        // onSpecialOfferAdded.
        mBootstrapService.getCheckoutService().addToCartBasketSpecialOffer(specialOfferItemCombinationId, specialOfferItemCombinationQuantity, specialOfferId, specialOfferProductVariantId).enqueue(new ApiCallback<BaseResponse>(mCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mCallback.onSpecialOfferAdded(isForceRedirectCheckout);
            }
        });
    }

    void updateCart(final ShoppingCartItem item, final int quantity) {
        mCallback.onShowLoading();
        mBootstrapService.getCheckoutService().updateCartItem(item.getId(), quantity).enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                // The returned cart replaces the cached one first.
                mUserHelper.setShoppingCart(response.getData());
                // Reports the change in quantity, not the new total: with the item at 3 and
                // quantity 5 it passes 2, with quantity 1 it passes -2. This relies on item still
                // holding the old quantity when the response arrives.
                mCallback.onUpdatedCart(quantity - item.getQuantity(), response.getFirstMessageIfExists());
            }
        });
    }

    void getShippingMethods(String billingAddressId, String shippingAddressId) {
        mAddressCallback.onShowLoading();
        // Shipping options depend on both address ids, which the service receives as strings.
        mBootstrapService.getCheckoutService().getCheckoutShippingMethods(billingAddressId, shippingAddressId).enqueue(new ApiCallback<BaseResponse<ShippingMethodsWithAgt>>(mAddressCallback) {
            @Override
            public void onSuccess(BaseResponse<ShippingMethodsWithAgt> response) {
                mAddressCallback.onGetShippingMethods(response.getData());
            }
        });
    }

    public void getPaymentMethods() {
        mPaymentListCallback.onShowLoading();
        mBootstrapService.getCheckoutService().getCheckoutPaymentMethods().enqueue(new ApiCallback<BaseResponse<List<PaymentMethod>>>(mPaymentListCallback) {
            @Override
            public void onSuccess(BaseResponse<List<PaymentMethod>> response) {
                mPaymentListCallback.onGetPaymentMethods(response.getData());
            }
        });
    }

    public void savePaymentMethods(final SaveCheckoutDto saveCheckoutDto) {
        mAddressCallback.onShowLoading();
        // Only the shipping option and the three selected slot fields of the DTO are sent.
        mBootstrapService.getCheckoutService().saveCheckoutShippingMethod(saveCheckoutDto.getShippingMethodOption(), saveCheckoutDto.getSelectedAgtSlotOptionId(), saveCheckoutDto.getSelectedAgtSlotDeliveryInfoId(), saveCheckoutDto.getSelectedAgtSlotDate()).enqueue(new ApiCallback<BaseResponse<OrderTotalKt>>(mAddressCallback) {
            @Override
            public void onSuccess(BaseResponse<OrderTotalKt> response) {
                // Success is reported only when totals come back; a response without data produces
                // no callback.
                if (response.getData() != null)
                    mAddressCallback.onSaveShipmentMethod(response.getFirstMessageIfExists(), response.getData(), true);
            }

            @Override
            public void onFail(SupError error) {
                super.onFail(error);
                // Failure reports the error message with null totals and false, after the base
                // handling.
                mAddressCallback.onSaveShipmentMethod(error.getMessage(), null, false);
            }
        });
    }

    public void getCustomer() {
        // No loading indicator is shown; the customer goes to the callback that only the address
        // constructor sets.
        mBootstrapService.getMobileUserService().getCustomer().enqueue(new ApiCallback<BaseResponse<MobileUser>>(mGetCustomerCallBack) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> response) {
                mGetCustomerCallBack.onGetMobileUser(response.getData());
            }
        });
    }

    public void deleteOneCard(int deletedClickCreditCardId) {
        mPaymentListCallback.onShowLoading();
        mBootstrapService.getCheckoutService().deleteOneClickCard(deletedClickCreditCardId).enqueue(new ApiCallback<BaseResponse<List<CreditCard>>>(mPaymentListCallback) {
            @Override
            public void onSuccess(BaseResponse<List<CreditCard>> response) {
                // Only a signal is sent on success; the card list in the response is not passed
                // on.
                mPaymentListCallback.onCardDeleted();
            }
        });
    }

    public void getCartItemsCount() {
        // Runs silently with no loading indicator.
        mBootstrapService.getCheckoutService().getCartItemsCount().enqueue(new ApiCallback<BaseResponse<Integer>>(mCardItemsCountCallback) {
            @Override
            public void onSuccess(BaseResponse<Integer> response) {
                mCardItemsCountCallback.onGetCartItemsCount(response.getData());
            }
        });
    }

    public void resendAddressCode(final ValidationAddressDto validationAddressDto) {
        mResendAddressCallback.onShowLoading();
        mBootstrapService.getMobileUserService().resendValidateAddressCode(validationAddressDto).enqueue(new ApiCallback<BaseResponse>(mResendAddressCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Echoes the address id from the request DTO, not from the response, so the screen
                // knows which address got a new code.
                mResendAddressCallback.onResend(validationAddressDto.getAddressId());
            }
        });

    }

    public void payByCreditCard(String paymentMethodSystemName, String creditCardType, String cardholderName, String cardNumber, String expireMonth, String expireYear, String cardCode, String numberOfInstallments, String orderNote, boolean isReorder, String virtualStoreId, String virtualStoreProductId, String virtualStoreSalesAssistant, int selectedOcpCardId, boolean saveOneClickCard, boolean userHasRequested3D, int customerId, boolean isApiRequest) {
        mPaymentCreditCardCallback.onShowLoading();
        // Sends the raw card fields. The payment system name sent is a fixed literal, and empty
        // strings plus a trailing true fill positions this method does not expose.
        mBootstrapService.getCheckoutService().payCreditCard("Payments.Inveon", "", creditCardType, cardholderName, cardNumber, expireMonth, expireYear, cardCode, numberOfInstallments, orderNote, isReorder, "", virtualStoreId, virtualStoreProductId, virtualStoreSalesAssistant, selectedOcpCardId, saveOneClickCard, userHasRequested3D, customerId, isApiRequest, true).enqueue(new ApiCallback<BaseResponse<List<ApiOrder>>>(mPaymentCreditCardCallback) {
            @Override
            public void onSuccess(BaseResponse<List<ApiOrder>> response) {
                mPaymentCreditCardCallback.onPayByCreditCard(response.getData());
            }

        });
    }

    /**
     * This overload pays with a saved card's id and the order note instead of raw card fields.
     */
    public void payByCreditCard(String paymentMethodSystemName, String orderNote, int selectedOcpCardId, boolean userHasRequested3D) {
        mPaymentCreditCardCallback.onShowLoading();
        // Uses the same fixed system name and the same success handling as the full overload.
        mBootstrapService.getCheckoutService().payCreditCard("Payments.Inveon", orderNote, selectedOcpCardId, userHasRequested3D).enqueue(new ApiCallback<BaseResponse<List<ApiOrder>>>(mPaymentCreditCardCallback) {
            @Override
            public void onSuccess(BaseResponse<List<ApiOrder>> response) {
                mPaymentCreditCardCallback.onPayByCreditCard(response.getData());
            }

        });
    }


    public void getOrderById(String orderId) {
        mPaymentCreditCardCallback.onShowLoading();
        // Shares the credit-card callback, so it is meant for the payment screen after an order is
        // placed.
        mBootstrapService.getCheckoutService().getOrderById(orderId).enqueue(new ApiCallback<BaseResponse<List<ApiOrder>>>(mPaymentCreditCardCallback) {
            @Override
            public void onSuccess(BaseResponse<List<ApiOrder>> response) {
                // Orders are cached as the selected order data before the screen is notified, so
                // later screens can read them from mUserHelper.
                mUserHelper.setSelectedOrderData(response.getData());
                mPaymentCreditCardCallback.onGetOrderById(response.getData());
            }
        });
    }

    public void getCardInstallments(String creditCardNumber) {
        // Overlapping lookups are dropped rather than queued, so only the first card number of a
        // burst is sent until the response arrives.
        if (mInstallmentServiceRunning)
            return;
        mInstallmentServiceRunning = true;

        // Looks up by card number with the saved-card id left null; getCardInstallmentsById fills
        // the other slot instead.
        GetCardInstallmentsModel installmentsModel = new GetCardInstallmentsModel(creditCardNumber, null);
        mBootstrapService.getCheckoutService().getCardInstallmentInfo(installmentsModel).enqueue(new ApiCallback<BaseResponse<PaymentInstallmentData>>(mPaymentCreditCardCallback) {
            @Override
            public void onSuccess(BaseResponse<PaymentInstallmentData> response) {
                mPaymentCreditCardCallback.onGetCardInstallments(response.getData());
                // The flag is cleared after the screen has the data, allowing the next lookup.
                mInstallmentServiceRunning = false;
            }

            @Override
            public void onFail(SupError error) {
                super.onFail(error);
                // Clearing on failure too keeps a failed lookup from blocking all later ones.
                mInstallmentServiceRunning = false;
            }
        });
    }

    public void getCardInstallmentsById(int selectedClickCreditCardId) {
        // Unlike the card-number lookup, this one shows loading and has no in-flight guard, so
        // repeated calls each go out.
        mPaymentCreditCardCallback.onShowLoading();
        GetCardInstallmentsModel installmentsModel = new GetCardInstallmentsModel(null, selectedClickCreditCardId);

        mBootstrapService.getCheckoutService().getCardInstallmentInfo(installmentsModel).enqueue(new ApiCallback<BaseResponse<PaymentInstallmentData>>(mPaymentCreditCardCallback) {
            @Override
            public void onSuccess(BaseResponse<PaymentInstallmentData> response) {
                mPaymentCreditCardCallback.onGetCardInstallments(response.getData());
            }
        });

    }

    public void payByTransfer(String paymentMethodSystemName, String bankName, String orderNote, boolean isReorder, String virtualStoreId, String virtualStoreProductId, String virtualStoreSalesAssistant) {
        mPaymentByTransferCallback.onShowLoading();
        // Every field except the bank name, order note, reorder flag and the three virtual store
        // values is sent as a fixed placeholder. "0" and "false" go as strings in their positions.
        mBootstrapService.getCheckoutService().payByTransfer(paymentMethodSystemName, bankName, "", "", "", "", "", "", "0", "false", orderNote, isReorder, "", virtualStoreId, virtualStoreProductId, virtualStoreSalesAssistant).enqueue(new ApiCallback<BaseResponse<List<ApiOrder>>>(mPaymentByTransferCallback) {
            @Override
            public void onSuccess(BaseResponse<List<ApiOrder>> response) {

                // On success the virtual store session is cleared, then the orders are cached as
                // the selected order data and reported.
                VirtualStoreManager.getInstance().clearSession();
                mUserHelper.setSelectedOrderData(response.getData());
                mPaymentByTransferCallback.onPayByTransfer(response.getData());
            }
        });
    }

    public void getOrders(int page) {
        mOrdersCallback.onShowLoading();
        // The page number is passed through as given.
        mBootstrapService.getCheckoutService().getOrders(page).enqueue(new ApiCallback<BaseResponse<List<Order>>>(mOrdersCallback) {
            @Override
            public void onSuccess(BaseResponse<List<Order>> response) {
                mOrdersCallback.onGetOrders(response.getData());
            }
        });
    }

    public void reOrder(int orderId) {
        mOrdersCallback.onShowLoading();
        // The reorder result is handed over as returned, with nothing cached.
        mBootstrapService.getCheckoutService().reOrder(orderId).enqueue(new ApiCallback<BaseResponse<ReOrderDataWrapper>>(mOrdersCallback) {
            @Override
            public void onSuccess(BaseResponse<ReOrderDataWrapper> response) {
                mOrdersCallback.onReorder(response.getData());
            }
        });
    }

    void getTerms(final TermsCallback termsCallback, final String type, final String systemName) {
        termsCallback.onShowLoading();
        // The response is untyped, and the terms text is read through getSatisSozlesmesi.
        mBootstrapService.getCheckoutService().getTermsMoneyTransfer(type, systemName).enqueue(new ApiCallback<BaseResponse>(termsCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The requested systemName is reported with the text so one callback can tell
                // apart terms for several payment methods.
                termsCallback.onGetTerms(systemName, response.getSatisSozlesmesi());
            }
        });
    }

    public void updateUser(String firstName, String lastName, String gender, String dateOfBirth, boolean appSendSms, boolean appSendEmail, boolean appColdCalling, String email) {
        mUpdateUserContractCallback.onShowLoading();
        mBootstrapService.getMobileUserService().updateUser(firstName, lastName, gender, dateOfBirth, appSendSms, appSendEmail, appColdCalling, email).enqueue(new ApiCallback<BaseResponse<MobileUser>>(mUpdateUserContractCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> response) {
                // The cached current user is replaced with the server's copy before the screen is
                // told.
                mUserHelper.setCurrentMobileUser(response.getData());
                mUpdateUserContractCallback.onUpdateUser(response.getData());
            }
        });
    }

    public void savePaymentOption(String paymentMethod) {
        mPaymentListCallback.onShowLoading();
        mBootstrapService.getCheckoutService().savePaymentOption(paymentMethod).enqueue(new ApiCallback<BaseResponse<OrderTotalKt>>(mPaymentListCallback) {
            @Override
            public void onSuccess(BaseResponse<OrderTotalKt> response) {
                // Only a non-null totals payload reaches onResponse; a response without data
                // produces no callback.
                if (response.getData() != null)
                    mPaymentListCallback.onResponse(response.getData());
            }
        });
    }

    public void applyCouponCode(ApplyCouponModel applyCouponModel) {
        mApplyCouponCodeCallBack.onShowLoading();
        mBootstrapService.getCheckoutService().applyDiscountCoupon(applyCouponModel).enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mApplyCouponCodeCallBack) {
            @Override
            public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                // The cart returned with the coupon applied replaces the cached cart.
                mUserHelper.setShoppingCart(response.getData());
                mApplyCouponCodeCallBack.onApplyCouponCode(response.getData());
            }
        });
    }

    public void removeCouponCode() {
        // Removal reports through the cart-editing callback, not the coupon callback, so it needs
        // the CheckoutCallback constructor.
        mCallback.onShowLoading();
        mBootstrapService.getCheckoutService().RemoveDiscountCoupon().enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                mUserHelper.setShoppingCart(response.getData());
                mCallback.onGetCartRemoveCouponCode(response.getData());
            }
        });
    }

    public void getPaymentIntegrationID(final String paymentKeyId) {
        mGetParameterCallBack.onShowLoading();
        mBootstrapService.getCheckoutService().getParameter(paymentKeyId).enqueue(new ApiCallback<BaseResponse<String>>(mGetParameterCallBack) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The key id is echoed with its value so one callback can serve several keys.
                mGetParameterCallBack.onParameterResponse(paymentKeyId, response.getData());
            }

            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                super.onResponse(call, response);
                mGetParameterCallBack.onHideLoading();
            }
        });
    }

    /**
     * Goes through pay3DBootstrapService rather than mBootstrapService, sending params to the full
     * requestUrl. A plain Retrofit Callback is used, so no base error handling runs and each
     * outcome ends in exactly one of onPay3DResponse or onPay3DFail.
     */
    public void pay3d(String requestUrl, HashMap<String, String> params) {
        pay3DCallBack.onShowLoading();

        pay3DBootstrapService
                .getCheckoutService()
                .pay3d(requestUrl, params)
                .enqueue(new Callback<Pay3dResponse>() {

                    @Override
                    public void onResponse(Call<Pay3dResponse> call, Response<Pay3dResponse> response) {
                        // Loading is hidden before any branch so it is never left showing.
                        pay3DCallBack.onHideLoading();
                        // An HTTP error status or an empty body both count as failure and get a
                        // fixed message.
                        if (response.isSuccessful() && response.body() != null) {
                            pay3DCallBack.onPay3DResponse(response.body());
                        } else {
                            pay3DCallBack.onPay3DFail("Bir hata oluştu!");
                        }
                    }

                    @Override
                    public void onFailure(Call<Pay3dResponse> call, Throwable t) {
                        pay3DCallBack.onHideLoading();
                        // Network or conversion errors pass the throwable's localized message,
                        // which may be null.
                        pay3DCallBack.onPay3DFail(t.getLocalizedMessage());
                    }
                });

    }


    /**
     * Package-private like ClearCartCallback and TermsCallback, so only screens in this package
     * implement it.
     */
    interface CheckoutCallback extends BaseCallback {
        void onRemovedFromCart(ApiShoppingCart cart);

        void onSpecialOfferAdded(boolean isForRedirectToCart);


        /**
         * Receives the change in quantity worked out in updateCart, not the new quantity.
         */
        void onUpdatedCart(int quantity, String message);

        void onUpdateProductGift(BaseResponse baseResponse);

        void onGetCartRemoveCouponCode(ApiShoppingCart cart);
    }

    public interface CheckoutBasketOfferCallback extends BaseCallback {
        void onBasketOfferProductsLoaded(List<BasketOfferProduct> basketOfferProducts, Boolean isForceRedirectCheckout);
    }

    interface ClearCartCallback extends BaseCallback {
        void isCartCleared(boolean isCleared);
    }

    public interface GetCartCallback extends BaseCallback {
        void onGetCart(ApiShoppingCart cart);
    }

    /**
     * Passed per call to getCartAfterCreditCart instead of through a constructor.
     */
    public interface GetCartAfterCreditCart extends BaseCallback {
        void getOrderTotal(OrderTotal orderTotal);

        void showInstallmentLoadingProgress();
    }

    public interface CheckoutAddressCallback extends BaseCallback {
        void onGetShippingMethods(ShippingMethodsWithAgt shippingMethods);

        /**
         * isSuccess false arrives with null totals and the error message.
         */
        void onSaveShipmentMethod(String successMessage, OrderTotalKt orderTotal, Boolean isSuccess);
    }

    public interface CheckoutPaymentListCallback extends BaseCallback {
        void onGetPaymentMethods(List<PaymentMethod> data);

        void onCardDeleted();

        /**
         * Receives the totals returned by savePaymentOption.
         */
        void onResponse(OrderTotalKt data);
    }

    public interface PaymentCreditCardCallback extends BaseCallback {
        void onPayByCreditCard(List<ApiOrder> orders);

        void onGetCardInstallments(PaymentInstallmentData installmentData);

        void onGetOrderById(List<ApiOrder> orders);

        /**
         * Receives the cart recalculated for a card number by getCartAfterCreditCart.
         */
        void onRecalculate(ApiShoppingCart cart);
    }

    public interface PaymentByTransferCallback extends BaseCallback {
        void onPayByTransfer(List<ApiOrder> orders);
    }

    public interface OrdersCallback extends BaseCallback {
        void onGetOrders(List<Order> orders);

        void onReorder(ReOrderDataWrapper reOrderDataWrapper);
    }

    interface TermsCallback extends BaseCallback {
        /**
         * The first argument is the systemName given to getTerms.
         */
        void onGetTerms(String systemName, String satisSozlesmesi);
    }

    public interface GetCustomerCallBack extends BaseCallback {
        void onGetMobileUser(MobileUser mobileUser);
    }

    public interface ResendAddressCallBack extends BaseCallback {
        /**
         * The id comes from the request DTO of resendAddressCode.
         */
        void onResend(Integer addressId);
    }

    public interface CardItemsCountCallback extends BaseCallback {
        void onGetCartItemsCount(Integer dataCount);
    }

    public interface ApplyCouponCodeCallBack extends BaseCallback {
        void onApplyCouponCode(ApiShoppingCart cart);
    }

    public interface UpdateUserContractCallback extends BaseCallback {
        void onUpdateUser(MobileUser mobileUser);
    }

    public interface GetParameterCallBack extends BaseCallback {
        /**
         * keyId is the one passed to getPaymentIntegrationID.
         */
        void onParameterResponse(String keyId, String value);
    }


    /**
     * Failures arrive here as a message rather than through the base error path, since pay3d
     * bypasses ApiCallback.
     */
    public interface Pay3DCallBack extends BaseCallback {
        void onPay3DResponse(Pay3dResponse response);

        void onPay3DFail(String errorMessage);
    }
}
