/*
 * Holds the usage details for one product as plain fields with getters and setters. It is
 * Java-serializable and processed by Parceler, so it can be passed between Android components. The
 * only logic is in getAmountTitle, which turns a missing title into an empty string.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ApiProductUsage implements Serializable {

    protected int ProductId;
    protected String HeaderText;
    protected String ServicePerContainer;
    protected int ServiceSize;
    protected String ProductSku;
    protected String AmountTitle;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        this.ProductId = productId;
    }

    public String getHeaderText() {
        return HeaderText;
    }

    public void setHeaderText(String headerText) {
        this.HeaderText = headerText;
    }

    public String getServicePerContainer() {
        return ServicePerContainer;
    }

    public void setServicePerContainer(String servicePerContainer) {
        this.ServicePerContainer = servicePerContainer;
    }

    public int getServiceSize() {
        return ServiceSize;
    }

    public void setServiceSize(int serviceSize) {
        this.ServiceSize = serviceSize;
    }

    public String getProductSku() {
        return ProductSku;
    }

    public void setProductSku(String productSku) {
        ProductSku = productSku;
    }

    public String getAmountTitle() {
        // A null title, such as when the payload carried none, comes back as an empty string. The
        // other String getters can still return null.
        return AmountTitle != null ? AmountTitle : "";
    }

    public void setAmountTitle(String amountTitle) {
        AmountTitle = amountTitle;
    }
}
