/*
 * Signs in through Account, opens the about-us row of the account tab and checks that its list
 * fragment shows, with the returns-conditions topic among its entries.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The about-us topics, from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void listsTheTopics() throws Exception {
    d = Account.signIn();
    d.tap("\"Hakkımızda\"");
    String s = d.screen();
    assertTrue(s, s.contains("AboutUsListFragment") && s.contains("\"İade Koşulları\""));
  }
}
