/*
 * Each test starts its own app, opens a product by deep link after the welcome screen, and checks
 * one rule. The rules are an out-of-stock variant, the favourite and review actions while logged
 * out, and a product with no valid variant.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the product page: stock, what asks for login, and a product no variant of which is valid. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void outOfStockVariantCannotBeAddedAndOffersTheReminder() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    d.tap("variantselectorLayout");
    // Picking this variant puts the product page into its out-of-stock state.
    assertTrue(d.tap("\"Çilek\""));
    String s = d.screen();
    // The add-to-basket button is gone, and the wish-list button takes its place.
    assertFalse(s, s.contains("addToBasket MaterialButton"));
    assertTrue(s, s.contains("addToWishList"));
  }

  @Test
  public void favouriteAsksForLoginWhenLoggedOut() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    d.tap("addToFavourite");
    String s = d.screen();
    // With no login, the favourite tap shows the login-required message.
    assertTrue(s, s.contains("\"Bu işlem için giriş yapmalısınız.\""));
  }

  @Test
  public void reviewAsksForLoginWhenLoggedOut() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    // The review action is reached through the comments screen, whose add button must open the
    // auth sheet while logged out.
    d.tap("gotoComment");
    assertTrue(d.tap("btnAddComment"));
    String s = d.screen();
    assertTrue(s, s.contains("activity: ProductCommentActivity") && s.contains("AuthBottomSheetDialog"));
  }

  @Test
  public void productWithoutAValidVariantGivesTheCodesError() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/902");
    String s = d.screen();
    // This product has no valid variant, so the product page must not open and the error message
    // shows instead.
    assertFalse(s, s.contains("NewProductFragment"));
    assertTrue(s, s.contains("\"Sistemsel bir hata nedeniyle ürün görüntülenemiyor.\""));
  }
}
