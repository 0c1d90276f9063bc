package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A deep link opens its target screen in the main page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  /**
   * Every string in shown must appear in the dump; the link heads the failure message, so it names
   * which link failed.
   */
  private void opens(String uri, String... shown) {
    d.open(uri);
    d.settle(2000);
    String s = d.screen();
    for (String x : shown) assertTrue(uri + "\n" + s, s.contains(x));
  }

  @Test
  public void deepLinksOpenTheirTargets() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    opens("supplementler://basket", "CheckoutFragment", "main_tab_title MaterialTextView \"Sepetim\" [selected]");
    opens("supplementler://search/protein", "SearchFragmentKt", "edt_search AppCompatEditText \"protein\"");
    opens("supplementler://category/11", "FilterSpecProductListFragment", "\"İzole Whey Protein\"");
    opens("supplementler://brand/1001", "BrandDetailProductListFragment", "\"BCAA 2:1:1\"");
    opens("supplementler://landingpage/protein-festivali", "LandingPageFragment", "\"Protein Festivali\"");
    opens("supplementler://product/101", "NewProductFragment", "\"Whey Protein Tozu 900 g\"");
    // A brand id with no products still opens the brand list, but with the not-found message.
    opens("supplementler://brand/4242", "BrandDetailProductListFragment", "\"Kategori bulunamadı.\"");
    // No product row shows after the last link, so the empty brand list holds no products.
    assertFalse(d.screen().contains("txt_product_name"));
  }
}
