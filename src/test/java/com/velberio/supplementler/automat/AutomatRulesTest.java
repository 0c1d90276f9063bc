/*
 * Signs in and opens the automat home before each test. One test enters an unknown machine number
 * and expects an error dialog. One sets a location and checks the nearby order and a distance. One
 * enters NX-0003, lets 45 seconds pass with no vend, and expects a failure toast and no history
 * entry for that machine.
 */
package com.velberio.supplementler.automat;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The automat rules: an unknown machine number is refused; a payment with no product chosen is not
 * sent; nearby machines come nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomatRulesTest {
  private AppDriver d;

  @Before
  public void signIn() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.startActivity("automat.AutomatHomeActivity");
  }

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void unknownMachineNumberIsRefusedWithItsMessage() {
    d.tap("btn_start_shopping");
    d.tap("btn_add_card");
    d.type("etCode", "NX-9999");
    d.tap("btn_continue");
    String s = d.screen();
    // The server's refusal text appears in an error dialog titled "Hata", not in a toast.
    assertTrue(s, s.contains("alertTitle DialogTitle \"Hata\"") && s.contains("\"Otomat bulunamadı.\""));
  }

  @Test
  public void nearbyMachinesComeNearestFirst() {
    d.tap("llNearbyAutomats");
    // The location is given once the nearby screen is open, and the screen read next reflects it.
    d.location(39.92, 32.85);
    String s = d.screen();
    // An index above 0 proves that Kızılay is present. An index smaller than Moda's puts it higher
    // in the list.
    assertTrue(s, s.indexOf("\"Otomat Kızılay Fitness\"") > 0 && s.indexOf("\"Otomat Kızılay Fitness\"") < s.indexOf("\"Otomat Moda Spor Salonu\""));
    assertTrue(s, s.contains("tvDistance MaterialTextView \"358.8 m\""));
  }

  @Test
  public void noProductChosenAtTheMachineSendsNoPayment() {
    d.tap("btn_start_shopping");
    d.tap("btn_add_card");
    d.type("etCode", "NX-0003");
    d.tap("btn_continue");
    // Nobody picks a product at the machine while the app waits for the transaction.
    d.settle(45000);
    // After 45 seconds without a vend, the latest toast says the transaction could not be done.
    assertEquals("İşlem gerçekleştirilemedi.", ShadowToast.getTextOfLatestToast());
    d.tap("layout_transaction_history");
    String s = d.screen();
    // No history row names the machine, so no payment was recorded for it.
    assertTrue(s, s.contains("OrderHistoryFragment") && !s.contains("Otomat Kızılay Fitness"));
  }
}
