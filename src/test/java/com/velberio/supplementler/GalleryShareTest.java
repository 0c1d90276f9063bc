/*
 * Opens a product by deep link and taps its picture to reach the gallery. It counts the
 * thumbnails, taps share, and reads the send intent the app handed to the host.
 */
package com.velberio.supplementler;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A product picture opens the full-screen gallery with a thumbnail per picture, and sharing hands the product's link to the host. */
@RunWith(RobolectricTestRunner.class)
public class GalleryShareTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void pictureOpensTheGalleryAndShareSendsTheLink() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.open("supplementler://product/101");
    assertTrue(d.tap("imgDisplay"));
    String s = d.screen();
    assertTrue(s, s.contains("activity: GalleryActivity") && s.contains("pager_gallery"));
    // Splitting on the thumbnail id gives one more piece than there are matches, so four matches
    // give five pieces, and 5 - 1 = 4.
    assertEquals(s, 4, s.split("imgSlider").length - 1);
    assertTrue(d.tap("img_share"));
    // The last host intent wraps the real send intent as EXTRA_INTENT, as a chooser intent does.
    Intent send = d.hostIntents.get(d.hostIntents.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // Only the end of the link, the product's slug, is checked, so the host part of the URL can
    // differ.
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/whey-protein-tozu-900-g"));
  }
}
