/*
 * Shows the toolbar basket badge with the count for a positive value and hides it otherwise,
 * applying each emitted value directly to the fragment's binding.
 */
package com.velberio.supplementler.menu.product

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Toolbar'daki sepet sayacını (badgeCount) günceller.
 */
internal class BadgeCountCollector(private val fragment: NewProductFragment) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // For example, null, 0 or -1 hide the badge, while 3 shows "3".
        if (value != null && value > 0) {
            fragment.binding.toolbar.badgeCount.visibility = View.VISIBLE
            fragment.binding.toolbar.badgeCount.text = value.toString()
        } else {
            fragment.binding.toolbar.badgeCount.visibility = View.GONE
        }
    }
}
