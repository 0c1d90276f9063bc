package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: the category list, then one category's products. */
@RunWith(RobolectricTestRunner.class)
public class CategoryProductsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void categoryOpensItsProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"KATEGORİLER\"");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("lblListHeader MaterialTextView \"Sporcu Gıdaları\""));
    d.tap("\"Sporcu Gıdaları\"");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.contains("CategoryDetailProductListFragment") && s.contains("txt_title MaterialTextView \"Sporcu Gıdaları\""));
    assertTrue(s, s.contains("\"Whey Protein Tozu 900 g\""));
    assertFalse(s, s.contains("\"D3 Vitamini 1000 IU\""));
  }
}
