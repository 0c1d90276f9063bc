/*
 * Holds one ingredient row of a product: row type and display strings, name, note, value, unit,
 * daily value, indent and display order. Each comes with a plain getter and setter that store
 * values unchanged. Value, Unit and DailyValue are strings, so no number parsing or unit
 * conversion happens here.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ApiProductIngredient implements Serializable {

    protected int ProductId;
    protected int Indent;
    protected String RowType;
    protected String RowDisplay;
    protected String Name;
    protected String DetailNote;
    protected String Value;
    protected String Unit;
    protected String DailyValue;
    /**
     * Stored as given; this class does no sorting by it.
     */
    protected int DisplayOrder;
    protected String ProductSku;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getIndent() {
        return Indent;
    }

    public void setIndent(int indent) {
        Indent = indent;
    }

    public String getRowType() {
        return RowType;
    }

    public void setRowType(String rowType) {
        RowType = rowType;
    }

    public String getRowDisplay() {
        return RowDisplay;
    }

    public void setRowDisplay(String rowDisplay) {
        RowDisplay = rowDisplay;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDetailNote() {
        return DetailNote;
    }

    public void setDetailNote(String detailNote) {
        DetailNote = detailNote;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getDailyValue() {
        return DailyValue;
    }

    public void setDailyValue(String dailyValue) {
        DailyValue = dailyValue;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getProductSku() {
        return ProductSku;
    }

    public void setProductSku(String productSku) {
        ProductSku = productSku;
    }
}
