package com.velberio.supplementler;

import android.webkit.WebView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pagehtml deep link opens the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class HtmlPageTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void pagehtmlLinkOpensThePageInTheApp() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.open("supplementler://pagehtml/kampanya");
    assertEquals("CommonWebActivity", d.top().getClass().getSimpleName());
    // Robolectric's WebView never measures itself (no size), so the page is looked up, not reached.
    WebView web = d.top().findViewById(R.id.webContent);
    assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/applandingpage/kampanya.html"));
  }
}
