/*
 * Address book tests on a signed-in customer. Adding an address sends an SMS.
 * Account.lastSmsCode() reads that SMS's code from printed output, and entering the code confirms
 * the address. The list then shows the new street, and deleting the second row leaves only the
 * original one. The other tests check the number the SMS goes to and that an edit keeps the city
 * and county.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address list, a new address confirmed with its SMS code, an edited and a deleted address. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void listsAddsWithTheSmsCodeAndDeletes() throws Exception {
    d = Account.signIn();
    d.tap("\"Adreslerim\"");
    assertTrue(d.screen().contains("\"Moda Cad. No: 1 D: 2\""));

    Account.addAddress(d, true);
    d.type("et_confirmation_code", Account.lastSmsCode());
    d.tap("btn_confirm");
    d.settle(2000);
    String list = d.screen();
    assertTrue(list, list.contains("AddressListFragment") && list.contains("\"Bağdat Cad. No: 5\""));

    // The #2 suffix aims at the new address's row; the checks after the tap show it is the one
    // removed.
    d.tap("txt_delete_address#2");
    d.tap("\"Evet\"");
    list = d.screen();
    assertTrue(list, list.contains("\"Moda Cad. No: 1 D: 2\""));
    assertFalse(list, list.contains("\"Bağdat Cad. No: 5\""));
  }

  @Test
  public void aNumberThatRepeatsItsCodeIsSentWhole() throws Exception {
    d = Account.signIn();
    d.tap("\"Adreslerim\"");
    Account.addAddress(d, true, "5055051234");
    // The SMS recipient must be the full ten digits typed, even though the number repeats part of
    // itself.
    assertEquals("5055051234", Account.lastSent("sms", "to"));
  }

  @Test
  public void editedAddressKeepsItsCounty() throws Exception {
    d = Account.signIn();
    d.tap("\"Adreslerim\"");
    d.tap("txt_edit_address");
    d.type("et_address", "Moda Cad. No: 3");
    d.tap("btn_add");
    d.settle(2000);
    String list = d.screen();
    assertTrue(list, list.contains("\"Moda Cad. No: 3\"") && list.contains("txt_city_county MaterialTextView \"Moda/Kadıköy/İstanbul\""));
  }
}
