/*
 * Declares the Retrofit endpoints for the cart, coupons, payment, saved cards, shipping and order
 * history. Each method describes one HTTP request, and its Call sends nothing until the caller
 * runs execute or enqueue. Most cart-changing requests answer with the updated ApiShoppingCart
 * inside a BaseResponse. Several methods share one path and differ only in the query parameters
 * they add, so one server action covers plain, special-offer, subscription and gift additions. The
 * interface holds no state, and it leaves any ordering between calls to its callers.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.checkout.OrderTotalKt;
import com.velberio.supplementler.data.remote.model.auth.checkout.coupon.ApplyCouponModel;
import com.velberio.supplementler.data.remote.model.auth.checkout.payment.CartReCalculateModel;
import com.velberio.supplementler.data.remote.model.auth.checkout.payment.GetCardInstallmentsModel;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.CreditCard;
import com.velberio.supplementler.network.coreapi.Pay3dResponse;
import com.velberio.supplementler.network.coreapi.PaymentInstallmentData;
import com.velberio.supplementler.network.coreapi.ReOrderDataWrapper;
import com.velberio.supplementler.network.coreapi.ShippingMethodsWithAgt;
import com.velberio.supplementler.network.coreapi.checkout.BasketOfferProduct;
import com.velberio.supplementler.network.order.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime. None of these paths starts with a slash, so each
 * one is appended to the base URL's path.
 */
public interface CheckoutService {

    // region Cart

    @GET("Checkout/AddToCart")
    Call<BaseResponse<ApiShoppingCart>> addToCart(
            @Query("Sku") String sku,
            @Query("Quantity") int quantity,
            @Query("ProductId") int productId
    );

    /**
     * Uses the same path as addToCart and adds four special-offer identifiers. All four are
     * primitives and are always sent, so a caller without an offer must still pass some value.
     */
    @GET("Checkout/AddToCart")
    Call<BaseResponse<ApiShoppingCart>> addToCartSpecial(
            @Query("Sku") String sku,
            @Query("Quantity") int quantity,
            @Query("ProductId") int productId,
            @Query("SpecialOfferCombinationId") int specialOfferCombinationId,
            @Query("SpecialOfferId") int specialOfferId,
            @Query("SpecialOfferProductVariantId") int specialOfferProductVariantId,
            @Query("SpecialOfferItemRequiredQuantity") int specialOfferItemRequiredQuantity

    );

    /**
     * Adds a subscription period to the plain add. The period is a String, so null drops
     * SubscriptionPeriodId from the URL, while the three int values are always sent.
     */
    @GET("Checkout/AddToCart")
    Call<BaseResponse<ApiShoppingCart>> addToCartSubscription(
            @Query("Sku") String sku,
            @Query("Quantity") int quantity,
            @Query("ProductId") int productId,
            @Query("SubscriptionPeriodId") String subscriptionPeriodId
    );

    /**
     * Merges the subscription and special-offer parameters of the two methods above into one
     * request to the same path.
     */
    @GET("Checkout/AddToCart")
    Call<BaseResponse<ApiShoppingCart>> addToCartSubscriptionWithGift(
            @Query("Sku") String sku,
            @Query("Quantity") int quantity,
            @Query("ProductId") int productId,
            @Query("SubscriptionPeriodId") String subscriptionPeriodId,
            @Query("SpecialOfferCombinationId") int specialOfferCombinationId,
            @Query("SpecialOfferId") int specialOfferId,
            @Query("SpecialOfferProductVariantId") int specialOfferProductVariantId,
            @Query("SpecialOfferItemRequiredQuantity") int specialOfferItemRequiredQuantity
    );

    /**
     * Unlike the GET variants, this sends the item data as a request body that the configured
     * converter serializes from the map. The map keys become the field names the server receives,
     * and this interface fixes none of them.
     */
    @POST("checkout/addtocartpost")
    Call<BaseResponse<ApiShoppingCart>> addToCartCombination(
            @Body HashMap<String,Object> addtoCartData
    );

    /**
     * Posts the card fields as a serialized map body, and the reply wraps the single resulting
     * CreditCard.
     */
    @POST("Checkout/AddOneClickCard")
    Call<BaseResponse<CreditCard>> addOneClickCard(
            @Body HashMap<Object,Object> cardData
    );
    /**
     * Returns a raw BaseResponse, which declares no payload type.
     */
    @POST("Checkout/updateproductgift")
    Call<BaseResponse> updateproductgift(
            @Body HashMap<Object,Object> updateProductgiftData
    );

    /**
     * Sends the coupon as an ApplyCouponModel body, and the reply carries the recalculated cart.
     */
    @POST("checkout/ApplyDiscountCoupon")
    Call<BaseResponse<ApiShoppingCart>> applyDiscountCoupon(@Body ApplyCouponModel applyCouponModel);

