/*
 * From the sign-in page on the account tab, asks for a reset mail and checks the message the
 * screen shows afterward.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Ask for a password reset e-mail from the sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void resetMailIsSentAndTheServersMessageShown() throws Exception {
    d = Accounts.startAtAccountTab();
    d.tap("btnForgotPassword");
    // The assert needs type to return true; a false result stops the test before the send.
    assertTrue(d.type("edt_mail", "test@ornek.com.tr"));
    d.tap("btnSend");
    d.settle(1000);
    String screen = d.screen();
    assertTrue(screen, screen.contains("\"Şifre sıfırlama bağlantısı e-posta adresinize gönderildi.\""));
  }
}
