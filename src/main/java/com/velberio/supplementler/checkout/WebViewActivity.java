/*
 * Shows a payment page built from HTML in the launching intent and reports the outcome to the
 * caller as an activity result. The page runs with JavaScript enabled, and each navigation is
 * checked for the completion marker "apppaycompleted". On a match, the result is RESULT_OK
 * carrying either a card-added flag or the OrderId query value, depending on the add_card extra.
 * The toolbar's close button returns RESULT_CANCELED instead.
 */
package com.velberio.supplementler.checkout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;

public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        setToolbar();

        String htmlData = getIntent().getStringExtra("html");
        final boolean addCard = getIntent().getBooleanExtra("add_card", false);

        WebView webView = findViewById(R.id.web_3d);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", "about:blank");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring test on the whole URL, so the marker counts as completion
                // wherever it appears, including inside a query string.
                if(url.contains("apppaycompleted")){
                    Uri uri = Uri.parse(url);
                    Intent returnIntent = new Intent();
                    if (addCard) {
                        returnIntent.putExtra("is_card_added_successfully", true);
                    } else {
                        // Uri.getQueryParameter returns null when OrderId is absent, so the caller
                        // can receive a null orderid.
                        returnIntent.putExtra("orderid", uri.getQueryParameter("OrderId"));
                    }

                    WebViewActivity.this.setResult(RESULT_OK, returnIntent);
                    finish();
                }
                Log.d("paymentUrl", url);
                view.loadUrl(url);
                return false;

            }
        });
    }

    public void setToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar just before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView txtClose = mToolbar.findViewById(R.id.txt_close);
        TextView txtTitle = mToolbar.findViewById(R.id.txt_title);

        txtTitle.setText("Kredi Kartı Ödeme");

        txtClose.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
