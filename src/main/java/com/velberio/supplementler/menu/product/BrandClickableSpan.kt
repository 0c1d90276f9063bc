/*
 * Makes product text open the brand deeplink when tapped. The brand id and label come from shared
 * Ref holders, which are read at click time rather than when the span is built.
 */
package com.velberio.supplementler.menu.product

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.velberio.supplementler.R
import com.velberio.supplementler.util.DeeplinkRouter
import kotlin.jvm.internal.Ref

class BrandClickableSpan(
	private val brandId: Ref.IntRef,
	private val clickableText: Ref.ObjectRef<String>,
	private val fragment: NewProductFragment
) : ClickableSpan() {

	override fun onClick(widget: View) {
		DeeplinkRouter.parseDeeplink(
			"supp://brand/${brandId.element}",
			clickableText.element!!.trim(),
			fragment.getString(R.string.product_detail_uppercase)
		)
	}

	override fun updateDrawState(ds: TextPaint) {
		super.updateDrawState(ds)
		// Keeps the span's link styling but removes the underline.
		ds.isUnderlineText = false
	}
}
