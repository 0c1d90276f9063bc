/*
 * Signs in, opens the bank-information row and picks one bank. The bank fragment must then show
 * that bank's name and the same IBAN that PayByTransferTest expects on the transfer confirmation.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The bank accounts for a transfer, from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class BankInfoTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void showsTheBanksIbans() throws Exception {
    d = Account.signIn();
    d.tap("\"Banka Bilgileri\"");
    d.tap("\"Mavi Bank\"");
    String s = d.screen();
    assertTrue(s, s.contains("BankInfoFragment") && s.contains("\"Mavi Bank\"") && s.contains("\"TR00 0001 0000 0000 0012 3456 78\""));
  }
}
