/*
 * Serializable content entry for a banner: a title, a description, four image size strings, a link
 * mode and value, and a linked ApiCategory. Getters and setters read and write the fields
 * directly, with no checks.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

/**
 * Service Model of Banner Content
 *
 */
public class ApiBannerContent implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized forms still load after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -7495897653317455502L;
    protected String Title;
    protected String Description;
    protected String IconSize;
    protected String DetailSize;
    protected String ThumbSize;
    protected String FullSize;
    protected String LinkMode;
    protected String LinkValue;
    /**
     * Java serialization includes this field, which works because ApiCategory implements
     * Serializable.
     */
    protected ApiCategory LinkObject;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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

    public String getLinkMode() {
        return LinkMode;
    }

    public void setLinkMode(String linkMode) {
        LinkMode = linkMode;
    }

    public String getLinkValue() {
        return LinkValue;
    }

    public void setLinkValue(String linkValue) {
        LinkValue = linkValue;
    }

    public ApiCategory getLinkObject() {
        return LinkObject;
    }

    public void setLinkObject(ApiCategory linkObject) {
        LinkObject = linkObject;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing ApiBannerContent.
     * Its getTitle returns Name. It is separate from the LinkObject field, which is typed as
     * ApiCategory.
     */
    public class LinkObject {
        protected String Name;

        public String getTitle() {
            return Name;
        }

        public void setTitle(String title) {
        }
    }

}
