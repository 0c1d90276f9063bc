/*
 * A function-typed click handler that shows the fragment's subscription info, whatever view was
 * tapped.
 */
package com.velberio.supplementler.menu.product

import android.view.View

internal class SubscriptionInfoClick(
	private val fragment: NewProductFragment
) : Function1<View, Unit> {

	override fun invoke(view: View) {
		fragment.showSubscriptionInfo()
	}
}
