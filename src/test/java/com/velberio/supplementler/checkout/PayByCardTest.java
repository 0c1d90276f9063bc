/*
 * Two card payments through checkout. The first pays a cart with a new card, lands on the web page
 * that takes the SMS code, answers it with d.web("sms") and compares the confirmation with
 * Checkouts.lastOrder(). The second builds a subscription cart itself, with the new-checkout
 * remote flag turned on before login, and pays once both contract boxes are ticked.
 */
package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Pay by a new card with 3D Secure; the bank's page takes the SMS code and the order is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PayByCardTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void newCardThrough3dSecureEndsOnTheConfirmation() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toPayment(d);
    Checkouts.payByNewCard(d, "4111111111111111", "1230");
    // The card payment does not finish in the app: the web page must show before the code can be
    // entered, and the confirmation comes only after that.
    assertTrue(d.screen(), d.screen().startsWith("activity: WebViewActivity"));

    d.web("sms");
    String done = d.screen();
    String[] order = Checkouts.lastOrder();
    assertTrue(done, done.startsWith("activity: OrderCompleteActivity"));
    assertTrue(done, done.contains("txtOrderId MaterialTextView \"" + order[0] + "\"") && done.contains("txtOrderTotal MaterialTextView \"" + order[1] + "\""));
    assertTrue(done, done.contains("txtPaymentType MaterialTextView \"Payments.Inveon\""));
  }

  /** A cart with a subscription is charged in one go once its consent text is ticked. */
  @Test
  public void aSubscriptionIsPaidOnceItsConsentIsTicked() throws Exception {
    d = Accounts.startAtAccountTab();
    // Turns the remote flag on before the cart is built, so the checkout below runs with it set.
    d.remoteConfig("is_new_checkout_enabled_and", "true");
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.open("supplementler://product/101");
    d.tap("subscriptionOrder");
    d.tap("\"Vanilya\"");
    d.tap("\"60 günde bir\"");
    d.tap("addToBasket");
    d.settle(2000);
    d.tap("basketImageButton");
    d.settle(2000);
    Checkouts.toPayment(d);
    Checkouts.newCard(d, "4543600000000003", "1230");
    d.tap("personalContractCheckBox");
    d.tap("salesContractCheckBox");
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
    assertTrue(d.screen(), d.screen().startsWith("activity: OrderCompleteActivity"));
  }
}
