/*
 * Each test starts signed in through signIn. The paging test places ten more cash-on-delivery
 * orders directly against the server, then expects ten order numbers in the list and twelve after
 * scrolling. The subscription test cancels with a reason and expects the product gone from the
 * active tab and shown under the passive one.
 */
package com.velberio.supplementler.user.order;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;
import com.velberio.supplementler.util.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order list's paging and a cancelled subscription. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
  private AppDriver d;

  @Before
  public void signIn() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
  }

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void theListShowsTenOrdersAndTheNextPageAtTheBottom() throws Exception {
    // Ten more orders, paid at the door, placed by the same customer on the web site (12 in all).
    for (int i = 0; i < 10; i++) {
      call("/Checkout/AddToCart?Sku=VN-WP-900-CIK&Quantity=1&ProductId=101");
      call("/Checkout/Pay?PaymentMethodSystemName=Payments.CashOnDelivery");
    }
    d.tap("\"Siparişlerim\"");
    assertEquals(10, count(d.screen(), "txtOrderNumber "));
    assertTrue(d.scroll("nestedScrollView"));
    assertEquals(12, count(d.screen(), "txtOrderNumber "));
  }

  @Test
  public void aCancelledSubscriptionLeavesTheActiveTab() {
    d.tap("\"Aboneliklerim\"");
    d.tap("subscriptionDetailButton");
    d.tap("cancelSubscriptionButton");
    d.tap("\"Ürünü artık kullanmıyorum\"");
    d.tap("cancelSubscriptionButton");
    d.settle(2000);
    String active = d.screen();
    assertTrue(active, active.contains("ActiveSubscriptionFragment") && !active.contains("\"Whey Protein Tozu 900 g\""));
    d.tap("\"Pasif\"");
    assertTrue(d.screen().contains("\"Whey Protein Tozu 900 g\""));
  }

  private void call(String path) throws Exception {
    // The token the app saved at login goes in the Authorization-Token header, so the server books
    // the orders to the same customer; any status other than 200 fails the test.
    HttpURLConnection c = (HttpURLConnection) new URL(d.server.baseUrl() + path).openConnection();
    c.setRequestProperty("Authorization-Token", SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getAuthToken());
    assertEquals(200, c.getResponseCode());
    c.disconnect();
  }

  private static int count(String screen, String what) {
    // what is read as a regular expression. With limit -1, trailing empty parts are kept, so the
    // match count is always the part count minus one. For example, splitting x1y1 on 1 gives x, y
    // and an empty part, so 3 parts give 2 matches.
    return screen.split(what, -1).length - 1;
  }
}
