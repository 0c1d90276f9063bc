/*
 * Shows a web page in a WebView and hands the first navigation the page attempts back to the
 * calling activity as a result. start packs the URL, titles and a short path into extras and
 * launches with REQUEST_CODE. onCreate reads them back, sends a landing-page event, loads the URL
 * and sets the toolbar. The web client routes both URL callbacks to handleUri, which returns the
 * target with RESULT_CODE and closes the screen.
 */
package com.velberio.supplementler.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.velberio.supplementler.base.ui.BaseActivity
import com.velberio.supplementler.databinding.ActivityCommonWebBinding
import com.velberio.supplementler.helpers.VisilabsWrapper
import kotlin.ReplaceWith

class CommonWebActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 101
        const val RESULT_CODE = 102

        fun start(
            activity: Activity,
            webUrl: String,
            toolbarTitle: String,
            backTitle: String,
            shortUrl: String
        ) {
            val intent = Intent(activity, CommonWebActivity::class.java)
            intent.putExtra("webUrl", webUrl)
            intent.putExtra("title", toolbarTitle)
            intent.putExtra("backTitle", backTitle)
            intent.putExtra("shortUrl", shortUrl)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private lateinit var binding: ActivityCommonWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VisilabsWrapper.CreateAPI(this)
        binding = ActivityCommonWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string instead of null.
        val webUrl = intent.getStringExtra("webUrl") ?: ""
        val toolbarTitle = intent.getStringExtra("title") ?: ""
        val toolbarBackTitle = intent.getStringExtra("backTitle") ?: ""
        val shortUrl = intent.getStringExtra("shortUrl") ?: ""

        // With shortUrl "faq" the event path is "pagehtml/faq"; an empty extra gives just
        // "pagehtml/".
        VisilabsWrapper.sendLandingPageViewEvent("pagehtml/$shortUrl")

        // JavaScript is enabled before loadUrl, so the first page already runs scripts.
        binding.webContent.settings.javaScriptEnabled = true
        binding.webContent.loadUrl(webUrl)

        setToolbarTitle(toolbarTitle, true, toolbarBackTitle)

        binding.webContent.webViewClient = object : CommonWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A null request gives an empty Uri for the intent data while the "uri" extra
                // stays null.
                val uriString = request?.url?.toString().orEmpty()
                return handleUri(Uri.parse(uriString), request?.url?.toString())
            }

            @Deprecated(
                "Deprecated in Java",
                ReplaceWith("handleUri(Uri.parse(url))", "android.net.Uri")
            )
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUri(Uri.parse(url), url)
            }
        }
    }

    /**
     * Returning true tells the WebView not to load the URL itself; false only follows an exception
     * from setResult or finish.
     */
    fun handleUri(uri: Uri, url: String?): Boolean {
        val resultRegisterIntent = Intent(Intent.ACTION_VIEW, uri)
        resultRegisterIntent.putExtra("uri", url)
        return try {
            // The result must be set before finish so the caller receives it.
            setResult(RESULT_CODE, resultRegisterIntent)
            finish()
            true
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            false
        }
    }
}
