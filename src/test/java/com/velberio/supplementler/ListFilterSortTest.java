package com.velberio.supplementler;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The list rules: a filter facet or a price range narrows a product list, clearing restores
 * it, a sort reorders it, and the last page stops paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ListFilterSortTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  private int count() {
    return ((RecyclerView) d.find("product_listview")).getAdapter().getItemCount();
  }

  @Test
  public void pagesStopAtTheLastFacetNarrowsClearingRestoresSortReorders() throws Exception {
    // The stand-in serves one product a page at first, so the list grows page by page.
    System.setProperty("shopapi.maxPageSize", "1");
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Menü\"");
    d.tap("\"KATEGORİLER\"");
    d.settle(1000);
    d.tap("\"Sporcu Gıdaları\"");
    d.tap("\"Protein Tozu\"");
    d.settle(1000);
    for (int i = 0; i < 3; i++) d.scroll("product_listview");
    int all = count();
    // The sub-category's two products came in two pages; scrolling past the last asked for no more.
    assertEquals(2, all);
    System.clearProperty("shopapi.maxPageSize");

    d.tap("btn_filter");
    d.tap("\"Marka\"");
    d.tap("\"Anadolu Sport\"");
    d.tap("applyFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, count() < all && s.contains("\"İzole Whey Protein\"") && !s.contains("\"Whey Protein Tozu 900 g\""));

    d.tap("btn_filter");
    d.tap("clearFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    assertEquals(all, count());

    d.tap("btn_sort");
    d.tap("\"İsme Göre (A-Z)\"");
    d.settle(1000);
    s = d.screen();
    String first = s.substring(s.indexOf("txt_product_name"));
    assertTrue(s, !first.startsWith("txt_product_name MaterialTextView \"Whey Protein Tozu 900 g\""));
  }

  /** The `c` deep link's list (a category link): a price range, then a brand, each cleared again. */
  @Test
  public void filterSpecListNarrowsByPriceAndBrand() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.open("supplementler://category/2");
    d.settle(2000);
    int all = count();

    d.tap("btn_filter");
    d.tap("\"Fiyat\"");
    d.tap("\"250-500\"");
    d.tap("applyFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("FilterSpecProductListFragment") && count() == 2 && s.contains("\"Omega 3 Balık Yağı\""));

    d.tap("btn_filter");
    d.tap("clearFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    assertEquals(all, count());

    d.tap("btn_filter");
    d.tap("\"Marka\"");
    d.tap("\"Ege Vita\"");
    d.tap("applyFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    s = d.screen();
    assertTrue(s, count() == 3 && s.contains("\"Magnezyum Sitrat\"") && !s.contains("\"Omega 3 Balık Yağı\""));

    d.tap("btn_filter");
    d.tap("clearFilters");
    d.tap("showTheProducts");
    d.settle(1000);
    assertEquals(all, count());
  }
}
