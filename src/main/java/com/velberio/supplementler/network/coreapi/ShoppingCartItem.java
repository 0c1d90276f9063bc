/*
 * Models one shopping-cart line as read from the core API: quantity, shipping flags, special-offer
 * links, subscription settings and the nested Product. Gson fills the fields by their
 * @SerializedName keys or field names, and @Parcel lets Parceler move the item between Android
 * components. Unlike several sibling models, it is not Serializable. Every method reads or writes
 * exactly one field, with no checks or derived values.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ShoppingCartItem {
    @SerializedName("SubscriptionDiscountRate")
    protected int subscriptionDiscountRate;

    @SerializedName("SubscriptionPeriodId")
    protected String subscriptionPeriodId;

    @SerializedName("SubscriptionPeriodName")
    protected String subscriptionPeriodName;


    public String getSubscriptionPeriodId() {
        return subscriptionPeriodId;
    }

    public void setSubscriptionPeriodId(String subscriptionPeriodId) {
        this.subscriptionPeriodId = subscriptionPeriodId;
    }

    public String getSubscriptionPeriodName() {
        return subscriptionPeriodName;
    }

    /**
     * This is the only setter for subscriptionPeriodName, despite its shorter name; there is no
     * setSubscriptionPeriodName.
     */
    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionPeriodName = subscriptionName;
    }

    public int getSubscriptionDiscountRate() {
        return subscriptionDiscountRate;
    }

    public void setSubscriptionDiscountRate(int subscriptionDiscountRate) {
        this.subscriptionDiscountRate = subscriptionDiscountRate;
    }

    /**
     * Unannotated ints and booleans read as 0 or false when the JSON omits them, so an absent id
     * cannot be told apart from a real 0.
     */
    protected int Id;

    protected int CustomerId;

    protected int ProductVariantId;

    protected int Quantity;

    /**
     * Accessors for the Is-prefixed flags drop the prefix, for example isFreeShipping() and
     * setFreeShipping(). Gson and Parceler's field strategy still use the field names, not these
     * method names.
     */
    protected boolean IsFreeShipping;

    protected boolean IsShipEnabled;

    protected double AdditionalShippingCharge;

    protected String Sku;

    protected String Name;

    protected int SpecialOfferId;

    protected int SpecialOfferProductVariantId;

    protected boolean IsSpecialOfferItem;

    protected int StoreId;

    /**
     * SpecialOfferParentId and the later ParentId are separate fields with their own accessors, so
     * setting one never changes the other.
     */
    protected int SpecialOfferParentId;

    protected boolean IsCartSpecialOffer;

    protected boolean IsChildItem;

    protected int ParentId;

    /**
     * The field shares its name with its type. In expressions inside this class, Product means
     * this field, while the type name still resolves in declarations.
     */
    protected Product Product;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        this.CustomerId = customerId;
    }

    public int getProductVariantId() {
        return ProductVariantId;
    }

    public void setProductVariantId(int productVariantId) {
        this.ProductVariantId = productVariantId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        this.Quantity = quantity;
    }

    public boolean isFreeShipping() {
        return IsFreeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.IsFreeShipping = freeShipping;
    }

    public boolean isShipEnabled() {
        return IsShipEnabled;
    }

    public void setShipEnabled(boolean shipEnabled) {
        this.IsShipEnabled = shipEnabled;
    }

    public double getAdditionalShippingCharge() {
        return AdditionalShippingCharge;
    }

    public void setAdditionalShippingCharge(double additionalShippingCharge) {
        this.AdditionalShippingCharge = additionalShippingCharge;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String sku) {
        this.Sku = sku;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getSpecialOfferId() {
        return SpecialOfferId;
    }

    public void setSpecialOfferId(int specialOfferId) {
        this.SpecialOfferId = specialOfferId;
    }

    public int getSpecialOfferProductVariantId() {
        return SpecialOfferProductVariantId;
    }

    public void setSpecialOfferProductVariantId(int specialOfferProductVariantId) {
        this.SpecialOfferProductVariantId = specialOfferProductVariantId;
    }

    public boolean isSpecialOfferItem() {
        return IsSpecialOfferItem;
    }

    public void setSpecialOfferItem(boolean specialOfferItem) {
        this.IsSpecialOfferItem = specialOfferItem;
    }

    public int getSpecialOfferParentId() {
        return SpecialOfferParentId;
    }

    public void setSpecialOfferParentId(int specialOfferParentId) {
        this.SpecialOfferParentId = specialOfferParentId;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        this.StoreId = storeId;
    }

    public Product getProduct() {
        return Product;
    }

    public void setProduct(Product product) {
        this.Product = product;
    }

    public boolean isCartSpecialOffer() {
        return IsCartSpecialOffer;
    }

    public void setCartSpecialOffer(boolean cartSpecialOffer) {
        IsCartSpecialOffer = cartSpecialOffer;
    }

    public boolean isChildItem() {
        return IsChildItem;
    }

    public void setChildItem(boolean childItem) {
        IsChildItem = childItem;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }
}
