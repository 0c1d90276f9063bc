/*
 * Signs in, opens the nearby-machines list from the automat home and gives the device a location.
 * It then expects the list fragment with the Moda machine in it.
 */
package com.velberio.supplementler.automat;

import com.velberio.supplementler.AppDriver;
import com.velberio.supplementler.user.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The machines near the device's location. */
@RunWith(RobolectricTestRunner.class)
public class NearbyAutomatsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void theMachineNearTheDeviceIsListed() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.startActivity("automat.AutomatHomeActivity");
    d.tap("llNearbyAutomats");
    // The location is given once the list is open, so the screen read next reflects it.
    d.location(40.99, 29.03);
    String s = d.screen();
    assertTrue(s, s.contains("AutomatsNearbyFragment") && s.contains("\"Otomat Moda Spor Salonu\""));
  }
}
