/*
 * Sets the server's otpEnabledAnd flag and restarts, so the sign-up form also asks for a phone.
 * Bad values go into name, e-mail, password and phone, and each error must sit under its own
 * field. A valid form with an already registered e-mail must then get the server's refusal and
 * stay off the account screen.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The sign-up rules: the form's field errors (the phone's with SMS codes on) show under their fields; a used e-mail can't register. */
@RunWith(RobolectricTestRunner.class)
public class SignUpRulesTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void fieldErrorsShowUnderTheirFieldsAndAUsedEmailIsRefused() throws Exception {
    d = Accounts.startAtAccountTab();
    // With the SMS codes on, the form asks for the phone too.
    d.server.config().put("otpEnabledAnd", true);
    d.restart();
    d.tap("\"Hesabım\"");
    d.tap("\"Üye Ol\"");
    d.type("edt_name", "A");
    d.type("edt_name", "");
    d.type("edt_mail", "ali@");
    d.type("edt_pass", "123");
    d.type("edtPhoneNumber", "12");
    d.tap("btnSignUp");
    String form = d.screen();
    // Each pattern ties a message to its field. (?s) lets .* cross lines, and the layout id, edit
    // id, error icon and error text must follow one another with only whitespace and the rest of
    // one line between them. So a message shown under a different field does not match.
    assertTrue(form, form.matches("(?s).*tilName TextInputLayout\\s+edt_name [^\\n]*\\s+text_input_error_icon [^\\n]*\\s+textinput_error AppCompatTextView \"Bu alan boş bırakılamaz.\".*"));
    assertTrue(form, form.matches("(?s).*tilMail TextInputLayout\\s+edt_mail [^\\n]*\\s+text_input_error_icon [^\\n]*\\s+textinput_error AppCompatTextView \"Lütfen geçerli bir e-posta adresi giriniz.\".*"));
    assertTrue(form, form.matches("(?s).*tilPassword TextInputLayout\\s+edt_pass [^\\n]*\\s+text_input_error_icon [^\\n]*\\s+textinput_error AppCompatTextView \"Şifreniz en az 8 karakterli olmalıdır.\".*"));
    assertTrue(form, form.matches("(?s).*tilPhone TextInputLayout\\s+edtPhoneNumber [^\\n]*\\s+text_input_error_icon [^\\n]*\\s+textinput_error AppCompatTextView \"Lütfen telefon numaranızı kontrol ediniz!\".*"));

    d.type("edt_name", "Ali");
    d.type("edt_surname", "Veli");
    d.type("edt_mail", "test@ornek.com.tr");
    d.type("edt_pass", "Sifre123");
    d.type("edtPhoneNumber", "321112299");
    // The terms box is ticked, so the refusal can come only from the used e-mail.
    d.tap("layout_check_terms");
    d.tap("btnSignUp");
    String used = d.screen();
    assertTrue(used, used.contains("\"Bu e-posta adresiyle kayıtlı bir üyelik var.\"") && !used.contains("UserFragment"));
  }
}
