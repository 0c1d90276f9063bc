/*
 * Full-screen barcode scanner that hands the first decoded code back to the screen that opened it.
 * onCreate inflates the layout and sets up a toolbar with a visible back action. onResume
 * registers this activity as the scanner's result handler and starts the camera, and onPause stops
 * it, so the camera runs only while the screen is in the foreground. When a code is decoded,
 * handleResult puts its text into the result intent under the key barcodeno with result code 1001
 * and closes the activity.
 */
package com.velberio.supplementler.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velberio.supplementler.R;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Looked up in onCreate, which the lifecycle always runs before onResume and onPause use it.
     */
    ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.barcode_layout);
        mScannerView = findViewById(R.id.mScannerView);
        setToolbarTitle("Barkod ile Ara",true,"KAPAT");
    }

    /**
     * Must run after setContentView, because it looks up the toolbar in the inflated layout. The
     * default action bar title is turned off so that only the custom txt_title text shows.
     */
    public void setToolbarTitle(String text,boolean isBackButtonVisible,String backButtonText)
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView)toolbar.findViewById(R.id.txt_title)).setText(text);
        LinearLayout layoutBack = toolbar.findViewById(R.id.layout_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if(isBackButtonVisible) {
            layoutBack.setVisibility(View.VISIBLE);
            ((TextView) toolbar.findViewById(R.id.txt_back_title)).setText(backButtonText);
            // Tapping the custom back area behaves like the system back key.
            layoutBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        else
            layoutBack.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        String scannedText = rawResult.getText();
        com.velberio.supplementler.search.barcodescanner.Result r = new com.velberio.supplementler.search.barcodescanner.Result();
        r.setContents(scannedText);

        String barcode = rawResult.getText();
        Intent output = new Intent();
        output.putExtra("barcodeno", barcode);
        // Callers must check for result code 1001 and read the barcodeno extra to get the scanned
        // text.
        BarcodeScannerActivity.this.setResult(1001, output);
        BarcodeScannerActivity.this.finish();

        // If you would like to resume scanning, call this method below:
        mScannerView.resumeCameraPreview(this);
    }
}
