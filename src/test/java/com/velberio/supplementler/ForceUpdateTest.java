/*
 * Sets a minimum app version through a system property before start, so the splash screen shows
 * the update dialog. It then checks that the dialog's button sends the host a store link for the
 * app's package.
 */
package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A version below the stand-in's minimum gets the update dialog, which leads to the store. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
    // The property is cleared after each test, so later tests in the same JVM start without the
    // minimum.
    System.clearProperty("shopapi.minVersion");
  }

  @Test
  public void anAppBelowTheMinimumVersionShowsTheUpdateDialog() throws Exception {
    // Set before AppDriver.start, so the minimum is already in place when the app launches.
    System.setProperty("shopapi.minVersion", "2.0");
    d = AppDriver.start();
    d.settle(3000);
    String s = d.screen();
    assertTrue(s, s.contains("activity: SplashActivity") && s.contains("dialog:") && s.contains("\"Güncelle\""));
    assertTrue(d.tap("\"Güncelle\""));
    // The first intent handed to the host must point at the store page for this package.
    assertTrue(d.hostIntents.toString(), d.hostIntents.get(0).getData().toString().contains("details?id=com.velberio.supplementler"));
  }
}
