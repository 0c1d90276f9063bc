/*
 * Opens a landing page by deep link after the welcome screen and checks that its fragment shows
 * the campaign title and the products listed under it.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A landing-page deep link shows the campaign's title and products. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void landingPageShowsItsCampaignProducts() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.open("supplementler://landingpage/protein-festivali");
    d.settle(1000);
    String s = d.screen();
    assertTrue(s, s.contains("LandingPageFragment") && s.contains("\"Protein Festivali\""));
    // Both protein products belong to this campaign and must be listed together.
    assertTrue(s, s.contains("\"Whey Protein Tozu 900 g\"") && s.contains("\"İzole Whey Protein\""));
  }
}
