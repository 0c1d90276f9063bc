/*
 * Signs in and enters machine number NX-0002 in the automat flow. It then POSTs a vend for product
 * 110 to the server's machine endpoint, as the machine does. After the app finishes the purchase,
 * the test opens the transaction history and expects the machine's name there.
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

import static org.junit.Assert.assertTrue;

/** A purchase at a machine shows in the automat purchase history. */
@RunWith(RobolectricTestRunner.class)
public class AutomatHistoryTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void aPaidVendIsInTheHistory() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.startActivity("automat.AutomatHomeActivity");
    d.tap("btn_start_shopping");
    d.tap("btn_add_card");
    d.type("etCode", "NX-0002");
    d.tap("btn_continue");
    // The POST is what the machine sends when a product is chosen on it; pay3dUrl gives the
    // server's base address.
    HttpURLConnection c = (HttpURLConnection) new URL(d.server.pay3dUrl() + "/nayax-machine/vend?terminalId=NX-0002&productId=110").openConnection();
    c.setRequestMethod("POST");
    // getResponseCode is what actually sends the request; without this call the connection is
    // never made.
    c.getResponseCode();
    // Six seconds of settling let the app, which is waiting for the transaction, see the vend and
    // finish the purchase.
    d.settle(6000);
    d.tap("btn_comeback_shopping");
    d.tap("layout_transaction_history");
    String s = d.screen();
    assertTrue(s, s.contains("OrderHistoryFragment") && s.contains("Otomat Levent Plaza"));
  }
}
