/*
 * Drives the app from the welcome screen through the menu's category list into one sub-category
 * and checks the product list shown there. After each step that loads data the test waits with
 * settle, then reads the screen as a text dump in which a view appears as its id, class and quoted
 * text.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The category list, then one sub-category's products. */
@RunWith(RobolectricTestRunner.class)
public class CategoryProductsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void subCategoryOpensItsProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"KATEGORİLER\"");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("lblListHeader MaterialTextView \"Sporcu Gıdaları\""));
    // Tapping the group header opens its sub-categories, which the next assertion finds as list
    // items.
    d.tap("\"Sporcu Gıdaları\"");
    s = d.screen();
    assertTrue(s, s.contains("lblListItem MaterialTextView \"Protein Tozu\"") && s.contains("lblListItem MaterialTextView \"Kreatin\""));
    d.tap("\"Protein Tozu\"");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.contains("CategoryDetailProductListFragment") && s.contains("txt_title MaterialTextView \"Protein Tozu\""));
    assertTrue(s, s.contains("\"Whey Protein Tozu 900 g\""));
    // A product outside the tapped sub-category must be absent, so the list is not the whole
    // category.
    assertFalse(s, s.contains("\"Kreatin Monohidrat\""));
  }
}
