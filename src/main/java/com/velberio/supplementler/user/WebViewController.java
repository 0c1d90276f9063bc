package com.velberio.supplementler.user;

import android.webkit.WebViewClient;

/**
 * Keeps the links a contract page opens inside the same WebView (a set WebViewClient does that by
 * default instead of handing them to a browser).
 */
public class WebViewController extends WebViewClient {
}
