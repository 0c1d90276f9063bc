/*
 * As a guest, adds product 101 once from its page and opens the cart. It then raises the quantity,
 * applies the HOSGELDIN coupon and deletes one unit, checking the cart's item count and total
 * after each change.
 */
package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The cart — a product added from its page, its quantity raised, a coupon applied, lowered again. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void quantityCouponAndRemoveChangeTheCart() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(2000);
    d.open("supplementler://product/101");
    d.settle(2000);
    d.tap("oneTimeOrder");
    d.tap("addToBasket");
    d.settle(2000);
    d.tap("basketImageButton");
    d.settle(2000);
    String cart = d.screen();
    assertTrue(cart, cart.contains("\"Whey Protein Tozu 900 g\"") && cart.contains("totalPrice MaterialTextView \"899,90 TL\""));

    d.tap("productIncreaseButton");
    d.settle(2000);
    cart = d.screen();
    // Two units: 2 × 899,90 = 1799,80 TL.
    assertTrue(cart, cart.contains("\"Sepetim (2 Ürün)\"") && cart.contains("totalPrice MaterialTextView \"1799,80 TL\""));

    d.tap("addToCouponCode");
    d.type("edt_coupon_code", "HOSGELDIN");
    d.tap("btn_add_coupon_code");
    // "Tamam" closes the dialog shown after the coupon is sent, before the totals are read.
    d.tap("\"Tamam\"");
    d.settle(2000);
    cart = d.screen();
    // The coupon takes off 10%: 1799,80 × 0.9 = 1619,82 TL.
    assertTrue(cart, cart.contains("totalPrice MaterialTextView \"1619,82 TL\""));

    // The delete button lowers the quantity by one rather than removing the line, so the title
    // goes to 1 product.
    d.tap("productDeleteButton");
    d.settle(2000);
    cart = d.screen();
    // One unit with the coupon still applied: 899,90 × 0.9 = 809,91 TL.
    assertTrue(cart, cart.contains("\"Sepetim (1 Ürün)\"") && cart.contains("totalPrice MaterialTextView \"809,91 TL\""));
  }
}
