/*
 * Describes one saved payment card: a masked number, card and bank names, a bank image URL, expiry
 * month and year, an id, and flags for last use and an active subscription. It is a
 * Java-serializable value object with a getter and setter for each field and no validation.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

public class CreditCard implements Serializable {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    boolean HasActiveSubscription;
    String BankImageUrl;
    boolean LastUsed;
    String MaskedCardNumber;
    String CreditCardName;
    String PaymentCardName;
    /**
     * Month and year are stored exactly as given. Nothing here checks their ranges or whether the
     * card has expired.
     */
    int ExpireMonth;
    int ExpireYear;
    int Id;

    public boolean hasActiveSubscription() {
        return HasActiveSubscription;
    }

    public void setHasActiveSubscription(boolean hasActiveSubscription) {
        HasActiveSubscription = hasActiveSubscription;
    }

    public String getBankImageUrl() {
        return BankImageUrl;
    }

    public void setBankImageUrl(String bankImageUrl) {
        BankImageUrl = bankImageUrl;
    }

    public boolean getLastUsed() {
        return LastUsed;
    }

    public void setLastUsed(boolean lastUsed) {
        this.LastUsed = lastUsed;
    }

    public String getMaskedCardNumber() {
        return MaskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        MaskedCardNumber = maskedCardNumber;
    }

    public String getCreditCardName() {
        return CreditCardName;
    }

    public void setCreditCardName(String creditCardName) {
        this.CreditCardName = creditCardName;
    }

    public String getPaymentCardName() {
        return PaymentCardName;
    }

    public void setPaymentCardName(String paymentCardName) {
        PaymentCardName = paymentCardName;
    }

    public int getExpireMonth() {
        return ExpireMonth;
    }

    public void setExpireMonth(int expireMonth) {
        this.ExpireMonth = expireMonth;
    }

    public int getExpireYear() {
        return ExpireYear;
    }

    public void setExpireYear(int expireYear) {
        this.ExpireYear = expireYear;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

}
