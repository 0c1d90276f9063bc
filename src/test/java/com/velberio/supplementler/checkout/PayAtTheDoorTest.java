/*
 * Drives a signed-in cart to payment, chooses pay at the door by card, ticks the sales contract
 * and checks the confirmation against Checkouts.lastOrder(). The order id and total on screen must
 * equal the first two entries of that array, so the recorded order and the screen agree.
 */
package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Pay at the door by card; the confirmation shows the order with the door fee in its total. */
@RunWith(RobolectricTestRunner.class)
public class PayAtTheDoorTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void payAtTheDoorByCardEndsOnTheConfirmation() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toPayment(d);
    d.tap("topViewPayAtTheDoor");
    d.tap("payAtTheDoorWithCreditCardCheckBox");
    d.tap("salesContractCheckBox");
    d.tap("acceptCartAndNextButton");
    // Lets two seconds pass so the order call can finish and the confirmation opens before the
    // screen is read.
    d.settle(2000);
    String done = d.screen();
    String[] order = Checkouts.lastOrder();
    assertTrue(done, done.startsWith("activity: OrderCompleteActivity") && done.contains("txtOrderId MaterialTextView \"" + order[0] + "\""));
    assertTrue(done, done.contains("txtOrderTotal MaterialTextView \"" + order[1] + "\"") && done.contains("Payments.CreditCardOnDelivery"));
  }
}
