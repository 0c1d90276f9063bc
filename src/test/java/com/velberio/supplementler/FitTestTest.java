package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The fit test from the menu's "Kişisel Tavsiye" row lists the products for the answers. */
@RunWith(RobolectricTestRunner.class)
public class FitTestTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void answersGiveMatchingProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"Kişisel Tavsiye\"");
    d.settle(1000);
    d.tap("btn_start_fittest");
    d.tap("btn_man");
    d.tap("btn_genc");
    d.tap("btn_meyve_cok");
    d.tap("btn_icki_az");
    d.tap("btn_sigara_az");
    d.tap("\"Çabuk yoruluyorum\"");
    d.tap("btn_get_products");
    d.settle(1000);
    String s = d.screen();
    // Young: muscle building; tiring quickly: energy (the multivitamin). Neither asks for immunity or joints.
    assertTrue(s, s.contains("KTProductListFragment") && s.contains("txt_title MaterialTextView \"ÜRÜN LİSTESİ\""));
    assertTrue(s, s.contains("\"Whey Protein Tozu 900 g\"") && s.contains("\"Multivitamin Tablet\""));
    assertFalse(s, s.contains("\"D3 Vitamini 1000 IU\""));
  }
}
