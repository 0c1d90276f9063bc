/*
 * Signs in, opens the subscriptions and one detail, then adds a new address confirmed with the
 * last SMS code. It switches delivery from the home address to the new office one and saves.
 * Finally it reopens the detail to check that the office address was kept.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The customer's subscription, its detail, and its delivery moved to a new address. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void subscriptionMovesToANewAddress() throws Exception {
    d = Account.signIn();
    d.tap("\"Aboneliklerim\"");
    String list = d.screen();
    assertTrue(list, list.contains("ActiveSubscriptionFragment") && list.contains("\"Whey Protein Tozu 900 g\""));
    // Asserting tap's boolean result stops the test at this step when it reports false, rather
    // than at a later screen check.
    assertTrue(d.tap("subscriptionDetailButton"));
    assertTrue(d.tap("addNewAddressButton"));
    Account.addAddress(d, true);
    d.type("et_confirmation_code", Account.lastSmsCode());
    d.tap("btn_confirm");
    d.settle(2000);
    d.tap("\"Ev - Ayşe Yılmaz -Moda / Kadıköy / İstanbul\"");
    assertTrue(d.tap("\"Ofis - Ayşe Yılmaz -Moda / Kadıköy / İstanbul\""));
    d.tap("saveButton");
    assertTrue(d.screen().contains("\"Aboneliğiniz güncellendi.\""));

    // Opened again, the detail shows the address the shop now holds for the subscription.
    d.back();
    d.tap("subscriptionDetailButton");
    String detail = d.screen();
    assertTrue(detail, detail.contains("value MaterialTextView \"Ofis - Ayşe Yılmaz"));
  }
}
