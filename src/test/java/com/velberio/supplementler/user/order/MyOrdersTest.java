/*
 * Signs in and reaches the orders list two ways. From the account tab, the preparing order must be
 * listed above the delivered one, and a detail must open with its status and total. From the home
 * tab, the launcher shortcut must open the list.
 */
package com.velberio.supplementler.user.order;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The signed-in customer's orders, newest first, and an order's detail; the launcher's orders shortcut. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void listShowsTheCustomersOrdersAndADetailOpens() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.tap("\"Siparişlerim\"");
    String list = d.screen();
    // indexOf greater than zero also rules out -1, so both labels must be present and the
    // preparing one must come first in the dump.
    assertTrue(list, list.indexOf("\"Hazırlanıyor\"") > 0 && list.indexOf("\"Hazırlanıyor\"") < list.indexOf("\"Teslim Edildi\""));
    assertTrue(d.tap("btnGoToDetail"));
    String detail = d.screen();
    assertTrue(detail, detail.contains("OrderDetailFragment") && detail.contains("\"Onay Bekliyor\"") && detail.contains("\"709,70 TL\""));
  }

  @Test
  public void theLauncherShortcutOpensTheOrders() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.tap("\"Anasayfa\"");
    assertTrue(d.shortcut("Siparişlerim"));
    String list = d.screen();
    assertTrue(list, list.contains("OrderListFragment") && list.contains("\"Hazırlanıyor\""));
  }
}
