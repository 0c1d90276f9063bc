/*
 * Gson model of one picture attached to knowledge content: several URL variants, a type id and
 * name, and default and banner flags. Each field is bound to its JSON key by @SerializedName and
 * has a plain getter and setter.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KnowledgePicture {

    /**
     * Binds the literal $id key, the same way KnowledgeMenu does.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    /**
     * This flag and the other Boolean and Integer fields are boxed, so each getter returns null
     * when its key is absent from the JSON.
     */
    @SerializedName("IsDefault")
    @Expose
    private Boolean isDefault;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String for text, a
     * Double for a number, a map or list for nested data, or null. Callers must check the type
     * before using it as a URL.
     */
    @SerializedName("BannerPictureUrl")
    @Expose
    private Object bannerPictureUrl;
    @SerializedName("DetailMainPictureUrl")
    @Expose
    private String detailMainPictureUrl;
    @SerializedName("FullPictureUrl")
    @Expose
    private String fullPictureUrl;
    @SerializedName("PictureTypeId")
    @Expose
    private Integer pictureTypeId;
    @SerializedName("PictureType")
    @Expose
    private String pictureType;
    @SerializedName("IsBannerPicture")
    @Expose
    private Boolean isBannerPicture;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Object getBannerPictureUrl() {
        return bannerPictureUrl;
    }

    public void setBannerPictureUrl(Object bannerPictureUrl) {
        this.bannerPictureUrl = bannerPictureUrl;
    }

    public String getDetailMainPictureUrl() {
        return detailMainPictureUrl;
    }

    public void setDetailMainPictureUrl(String detailMainPictureUrl) {
        this.detailMainPictureUrl = detailMainPictureUrl;
    }

    public String getFullPictureUrl() {
        return fullPictureUrl;
    }

    public void setFullPictureUrl(String fullPictureUrl) {
        this.fullPictureUrl = fullPictureUrl;
    }

    public Integer getPictureTypeId() {
        return pictureTypeId;
    }

    public void setPictureTypeId(Integer pictureTypeId) {
        this.pictureTypeId = pictureTypeId;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public Boolean getIsBannerPicture() {
        return isBannerPicture;
    }

    public void setIsBannerPicture(Boolean isBannerPicture) {
        this.isBannerPicture = isBannerPicture;
    }
}
