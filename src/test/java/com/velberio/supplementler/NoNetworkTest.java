package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Without the server the no-network sheet shows; "try again" reaches home once it is back. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void tryAgainReachesHomeOnceTheServerIsBack() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.serverStop();
    d.restart();
    String s = d.screen();
    assertTrue(s, s.contains("dialog:") && s.contains("\"İnternet bağlantınızı kontrol edin.\""));
    // Rebuilt by the system, the screen shows the sheet again.
    d.recreate();
    s = d.screen();
    assertTrue(s, s.contains("dialog:") && s.contains("\"İnternet bağlantınızı kontrol edin.\""));
    d.serverStart();
    assertTrue(d.tap("\"Tekrar Dene\""));
    d.settle(3000);
    s = d.screen();
    assertTrue(s, s.contains("activity: SuppMainActivity") && s.contains("HomeFragment") && !s.contains("dialog:"));
  }
}
