package com.velberio.supplementler.search.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The camera scanner view of barcode_scanner_fragment; the zxing scanner it extends does the
 * decoding.
 */
public class ZBarScannerView extends ZXingScannerView {

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
