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
import static org.junit.Assert.assertTrue;

/** Job 56: pay at a vending machine with a saved card and the machine's number. */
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
    assertTrue(d.screen(), d.screen().contains("\"454360**********0003\""));
    d.tap("btn_add_card");
    d.type("etCode", "NX-0001");
    d.tap("btn_continue");
    assertTrue(d.screen(), d.screen().contains("AutomatPaymentSelectProductFragment"));
    // The buyer picks the shake on the machine itself.
    HttpURLConnection c = (HttpURLConnection) new URL(d.server.pay3dUrl() + "/nayax-machine/vend?terminalId=NX-0001&productId=101").openConnection();
    c.setRequestMethod("POST");
    assertEquals(200, c.getResponseCode());
    d.settle(6000);
    String done = d.screen();
    assertTrue(done, done.contains("AutomatePaymentComplete") && done.contains("\"TAMAMLANDI\""));
  }
}