    /**
     * Sends no parameters, so the request names no coupon. The reply still carries a full cart.
     */
    @GET("checkout/RemoveDiscountCoupon")
    Call<BaseResponse<ApiShoppingCart>> RemoveDiscountCoupon();



    /**
     * Returns only the item count as an Integer instead of the whole cart that getCart returns.
     */
    @GET("Checkout/CartItemsCount")
    Call<BaseResponse<Integer>> getCartItemsCount();

    /**
     * step is a required int and is always sent, e.g. getCart(2) requests Checkout/Cart?step=2.
     */
    @GET("Checkout/Cart")
    Call<BaseResponse<ApiShoppingCart>> getCart(@Query("step") int step);

    /**
     * Despite its get prefix, this is a POST whose CartReCalculateModel body is serialized by the
     * converter. It answers with a full ApiShoppingCart.
     */
    @POST("Checkout/CartReCalculate")
    Call<BaseResponse<ApiShoppingCart>> getCartWithCardNumber(@Body CartReCalculateModel cartReCalculateModel);

    /**
     * Posts the installment request model and receives PaymentInstallmentData instead of a cart.
     */
    @POST("Checkout/GetCardInstallmentInfo")
    Call<BaseResponse<PaymentInstallmentData>> getCardInstallmentInfo(@Body GetCardInstallmentsModel getCardInstallmentsModel);

    @FormUrlEncoded
    @POST
    Call<Pay3dResponse> pay3d(@Url String requestUrl,@FieldMap Map<String,String> params);

    /**
     * Both values are ints and always sent, e.g. updateCartItem(7, 3) produces
     * Checkout/UpdateCartItem?Id=7&Quantity=3.
     */
    @GET("Checkout/UpdateCartItem")
    Call<BaseResponse<ApiShoppingCart>> updateCartItem(
            @Query("Id") int id,
            @Query("Quantity") int quantity
    );

    /**
     * Identifies the cart line by the same Id query name as updateCartItem and returns the cart
     * after removal.
     */
    @GET("Checkout/RemoveFromCart")
    Call<BaseResponse<ApiShoppingCart>> removeFromCart(@Query("Id") int id);

    /**
     * The raw BaseResponse has no payload type, so the emptied cart is not returned typed. Reading
     * it requires a separate getCart.
     */
    @GET("Checkout/ClearCart")
    Call<BaseResponse> clearCart();

    /**
     * These query names start lower-case, unlike the AddToCart family, and Retrofit sends them
     * exactly as written.
     */
    @GET("Checkout/AddToCartBasketSpecialOffer")
    Call<BaseResponse> addToCartBasketSpecialOffer(
            @Query("specialOfferItemCombinationId") int specialOfferItemCombinationId,
            @Query("specialOfferItemCombinationQuantity") int specialOfferItemCombinationQuantity,
            @Query("specialOfferId") int specialOfferId,
            @Query("specialOfferProductVariantId") int specialOfferProductVariantId
            );

    /**
     * Returns the available offer levels as a list of BasketOfferProduct.
     */
    @GET("Checkout/AvailableCartSpecialOfferLevels")
    Call<BaseResponse<List<BasketOfferProduct>>> getBasketOfferProducts();

    /**
     * Fetches one named setting as a String. Retrofit URL-encodes the name before placing it in
     * parameterName.
     */
    @GET("parameter/get")
    Call<BaseResponse<String>>getParameter(
            @Query("parameterName") String parameterName);

    // endregion

    // region Checkout - Payment

    @GET("Checkout/GetCheckoutPaymentMethods")
    Call<BaseResponse<List<PaymentMethod>>> getCheckoutPaymentMethods();

    /**
     * This is the shorter of the two payCreditCard overloads on Checkout/Pay. Java picks it for a
     * call passing only a method name, a note, a card id and the 3D flag. The boolean goes out as
     * true or false.
     */
    @GET("Checkout/Pay")
    Call<BaseResponse<List<ApiOrder>>> payCreditCard(@Query("PaymentMethodSystemName") String paymentMethodSystemName,
                                                     @Query("OrderNote") String orderNote,
                                                     @Query("SelectedOcpCardId") int selectedOcpCardId,
                                                     @Query("UserHasRequested3D") boolean useHasRequested3D
    );

