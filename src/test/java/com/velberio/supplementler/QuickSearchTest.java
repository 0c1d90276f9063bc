/*
 * Types a query into the home screen's search bar and checks the quick search panel's matches,
 * both in the screen dump and by the item count of its RecyclerView's adapter.
 */
package com.velberio.supplementler;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Typing in the home search bar lists the matching products inline. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void typingListsMatchesInTheQuickSearchPanel() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(2000);
    d.type("edt_search", "whey");
    String s = d.screen();
    assertTrue(s, s.contains("productName MaterialTextView \"Whey Protein Tozu 900 g\""));
    // The adapter count includes rows that are not laid out on screen, so it covers every match,
    // not just the visible ones.
    int found = ((RecyclerView) d.find("quickSearchProductRecyclerView")).getAdapter().getItemCount();
    // At least two matches are required, and the upper bound fails if the panel lists far more
    // than the matches.
    assertTrue("found " + found, found >= 2 && found < 14);
    // A product whose name lacks the query must not be listed.
    assertFalse(s, s.contains("productName MaterialTextView \"Kreatin Monohidrat\""));
  }
}
