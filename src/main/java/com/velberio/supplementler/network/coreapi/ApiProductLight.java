/*
 * Holds a product summary: id, names, image URL, ratings, prices, stock and publish flags,
 * category, badges, discount percentage, comment count, subscription infos and an optional
 * FlashSale. Fields with @SerializedName map to the named JSON key under Gson. Besides plain
 * accessors, it turns the discount and badge strings into display text and drawable resource ids.
 * It can also run a CountDownTimer that writes the flash sale's remaining time back into the
 * FlashSale each second, until stopTimer cancels it or it finishes.
 */
package com.velberio.supplementler.network.coreapi;

import android.os.CountDownTimer;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class ApiProductLight {

    public FlashSale getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(FlashSale flashSale) {
        this.flashSale = flashSale;
    }

    /**
     * hasSubscriptionInfo reports whether this list holds any entries.
     */
    @SerializedName(value = "SubscriptionInfos")
    protected ArrayList<SubscriptionInfo> subscriptionInfos;

    public ArrayList<SubscriptionInfo> getSubscriptionInfos() {
        return subscriptionInfos;
    }

    public void setSubscriptionInfos(ArrayList<SubscriptionInfo> subscriptionInfos) {
        this.subscriptionInfos = subscriptionInfos;
    }

    @SerializedName(value = "FlashSale")
    protected FlashSale flashSale;

    @SerializedName(value = "DiscountPercentage")
    protected String discountPercentage;

    /**
     * The JSON key HasVariantBasedPrice maps to this differently named field.
     * getDiscountPercentageWithText uses it to pick the short format.
     */
    @SerializedName(value = "HasVariantBasedPrice")
    protected boolean hasProductVariantPrice;

    @SerializedName(value = "ProductBadgeName")
    protected String productBadgeName;

    @SerializedName(value = "ProductCommentCount")
    protected int productCommentCount;

    public boolean getHasProductVariantPrice() {
        return hasProductVariantPrice;
    }

    public void setHasProductVariantPrice(boolean hasProductVariantPrice) {
        this.hasProductVariantPrice = hasProductVariantPrice;
    }

    public int getProductCommentCount() {
        return productCommentCount;
    }

    public void setProductCommentCount(int productCommentCount) {
        this.productCommentCount = productCommentCount;
    }

    protected int ProductTemplateId;

    public int getProductTemplateId() {
        return ProductTemplateId;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * A null or empty percentage gives "". When the price is variant-based, the result is "%" plus
     * the raw text with no threshold, e.g. "15" gives "%15". Otherwise the text is parsed as a
     * float: below 1 gives "" (e.g. "0.5"), else "% ", the text, a newline and "İndirim", e.g. "%
     * 15\nİndirim". Non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public String getDiscountPercentageWithText() {
        String percent = discountPercentage;
        if (percent != null && !percent.equals("")) {
            if (hasProductVariantPrice)
                return "%" + discountPercentage;
            else {
                if (Float.parseFloat(discountPercentage) < 1) return "";
                return "% " + discountPercentage + "\nİndirim";
            }
        }
        return "";
    }


    public void setProductTemplateId(int productTemplateId) {
        ProductTemplateId = productTemplateId;
    }

    protected int Id;
    protected String Name;
    protected String BrandName;
    protected String ThumbUrl;
    protected float RateUserValue;
    protected String RateGeneralValue;
    protected int StoreId;//default : 0
    /**
     * Price and OldPrice are stored as given; nothing here derives the discount percentage from
     * them.
     */
    protected float Price;
    protected float OldPrice;
    protected boolean HasStock;
    protected boolean Published;
    protected String CategoryName;
    protected String BadgeName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        ThumbUrl = thumbUrl;
    }

    public float getRateUserValue() {
        return RateUserValue;
    }

    public void setRateUserValue(float rateValue) {
        RateUserValue = rateValue;
    }

    public String getRateGeneralValue() {
        return RateGeneralValue;
    }

    public void setRateGeneralValue(String rateValue) {
        RateGeneralValue = rateValue;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public float getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(float oldPrice) {
        OldPrice = oldPrice;
    }

    public boolean isHasStock() {
        return HasStock;
    }

    public void setHasStock(boolean hasStock) {
        HasStock = hasStock;
    }

    public boolean isPublished() {
        return Published;
    }

    public void setPublished(boolean published) {
        Published = published;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }


    /**
     * Maps BadgeName to a drawable resource id, with 0 meaning no badge. Null is caught before the
     * switch because switching on a null String throws NullPointerException. Matching is exact and
     * case-sensitive.
     */
    public int getSpecialBadge() {
        if (BadgeName == null || BadgeName.isEmpty())
            return 0;

        switch (BadgeName) {
            case "sevgililer":
                return R.drawable.badge_sevgililergun;
            case "bayram":
                return R.drawable.badge_bayram;
            case "yilbasi":
                return R.drawable.badge_yeniyil;
            default:
                return 0;
        }
    }

    public String getProductBadgeName() {
        return productBadgeName;
    }

    public void setProductBadgeName(String productBadgeName) {
        this.productBadgeName = productBadgeName;
    }

    /**
     * Same scheme for productBadgeName against five display strings. Any other text, including a
     * different case or spacing, returns 0.
     */
    public int getProductBadge() {
        if (productBadgeName == null || productBadgeName.isEmpty())
            return 0;

        switch (productBadgeName) {
            case "Avantajlı Ürün":
                return R.drawable.avantajli_badge;
            case "En Çok Satan":
                return R.drawable.encoksatan_badge;
            case "Yeni Ürün":
                return R.drawable.yeni_urun_badge;
            case "Haftanın Fırsatı":
                return R.drawable.haftanin_firsati_badge;
            case "Kargo Bedava":
                return R.drawable.kargobedava_badge;
            default:
                return 0;
        }
    }

    /**
     * A null list and an empty list both count as no subscription info.
     */
    public boolean hasSubscriptionInfo() {
        if (subscriptionInfos == null || subscriptionInfos.isEmpty())
            return false;

        return true;
    }

    @Transient
    private CountDownTimer countDownTimer;

    /**
     * A timer is created only for a flash sale with an end date and positive remaining time.
     * Otherwise countDownTimer keeps whatever it held before. Each second, the FlashSale's
     * remaining time is updated and the callback runs, so onTimeRemainingChanged fires on every
     * tick as well as at the end. At the end, the remaining time is set to 0.
     */
    public void startTimer(Runnable onTimeRemainingChanged) {
        if (getFlashSale() != null &&  getFlashSale().getEndDate() != null && getFlashSale().getTimeRemainingLong() > 0L)
            countDownTimer = new CountDownTimer(getFlashSale().getTimeRemainingLong(), 1000) {
                // The remaining time is written into the FlashSale before the callback runs, so
                // the callback reads the updated value.
                public void onTick(long millisUntilFinished) {
                    getFlashSale().setTimeRemaining(millisUntilFinished);

                    if (onTimeRemainingChanged != null) {
                        onTimeRemainingChanged.run();
                    }
                }

                // CountDownTimer does not call onTick with zero left, so without this the
                // FlashSale would keep the last tick's nonzero value.
                public void onFinish() {
                    getFlashSale().setTimeRemaining(0L);
                    if (onTimeRemainingChanged != null) {
                        onTimeRemainingChanged.run();
                    }
                }
            }.start();
    }

    /**
     * Cancels only the timer held in countDownTimer and leaves the reference set. The FlashSale
     * keeps the last remaining time written to it.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
