/*
 * Updates the fragment's gift name whenever the view model's active gift changes.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun NewProductFragment.observeGift() {
    // distinctUntilChanged drops repeats, so setGiftName runs only when the gift changes.
    val giftFlow = ActiveGiftFlow(viewModel.state).distinctUntilChanged()

    giftFlow.collect(GiftNameCollector(this))
}
