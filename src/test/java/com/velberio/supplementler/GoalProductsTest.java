/*
 * Goes from the welcome screen through the menu's goal list into one goal. It checks the goal's
 * product list, including one product that must be left out.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goals list, then one goal's products. */
@RunWith(RobolectricTestRunner.class)
public class GoalProductsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void goalOpensItsProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"HEDEFİNE GÖRE\"");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("TargetListFragment") && s.contains("lblListItem MaterialTextView \"Bağışıklık\""));
    d.tap("\"Bağışıklık\"");
    d.settle(1000);
    s = d.screen();
    // A goal's products open in the brand product list screen, titled with the goal's name.
    assertTrue(s, s.contains("BrandDetailProductListFragment") && s.contains("txt_title MaterialTextView \"Bağışıklık\""));
    assertTrue(s, s.contains("\"D3 Vitamini 1000 IU\"") && s.contains("\"Çinko ve C Vitamini\""));
    // A protein product outside the goal must be absent, so the list is narrowed to the goal.
    assertFalse(s, s.contains("\"Whey Protein Tozu 900 g\""));
  }
}
