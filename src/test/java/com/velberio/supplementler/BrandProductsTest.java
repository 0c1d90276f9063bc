/*
 * Drives the app from the welcome screen through the menu's brand list into one brand's product
 * screen, checking which product titles that screen shows and which it does not.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The brand list, then one brand's products. */
@RunWith(RobolectricTestRunner.class)
public class BrandProductsTest {
  /**
   * Kept as a field so the After method can close the driver even when an assertion fails
   * mid-test.
   */
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void brandListOpensTheBrandsProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"MARKALAR\"");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("lblListItem MaterialTextView \"Anadolu Sport\""));
    d.tap("\"Anadolu Sport\"");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.contains("BrandDetailProductListFragment"));
    assertTrue(s, s.contains("\"İzole Whey Protein\""));
    // The screen dump is passed as the message, so a failure prints what was shown.
    assertFalse(s, s.contains("\"Whey Protein Tozu 900 g\""));
  }
}
