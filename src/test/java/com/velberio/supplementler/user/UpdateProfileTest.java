/*
 * Two profile tests. The first sets the server's otpEnabledAnd flag, signs in, and changes the
 * first name and e-mail with terms ticked. It reopens the profile to see both kept, enters the
 * last mailed code one digit per field, and expects the code sheet and verify button to be gone.
 * The second ticks the mail consent and saves, then restarts and expects the mail tick shown, the
 * SMS tick absent and the phone kept.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Update the profile on "Bilgilerim"; the new name and e-mail are kept, and the new
 * e-mail is verified with the code the stand-in mailed (e-mail codes switched on); the consents
 * and the phone are read back after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void updatedProfileIsSavedAndTheNewEmailVerified() throws Exception {
    d = Account.start();
    d.server.config().put("otpEnabledAnd", true);
    d.restart();
    d.tap("\"Hesabım\"");
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.tap("\"Bilgilerim\"");
    d.type("et_firstname", "Ayşen");
    d.type("et_email", "yeni@ornek.com.tr");
    d.tap("layout_check_terms");
    d.tap("updateUser");
    String screen = d.screen();
    assertTrue(screen, screen.contains("\"Başarıyla güncellendi.\""));
    d.settle(3000);
    d.tap("layout_back");
    d.tap("\"Bilgilerim\"");
    String again = d.screen();
    assertTrue(again, again.contains("et_firstname TextInputEditText \"Ayşen\"") && again.contains("\"yeni@ornek.com.tr\""));
    assertTrue(d.tap("validateEmailButton"));
    String code = Account.lastSent("mail", "code");
    // Digit i of the code goes into field code(i+1), so code 4821 fills code1 to code4 with 4, 8,
    // 2 and 1.
    for (int i = 0; i < 4; i++) d.type("code" + (i + 1), code.substring(i, i + 1));
    d.tap("verifyButton");
    String verified = d.screen();
    assertTrue(verified, !verified.contains("SmsOTPBottomSheet") && !verified.contains("validateEmailButton"));
  }

  @Test
  public void consentsAndPhoneAreReadBackAfterARestart() throws Exception {
    d = Account.signIn();
    d.tap("\"Bilgilerim\"");
    d.tap("layout_check_mail");
    d.tap("layout_check_terms");
    d.tap("updateUser");
    d.settle(2000);
    d.restart();
    d.tap("\"Hesabım\"");
    d.tap("\"Bilgilerim\"");
    String s = d.screen();
    // The space after each check id stops the match from hitting a longer id that starts the same
    // way.
    assertTrue(s, s.contains("img_check_mail ") && !s.contains("img_check_sms ") && s.contains("etPhoneNumber MaterialAutoCompleteTextView \"05321234567\""));
  }
}
