/*
 * Models one catalogue product as read from the core API JSON. Gson fills each field either by its
 * exact field name or by its @SerializedName key, and Parceler and Java serialization let the same
 * object be passed on. Most members are plain accessors over that state. The members that compute
 * something are the specification lookup by group name, the combination check on the child list,
 * and two badge lookups that turn a stored label string into a drawable resource id. Setters store
 * the reference they receive and getters return the field itself, so callers share and can change
 * the same list instances.
 */
package com.velberio.supplementler.network.coreapi;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.product.ProductBenefit;
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Product implements Serializable {
    protected int Id;
    protected String Name;
    protected String SeName;
    protected String Url;
    protected String ShortDescription;
    protected String FullDescription;
    protected ProductPicture FactPicture;
    protected int StoreId;
    protected boolean Published;
    protected int DisplayOrder;
    protected List<ApiCategory> ProductCategories;
    protected List<ProductSpecification> ProductSpecifications;
    protected List<ProductSpecification> ProductSpecificationsDoesNotInclude;
    protected List<ProductPicture> ProductPictures;
    protected List<ProductVariant> ProductVariants;
    protected List<SpecialOfferProduct> ProductGifts;
    /**
     * Each GenericKeyValue field is read and written whole through its accessor pair, and no
     * method in this class looks inside them.
     */
    protected GenericKeyValue LastUsageDate;
    protected GenericKeyValue Comments_TheGoods;
    protected GenericKeyValue Comments_TheBads;
    protected GenericKeyValue Usage_Starter;
    protected GenericKeyValue Usage_Midlevel;
    protected GenericKeyValue Usage_Professional;
    protected GenericKeyValue Rate_Taste;
    protected GenericKeyValue Rate_Performance;
    protected GenericKeyValue Rate_Mixability;
    protected GenericKeyValue Rate_Price;
    protected GenericKeyValue Rate_Editor;
    protected GenericKeyValue Rate_User;
    /**
     * Rate_1 to Rate_5 sit beside the named rating fields and are stored and returned
     * independently of them; nothing in this class relates one rating to another.
     */
    protected GenericKeyValue Rate_1;
    protected GenericKeyValue Rate_2;
    protected GenericKeyValue Rate_3;
    protected GenericKeyValue Rate_4;
    protected GenericKeyValue Rate_5;
    protected GenericKeyValue Rate_General;
    /**
     * Holds nested Product objects of the same shape. isCombination reports true only when this
     * list is non-null and has at least one entry.
     */
    protected List<Product> ChildProducts;
    protected String VideoEmbedCode;
    protected int BoughtCount;
    protected boolean IsCombinationChildItem;
    protected boolean InstallmentNotAllowed;
    @SerializedName("ProductCommentCount")
    protected int productCommentCount;
    @SerializedName("RelatedCombination")
    protected RelatedCombination relatedCombination;
    /**
     * Filled from the HasVariantBasedPrice key, not from a key named after the field.
     */
    @SerializedName("HasVariantBasedPrice")
    protected boolean hasProductVariantPrice;
    /**
     * Two separate label fields feed two badge lookups. productBadgeName, read from
     * ProductBadgeName, goes to getProductBadge, and BadgeName, matched by its own field name,
     * goes to getBadgeName.
     */
    @SerializedName("ProductBadgeName")
    protected String productBadgeName;
    protected int FavouriteCount;
    @SerializedName("ProductBenefits")
    protected List<ProductBenefit> productBenefits;
    /**
     * Public and without accessors, so callers read and assign the list directly. It is declared
     * as the concrete ArrayList type.
     */
    @SerializedName("SubscriptionInfos")
    public ArrayList<SubscriptionInfo> subscriptionInfos;
    protected String BadgeName;

    public List<ProductBenefit> getProductBenefits() {
        return productBenefits;
    }

    public void setProductBenefits(List<ProductBenefit> productBenefits) {
        this.productBenefits = productBenefits;
    }

    public String getProductBadgeName() {
        return productBadgeName;
    }

    /**
     * Stores the label string only. getProductBadgeName returns that raw string, and
     * getProductBadge resolves it to a drawable on each call.
     */
    public void setProductBadge(String productBadge) {
        this.productBadgeName = productBadge;
    }

    public boolean getHasProductVariantPrice() {
        return hasProductVariantPrice;
    }

    public void setHasProductVariantPrice(boolean hasProductVariantPrice) {
        this.hasProductVariantPrice = hasProductVariantPrice;
    }

    public RelatedCombination getRelatedCombination() {
        return relatedCombination;
    }

    public void setRelatedCombination(RelatedCombination relatedCombination) {
        this.relatedCombination = relatedCombination;
    }

    public int getProductCommentCount() {
        return productCommentCount;
    }

    public void setProductCommentCount(int productCommentCount) {
        this.productCommentCount = productCommentCount;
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

    public String getSeName() {
        return SeName;
    }

    public void setSeName(String seName) {
        SeName = seName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getFullDescription() {
        return FullDescription;
    }

    public void setFullDescription(String fullDescription) {
        FullDescription = fullDescription;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public boolean isPublished() {
        return Published;
    }

    public void setPublished(boolean published) {
        Published = published;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public ProductPicture getFactPicture() {
        return FactPicture;
    }

    public void setFactPicture(ProductPicture factPicture) {
        FactPicture = factPicture;
    }

    public List<ApiCategory> getProductCategories() {
        return ProductCategories;
    }

    public void setProductCategories(List<ApiCategory> productCategories) {
        ProductCategories = productCategories;
    }

    public List<ProductSpecification> getProductSpecifications() {
        return ProductSpecifications;
    }

    public void setProductSpecifications(
            List<ProductSpecification> productSpecifications) {
        ProductSpecifications = productSpecifications;
    }

    public List<ProductPicture> getProductPictures() {
        return ProductPictures;
    }

    public void setProductPictures(List<ProductPicture> productPictures) {
        ProductPictures = productPictures;
    }

    public List<ProductVariant> getProductVariants() {
        return ProductVariants;
    }

    public void setProductVariants(List<ProductVariant> productVariants) {
        ProductVariants = productVariants;
    }

    public List<SpecialOfferProduct> getProductGifts() {
        return ProductGifts;
    }

    public void setProductGifts(List<SpecialOfferProduct> specialOfferProducts) {
        ProductGifts = specialOfferProducts;
    }

    public GenericKeyValue getComments_TheGoods() {
        return Comments_TheGoods;
    }

    public void setComments_TheGoods(GenericKeyValue comments_TheGoods) {
        Comments_TheGoods = comments_TheGoods;
    }

    public GenericKeyValue getComments_TheBads() {
        return Comments_TheBads;
    }

    public void setComments_TheBads(GenericKeyValue comments_TheBads) {
        Comments_TheBads = comments_TheBads;
    }

    public GenericKeyValue getUsage_Starter() {
        return Usage_Starter;
    }

    public void setUsage_Starter(GenericKeyValue usage_Starter) {
        Usage_Starter = usage_Starter;
    }

    public GenericKeyValue getUsage_Midlevel() {
        return Usage_Midlevel;
    }

    public void setUsage_Midlevel(GenericKeyValue usage_Midlevel) {
        Usage_Midlevel = usage_Midlevel;
    }

    public GenericKeyValue getUsage_Professional() {
        return Usage_Professional;
    }

    public void setUsage_Professional(GenericKeyValue usage_Professional) {
        Usage_Professional = usage_Professional;
    }

    public GenericKeyValue getRate_Taste() {
        return Rate_Taste;
    }

    public void setRate_Taste(GenericKeyValue rate_Taste) {
        Rate_Taste = rate_Taste;
    }

    public GenericKeyValue getRate_Performance() {
        return Rate_Performance;
    }

    public void setRate_Performance(GenericKeyValue rate_Performance) {
        Rate_Performance = rate_Performance;
    }

    public GenericKeyValue getRate_Mixability() {
        return Rate_Mixability;
    }

    public void setRate_Mixability(GenericKeyValue rate_Mixability) {
        Rate_Mixability = rate_Mixability;
    }

    public GenericKeyValue getRate_Price() {
        return Rate_Price;
    }

    public void setRate_Price(GenericKeyValue rate_Price) {
        Rate_Price = rate_Price;
    }

    public GenericKeyValue getRate_Editor() {
        return Rate_Editor;
    }

    public void setRate_Editor(GenericKeyValue rate_Editor) {
        Rate_Editor = rate_Editor;
    }

    public GenericKeyValue getRate_User() {
        return Rate_User;
    }

    public void setRate_User(GenericKeyValue rate_User) {
        Rate_User = rate_User;
    }

    public GenericKeyValue getLastUsageDate() {
        return LastUsageDate;
    }

    public void setLastUsageDate(GenericKeyValue lastUsageDate) {
        this.LastUsageDate = lastUsageDate;
    }

    public GenericKeyValue getRate_1() {
        return Rate_1;
    }

    public void setRate_1(GenericKeyValue rate_1) {
        this.Rate_1 = rate_1;
    }

    public GenericKeyValue getRate_2() {
        return Rate_2;
    }

    public void setRate_2(GenericKeyValue rate_2) {
        this.Rate_2 = rate_2;
    }

    public GenericKeyValue getRate_3() {
        return Rate_3;
    }

    public void setRate_3(GenericKeyValue rate_3) {
        this.Rate_3 = rate_3;
    }

    public GenericKeyValue getRate_4() {
        return Rate_4;
    }

    public void setRate_4(GenericKeyValue rate_4) {
        this.Rate_4 = rate_4;
    }

    public GenericKeyValue getRate_5() {
        return Rate_5;
    }

    public void setRate_5(GenericKeyValue rate_5) {
        this.Rate_5 = rate_5;
    }

    public GenericKeyValue getRate_General() {
        return Rate_General;
    }

    public void setRate_General(GenericKeyValue rate_General) {
        this.Rate_General = rate_General;
    }

    /**
     * Returns the live list, so changes a caller makes to it are also seen by isCombination.
     */
    public List<Product> getChildProducts() {
        return ChildProducts;
    }

    public void setChildProducts(List<Product> childProducts) {
        ChildProducts = childProducts;
    }

    /**
     * There is no setter, so this value arrives only through deserialization or parcelling.
     */
    public String getVideoEmbedCode() {
        return VideoEmbedCode;
    }

    public boolean isCombinationChildItem() {
        return IsCombinationChildItem;
    }

    public void setCombinationChildItem(boolean combinationChildItem) {
        IsCombinationChildItem = combinationChildItem;
    }

    public boolean isInstallmentNotAllowed() {
        return InstallmentNotAllowed;
    }

    public void setInstallmentNotAllowed(boolean installmentNotAllowed) {
        InstallmentNotAllowed = installmentNotAllowed;
    }

    /**
     * Scans ProductSpecifications in list order and returns the Name of the first entry whose
     * GroupName matches exactly and case-sensitively. For entries with GroupName "Aroma" and Names
     * "Vanilla" then "Cocoa", asking for "Aroma" gives "Vanilla", and asking for "aroma" gives "".
     * The list and each entry's GroupName must be non-null, because otherwise the loop or
     * contentEquals throws NullPointerException.
     */
    public String getProductSpecification(String specificationName) {
        for (ProductSpecification specification : ProductSpecifications) {
            if (specification.getGroupName().contentEquals(specificationName))
                return specification.getName();
        }
        // An empty string, not null, is the result when no group matches, so it cannot be told
        // apart from a match whose Name is empty.
        return "";
    }

    public int getFavouriteCount() {
        return FavouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        FavouriteCount = favouriteCount;
    }

    public int getBoughtCount() {
        return BoughtCount;
    }

    public void setBoughtCount(int boughtCount) {
        BoughtCount = boughtCount;
    }

    /**
     * Like VideoEmbedCode, this list has no setter and is filled only by deserialization or
     * parcelling. It stays null when the key is absent.
     */
    public List<ProductSpecification> getProductSpecificationsDoesNotInclude() {
        return ProductSpecificationsDoesNotInclude;
    }

    public boolean isCombination() {
        return (ChildProducts != null && ChildProducts.size() > 0);
    }

    /**
     * Returns a drawable resource id, not the stored string. The BadgeName label goes through an
     * exact, case-sensitive switch, so "Bayram" with a capital letter yields 0, as do null, empty
     * and unlisted labels.
     */
    public int getBadgeName(){
        int badge =0;
        // The null check must come first, because a switch on a null String throws
        // NullPointerException. The isEmpty check only skips a switch that could not match anyway.
        if(BadgeName != null && !BadgeName.isEmpty()) {
            switch (BadgeName) {
                case "sevgililer":
                    badge= R.drawable.badge_sevgililergun;
                    break;
                case "bayram":
                    badge= R.drawable.badge_bayram;
                    break;
                case "yilbasi":
                    badge= R.drawable.badge_yeniyil;
                    break;
            }
        }
        // 0 is never a valid Android resource id, so it serves here as the no-badge result.
        return badge;
    }

    /**
     * Does the same lookup as getBadgeName, but over productBadgeName and a different set of five
     * labels. Some labels contain non-ASCII letters written as Unicode escapes, so the server
     * string must have exactly those code points to match.
     */
    public int getProductBadge(){
        int badge =0;
        if(productBadgeName != null && !productBadgeName.isEmpty()) {
            switch (productBadgeName) {
                case "Kargo Bedava":
                    badge= R.drawable.kargobedava_badge;
                    break;
                case "Avantajl\u0131 \u00dcr\u00fcn":
                    badge= R.drawable.avantajli_badge;
                    break;
                case "Yeni \u00dcr\u00fcn":
                    badge= R.drawable.yeni_urun_badge;
                    break;
                case "En \u00c7ok Satan":
                    badge= R.drawable.encoksatan_badge;
                    break;
                case "Haftan\u0131n F\u0131rsat\u0131":
                    badge= R.drawable.haftanin_firsati_badge;
                    break;
            }
        }
        // Returns 0 for null, empty or unlisted labels, the same no-badge value that getBadgeName
        // uses.
        return badge;
    }
}
