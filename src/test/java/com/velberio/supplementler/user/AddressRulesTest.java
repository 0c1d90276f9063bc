package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** An address with a missing field, or a wrong SMS code, is refused with its message. */
@RunWith(RobolectricTestRunner.class)
public class AddressRulesTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void aMissingCityIsRefused() throws Exception {
    d = Account.signIn();
    d.tap("\"Adreslerim\"");
    Account.addAddress(d, false);
    String s = d.screen();
    assertTrue(s, s.contains("\"Lütfen Şehir seçin!\"") && s.contains("AddAddressFragmentKt"));
  }

  @Test
  public void aWrongSmsCodeIsRefused() throws Exception {
    d = Account.signIn();
    d.tap("\"Adreslerim\"");
    Account.addAddress(d, true);
    d.type("et_confirmation_code", "000000");
    d.tap("btn_confirm");
    String s = d.screen();
    assertTrue(s, s.contains("\"Doğrulama kodu hatalı.\"") && s.contains("AddressConfirmDialogFragment"));
    // Rebuilt by the system, the screen closes the code dialog and keeps the form.
    d.recreate();
    s = d.screen();
    assertTrue(s, s.contains("AddAddressFragmentKt") && !s.contains("AddressConfirmDialogFragment"));
  }
}
