package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Pay by bank transfer to a chosen bank; the confirmation shows the order, its total with the transfer discount, and the IBAN. */
@RunWith(RobolectricTestRunner.class)
public class PayByTransferTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void transferToABankEndsOnTheConfirmationWithItsIban() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toPayment(d);
    Checkouts.payByTransfer(d);
    String done = d.screen();
    String[] order = Checkouts.lastOrder();
    assertTrue(done, done.startsWith("activity: OrderCompleteActivity") && done.contains("txtOrderId MaterialTextView \"" + order[0] + "\""));
    assertTrue(done, done.contains("txtOrderTotal MaterialTextView \"872,90 TL\"") && order[1].equals("872,90 TL"));
    assertTrue(done, done.contains("txtBankIban MaterialTextView \"TR00 0001 0000 0000 0012 3456 78\""));
  }
}
