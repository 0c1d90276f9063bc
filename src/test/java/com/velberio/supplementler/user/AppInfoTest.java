package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Four taps on the about-us header show the app info; the environment picker behind the password writes the base URLs it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void theStageEnvironmentShowsInTheAppInfo() throws Exception {
    d = Account.signIn();
    d.tap("\"Hakkımızda\"");
    for (int i = 0; i < 10; i++) d.tap("txt_app_version");
    d.type("passwordEditText", "147823");
    d.tap("confirmButton");
    d.tap("variantsSpinner");
    d.tap("\"stage\"");
    d.tap("confirmButton");
    for (int i = 0; i < 4; i++) d.tap("logo");
    String s = d.screen();
    assertTrue(s, s.contains("txt_service_url MaterialTextView \"https://stage-api.shopalpha.example/v2\"")
        && s.contains("txt_3d_url MaterialTextView \"https://stage-m.shopalpha.example\""));
    // Rebuilt by the system, the screen closes the info, which lost what it showed.
    d.recreate();
    s = d.screen();
    assertTrue(s, s.contains("AboutUsListFragment") && !s.contains("dialog:"));
  }
}
