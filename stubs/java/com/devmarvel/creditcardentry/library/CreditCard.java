// Stand-in for the devmarvel CreditCard (not served by the registry): the card typed into a
// CreditCardForm, its number as digits only, and its expiry.
package com.devmarvel.creditcardentry.library;

public class CreditCard {
    private final String cardNumber;
    private final String expDate;

    public CreditCard(String cardNumber, String expDate) {
        this.cardNumber = cardNumber;
        this.expDate = expDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /** The month of the MM/YY field; null until it has four digits. */
    public Integer getExpMonth() {
        return expDate.length() == 4 ? Integer.valueOf(expDate.substring(0, 2)) : null;
    }

    /** The two-digit year of the MM/YY field; null until it has four digits. */
    public Integer getExpYear() {
        return expDate.length() == 4 ? Integer.valueOf(expDate.substring(2)) : null;
    }
}
