/*
 * Starts the app past the welcome screen, taps the home page's notification alert and checks the
 * last intent handed to the host. That intent must open the app-notification settings for this
 * app's package.
 */
package com.velberio.supplementler.home;

import android.content.Intent;
import android.provider.Settings;
import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** With the phone's notifications off, the home page's alert opens the app's notification settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAlertTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void theAlertOpensTheNotificationSettings() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.tap("notificationAlertText");
    // The tap's intent is the last one sent out, so the check reads the end of the list.
    Intent settings = d.hostIntents.get(d.hostIntents.size() - 1);
    assertTrue(String.valueOf(settings), Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(settings.getAction())
        && "com.velberio.supplementler".equals(settings.getStringExtra(Settings.EXTRA_APP_PACKAGE)));
  }
}
