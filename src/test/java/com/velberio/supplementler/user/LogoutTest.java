/*
 * Logs in, reads the stored auth token from the app's SharedPreference, logs out, and checks both
 * the screen and the stored token. The same prefs object is read before and after, so a different
 * token shows that the log-out replaced the customer's token.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.util.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Log out from the account page; the app goes on as a guest with a new token. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void logoutShowsTheSignInPageWithANewGuestToken() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
    String customerToken = prefs.getAuthToken();
    // tap returns a boolean that must be true here, or the test stops before the log-out checks.
    assertTrue(d.tap("\"Çıkış Yap\""));
    d.settle(2000);
    String screen = d.screen();
    assertTrue(screen, screen.contains("AuthLoginFragment") && !screen.contains("UserFragment"));
    assertNotEquals(customerToken, prefs.getAuthToken());
  }
}
