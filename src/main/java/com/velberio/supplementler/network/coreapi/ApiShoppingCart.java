/*
 * Models the shopping cart as the core API returns it: line items, basket special offers, discount
 * state, totals and loyalty data. Gson fills the fields. Fields whose Java names match the JSON
 * keys need no annotation, while customerLoyalty and showClearCartButton are bound with
 * @SerializedName. Most members are plain getters, and getTotalQuantity is the one computed value.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ApiShoppingCart {

    private List<ShoppingCartItem> ShoppingCartItems;
    private boolean IsBasketSpecialOfferSelected;
    private boolean IsBasketNeedSpecialOfferSelection;
    private boolean ShowDiscountBox;
    private String DiscountMessage;
    private String CurrentDiscountCode;
    private List<SpecialOfferProduct> AvailableBasketSpecialOffers;
    private OrderTotal OrderTotals;
    private Double MinimumPriceForBasketOffer;
    private boolean IsOnlyCampaignProduct;
    private String AvailableBasketSpecialOfferName;

    /**
     * The field name is lower-case, so this annotation is what binds it to the CustomerLoyalty
     * key.
     */
    @SerializedName("CustomerLoyalty")
    private CustomerLoyalty customerLoyalty;

    public CustomerLoyalty getCustomerLoyalty() {
        return customerLoyalty;
    }

    public void setCustomerLoyalty(CustomerLoyalty customerLoyalty) {
        this.customerLoyalty = customerLoyalty;
    }

    public boolean isShowClearCartButton() {
        return showClearCartButton;
    }

    public void setShowClearCartButton(boolean showClearCartButton) {
        this.showClearCartButton = showClearCartButton;
    }

    /**
     * Stays false when the key is absent, because the initializer runs in the implicit no-arg
     * constructor before Gson writes any parsed values.
     */
    @SerializedName("ShowClearCartButton")
    private boolean showClearCartButton = false;

    public boolean isBasketSpecialOfferSelected() {
        return IsBasketSpecialOfferSelected;
    }

    public List<ShoppingCartItem> getShoppingCartItems() {
        return ShoppingCartItems;
    }

    public boolean isBasketNeedSpecialOfferSelection() {
        return IsBasketNeedSpecialOfferSelection;
    }

    public boolean isShowDiscountBox() {
        return ShowDiscountBox;
    }

    public String getDiscountMessage() {
        return DiscountMessage;
    }

    public String getCurrentDiscountCode() {
        return CurrentDiscountCode;
    }

    public List<SpecialOfferProduct> getAvailableBasketSpecialOffers() {
        return AvailableBasketSpecialOffers;
    }

    public OrderTotal getOrderTotals() {
        return OrderTotals;
    }

    /**
     * Adds up quantities of top-level items only, skipping any item whose isChildItem is true. For
     * quantities 2 (parent), 1 (child) and 3 (parent) the result is 5. A null item list gives 0.
     */
    public int getTotalQuantity() {
        int total = 0;
        if (ShoppingCartItems != null) {
            for (ShoppingCartItem cartItem : ShoppingCartItems) {
                if (!cartItem.isChildItem()) {
                    total += cartItem.getQuantity();
                }
            }
        }
        return total;
    }

    /**
     * Boxed Double, so it is null when the API sent no minimum. Unboxing it without a check
     * throws.
     */
    public Double getMinimumPriceForBasketOffer() {
        return MinimumPriceForBasketOffer;
    }

    public void setMinimumPriceForBasketOffer(Double minimumPriceForBasketOffer) {
        MinimumPriceForBasketOffer = minimumPriceForBasketOffer;
    }

    public boolean isOnlyCampaignProduct() {
        return IsOnlyCampaignProduct;
    }

    public void setOnlyCampaignProduct(boolean onlyCampaignProduct) {
        IsOnlyCampaignProduct = onlyCampaignProduct;
    }
}
