/*
 * Before each test, passes the welcome screen of a fresh start and opens the search tab. The tests
 * then drive the keyword field and the search icon, and read either the screen dump or the adapter
 * of the result RecyclerView. One shows that an empty keyword brings neither results nor the
 * no-match message. The other scrolls to the last result twice and expects the item count to stay
 * the same.
 */
package com.velberio.supplementler;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules keyword search rests on: an empty keyword, no result, and paging stops at the end. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
  private AppDriver d;

  @Before
  public void openSearch() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    // The bottom tab is found by its quoted label text rather than by an id.
    d.tap("\"Arama\"");
  }

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void emptyKeywordSearchesNothingAndNoMatchSaysSo() throws Exception {
    d.tap("img_search_icon");
    d.settle(1000);
    String s = d.screen();
    // With nothing typed, the icon shows neither product rows nor the no-match message, so no
    // search ran.
    assertFalse(s, s.contains("txt_product_name"));
    assertFalse(s, s.contains("Aramanıza uygun ürün bulunamadı."));

    d.type("edt_search", "xyzqw");
    d.tap("img_search_icon");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.contains("txt_empty_message MaterialTextView \"Aramanıza uygun ürün bulunamadı.\""));
    assertFalse(s, s.contains("txt_product_name"));
  }

  @Test
  public void scrollingToTheLastResultLoadsNoFurtherPage() throws Exception {
    d.type("edt_search", "vitamin");
    d.tap("img_search_icon");
    d.settle(1000);
    RecyclerView list = (RecyclerView) d.find("list_search_list");
    int shown = list.getAdapter().getItemCount();
    // At least two results are needed so that scrolling to the last one actually moves the list.
    assertTrue(shown > 1);
    list.scrollToPosition(shown - 1);
    d.settle(1000);
    // The list is scrolled to the end and settled twice, so a next page started at the end would
    // have had two chances to change the count.
    list.scrollToPosition(shown - 1);
    d.settle(1000);
    assertEquals(shown, list.getAdapter().getItemCount());
  }
}
