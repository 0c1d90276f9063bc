/*
 * Runs two sign-in phases in one test. First, a wrong password must show the server's error dialog
 * and must not reach the account screen. Then the server's otpEnabledAnd flag is set, the app
 * restarts, and the login opens the code sheet. A wrong code gives the error text and the code
 * read from the log signs in.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/**
 * The sign-in rules: a wrong password shows the server's message; with sign-in codes switched on, a
 * customer whose e-mail is unconfirmed gets a code, a wrong code shows the server's message and
 * the code the stand-in sent logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {
  private AppDriver d;
  /**
   * System.out as it was before the test, kept so close can restore it. Otherwise later tests in
   * the same JVM would keep writing into this test's buffer.
   */
  private final PrintStream out = System.out;

  @After
  public void close() {
    System.setOut(out);
    if (d != null) d.close();
  }

  @Test
  public void wrongPasswordAndWrongCodeShowTheServersMessageAndTheSentCodeLogsIn() throws Exception {
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // Each byte goes both to the console and to the buffer. UTF-8 is used here and again when the
    // buffer is read, so the text decodes the same way.
    System.setOut(new PrintStream(new OutputStream() {
      @Override
      public void write(int b) {
        out.write(b);
        log.write(b);
      }
    }, true, "UTF-8"));
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Yanlis12");
    String wrong = d.screen();
    assertTrue(wrong, wrong.contains("\"E-posta adresiniz veya şifreniz hatalı.\"") && !wrong.contains("UserFragment"));
    d.tap("\"Tamam\"");

    d.server.config().put("otpEnabledAnd", true);
    d.restart();
    d.tap("\"Hesabım\"");
    d.type("edt_mail", "otp@ornek.com.tr");
    d.type("edt_pass", "Test1234");
    d.tap("btnLogin");
    assertTrue(d.screen().contains("SmsOTPBottomSheet"));
    // The code is taken from the mail line printed to standard output, four digits after code=.
    Matcher m = Pattern.compile("\\[mail] to=otp@ornek.com.tr code=(\\d{4})").matcher(log.toString("UTF-8"));
    assertTrue(m.find());
    // The wrong code is 0000, or 1111 when the sent code is itself 0000, so it always differs from
    // the real one.
    String code = m.group(1), other = code.equals("0000") ? "1111" : "0000";
    // Each digit goes to its own field, code1 to code4; for code 4821 that is 4, 8, 2 and 1.
    for (int i = 0; i < 4; i++) d.type("code" + (i + 1), other.substring(i, i + 1));
    d.tap("verifyButton");
    String sheet = d.screen();
    assertTrue(sheet, sheet.contains("errorText MaterialTextView \"Doğrulama kodu hatalı.\""));
    for (int i = 0; i < 4; i++) d.type("code" + (i + 1), code.substring(i, i + 1));
    d.tap("verifyButton");
    d.settle(2000);
    d.tap("\"Hesabım\"");
    assertTrue(d.screen().contains("UserFragment"));
  }
}
