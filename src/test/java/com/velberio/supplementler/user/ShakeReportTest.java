/*
 * Signs in, switches on the shake report setting and confirms its dialog, then shakes, opens the
 * report form, fills in a title and description and sends it. The test passes when the thanks
 * toast shows and the account screen is back.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** With "Salla Gönder" on, a shake opens the report, which is sent with its title and description. */
@RunWith(RobolectricTestRunner.class)
public class ShakeReportTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void aShakeSendsAReport() throws Exception {
    d = Account.signIn();
    d.tap("switch_btn");
    d.tap("\"Tamam\"");
    d.shake();
    d.tap("btn_open");
    d.tap("btn_next");
    d.type("edt_title", "Sepet");
    d.type("edt_desc", "Sepet sayfası boş kaldı");
    d.tap("\"Gönder\"");
    String s = d.screen();
    // ShadowToast reports only the most recent toast, so any toast shown after sending would make
    // this check fail.
    assertTrue(s, "Bildiriminiz için teşekkür ederiz.".equals(ShadowToast.getTextOfLatestToast()) && s.contains("UserFragment"));
  }
}
