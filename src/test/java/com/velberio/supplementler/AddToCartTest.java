/*
 * Drives the app through AppDriver: it opens a product by deep link, picks the Vanilya variant and
 * adds it. It then checks the screen dump for that variant and a badge count of 1.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A chosen variant goes into the cart and the badge rises. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {
  private AppDriver d;

  @After
  public void close() {
    // Runs after each test, even a failing one, so the activities and the shop server that start()
    // opened are torn down.
    if (d != null) d.close();
  }

  @Test
  public void chosenVariantIsAddedAndBadgeRises() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    d.tap("variantselectorLayout");
    assertTrue(d.tap("\"Vanilya\""));
    assertTrue(d.tap("addToBasket"));
    d.settle(2000);
    String s = d.screen();
    // The whole screen dump is the assertion message, so a failure prints what was shown.
    assertTrue(s, s.contains("variantText MaterialTextView \"Vanilya\"") && s.contains("badgeCount MaterialTextView \"1\""));
  }
}
