/*
 * Tapping any view passed to this function value makes the fragment show its subscription info.
 */
package com.velberio.supplementler.menu.product

import android.view.View

internal class SubscriptionInfoClick2(
	private val fragment: NewProductFragment
) : Function1<View, Unit> {

	override fun invoke(view: View) {
		fragment.showSubscriptionInfo()
	}
}
