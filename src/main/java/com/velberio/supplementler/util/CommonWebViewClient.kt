/*
 * Declares an open WebViewClient subclass adding nothing, for screens to extend.
 */
package com.velberio.supplementler.util

import android.webkit.WebViewClient

open class CommonWebViewClient : WebViewClient()
