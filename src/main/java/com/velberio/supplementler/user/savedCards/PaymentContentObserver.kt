/*
 * Opens the 3D payment screen once for each distinct non-null content value in the fragment's
 * state.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class PaymentContentObserver(
    private val fragment: AddNewCardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.state.mapNotNull { it.content }.distinctUntilChanged()).collect {
            // The content is cleared in the view model before the screen is shown.
            fragment.viewModel.setContent(null)
            fragment.showPay3DScreen(it)
        }
    }
}
