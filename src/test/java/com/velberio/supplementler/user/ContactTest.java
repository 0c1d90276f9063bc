/*
 * Signs in, taps the call, WhatsApp, rating and contact rows and the contact page's mail link. It
 * then checks that each expected link was handed to the host as an intent's data.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The account tab's call, WhatsApp and store rows and the contact page hand their links to the phone. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void theRowsAndTheContactPageOpenTheirLinks() throws Exception {
    d = Account.signIn();
    d.tap("\"Müşteri Hizmetleri\"");
    d.tap("\"WhatsApp Destek\"");
    d.tap("\"Bizi Değerlendir\"");
    d.tap("\"Bize Ulaşın\"");
    d.tap("txt_contact_mail");
    StringBuilder links = new StringBuilder();
    // Each link is followed by a space, so matching link plus space catches a link only whole, not
    // as the prefix of a longer one.
    for (android.content.Intent i : d.hostIntents) links.append(i.getData()).append(' ');
    for (String link : new String[] {"tel:5550100", "https://api.whatsapp.com/send?phone=905550100",
        "market://details?id=com.velberio.supplementler", "mailto:destek@ornek.com.tr"}) {
      assertTrue(links.toString(), links.toString().contains(link + " "));
    }
  }
}
