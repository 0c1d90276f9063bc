package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The steps the checkout tests share: a signed-in customer with the whey protein in the cart, up to the payment step. */
final class Checkouts {
  private Checkouts() {
  }

  /** Signs in test@ (the remote setting picks the new or the older payment screens), puts product 101 in the cart and opens the cart tab. */
  static AppDriver cart(boolean newCheckout) throws Exception {
    AppDriver d = Accounts.startKeepingOutput();
    d.remoteConfig("is_new_checkout_enabled_and", String.valueOf(newCheckout));
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.open("supplementler://product/101");
    d.tap("oneTimeOrder");
    d.tap("addToBasket");
    d.settle(2000);
    d.tap("basketImageButton");
    d.settle(2000);
    return d;
  }

  /** From the cart: picks the basket gift the cart earns, which goes on to the address step. */
  static void toAddress(AppDriver d) {
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
    d.tap("giftSelector");
    d.settle(2000);
  }

  /** From the cart: the address step, then the standard cargo and on to payment. */
  static void toPayment(AppDriver d) {
    toAddress(d);
    d.tap("\"Standart Kargo\"");
    d.settle(2000);
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
  }

  /** On the new payment screen: a new card with 3D Secure, the contracts accepted, and "pay". */
  static void payByNewCard(AppDriver d, String number, String expiry) {
    newCard(d, number, expiry);
    d.tap("isOpen3DS");
    d.tap("salesContractCheckBox");
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
  }

  /** On the new payment screen: opens the card section and fills in a new card. */
  static void newCard(AppDriver d, String number, String expiry) {
    d.tap("topViewCreditCard");
    d.tap("addNewCreditCart");
    d.type("cardNumber", number);
    d.type("cardHolder", "AYSE YILMAZ");
    d.type("cardExpiry", expiry);
    d.type("cvv", "123");
  }

  /** On the new payment screen: transfer to the first bank, the contract accepted, and "pay". */
  static void payByTransfer(AppDriver d) {
    d.tap("topViewPaymentTransfer");
    d.tap("bankImage");
    d.tap("salesContractCheckBox");
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
  }

  /** The order line the stand-in printed last: {id, total}. */
  static String[] lastOrder() {
    Matcher m = Pattern.compile("\\[order\\] id=(\\d+) customer=\\d+ total=(\\S+ TL)").matcher(Accounts.printed());
    String[] order = null;
    while (m.find()) order = new String[] {m.group(1), m.group(2)};
    return order;
  }
}
