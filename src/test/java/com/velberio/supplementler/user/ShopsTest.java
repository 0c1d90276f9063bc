/*
 * Signs in, opens the shop list and picks Ankara in the city selector. It then expects the city
 * label to read Ankara, the Çankaya shop to be listed and the Kadıköy one to be gone.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The shops of a city picked in the city spinner. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void aCityShowsItsShops() throws Exception {
    d = Account.signIn();
    d.tap("\"Mağazalarımız\"");
    d.tap("layout_show_city");
    d.tap("\"Ankara\"");
    String s = d.screen();
    // The Kadıköy text has no quotes, so it must be absent in any form, not only as an exact
    // label.
    assertTrue(s, s.contains("txtCity MaterialTextView \"Ankara\"") && s.contains("\"Çankaya Mağazası\"") && !s.contains("Kadıköy Mağazası"));
  }
}
