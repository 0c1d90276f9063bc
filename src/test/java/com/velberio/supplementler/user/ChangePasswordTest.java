/*
 * Signs in, changes the password on its page, logs out and logs in again with the new one;
 * reaching UserFragment shows the new password was stored.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Change the password from the account page; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void changedPasswordLogsIn() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.tap("\"Şifre Değiştir\"");
    d.type("et_oldpassword", "Test1234");
    d.type("et_password", "Yeni1234");
    d.type("et_password2", "Yeni1234");
    d.tap("btn_change_password");
    String screen = d.screen();
    assertTrue(screen, screen.contains("\"Şifre değiştirildi.\""));
    // Goes back to the account page first, because the log-out row is there.
    d.tap("layout_back");
    d.tap("\"Çıkış Yap\"");
    d.settle(1000);
    // After log-out the sign-in page is showing, which Accounts.login needs.
    Accounts.login(d, "test@ornek.com.tr", "Yeni1234");
    assertTrue(d.screen().contains("UserFragment"));
  }
}
