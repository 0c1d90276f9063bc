/*
 * Describes one product image through several size variants held as strings, plus its id, its
 * display order and the variant combination it belongs to. Gson fills it from JSON, and Parceler
 * and Java serialization carry it between components.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ProductPicture implements Serializable {
    protected int Id;
    protected String IconSize;
    protected String ThumbSize;
    protected String DetailSize;
    protected String FullSize;
    protected boolean IsSizeImage;
    /**
     * Both annotated fields have getters but no setters, so they are set only by deserialization
     * or parcelling, and they read 0 when the key is absent.
     */
    @SerializedName("DisplayOrder")
    protected int displayOrder;
    @SerializedName("ProductVariantAttributeCombinationId")
    protected int productVariantAttributeCombinationId;

    /**
     * Explicit no-argument constructor, which Parceler needs to rebuild the object from a Parcel.
     */
    public ProductPicture() {
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getProductVariantAttributeCombinationId() {
        return productVariantAttributeCombinationId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getIconSize() {
        return IconSize;
    }

    public void setIconSize(String iconSize) {
        IconSize = iconSize;
    }

    public String getThumbSize() {
        return ThumbSize;
    }

    public void setThumbSize(String thumbSize) {
        ThumbSize = thumbSize;
    }

    public String getDetailSize() {
        return DetailSize;
    }

    public void setDetailSize(String detailSize) {
        DetailSize = detailSize;
    }

    public String getFullSize() {
        return FullSize;
    }

    public void setFullSize(String fullSize) {
        FullSize = fullSize;
    }

    public boolean isSizeImage() {
        return IsSizeImage;
    }

    // Does not change the stored value.
    public void setSizeImage(boolean sizeImage) {
    }
}
