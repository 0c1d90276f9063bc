/*
 * Serializable banner holding a title and a list of ApiBannerContent items; each accessor reads or
 * writes its field directly.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.List;

/**
 * Service Model of Banner Information
 *
 */
public class ApiBanner implements Serializable {

    protected String Title;
    protected List<ApiBannerContent> BannerContents;

    /**
     * Returns the stored list itself, so changes made by callers affect this banner.
     */
    public List<ApiBannerContent> getBannerContents() {
        return this.BannerContents;
    }

    public void setBannerContents(List<ApiBannerContent> bannerContents) {
        this.BannerContents = bannerContents;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
