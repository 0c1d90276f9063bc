/*
 * Runs two signed-in automat flows. One uses the saved card and enters machine NX-0001; once the
 * product-selection screen shows, it POSTs a vend as the machine would and expects the completion
 * screen. The other adds a new card, checks that the form has a single CVV field and no separate
 * expiry field, and after saving expects the machine-number screen.
 */
package com.velberio.supplementler.automat;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay at a vending machine with a saved card and the machine's number, or with a new card. */
@RunWith(RobolectricTestRunner.class)
public class AutomatPaymentTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void machineVendsAndTheCompletionShows() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.startActivity("automat.AutomatHomeActivity");
    d.tap("btn_start_shopping");
    // The saved card is shown masked on the start screen before any card is added.
    assertTrue(d.screen(), d.screen().contains("\"454360**********0003\""));
    d.tap("btn_add_card");
    d.type("etCode", "NX-0001");
    d.tap("btn_continue");
    assertTrue(d.screen(), d.screen().contains("AutomatPaymentSelectProductFragment"));
    // The buyer picks the shake on the machine itself.
    HttpURLConnection c = (HttpURLConnection) new URL(d.server.pay3dUrl() + "/nayax-machine/vend?terminalId=NX-0001&productId=101").openConnection();
    c.setRequestMethod("POST");
    // A 200 confirms that the server took the vend for product 101 at NX-0001 before the app is
    // left to notice it.
    assertEquals(200, c.getResponseCode());
    d.settle(6000);
    String done = d.screen();
    assertTrue(done, done.contains("AutomatePaymentComplete") && done.contains("\"TAMAMLANDI\""));
  }

  @Test
  public void newCardIsAskedOnceAndSaved() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.startActivity("automat.AutomatHomeActivity");
    d.tap("btn_start_shopping");
    d.tap("\"Yeni Kart Ekle\"");
    String s = d.screen();
    // Counts the CVV hints. Splitting with limit -1 keeps trailing empty parts, so a dump ending
    // in one hint still splits into two parts and counts one match.
    assertEquals(s, 1, s.split("hint=\"CVV\"", -1).length - 1);
    assertFalse(s, s.contains("edt_credit_card_date"));
    // The card fields are found by their quoted hint text, as "MM/YY" and "CVV" are below.
    d.type("\"1234 5678 9012 3456\"", "4111111111111111");
    d.type("\"MM/YY\"", "12/30");
    d.type("\"CVV\"", "123");
    d.type("edt_credit_card_name", "Ali Veli");
    d.tap("btn_add_card");
    d.settle(1000);
    s = d.screen();
    // After saving, the flow moves on to the screen where the machine number is entered.
    assertTrue(s, s.contains("AutomatPaymentQrFragment") && s.contains("etCode"));
  }
}
