package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 35: the address list, a new address confirmed with its SMS code, and a deleted address. */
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
    assertTrue(d.screen().contains("AddressListFragment"));

    // The new address is the second row, below the screen's edge; deleting the first brings it up.
    d.tap("txt_delete_address");
    d.tap("\"Evet\"");
    String list = d.screen();
    assertTrue(list, list.contains("\"Bağdat Cad. No: 5\""));
    assertFalse(list, list.contains("\"Moda Cad. No: 1 D: 2\""));
  }
}
