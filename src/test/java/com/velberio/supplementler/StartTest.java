/*
 * Follows one run from a first start. The welcome screen's button leads to the home tab with its
 * best sellers, and the menu tab is then reached by its label. After a restart, the main activity
 * opens directly.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start, the first-open welcome screen and the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void firstStartWelcomesTabsSwitchAndLaterStartsGoStraightHome() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    // top() gives the activity in front; on a first start this is the welcome screen.
    assertEquals("WelcomeActivity", d.top().getClass().getSimpleName());
    assertTrue(d.tap("welcome_start"));
    d.settle(2000);
    String home = d.screen();
    assertTrue(home, home.contains("activity: SuppMainActivity") && home.contains("HomeFragment"));
    assertTrue(home, home.contains("\"Çok Satanlar\""));
    assertTrue(d.tap("\"Menü\""));
    String menu = d.screen();
    assertTrue(menu, menu.contains("MenuFragment") && menu.contains("\"MARKALAR\""));

    // After the restart the main activity is on top, so the welcome step passed above outlived the
    // restart.
    d.restart();
    assertEquals("SuppMainActivity", d.top().getClass().getSimpleName());
  }
}
