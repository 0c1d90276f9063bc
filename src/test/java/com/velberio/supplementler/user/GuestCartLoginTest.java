package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.util.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 27's rule: what a guest put in the cart is in the customer's cart after logging in. */
@RunWith(RobolectricTestRunner.class)
public class GuestCartLoginTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void guestCartSurvivesLogin() throws Exception {
    d = Accounts.startAtAccountTab();
    // The guest's cart gets a line as the product page's add-to-cart request would put it.
    String guest = SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getAuthToken();
    HttpURLConnection c = (HttpURLConnection) new URL(d.server.baseUrl()
        + "/Checkout/AddToCart?Sku=VN-WP-900-CIK&Quantity=1&ProductId=101").openConnection();
    c.setRequestProperty("Authorization-Token", guest);
    assertEquals(200, c.getResponseCode());
    c.disconnect();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    String screen = d.screen();
    assertTrue(screen, screen.matches("(?s).*main_tab_badge \\w+ \"1\".*"));
  }
}
