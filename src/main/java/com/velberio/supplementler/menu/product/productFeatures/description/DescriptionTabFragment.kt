/*
 * Shows a product's full description and, when the product has a video embed code, a YouTube
 * player, each in its own WebView. The text comes from the fragment argument or, if that is
 * absent, from mUserHelper.selectedProduct. It is placed into an HTML template read from the app's
 * assets. The video id fills a second asset template, with JavaScript on and link navigation
 * filtered.
 */
package com.velberio.supplementler.menu.product.productFeatures.description

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.TabDescFragmentBinding
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.util.UtilKt.isURLSafe
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder

class DescriptionTabFragment : BaseFragment() {

    /**
     * Null outside the view lifecycle, which is why the calls below use safe calls.
     */
    private var binding: TabDescFragmentBinding? = null

    private var mContent: String? = null
    var mProduct: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mContent = arguments?.getString(KEY_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TabDescFragmentBinding.inflate(inflater, container, false)

        mProduct = mUserHelper.selectedProduct

        var content = mContent
        // An argument passed through newInstance wins and is used unchanged; only text taken from
        // the product is escaped below.
        if (content == null) {
            content =
                    if (mProduct != null && "null" != mProduct!!.fullDescription) {
                        if (mProduct?.fullDescription != null && mProduct?.fullDescription!!.isNotEmpty())
                            mProduct!!.fullDescription
                        else ""
                    } else ""
            // Turns each percent sign into an HTML character reference; for example, "50% off"
            // becomes "50&#37; off".
            content = content?.replace("%".toRegex(), "&#37;")
        }

        val html = if (content != null) {
            val htmlTemp = loadAssetTextAsString(requireContext(), "html/suppfont.html")
            // Replaces every occurrence of "desc" in the template, not only the first; html stays
            // null when the template cannot be read.
            htmlTemp?.replace("desc", content)
        } else null

        binding?.web?.setBackgroundColor(Color.WHITE)

        if (html != null) {
            binding?.web?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        binding?.web?.settings?.useWideViewPort = false

        var videoHtml = loadAssetTextAsString(activity, "html/youtube-player.html")

        if (videoHtml != null && videoHtml != "") {
            val youtubeVideoId = mProduct?.videoEmbedCode
            if (youtubeVideoId !== null && youtubeVideoId.isNotEmpty()) {
                // URL-encodes the id before filling every "youtube-video-id" placeholder; for
                // example, "ab c" becomes "ab+c".
                videoHtml = videoHtml.replace("youtube-video-id", URLEncoder.encode(youtubeVideoId, "UTF-8"))

                binding?.youtubePlayer?.settings?.javaScriptEnabled = true
                binding?.youtubePlayer?.loadDataWithBaseURL(null, videoHtml, "text/html", "UTF-8", null)
                binding?.youtubePlayer?.settings?.loadWithOverviewMode = true
                binding?.youtubePlayer?.settings?.useWideViewPort = false

                // Block navigation away from youtube.com inside the player
                binding?.youtubePlayer?.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val url = request.url.toString()
                        // Returning true cancels the load, so the player opens a URL only when
                        // isURLSafe accepts it for youtube.com.
                        return !isURLSafe(url, "youtube.com")
                    }
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, because the fragment can outlive them.
        binding = null
    }

    // Load file from assets folder
    private fun loadAssetTextAsString(context: Context?, name: String): String? {
        var reader: BufferedReader? = null
        try {
            val buf = StringBuilder()
            val inputStream = context?.assets?.open(name)
            reader = BufferedReader(InputStreamReader(inputStream!!))

            var line: String?
            var isFirst = true
            while (reader.readLine().also { line = it } != null) {
                // Puts a newline between lines but not after the last one, so a file holding
                // "a\nb\n" reads back as "a\nb".
                if (isFirst) isFirst = false else buf.append('\n')
                buf.append(line)
            }
            return buf.toString()
        } catch (e: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                // ignore
            }
        }
        // Reached only after an IOException while the asset is opened or read.
        return null
    }

    companion object {

        private const val KEY_CONTENT = "CONTENT"

        @JvmStatic
        fun newInstance(content: String?): DescriptionTabFragment {
            val f = DescriptionTabFragment()

            val args = Bundle()
            // A null content is stored as well, which makes onCreateView fall back to the
            // product's description.
            args.putString(KEY_CONTENT, content)
            f.arguments = args

            return f
        }
    }
}
