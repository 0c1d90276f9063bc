/*
 * Signs in, opens product 101, picks the "Çilek" variant in the variant selector and taps the
 * wish-list button. For that variant the tap asks for a back-in-stock reminder, and a confirmation
 * naming the account's e-mail appears.
 */
package com.velberio.supplementler;

import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A signed-in customer asks to be told when an out-of-stock variant is back. */
@RunWith(RobolectricTestRunner.class)
public class StockReminderTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void reminderIsConfirmed() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.open("supplementler://product/101");
    d.tap("variantselectorLayout");
    d.tap("\"Çilek\"");
    assertTrue(d.tap("addToWishList"));
    String s = d.screen();
    // The confirmation repeats the signed-in account's e-mail, which ties the reminder to that
    // account.
    assertTrue(s, s.contains("\"Ürün stoğa girdiğinde test@ornek.com.tr adresine haber vereceğiz.\""));
  }
}
