package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The order confirmation; its "order detail" button opens the order in the main screen, and "continue" goes back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void orderDetailButtonOpensTheOrder() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toPayment(d);
    Checkouts.payByTransfer(d);
    String[] order = Checkouts.lastOrder();
    String done = d.screen();
    // The cargo fee shows (free over 500 TL); an order without a subscription has no subscription discount row.
    assertTrue(done, done.startsWith("activity: OrderCompleteActivity") && done.contains("txtCargoFee MaterialTextView \"0,00 TL\"")
        && !done.contains("subscriptionDiscountLayout"));
    // Two seconds on, the app asks for a rating; a good one goes to the store.
    d.settle(3000);
    d.tap("img_fit");
    assertTrue(d.hostIntents.toString(), d.hostIntents.get(d.hostIntents.size() - 1).getData().toString().startsWith("market://details?id="));
    d.tap("btnOrderDetail");
    d.settle(2000);
    String detail = d.screen();
    assertTrue(detail, detail.startsWith("activity: SuppMainActivity") && detail.contains("OrderDetailFragment") && detail.contains(order[0]));
  }
}
