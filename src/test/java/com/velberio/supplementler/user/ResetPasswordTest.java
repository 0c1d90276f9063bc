/*
 * Asks for a reset mail, takes the token and cguid from the last mail line printed, and starts the
 * splash activity with them as a push would. The app must then open ChangePasswordActivity. After
 * the new password is set, the test goes back and logs in with it.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reset link's token and cguid, handed to the app as a push does, set a new password that logs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void resetLinkSetsANewPassword() throws Exception {
    // Account.start keeps printed output, which lastSent needs to find the mail's token and cguid.
    d = Account.start();
    d.tap("btnForgotPassword");
    d.type("edt_mail", "test@ornek.com.tr");
    d.tap("btnSend");
    d.tap("\"Tamam\"");
    d.startActivity("splash.SplashActivity", "token=" + Account.lastSent("mail", "token"), "cguid=" + Account.lastSent("mail", "cguid"));
    d.settle(3000);
    assertEquals("ChangePasswordActivity", d.top().getClass().getSimpleName());
    d.type("input_password1", "Yeni1234");
    d.type("input_password2", "Yeni1234");
    d.tap("btnReplacePassword");
    d.back();
    d.tap("\"Hesabım\"");
    Accounts.login(d, "test@ornek.com.tr", "Yeni1234");
    String account = d.screen();
    assertTrue(account, account.contains("UserFragment"));
  }
}
