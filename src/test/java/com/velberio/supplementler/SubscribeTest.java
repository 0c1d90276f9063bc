/*
 * As a guest past the welcome screen, opens product 101's subscription order and picks the Vanilya
 * flavour and a 60-day period. It then adds the item and opens the cart to find both choices on
 * the line.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A subscription with a variant and a delivery period goes into the cart as such. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void subscriptionGoesIntoTheCartWithItsPeriod() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    assertTrue(d.tap("subscriptionOrder"));
    assertTrue(d.tap("\"Vanilya\""));
    assertTrue(d.tap("\"60 günde bir\""));
    String s = d.screen();
    // 809,91 TL is 899,90 TL less 10%, and 899,90 TL is the one-time price CartTest expects for
    // the same product.
    assertTrue(s, s.contains("priceText MaterialTextView \"809,91 TL\"") && s.contains("orderFrequency MaterialTextView \"60 günde bir\""));
    assertTrue(d.tap("addToBasket"));
    d.tap("basketImageButton");
    d.settle(2000);
    s = d.screen();
    // The cart line carries the period and the flavour chosen on the product page.
    assertTrue(s, s.contains("CheckoutFragment") && s.contains("\"Gönderim Sıklığı: 60 günde bir\"") && s.contains("\"Aroma: Vanilya\""));
  }
}
