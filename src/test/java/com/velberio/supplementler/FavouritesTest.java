/*
 * Logs in through the account tab, marks a product as a favourite on its deep-linked page, and
 * checks that the account tab's favourites list then shows it.
 */
package com.velberio.supplementler;

import com.velberio.supplementler.user.Accounts;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A product made a favourite shows in the account tab's favourites list. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void favouriteShowsInTheFavouritesList() throws Exception {
    // Accounts starts the app on the account tab, and login then runs there with the test
    // credentials.
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.open("supplementler://product/101");
    // The tap's boolean result is asserted, so a missing button fails at this step rather than at
    // a later assertion.
    assertTrue(d.tap("addToFavourite"));
    d.back();
    assertTrue(d.tap("\"Hesabım\""));
    assertTrue(d.tap("\"Favorilerim\""));
    d.settle(2000);
    String s = d.screen();
    assertTrue(s, s.contains("FavoritesFragment") && s.contains("\"Whey Protein Tozu 900 g\""));
  }
}
