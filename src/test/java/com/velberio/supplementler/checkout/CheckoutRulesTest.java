/*
 * Each test builds its own cart through Checkouts, mostly a signed-in account with product 101 and
 * the new checkout on. Each stops at the step under test: the address step for faster cargo, the
 * cart for a coupon, and the payment step for cards. Two tests start differently: a guest on the
 * cart tab, and a second account that has no saved address. Results are read from screen dumps,
 * matched by view id, widget class and quoted text.
 */
package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules checkout rests on: the stand-in's cargo fee in the totals, its coupon and card checks (Luhn, expiry), a new card's installments after a saved card's, the empty cart's best sellers, and the address checkout needs (the new-address form opens). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void fasterCargoAddsItsFeeToTheTotal() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toAddress(d);
    d.tap("showPriceDetailsButton");
    d.tap("\"Hızlı Kargo\"");
    d.settle(2000);
    String s = d.screen();
    // The faster cargo's fee, 79,90 TL, shows beside the option and again as an amount in the
    // price details.
    assertTrue(s, s.contains("cargo_price MaterialTextView \" (79,90 TL)\"") && s.contains("amount MaterialTextView \"79,90 TL\""));
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
    s = d.screen();
    // The payment total is the product plus the fee: 899,90 + 79,90 = 979,80 TL.
    assertTrue(s, s.contains("CheckoutPaymentFragment") && s.contains("totalPrice MaterialTextView \"979,80 TL\""));
  }

  @Test
  public void wrongCouponShowsItsMessage() throws Exception {
    d = Checkouts.cart(true);
    d.tap("addToCouponCode");
    d.type("edt_coupon_code", "YANLIS");
    d.tap("btn_add_coupon_code");
    String s = d.screen();
    // A refused coupon leaves the total at the one-unit price.
    assertTrue(s, s.contains("Kupon kodu geçersiz.") && s.contains("totalPrice MaterialTextView \"899,90 TL\""));
  }

  @Test
  public void cardFailingLuhnIsRefused() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toPayment(d);
    // 4111111111111112 differs from the Luhn-valid 4111111111111111 only in its check digit, so
    // the Luhn sum fails, while the expiry "1230" is still ahead.
    Checkouts.payByNewCard(d, "4111111111111112", "1230");
    String s = d.screen();
    // The refusal shows on the main activity, so the payment went no further.
    assertTrue(s, s.startsWith("activity: SuppMainActivity") && s.contains("Kart numarası geçersiz."));
  }

  @Test
  public void newCardOfTheSavedCardsBankShowsItsInstallments() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toPayment(d);
    d.tap("topViewCreditCard");
    // Choosing the saved card first and then adding a new one is the order under test.
    d.tap("\"454360**********0003\"");
    d.tap("addNewCreditCart");
    // The new number starts with the same six digits, 454360, as the saved card, and its
    // installment count shows once the field is filled.
    d.type("cardNumber", "4543600000000102");
    d.settle(2000);
    assertTrue(d.screen(), d.screen().contains("numberOfInstallments MaterialTextView \"2\""));
  }

  @Test
  public void expiredCardIsRefused() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toPayment(d);
    // "0120", read as month and year like "1230", is an expiry already past.
    Checkouts.payByNewCard(d, "4111111111111111", "0120");
    String s = d.screen();
    assertTrue(s, s.startsWith("activity: SuppMainActivity") && s.contains("Kartınızın son kullanma tarihi geçmiş."));
  }

  @Test
  public void emptyCartOffersBestSellers() throws Exception {
    d = Accounts.startAtAccountTab();
    // Without signing in, the cart tab of a fresh start is empty and lists best sellers instead.
    d.tap("\"Sepetim\"");
    d.settle(2000);
    String s = d.screen();
    assertTrue(s, s.contains("emptyBasketBestSellerRV RecyclerView") && s.contains("Whey Protein Tozu 900 g"));
  }

  @Test
  public void checkoutWithoutAnAddressAsksForOne() throws Exception {
    d = Accounts.startAtAccountTab();
    // This account has no saved address, which is the case under test.
    Accounts.login(d, "otp@ornek.com.tr", "Test1234");
    d.open("supplementler://product/110");
    d.tap("oneTimeOrder");
    d.tap("addToBasket");
    d.settle(2000);
    d.tap("basketImageButton");
    d.settle(2000);
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
    String s = d.screen();
    // Neither the address step nor the payment step opens; the add-address form does.
    assertFalse(s, s.contains("CheckoutAddressFragmentKt") || s.contains("CheckoutPaymentFragment"));
    assertTrue(s, s.contains("AddAddressFragmentKt"));
  }
}
