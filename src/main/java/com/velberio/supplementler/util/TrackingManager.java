/*
 * Builds Adjust events from the token constants and sends each one immediately through
 * Adjust.trackEvent. Page-view events carry no parameters and share sendAdjustEvent. Cart,
 * category and sale events attach string callback parameters taken from cart items and orders.
 * Prices are reported with the fixed currency code TRY.
 */
package com.velberio.supplementler.util;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;

public class TrackingManager {
    private static void sendAdjustEvent(String eventToken) {
        AdjustEvent event = new AdjustEvent(eventToken);
        Adjust.trackEvent(event);
    }

    /**
     * The product must have at least one variant, because the price is read from the first one;
     * get(0) on an empty variant list throws.
     */
    public static void trackEventAddToCart(ShoppingCartItem mShoppingCartItem) {
        AdjustEvent event = new AdjustEvent(Constant.EVENT_ADD_TO_CART);
        event.addCallbackParameter("product_name", mShoppingCartItem.getProduct().getName());
        event.addCallbackParameter("product_id", "" + mShoppingCartItem.getProduct().getId());
        event.addCallbackParameter("product_price", String.valueOf(mShoppingCartItem.getProduct().getProductVariants().get(0).getPrice()));
        event.addCallbackParameter("currency", "TRY");
        event.addCallbackParameter("quantity", String.valueOf(mShoppingCartItem.getQuantity()));
        Adjust.trackEvent(event);
    }

    /**
     * Uses the same event token as trackCategoryPage but sends a single category value instead of
     * a separate id and name.
     */
    public static void trackEventCategory(String value) {
        AdjustEvent event = new AdjustEvent(Constant.EVENT_CATEGORY);
        event.addCallbackParameter("category", value);
        Adjust.trackEvent(event);
    }

    public static void trackCategoryPage(String categoryId, String categoryName) {
        AdjustEvent event = new AdjustEvent(Constant.EVENT_CATEGORY);
        event.addCallbackParameter("category_id", categoryId);
        event.addCallbackParameter("category_name", categoryName);
        Adjust.trackEvent(event);
    }

    public static void trackEventHomePage() {
        sendAdjustEvent(Constant.EVENT_HOME_PAGE);
    }

    public static void trackEventProduct() {
        sendAdjustEvent(Constant.EVENT_PRODUCT);
    }

    public static void trackEventSale(ApiOrder mApiOrder, ApiShoppingCart mShoppingCart) {
        AdjustEvent event = new AdjustEvent(Constant.EVENT_SALE);
        // Each cart item adds its product fields under the same parameter names that
        // trackEventAddToCart uses.
        for (ShoppingCartItem mShoppingCartItem : mShoppingCart.getShoppingCartItems()) {
            event.addCallbackParameter("product_name", mShoppingCartItem.getProduct().getName());
            event.addCallbackParameter("product_id", String.valueOf(mShoppingCartItem.getProduct().getId()));
            event.addCallbackParameter("product_price", String.valueOf(mShoppingCartItem.getProduct().getProductVariants().get(0).getPrice()));
            event.addCallbackParameter("currency", "TRY");
            event.addCallbackParameter("quantity", String.valueOf(mShoppingCartItem.getQuantity()));
        }

        // Order-level parameters come from mApiOrder, except total_quantity, which is read from
        // the cart.
        event.addCallbackParameter("transaction_id", String.valueOf(mApiOrder.getId()));
        event.addCallbackParameter("total_value", String.valueOf(mApiOrder.getOrderTotal()));
        event.addCallbackParameter("total_quantity", String.valueOf(mShoppingCart.getTotalQuantity()));
        event.addCallbackParameter("payment_method", mApiOrder.getPaymentMethodSystemName());
        event.addCallbackParameter("shipping_cost", String.valueOf(mApiOrder.getOrderDiscount()));
        event.addCallbackParameter("discount_code", mApiOrder.getCurrentDiscountCode());
        // Revenue is the order total in TRY, and the order id is also set as the event's order id,
        // in addition to the transaction_id parameter.
        event.setRevenue(mApiOrder.getOrderTotal(), "TRY");
        event.setOrderId(String.valueOf(mApiOrder.getId()));
        Adjust.trackEvent(event);
    }
}
