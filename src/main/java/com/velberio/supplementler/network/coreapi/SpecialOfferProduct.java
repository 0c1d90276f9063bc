/*
 * Represents one product tied to a special offer, kept Serializable and @Parcel so it can move
 * between Android components. It has plain accessors over its fields and a selection flag stored
 * as Selected.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class SpecialOfferProduct implements Serializable{

    protected int ProductId;

    protected int ProductVariantAttributeCombinationId;

    protected String Name;

    protected String ImageUrl;

    /**
     * RequiredQuantity and RequiredProductVariantId are stored values only; no method here checks
     * anything against them.
     */
    protected int RequiredQuantity;

    protected int RequiredProductVariantId;

    protected int SpecialOfferProductVariantId;

    protected int SpecialOfferId;

    /**
     * This field is private, unlike the rest, and is reached only through isSelectedGift and
     * setSelectedGift. Its JSON key is still Selected, because Gson reads the field name.
     */
    private boolean Selected;

    protected int ProductVariantId;

    protected int OrderProductVariantId;

    /**
     * Parceler needs a no-argument constructor or an annotated one, and Gson also uses this one to
     * create instances. Keep it if another constructor is added.
     */
    public SpecialOfferProduct(){}

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        this.ProductId = productId;
    }

    public int getProductVariantAttributeCombinationId() {
        return ProductVariantAttributeCombinationId;
    }

    public void setProductVariantAttributeCombinationId(int productVariantAttributeCombinationId) {
        ProductVariantAttributeCombinationId = productVariantAttributeCombinationId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public int getRequiredQuantity() {
        return RequiredQuantity;
    }

    public void setRequiredQuantity(int requiredQuantity) {
        this.RequiredQuantity = requiredQuantity;
    }

    public int getRequiredProductVariantId() {
        return RequiredProductVariantId;
    }

    public void setRequiredProductVariantId(int requiredProductVariantId) {
        this.RequiredProductVariantId = requiredProductVariantId;
    }

    public int getSpecialOfferId() {
        return SpecialOfferId;
    }

    public void setSpecialOfferId(int specialOfferId) {
        SpecialOfferId = specialOfferId;
    }

    public int getSpecialOfferProductVariantId() {
        return SpecialOfferProductVariantId;
    }

    public void setSpecialOfferProductVariantId(int specialOfferProductVariantId) {
        this.SpecialOfferProductVariantId = specialOfferProductVariantId;
    }

    public boolean isSelectedGift() {
        return Selected;
    }

    public void setSelectedGift(boolean selectedGift) {
        Selected = selectedGift;
    }

    /**
     * ProductVariantId and OrderProductVariantId have getters only, so their values come solely
     * from deserialization or unparceling.
     */
    public int getProductVariantId(){
        return ProductVariantId;
    }

    public int getOrderProductVariantId(){
        return OrderProductVariantId;
    }
}
