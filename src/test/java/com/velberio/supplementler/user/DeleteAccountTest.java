package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Delete the account; the app is back at the sign-in page and the account is gone (a customer without open orders). */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void deletedAccountCannotLogIn() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "otp@ornek.com.tr", "Test1234");
    d.tap("\"Bilgilerim\"");
    d.tap("deleteAccount");
    d.tap("\"Evet\"");
    d.settle(1000);
    assertEquals("LoginActivity2", d.top().getClass().getSimpleName());
    assertTrue(d.screen().contains("AuthLoginFragment"));
    Accounts.login(d, "otp@ornek.com.tr", "Test1234");
    String screen = d.screen();
    assertTrue(screen, screen.contains("\"E-posta adresiniz veya şifreniz hatalı.\""));
  }
}
