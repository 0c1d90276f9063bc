/*
 * Shows the web comment plugin for one product inside a WebView. onCreateView builds the page
 * address from a fixed host plus the product id, enables JavaScript and third-party cookies, and
 * loads the page. It then hides the progress bar after a fixed delay. MyWebViewClient watches each
 * finished page; when the plugin's close-popup page is reached, it loads the address carried in
 * that page's reload parameter instead.
 */
package com.velberio.supplementler.menu.product.productcomment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FacebookCommentFragment extends BaseFragment {

    private int mProductId;

    public FacebookCommentFragment() {
    }

    public static FacebookCommentFragment newInstance(int productId) {
        FacebookCommentFragment fragment = new FacebookCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_ID", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProductId = getArguments().getInt("PRODUCT_ID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.facebook_comment_layout, container, false);
        WebView webView = view.findViewById(R.id.web_facebook_review);
        webView.setBackgroundColor(Color.TRANSPARENT);

        final String COMMENT_URL = "https://api.storeb.example/v2";
        webView.getSettings().setJavaScriptEnabled(true);

        // keeps only the scheme and host part, including the trailing slash
        String url = COMMENT_URL.substring(0, 27);

        // Example: for product 42 the path part is FbComments.aspx?ProductId=42&Width=500 after
        // the host prefix.
        url = new StringBuilder(url).append("FbComments.aspx").append("?ProductId=").append(String.valueOf(mProductId))
                .append("&Width=500")
                .toString();

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // http resources are never loaded inside the https page.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Allows cookies from hosts other than the page's own in this WebView, which Android turns
        // off by default.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.loadUrl(url);

        final ProgressBar progressBar = view.findViewById(R.id.progress);
        // The no-argument Handler binds to the calling thread's looper, the main thread here.
        Handler h = new Handler();
        // The bar is hidden after 10,000 ms (10 s) whether or not the page has finished loading;
        // nothing ties it to page events.
        h.postDelayed(new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 10000);

        return view;
    }

    /**
     * Redirects away from the plugin's close-popup page so the WebView does not stay on it.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public MyWebViewClient() {

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            // The WebView's current URL is used as the source of the reload target, not the url
            // argument.
            String actual = view.getUrl();
            if (url.startsWith("https://m.facebook.com/plugins/close_popup.php?reload=")) {
                try {
                    // 54 is the length of the prefix tested above; the part after it is
                    // URL-decoded and loaded, and the return skips the super call.
                    view.loadUrl(URLDecoder.decode(actual.substring(54, actual.length()), "UTF-8"));
                    return;
                } catch (UnsupportedEncodingException e) {
                    // When decoding fails, execution falls through to the normal super call.
                    e.printStackTrace();
                }
            }
            super.onPageFinished(view, url);
        }
    }
}
