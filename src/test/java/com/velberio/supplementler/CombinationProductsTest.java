/*
 * Two separate flows check bundles. One opens the menu's combination list and then a bundle's page
 * from it. The other opens a bundle by deep link, picks an option in each selector and adds it to
 * the cart. Each test starts its own app through AppDriver, and the @After hook closes it.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The menu's combination row lists the bundles, a bundle opens its page and goes to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CombinationProductsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void combinationRowListsTheBundles() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"KOMBİN ÖNERİLERİ\"");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("CombinationProductListFragment") && s.contains("\"KOMBİN ÖNERİLERİ\" [selected]"));
    assertTrue(s, s.contains("txt_product_name MaterialTextView \"Başlangıç Kas Paketi\""));
    // A plain catalogue product must not be listed, so the row shows bundles and not the general
    // list.
    assertFalse(s, s.contains("txt_product_name MaterialTextView \"Whey Protein Tozu 900 g\""));
    // Opens the bundle row; the next screen must be the product page that carries the bundle's
    // name.
    d.tap("layout_row_item");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.contains("NewProductFragment") && s.contains("productName MaterialTextView \"Başlangıç Kas Paketi\""));
  }

  @Test
  public void bundleWithEachChildsOptionGoesToTheCart() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.open("supplementler://product/120");
    d.settle(2000);
    // Each selector is opened and one option tapped, so every part of the bundle has a choice
    // before it goes to the basket.
    d.tap("\"Aroma Seçimi\"");
    d.tap("\"Çikolata\"");
    d.tap("\"Boyut Seçimi\"");
    d.tap("\"300 g\"");
    d.tap("addToBasket");
    // Back leaves the product page before the cart tab is tapped.
    d.back();
    d.tap("\"Sepetim\"");
    d.settle(1000);
    String s = d.screen();
    // The header count of one shows the bundle went in as a single cart item.
    assertTrue(s, s.contains("txt_product_name MaterialTextView \"Başlangıç Kas Paketi\"") && s.contains("\"Sepetim (1 Ürün)\""));
  }
}
