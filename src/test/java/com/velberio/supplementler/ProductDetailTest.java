/*
 * Opens a product by deep link and checks its page: the name, the formatted price, the selected
 * variant, the picture and the tabs. It also checks the pros and cons tab's items and the other
 * variants in the selector.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A product opens from its deep link with its variants, prices, pictures and tabs. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void productShowsItsVariantsPricesPicturesAndTabs() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    String s = d.screen();
    assertTrue(s, s.contains("NewProductFragment") && s.contains("\"Whey Protein Tozu 900 g\""));
    // The price shows with a comma decimal separator and a TL suffix, and the variant label names
    // the current choice.
    assertTrue(s, s.contains("priceText MaterialTextView \"899,90 TL\"") && s.contains("variantText MaterialTextView \"Çikolata\""));
    assertTrue(s, s.contains("imgDisplay") && s.contains("descriptionTab") && s.contains("ingredientsTab"));
    // Tap results are asserted, so a tab or selector that cannot be found fails at the tap itself.
    assertTrue(d.tap("\"Artılar/Eksiler\""));
    s = d.screen();
    assertTrue(s, s.contains("itemText MaterialTextView \"Kolay çözünür\"") && s.contains("itemText MaterialTextView \"Çilek aroması sık tükeniyor\""));
    // Opening the variant selector must list the other flavours besides the selected one.
    assertTrue(d.tap("variantselectorLayout"));
    s = d.screen();
    assertTrue(s, s.contains("\"Vanilya\"") && s.contains("\"Çilek\""));
  }
}
