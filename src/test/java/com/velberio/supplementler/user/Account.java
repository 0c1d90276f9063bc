package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account tab of a customer signed in through its login form, and the SMS the customer gets. */
final class Account {
  /** Starts at the account tab, keeping what the stand-in prints (the SMS and e-mails it sends). */
  static AppDriver start() throws java.io.IOException {
    return Accounts.startKeepingOutput();
  }

  static AppDriver signIn() throws java.io.IOException {
    return signIn("test@ornek.com.tr");
  }

  static AppDriver signIn(String email) throws java.io.IOException {
    AppDriver d = start();
    Accounts.login(d, email, "Test1234");
    return d;
  }

  /** The code of the last [sms] line the stand-in printed. */
  static String lastSmsCode() {
    return lastSent("sms", "code");
  }

  /** The value of key= in the last line the stand-in printed for the channel ([sms], [mail]). */
  static String lastSent(String channel, String key) {
    Matcher m = Pattern.compile("\\[" + channel + "\\].* " + key + "=(\\S+)").matcher(Accounts.printed());
    String value = null;
    while (m.find()) value = m.group(1);
    return value;
  }

  /** Fills the new-address form (title, street, mobile number, İstanbul/Kadıköy/Moda) and saves it. */
  static void addAddress(AppDriver d, boolean withCity) {
    addAddress(d, withCity, "5321112233");
  }

  static void addAddress(AppDriver d, boolean withCity, String phone) {
    d.tap("btn_add_address");
    d.type("et_title", "Ofis");
    d.type("et_address", "Bağdat Cad. No: 5");
    d.type("et_phone", phone);
    if (withCity) {
      for (String[] pick : new String[][] {{"spin_city", "İstanbul"}, {"spin_county", "Kadıköy"}, {"spin_district", "Moda"}}) {
        d.tap(pick[0]);
        d.tap("\"" + pick[1] + "\"");
      }
    }
    d.tap("btn_add");
    d.settle(2000);
  }

  /** Fills the new-card form on the saved-cards page (holder Ali Veli, CVV 123) and taps add. */
  static void addCard(AppDriver d, String number, String expiry) {
    d.tap("addNewCardButton");
    d.type("cardNumber", number);
    d.type("cardHolder", "Ali Veli");
    d.type("lastUsageDate", expiry);
    d.type("cvv", "123");
    d.tap("addButton");
  }
}
