/*
 * Shows a product's usage and ingredients web page in a WebView, for the product id passed in the
 * fragment arguments. onCreate builds the page URL from the build variant's base URL.
 * onViewCreated loads that URL and installs a client that cancels every in-page navigation,
 * sending only fit, vit and supp links to DeeplinkRouter. The binding exists only while the view
 * does.
 */
package com.velberio.supplementler.ui.pdp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentPdpFeatureTabBinding
import com.velberio.supplementler.util.DeeplinkRouter

class FeatureTabFragment : BaseFragment() {

    private var _binding: FragmentPdpFeatureTabBinding? =
            null    // only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!


    private var productId: String? = null
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to "" when there are no arguments or "product_id" is missing or empty, so the
        // check below only needs to test for emptiness.
        productId = if (arguments == null || arguments?.getString("product_id", "").isNullOrEmpty()) "" else requireArguments().getString("product_id", "")

        // With no product id, url stays null and onViewCreated loads nothing.
        if (productId?.isNotEmpty() == true) {
            url = "${getBaseUrl()}/Catalog/ProductUsageAndIngredientsApp?productId=$productId"
        }

    }


    fun getBaseUrl(): String = when (sharedPreference.getSelectedVariant()) {
        "custom" -> sharedPreference.baseURL.substringBefore(".") + "." + getString(R.string.web_url_desktop)
        "debug" -> "https://${getString(R.string.test_web_url_desktop)}"
        "stage" -> "https://${getString(R.string.stage_web_url_desktop)}"
        "release" -> "https://${getString(R.string.web_url_desktop)}"
        else -> {
            getString(R.string.web_url_desktop)

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdpFeatureTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page is requested before the client below is attached.
        url?.let {
            binding.webView.loadUrl(it)
        }

        binding.webView.setBackgroundColor(Color.WHITE)
        binding.webView.settings.apply {
            useWideViewPort = false
        }


        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
            ): Boolean {
                // Returning true cancels the navigation. Only fit, vit and supp links go to
                // DeeplinkRouter, and their navigation in the WebView is cancelled as well; every
                // other scheme, including http and https, stays blocked.
                if (request?.url != null && request.url.scheme != null) {
                    when (request.url.scheme) {
                        "fit", "vit", "supp" -> {
                            // Passes the full link text, no second argument, and the
                            // product-detail label string.
                            DeeplinkRouter.parseDeeplink(
                                request.url.toString(), null, getString(R.string.product_detail_uppercase)
                            )
                            return true
                        }
                        else -> return true
                    }
                }
                return true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }


}
