/*
 * Serializable holder for one bank's account details, used as an entry in a payment method's bank
 * list. Iban and MoneyOrderCompanyName have getters but no setter here, so they can change only by
 * direct field access in this package or in subclasses.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

public class Bank implements Serializable
{

    /**
     * Fixed so that serialized copies stay readable after the class is recompiled, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -7193897652017488807L;
    protected String BankImageUrl;
    protected String BankName;
    protected String BranchAccountNumber;
    protected String Iban;
    protected String BranchCode;
    protected String BranchName;
    protected String MoneyOrderCompanyName;

    public String getBankImageUrl() {
        return BankImageUrl;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranchAccountNumber() {
        return BranchAccountNumber;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getIban() {
        return Iban;
    }

    public String getMoneyOrderCompanyName() {
        return MoneyOrderCompanyName;
    }

    public void setBankImageUrl(String value) {
        this.BankImageUrl = value;
    }

    public void setBankName(String value) {
        this.BankName = value;
    }

    public void setBranchAccountNumber(String value) {
        this.BranchAccountNumber = value;
    }

    public void setBranchCode(String value) {
        this.BranchCode = value;
    }

    public void setBranchName(String value) {
        this.BranchName = value;
    }

}
