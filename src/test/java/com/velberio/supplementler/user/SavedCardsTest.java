/*
 * Signs in, opens the saved cards, adds card 5555555555554444 and passes the bank's web check,
 * then expects the card list with the card already saved and the new one, both masked.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The saved cards, and a new card added after the bank's 3D check. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {
  private AppDriver d;

  /**
   * If sign-in throws, d stays null, so the check stops close from hiding the real failure behind
   * a NullPointerException.
   */
  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void aNewCardJoinsTheSavedCardsAfterThe3dCheck() throws Exception {
    d = Account.signIn();
    d.tap("\"Kayıtlı Kartlarım\"");
    Account.addCard(d, "5555555555554444", "1229");
    d.web("sms");
    String s = d.screen();
    // The masked form keeps the first six and last four digits in groups of four split by double
    // spaces. The dump is the failure message, so a miss shows what was on screen.
    assertTrue(s, s.contains("SavedCreditCardsFragment") && s.contains("\"4543  60··  ····  0003\"") && s.contains("\"5555  55··  ····  4444\""));
  }
}
