/*
 * Card form tests on the saved-cards page. The first test reads the last SMS code before adding a
 * card and again after both refused attempts; equal codes mean no SMS was sent, so neither refusal
 * reached a 3D check. The second signs in as another customer, adds a card, answers the SMS on the
 * web page and deletes the card.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A card number that fails the validator or an expired date is refused before any call; a deleted card leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void aWrongNumberOrAnExpiredDateIsRefusedBeforeAnyCall() throws Exception {
    d = Account.signIn();
    String sms = Account.lastSmsCode();
    d.tap("\"Kayıtlı Kartlarım\"");
    Account.addCard(d, "5555555555554445", "1229");
    String s = d.screen();
    assertTrue(s, s.contains("\"Kart numarası hatalı.\"") && !s.contains("Son kullanma tarihi hatalı."));
    // Each attempt fixes one field and breaks the other, so each message shows only for its own
    // fault.
    d.type("cardNumber", "5555555555554444");
    d.type("lastUsageDate", "1225");
    d.tap("addButton");
    s = d.screen();
    assertTrue(s, s.contains("AddNewCardFragment") && s.contains("\"Son kullanma tarihi hatalı.\"") && !s.contains("Kart numarası hatalı."));
    assertEquals("no 3D check was asked for", sms, Account.lastSmsCode());
  }

  @Test
  public void aDeletedCardLeavesTheList() throws Exception {
    d = Account.signIn("otp@ornek.com.tr");
    d.tap("\"Kayıtlı Kartlarım\"");
    Account.addCard(d, "5555555555554444", "1229");
    d.web("sms");
    d.tap("deleteCardButton");
    d.tap("delete");
    String s = d.screen();
    assertTrue(s, s.contains("\"Sistemde kayıtlı kredi kartınız bulunmamaktadır.\"") && !s.contains("4444\""));
  }
}
