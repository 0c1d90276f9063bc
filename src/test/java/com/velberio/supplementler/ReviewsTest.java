/*
 * Signs in, opens product 101's reviews and checks that two review texts are listed. It then taps
 * the first "Evet" button and expects its count to go from 2 to 3, with a thank-you message.
 */
package com.velberio.supplementler;

import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The product's reviews are listed, and a signed-in customer's "helpful" vote is counted. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void reviewsAreListedAndAVoteCounts() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.open("supplementler://product/101");
    assertTrue(d.tap("gotoComment"));
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("ProductCommentActivity") && s.contains("\"Fiyatı biraz yüksek\"") && s.contains("\"Çok lezzetli\""));
    // The dumped screen puts a view's id, its widget class and its quoted text on one line, and
    // these contains checks match that layout.
    assertTrue(s, s.contains("btn_yes MaterialTextView \"Evet (2)\""));
    assertTrue(d.tap("btn_yes"));
    s = d.screen();
    // "Evet (3)" shows that the vote added exactly one to the count read before the tap.
    assertTrue(s, s.contains("btn_yes MaterialTextView \"Evet (3)\"") && s.contains("\"Oyunuz için teşekkürler.\""));
  }
}
