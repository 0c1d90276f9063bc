package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 27: log in with e-mail and password from the account tab. */
/** Job 32: update the profile on "Bilgilerim"; the new name is kept. */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void updatedNameIsSaved() throws Exception {
    d = Accounts.startAtAccountTab();
    Accounts.login(d, "test@ornek.com.tr", "Test1234");
    d.tap("\"Bilgilerim\"");
    d.type("et_firstname", "Ayşen");
    d.tap("layout_check_terms");
    d.tap("updateUser");
    String screen = d.screen();
    assertTrue(screen, screen.contains("\"Başarıyla güncellendi.\""));
    d.settle(3000);
    d.tap("layout_back");
    d.tap("\"Bilgilerim\"");
    String again = d.screen();
    assertTrue(again, again.contains("et_firstname TextInputEditText \"Ayşen\""));
  }
}
