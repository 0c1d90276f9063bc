package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 47: pay by a new card with 3D Secure; the bank's page takes the SMS code and the order is confirmed. */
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
    assertTrue(d.screen(), d.screen().startsWith("activity: WebViewActivity"));

    d.web("sms");
    String done = d.screen();
    String[] order = Checkouts.lastOrder();
    assertTrue(done, done.startsWith("activity: OrderCompleteActivity"));
    assertTrue(done, done.contains("txtOrderId MaterialTextView \"" + order[0] + "\"") && done.contains("txtOrderTotal MaterialTextView \"" + order[1] + "\""));
    assertTrue(done, done.contains("txtPaymentType MaterialTextView \"Payments.Inveon\""));
  }
}
