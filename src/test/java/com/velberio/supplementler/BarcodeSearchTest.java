package com.velberio.supplementler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A scanned barcode opens that product. */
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
    // The app asks for the camera and the user allows it; the screen opens the scanner on the next tap.
    d.tap("layout_barcode_search");
    d.scan("8690000001035");
    d.tap("layout_barcode_search");
    assertTrue(d.scan("8690000001035"));
    d.settle(2000);
    String s = d.screen();
    assertTrue(s, s.contains("activity: SuppMainActivity") && s.contains("NewProductFragment"));
    assertTrue(s, s.contains("\"Kreatin Monohidrat\""));
  }
}
