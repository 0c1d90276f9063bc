/*
 * As a guest past the welcome screen, starts the automat landing activity by its name. It taps
 * "next" from the first page to the last, whose button opens the automat home.
 */
package com.velberio.supplementler.automat;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The automat tutorial, page by page, then the automat home. */
@RunWith(RobolectricTestRunner.class)
public class AutomatTutorialTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void pagesLeadToTheAutomatHome() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.startActivity("automat.landing.AutomatLandingActivity");
    assertTrue(d.screen(), d.screen().contains("\"Spor Yaparken Yanınızda Para Bulundurma Derdine Son!\""));
    // Three taps take the tutorial from its first page to the page with "Alışverişi Tamamla".
    d.tap("btn_next");
    d.tap("btn_next");
    d.tap("btn_next");
    assertTrue(d.screen(), d.screen().contains("\"Alışverişi Tamamla\""));
    assertTrue(d.tap("btn_start_shopping"));
    String home = d.screen();
    assertTrue(home, home.contains("activity: AutomatHomeActivity") && home.contains("\"OTOMAT İLE ALIŞVERİŞ\""));
  }
}
