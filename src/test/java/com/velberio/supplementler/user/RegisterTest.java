/*
 * From the account tab, opens the sign-up tab, fills name, surname, mail and password, ticks the
 * terms and signs up. It then opens the account tab again and expects the account page with its
 * log-out row.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Register on the sign-up tab; the new member is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void registerLogsTheNewMemberIn() throws Exception {
    d = Accounts.startAtAccountTab();
    d.tap("\"Üye Ol\"");
    d.type("edt_name", "Ali");
    d.type("edt_surname", "Veli");
    d.type("edt_mail", "ali@ornek.com.tr");
    d.type("edt_pass", "Sifre123");
    d.tap("layout_check_terms");
    d.tap("btnSignUp");
    d.settle(2000);
    // Reopens the account tab so the check reads that page rather than whatever screen sign-up
    // left.
    d.tap("\"Hesabım\"");
    d.settle(1000);
    String account = d.screen();
    assertTrue(account, account.contains("UserFragment") && account.contains("\"Çıkış Yap\""));
  }
}
