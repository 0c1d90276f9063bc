/*
 * Searches from the search tab while the server serves one product per page. One test checks
 * ordering, a brand filter and a rebuild of the filter screen. The other checks that a new search
 * and a filter each load past their first page. The shared setup sets the page-size property
 * before starting the app, and row order is compared through the positions of product names in the
 * screen dump.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A keyword search in the search tab, paged, sorted and filtered. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  /** The stand-in serves one product a page, so the second match comes on the next page. */
  private void searchProteinOnePerPage() throws Exception {
    // Set before start, so paging by one applies from the first request; the second match then
    // shows only if the list loads its next page.
    System.setProperty("shopapi.maxPageSize", "1");
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Arama\"");
    d.type("edt_search", "protein");
    d.tap("img_search_icon");
    d.settle(1000);
  }

  @Test
  public void searchSortsAndFiltersTheResults() throws Exception {
    searchProteinOnePerPage();
    String s = d.screen();
    // indexOf positions give row order in the dump. Both products must be present, which needs the
    // second page, and the default order puts Whey Protein Tozu 900 g first.
    assertTrue(s, s.contains("\"İzole Whey Protein\"") && s.indexOf("\"Whey Protein Tozu 900 g\"") < s.indexOf("\"İzole Whey Protein\""));

    // Sorting by price from high to low must reverse the two rows.
    d.tap("btn_sort");
    d.tap("\"Fiyat: Yüksekten Düşüğe\"");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.indexOf("\"İzole Whey Protein\"") < s.indexOf("\"Whey Protein Tozu 900 g\""));

    d.tap("btn_filter");
    d.tap("\"Marka\"");
    d.tap("\"Velber Nutrition\"");
    d.tap("applyFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.contains("txt_product_name MaterialTextView \"Whey Protein Tozu 900 g\""));
    assertFalse(s, s.contains("\"İzole Whey Protein\""));

    // Rebuilt by the system, the filter screen goes back to the search.
    d.tap("btn_filter");
    // recreate rebuilds the activity as the system would. The filter screen opened just before
    // must not come back, which leaves the search screen showing.
    d.recreate();
    s = d.screen();
    assertTrue(s, s.contains("SearchFragmentKt") && !s.contains("FilterSelectorFragment"));
  }

  @Test
  public void aLaterSearchAndFilterLoadTheirNextPages() throws Exception {
    searchProteinOnePerPage();
    assertTrue(d.screen(), d.screen().contains("\"İzole Whey Protein\""));

    // Typing replaces the earlier query. At one product per page, the three vitamin matches show
    // only if the new search pages on past its first page.
    d.type("edt_search", "vitamin");
    d.tap("img_search_icon");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("\"Multivitamin Tablet\"") && s.contains("\"D3 Vitamini 1000 IU\"") && s.contains("\"Çinko ve C Vitamini\""));

    d.tap("btn_filter");
    d.tap("\"Marka\"");
    d.tap("\"Ege Vita\"");
    d.tap("applyFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, s.contains("\"Multivitamin Tablet\"") && s.contains("\"D3 Vitamini 1000 IU\""));
    assertFalse(s, s.contains("\"Çinko ve C Vitamini\""));

    // Sorted by price, the rows swap: the row that showed Multivitamin's badge now shows D3, which has none.
    d.tap("btn_sort");
    d.tap("\"Fiyat: Yüksekten Düşüğe\"");
    d.settle(1000);
    s = d.screen();
    // Positions of the two names in the dump after the sort, used both for order and to find each
    // product's row.
    int multi = s.indexOf("\"Multivitamin Tablet\""), d3 = s.indexOf("\"D3 Vitamini 1000 IU\"");
    // lastIndexOf finds the row layout id just before a name, which is the start of that product's
    // row, so the substring holds only that row's views. Multivitamin must come first, and its row
    // must hold the %9 badge.
    assertTrue(s, multi < d3 && s.substring(s.lastIndexOf("lytMainListProductItem", multi), multi).contains("\"%9\""));
    // D3's row must hold no discount view, so a badge left over from the product that row showed
    // before fails here.
    assertFalse(s, s.substring(s.lastIndexOf("lytMainListProductItem", d3), d3).contains("Discount"));
  }
}
