/*
 * Signs in and writes a review on product 101 with a title, a text and three star scores, then
 * posts it. It goes back and reopens the reviews to find the new text and the changed score
 * counts.
 */
package com.velberio.supplementler;

import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A review written with its scores shows in the product's reviews. */
@RunWith(RobolectricTestRunner.class)
public class WriteReviewTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void writtenReviewShowsInTheReviews() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.open("supplementler://product/101");
    d.tap("gotoComment");
    assertTrue(d.tap("btnAddComment"));
    d.type("titleEditText", "Güzel ürün");
    d.type("commentEditText", "Antrenmandan sonra her gün içiyorum.");
    // rate returns how many rating bars it set. Here 3 bars took 5, 4 and 3 stars in turn.
    assertEquals(3, d.rate("score", 5, 4, 3));
    assertTrue(d.tap("btn_add_comment"));
    // Going back leaves the review list, so tapping gotoComment again loads it anew with the
    // posted review.
    d.back();
    d.tap("gotoComment");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("\"Güzel ürün\"") && s.contains("\"Antrenmandan sonra her gün içiyorum.\""));
    // The per-row counts read after posting are checked to include the new scores.
    assertTrue(s, s.contains("rate_2_count MaterialTextView \"4\"") && s.contains("rate_4_count MaterialTextView \"3\""));
  }
}
