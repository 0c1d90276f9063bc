package com.velberio.supplementler.user.order;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One item of an order bought again from its detail, then the whole order back into the cart and the basket tab. */
@RunWith(RobolectricTestRunner.class)
public class ReorderTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void reorderFillsTheBasketAndAnItemIsBoughtAgain() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.tap("\"Siparişlerim\"");
    d.tap("btnGoToDetail");
    assertTrue(d.tap("cardAddToBasket"));
    // Rebuilt by the system, the screen closes the sheet, which lost its product; it opens again.
    d.recreate();
    assertFalse(d.screen().contains("AddToBasketBottomSheetDialog"));
    assertTrue(d.tap("cardAddToBasket"));
    assertTrue(d.tap("addToBasket"));
    assertTrue(d.screen().matches("(?s).*main_tab_badge \\w+ \"1\".*"));

    d.back();
    assertTrue(d.tap("btnReorder"));
    d.settle(2000);
    String basket = d.screen();
    // The order's D3 and BCAA join the D3 already in the cart.
    assertTrue(basket, basket.contains("CheckoutFragment") && basket.contains("\"Sepetim (3 Ürün)\"") && basket.contains("\"BCAA 2:1:1\""));
  }
}