    /**
     * This overload sends every card field as a URL query parameter, URL-encoded by Retrofit. A
     * null String argument is left out of the URL, while the ints and booleans always appear, e.g.
     * SaveOneClickCard=false.
     */
    @GET("Checkout/Pay")
    Call<BaseResponse<List<ApiOrder>>> payCreditCard(
            @Query("PaymentMethodSystemName") String paymentMethodSystemName,
            @Query("SelectedPaymentBankName") String selectedPaymentBankName,
            @Query("CreditCardType") String creditCardType,
            @Query("CardholderName") String cardholderName,
            @Query("CardNumber") String cardNumber,
            @Query("ExpireMonth") String expireMonth,
            @Query("ExpireYear") String expireYear,
            @Query("CardCode") String cardCode,
            @Query("NumberOfInstallments") String numberOfInstallments,
            @Query("OrderNote") String orderNote,
            @Query("IsReOrder") boolean isReorder,
            @Query("PaypalToken") String paypalToken,
            @Query("VirtualStoreId") String virtualStoreId,
            @Query("VirtualStoreProductId") String virtualStoreProductId,
            @Query("VirtualStoreSalesAssistant") String virtualStoreSalesAssistant,
            @Query("SelectedOcpCardId") int selectedOcpCardId,
            @Query("SaveOneClickCard") boolean saveOneClickCard,
            @Query("UserHasRequested3D") boolean useHasRequested3D,
            @Query("customerId") int customerId,
            @Query("isApiRequest") boolean isApiRequest,
            @Query("UseOcpCreditCard") boolean useOcpCreditCard

    );


    /**
     * Targets the same Checkout/Pay path but sends UserHasRequested3D as a String, so that
     * parameter is omitted when null instead of always appearing. It also has no saved-card,
     * customer or isApiRequest parameters.
     */
    @GET("Checkout/Pay")
    Call<BaseResponse<List<ApiOrder>>> payByTransfer(
            @Query("PaymentMethodSystemName") String paymentMethodSystemName,
            @Query("SelectedPaymentBankName") String selectedPaymentBankName,
            @Query("CreditCardType") String creditCardType,
            @Query("CardholderName") String cardholderName,
            @Query("CardNumber") String cardNumber,
            @Query("ExpireMonth") String expireMonth,
            @Query("ExpireYear") String expireYear,
            @Query("CardCode") String cardCode,
            @Query("NumberOfInstallments") String numberOfInstallments,
            @Query("UserHasRequested3D") String userHasRequested3D,
            @Query("OrderNote") String orderNote,
            @Query("IsReOrder") boolean isReorder,
            @Query("PaypalToken") String paypalToken,
            @Query("VirtualStoreId") String virtualStoreId,
            @Query("VirtualStoreProductId") String virtualStoreProductId,
            @Query("VirtualStoreSalesAssistant") String virtualStoreSalesAssistant

    );

    /**
     * Returns the stored cards as a list of CreditCard.
     */
    @GET("Checkout/GetOneClickCards")
    Call<BaseResponse<List<CreditCard>>> getOneClickCards();

    /**
     * Deletes through a GET keyed by cardId and answers with a card list in the same shape as
     * getOneClickCards.
     */
    @GET("Checkout/DeleteOneClickCard")
    Call<BaseResponse<List<CreditCard>>> deleteOneClickCard(@Query("cardId") int cardId);

    /**
     * Both names are Strings, and a null one is dropped from the query.
     */
    @GET("Checkout/GetTerms")
    Call<BaseResponse> getTermsMoneyTransfer(
            @Query("paymentMethodName") String paymentMethodName,
            @Query("systemName") String systemName
           );

    /**
     * The address ids are Strings, so null omits either one. The reply bundles methods with Agt
     * slot data. saveCheckoutShippingMethod below takes those slot ids as Integers and a date
     * String, and leaves out any that are null.
     */
    @GET("Checkout/GetCheckoutShippingMethodsWithAgt")
    Call<BaseResponse<ShippingMethodsWithAgt>> getCheckoutShippingMethods(
            @Query("billingAddressId") String billingAddressId,
            @Query("shippingAddressId") String shippingAddressId
    );


    /**
     * Reorders from an existing order id and returns a ReOrderDataWrapper, not a cart.
     */
    @GET("Checkout/PlaceReOrder")
    Call<BaseResponse<ReOrderDataWrapper>> reOrder(@Query("orderId") int orderId);

    // endregion

    // region Orders

    @GET("Checkout/Orders")
    Call<BaseResponse<List<ApiOrder>>> getOrderById(@Query("id") String id);

    /**
     * The page number p is an int and is always sent. The list holds Order, a different type from
     * the ApiOrder list that getOrderById returns.
     */
    @GET("Checkout/OrdersMin")
    Call<BaseResponse<List<Order>>> getOrders(@Query("p") int page);

    //endregion

    // region Shipping
    @GET("Checkout/SaveCheckoutShippingMethod")
    Call<BaseResponse<OrderTotalKt>> saveCheckoutShippingMethod(
            @Query("ShippingMethodOption") String shippingMethodOption,
            @Query("selectedAgtSlotOptionId") Integer selectedAgtSlotOption,
            @Query("selectedAgtSlotDeliveryInfoId") Integer selectedAgtSlotDeliveryInfoId,
            @Query("selectedAgtSlotDate") String selectedAgtSlotDate
            );
    //endregion

    //region PaymentOption
    @GET("Checkout/SavePaymentOption")
    Call<BaseResponse<OrderTotalKt>> savePaymentOption(@Query("paymentMethodName") String paymentMethodName);
    //endregion

}
