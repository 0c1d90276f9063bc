/*
 * One page inside a fit-test step, with its order, type string, captions and specification id.
 * Only the page caption has a setter.
 */
package com.velberio.supplementler.network.coreapi;

import org.parceler.Parcel;

@Parcel
public class FitTestPage {

    private Integer order;
    private String Type;
    private String PageCaption;
    private String ButtonCaption;
    private Integer SpeficiationId;

    /**
     * These are boxed Integers, so this method and getSpeficiationId return null when the value
     * was never filled.
     */
    public Integer getOrder() {
        return order;
    }

    public String getType() {
        return Type;
    }

    public String getPageCaption() {
        return PageCaption;
    }

    public void setPageCaption(String pageCaption) {
        this.PageCaption = pageCaption;
    }

    public String getButtonCaption() {
        return ButtonCaption;
    }

    public Integer getSpeficiationId() {
        return SpeficiationId;
    }

}
