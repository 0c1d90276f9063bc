/*
 * A no-argument callback that sets the subscription info button's image to the question info icon
 * through the fragment's binding.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.R

internal class SubscriptionInfoIconUpdate(
	private val fragment: NewProductFragment
) : Function0<Unit> {

	override fun invoke() {
		fragment.binding.subscriptionSelector.subscriptionInfoButton
			.setImageResource(R.drawable.icon_question_info)
	}
}
