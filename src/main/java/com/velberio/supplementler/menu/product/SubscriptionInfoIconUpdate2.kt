/*
 * When run, this callback reads the fragment's binding and puts the question info icon on the
 * subscription info button.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.R

internal class SubscriptionInfoIconUpdate2(
	private val fragment: NewProductFragment
) : Function0<Unit> {

	override fun invoke() {
		fragment.binding.subscriptionSelector.subscriptionInfoButton
			.setImageResource(R.drawable.icon_question_info)
	}
}
