/*
 * Signs in, opens the loyalty program row and checks that its fragment shows the customer's group,
 * Bronz, and the 500-point figure.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The loyalty program's groups and points, from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void showsTheGroupAndThePointsToTheNext() throws Exception {
    d = Account.signIn();
    d.tap("\"Ödül Programı\"");
    String s = d.screen();
    assertTrue(s, s.contains("LoyaltyProgramFragment") && s.contains("\"Bronz\"") && s.contains("\"500 Puan\""));
  }
}
