package com.velberio.supplementler;

import android.Manifest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: a scanned barcode opens that product. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeSearchTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void scannedBarcodeOpensItsProduct() throws Exception {
    d = AppDriver.start();
    d.settle(3000);
    d.tap("welcome_start");
    d.settle(1000);
    d.tap("\"Arama\"");
    // The camera was allowed earlier, so the scanner opens straight away.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    d.tap("layout_barcode_search");
    assertTrue(d.scan("8690000001035"));
    d.settle(2000);
    String s = d.screen();
    assertTrue(s, s.contains("activity: SuppMainActivity") && s.contains("NewProductFragment"));
    assertTrue(s, s.contains("\"Kreatin Monohidrat\""));
  }
}
