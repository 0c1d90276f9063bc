// Stand-in for the devmarvel CreditCard (not served by the registry): the card typed into a
// CreditCardForm, its number as digits only.
package com.devmarvel.creditcardentry.library;

public class CreditCard {
    private final String cardNumber;

    public CreditCard(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
