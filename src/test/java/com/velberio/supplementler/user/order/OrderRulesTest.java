package com.velberio.supplementler.user.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;
import com.velberio.supplementler.user.order.orderedit.OrderEditMenuFragment;
import com.velberio.supplementler.util.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order list's paging, a cancelled subscription, and an order past editing. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
  private AppDriver d;

  @Before
  public void signIn() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
  }

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void theListShowsTenOrdersAndTheNextPageAtTheBottom() throws Exception {
    // Ten more orders, paid at the door, placed by the same customer on the web site (12 in all).
    for (int i = 0; i < 10; i++) {
      call("/Checkout/AddToCart?Sku=VN-WP-900-CIK&Quantity=1&ProductId=101");
      call("/Checkout/Pay?PaymentMethodSystemName=Payments.CashOnDelivery");
    }
    d.tap("\"Siparişlerim\"");
    assertEquals(10, count(d.screen(), "txtOrderNumber "));
    assertTrue(d.scroll("nestedScrollView"));
    assertEquals(12, count(d.screen(), "txtOrderNumber "));
  }

  @Test
  public void aCancelledSubscriptionLeavesTheActiveTab() {
    d.tap("\"Aboneliklerim\"");
    d.tap("subscriptionDetailButton");
    d.tap("cancelSubscriptionButton");
    d.tap("\"Ürünü artık kullanmıyorum\"");
    d.tap("cancelSubscriptionButton");
    d.settle(2000);
    String active = d.screen();
    assertTrue(active, active.contains("ActiveSubscriptionFragment") && !active.contains("\"Whey Protein Tozu 900 g\""));
    d.tap("\"Pasif\"");
    assertTrue(d.screen().contains("\"Whey Protein Tozu 900 g\""));
  }

  @Test
  public void aDeliveredOrderCannotBeEdited() {
    d.tap("\"Siparişlerim\"");
    Matcher m = Pattern.compile("txtOrderNumber \\w+ \"(\\d+)\"").matcher(d.screen());
    String delivered = null;
    while (m.find()) delivered = m.group(1);
    // Nothing in the app opens the order-edit menu (README); it is put on the account tab here.
    Bundle args = new Bundle();
    args.putInt("orderId", Integer.parseInt(delivered));
    ((com.velberio.supplementler.base.ui.BaseFragment) orderList()).replaceFragment(new OrderEditMenuFragment(), args);
    d.settle(2000);
    assertTrue(d.screen(), d.screen().contains("\"Bu sipariş artık düzenlenemez.\""));
  }

  private Fragment orderList() {
    for (Fragment tab : ((FragmentActivity) d.top()).getSupportFragmentManager().getFragments()) {
      for (Fragment f : tab.getChildFragmentManager().getFragments()) {
        if (f instanceof OrderListFragment && f.isVisible()) return f;
      }
    }
    throw new AssertionError("no order list");
  }

  private void call(String path) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(d.server.baseUrl() + path).openConnection();
    c.setRequestProperty("Authorization-Token", SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getAuthToken());
    assertEquals(200, c.getResponseCode());
    c.disconnect();
  }

  private static int count(String screen, String what) {
    return screen.split(what, -1).length - 1;
  }
}
