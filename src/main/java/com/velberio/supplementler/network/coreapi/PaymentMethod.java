/*
 * Serializable description of one payment option: its name and system name, discount and fee as
 * strings, a disabled flag with its message, whether it is selected, an order totals object and
 * the banks that accept the payment. Every field has a matching getter and setter, so callers read
 * and change an instance directly. Each entry of the bank list is a Serializable Bank, so a method
 * together with its banks can be serialized as one object.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.List;

public class PaymentMethod implements Serializable
{

    private static final long serialVersionUID = -7235897642017482816L;
    protected String Description;
    /**
     * A Boolean object, so it can be null when the value was never set, unlike Selected, which
     * defaults to false; unboxing getDisabledForAgt into a boolean throws a NullPointerException
     * in that case.
     */
    protected Boolean DisabledForAgt;
    protected String DisabledForAgtMessage;
    protected String Discount;
    protected String Fee;
    protected String Name;
    /**
     * The bank list shares the reference it was given: changes made through the list passed to
     * setPaymentBanks show up in this object.
     */
    protected List<Bank> PaymentBanks;
    protected String PaymentMethodSystemName;
    protected Ordertotal OrderTotals;
    protected boolean Selected;

    public String getDescription() {
        return Description;
    }

    public Boolean getDisabledForAgt() {
        return DisabledForAgt;
    }

    public String getDisabledForAgtMessage() {
        return DisabledForAgtMessage;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getFee() {
        return Fee;
    }

    public String getName() {
        return Name;
    }

    public Ordertotal getOrderTotals() {
        return OrderTotals;
    }

    public List<Bank> getPaymentBanks() {
        return PaymentBanks;
    }

    public String getPaymentMethodSystemName() {
        return PaymentMethodSystemName;
    }

    public boolean getSelected() {
        return Selected;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setDisabledForAgt(Boolean value) {
        this.DisabledForAgt = value;
    }

    public void setDisabledForAgtMessage(String value) {
        this.DisabledForAgtMessage = value;
    }

    public void setDiscount(String value) {
        this.Discount = value;
    }

    public void setFee(String value) {
        this.Fee = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setOrderTotals(Ordertotal value) {
        this.OrderTotals = value;
    }

    public void setPaymentBanks(List<Bank> value) {
        this.PaymentBanks = value;
    }

    public void setPaymentMethodSystemName(String value) {
        this.PaymentMethodSystemName = value;
    }

    public void setSelected(boolean value) {
        this.Selected = value;
    }

}
