/*
 * Gson model of a transfer account: branch name and code, account number and IBAN. Each is read as
 * text from the JSON key in its @SerializedName, and a missing key leaves the field null.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank account an order may be paid to by money transfer.
 */
public class PaymentBranch {

    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("BranchCode")
    @Expose
    private String branchCode;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("Iban")
    @Expose
    private String iban;

    public String getBranchName() {
        return branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIban() {
        return iban;
    }
}
