/*
 * Starts every observer of the add-card screen in its own coroutine on the given scope, so each
 * long-running collection suspends on its own and none blocks the others. invoke only launches the
 * coroutines and then returns. The collectors live as long as the scope does, so cancelling that
 * scope stops all of them.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddNewCardFragmentObservers(private val fragment: AddNewCardFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Observe the messages from the viewModel
        scope.launch {
            observeLoading(fragment)
        }
        scope.launch {
            observeErrors(fragment)
        }
        scope.launch {
            checkCardNumberInput(fragment)
        }

        scope.launch {
            showCardNumberValidity(fragment)
        }

        scope.launch {
            checkCardHolderNameInput(fragment)
        }
        scope.launch {
            showCardHolderNameValidity(fragment)
        }

        scope.launch {
            checkExpiryDateInput(fragment)
        }
        scope.launch {
            showExpiryDateValidity(fragment)
        }
        scope.launch {
            // collectLatest cancels an openPay3DPage call that is still running when a newer
            // String arrives, so only the latest value is handled.
            NotNullMappedStateFlow(fragment.viewModel.state).collectLatest {
                openPay3DPage(fragment, content = it)
            }
        }
        scope.launch {
            checkCvvInput(fragment)
        }
        scope.launch {
            showCvvValidity(fragment)
        }

        scope.launch {
            reportSaveResult(fragment)
        }
    }
}
