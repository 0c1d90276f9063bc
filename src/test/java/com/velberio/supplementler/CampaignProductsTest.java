package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The menu's campaign row lists the campaign products. */
@RunWith(RobolectricTestRunner.class)
public class CampaignProductsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void campaignRowListsProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"KAMPANYALI ÜRÜNLER\"");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("CampaignProductListFragment") && s.contains("\"KAMPANYALI ÜRÜNLER\" [selected]"));
    // The products with the "Özellik" value 3 (Kampanyalı Ürünler), not the catalogue's best sellers.
    assertTrue(s, s.contains("txt_product_name MaterialTextView \"Multivitamin Tablet\"") && !s.contains("\"Kreatin Monohidrat\""));
  }
}
