/*
 * Walks the same start steps as Accounts.startAtAccountTab by hand, checks that the sign-in
 * fragment shows, logs in, and expects the account page with its log-out row.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Log in with e-mail and password from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void loginWithEmailAndPasswordOpensTheAccountPage() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(2000);
    d.tap("\"Hesabım\"");
    d.settle(1000);
    assertTrue(d.screen().contains("AuthLoginFragment"));
    d.type("edt_mail", "test@ornek.com.tr");
    d.type("edt_pass", "Test1234");
    d.tap("btnLogin");
    // Unlike Accounts.login, this test does not tap the tab again, so the account page must show
    // on its own after login.
    d.settle(2000);
    String account = d.screen();
    assertTrue(account, account.contains("UserFragment") && account.contains("\"Çıkış Yap\""));
  }
}
