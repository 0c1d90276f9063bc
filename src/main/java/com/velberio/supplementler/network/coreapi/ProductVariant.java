/*
 * Holds one purchasable variant of a product as received from the core API. Gson fills the fields
 * from JSON, using each @SerializedName value as the key or otherwise the field's own name, and
 * @Parcel plus Serializable let the object pass between Android components. Nearly every member is
 * a plain getter or setter over one field, so values read back exactly as they were deserialized
 * or last set. The one derived value is the discount percentage: the server's string is used when
 * present, and otherwise the percentage is computed from Price and OldPrice on each call.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class ProductVariant implements Serializable {

    /**
     * Public and unannotated, so Gson keys it by the field name, and callers can write it directly
     * as well as through setSubscriptionVariant.
     */
    public boolean isSubscriptionVariant;

    public int getAttributeValueId() {
        return AttributeValueId;
    }

    @SerializedName(value = "AttributeValueId")
    protected int AttributeValueId;

    @SerializedName(value = "DiscountPercentage")
    protected String discountPercentage;

    // Falls back to a value computed from price and old price; the result is not stored.
    public String getDiscountPercentage() {
        // A non-null server value is returned as-is, even an empty string, and is never checked
        // against the prices.
        String discPercentage = discountPercentage;
        if (discPercentage == null) {
            // Example: Price 75 and OldPrice 100 give 100 - 7500/100 = 25. With OldPrice 0 there
            // is no discount, so the result is 0.
            double discPer = getOldPrice() == 0 ? 0.0 : 100.0 - ((100.0 * getPrice()) / getOldPrice());
            // "%.0f" rounds to a whole number and formats the digits for the device's default
            // locale. Example: Price 80 and OldPrice 120 give 33.33, printed as "33". A Price
            // above OldPrice, such as 120 against 100, gives "-20".
            discPercentage = String.format(Locale.getDefault(), "%.0f", discPer);
        }
        return discPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    @SerializedName(value = "IsDefault")
    protected boolean isDefault;

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @SerializedName(value = "LastUsageDateStr")
    protected String LastUsageDateStr;

    public String getLastUsageDateStr() {
        return LastUsageDateStr;
    }

    public void setLastUsageDateStr(String lastUsageDateStr) {
        LastUsageDateStr = lastUsageDateStr;
    }


    /**
     * The key "Erpcode" differs only in case from the "ErpCode" key of the ErpCode field below.
     * Gson matches names case-sensitively, so the two fields are filled independently.
     */
    @SerializedName("Erpcode")
    protected String erpCodeForRelatedCombination;

    public String getErpCodeForRelatedCombination() {
        return erpCodeForRelatedCombination;
    }

    public void setErpCodeForRelatedCombination(String erpCodeForRelatedCombination) {
        this.erpCodeForRelatedCombination = erpCodeForRelatedCombination;
    }

    @SerializedName("CrossSellQuantity")
    protected int CrossSellQuantity;

    /**
     * Stays null when the JSON has no FlashSale entry, so callers of getFlashSale must check it
     * before use.
     */
    @SerializedName("FlashSale")
    protected FlashSale flashSale;

    public int getCrossSellQuantity() {
        return CrossSellQuantity;
    }

    public void setCrossSellQuantity(int crossSellQuantity) {
        CrossSellQuantity = crossSellQuantity;
    }

    protected int Id;

    protected String Name;

    protected double Price;

    protected double OldPrice;

    protected String ErpCode;

    protected double StockQuantity;

    protected String OptionValue;

    protected String OptionGroup;

    protected boolean HasStock;

    protected String HasStockText;

    protected int MaximumQuantity;

    @SerializedName("SubscriptionId")
    protected String subscriptionId;

    @SerializedName("SubscriptionPrice")
    protected double SubscriptionPrice;


    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public double getSubscriptionPrice() {
        return SubscriptionPrice;
    }

    public void setSubscriptionPrice(double subscriptionPrice) {
        SubscriptionPrice = subscriptionPrice;
    }

    public boolean isSubscriptionVariant() {
        return isSubscriptionVariant;
    }

    public void setSubscriptionVariant(boolean subscriptionVariant) {
        isSubscriptionVariant = subscriptionVariant;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setOldPrice(double price) { OldPrice = price; }

    public double getOldPrice() { return OldPrice; }

    public String getErpCode() {
        return ErpCode;
    }

    public void setErpCode(String erpCode) {
        ErpCode = erpCode;
    }

    public double getStockQuantity() {
        return StockQuantity;
    }

    public void setStockQuantity(double stockQuantity) {
        StockQuantity = stockQuantity;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }

    public String getOptionGroup() {
        return OptionGroup;
    }

    public void setOptionGroup(String optionGroup) {
        OptionGroup = optionGroup;
    }

    public boolean isHasStock() {
        return HasStock;
    }

    public void setHasStock(boolean hasStock) {
        HasStock = hasStock;
    }

    public String getHasStockText() {
        return HasStockText;
    }

    public void setHasStockText(String hasStockText) {
        HasStockText = hasStockText;
    }

    public int getMaximumQuantity() {
        return MaximumQuantity;
    }

    public void setMaximumQuantity(int maximumQuantity) {
        MaximumQuantity = maximumQuantity;
    }

    /**
     * Boxes the primitive field, so the result is never null. An absent JSON value reads as 0.0.
     */
    public Double getMoneyOrderPrice() {
        return MoneyOrderPrice;
    }

    public int getMoneyOrderRatio() {
        return MoneyOrderRatio;
    }

    protected double MoneyOrderPrice;

    public String getVariantIconImageUrl() {
        return VariantIconImageUrl;
    }

    protected int MoneyOrderRatio;

    protected String VariantIconImageUrl;

    // The following setters deliberately ignore their argument.
    public void setVariantIconImageUrl(String variantIconImageUrl) {
    }

    public void setMoneyOrderRatio(int moneyOrderRatio) {
    }

    public void setMoneyOrderPrice(int moneyOrderPrice) {
    }

    /**
     * This is separate from getLastUsageDateStr. LastUsageDate has no annotation and is read from
     * its own key, so the two values can differ, or either can be null.
     */
    public String getLastUsageDate() {
        return LastUsageDate;
    }

    public void setLastUsageDate(String lastUsageDate) {
        LastUsageDate = lastUsageDate;
    }

    protected String LastUsageDate;

    public FlashSale getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(FlashSale flashSale) {
        this.flashSale = flashSale;
    }
}
