package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A guest who goes to checkout signs in on the sheet shown there, and the cart keeps what the guest put in. */
@RunWith(RobolectricTestRunner.class)
public class GuestCartLoginTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void guestCartSurvivesLoginAtCheckout() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    d.tap("oneTimeOrder");
    d.tap("addToBasket");
    d.tap("basketImageButton");
    d.tap("acceptCartAndNextButton");
    assertTrue(d.screen().contains("AuthBottomSheetDialog"));
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    assertTrue(d.screen().contains("UserFragment"));
    d.tap("\"Sepetim\"");
    String cart = d.screen();
    assertTrue(cart, !cart.contains("AuthBottomSheetDialog") && cart.contains("\"Whey Protein Tozu 900 g\""));
  }
}
