package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home page shows the stand-in's banners and product groups. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void homeShowsBannersAndGroupTabsWithTheirProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(2000);
    String home = d.screen();
    assertTrue(home, home.contains("img_banner"));
    for (String group : new String[] {"Çok Satanlar", "Yeni Ürünler", "İndirimdekiler", "Vitaminler"}) {
      assertTrue(group, home.contains("\"" + group + "\""));
    }
    assertTrue(home, home.contains("txt_product_name MaterialTextView \"D3 Vitamini 1000 IU\""));
    // A product with no discount shows no badge; a variant-priced one with a discount shows its rate.
    assertFalse(home, home.contains("\"%0\""));
    assertTrue(home, home.contains("txtVariantDiscountRate MaterialTextView \"%9\""));
  }
}
