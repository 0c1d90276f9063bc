package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

// The observation steps AddNewCardFragmentObservers launches, one coroutine each. Each suspends
// while the view model's state is collected.

/** Shows the loading dialog while a request runs. */
internal suspend fun observeLoading(fragment: AddNewCardFragment) =
    fragment.viewModel.state.mapNotNull { it.loading }.collect {
        if (it) fragment.showDialog() else fragment.dismissDialog()
    }

/** Shows each error in a dialog. */
internal suspend fun observeErrors(fragment: AddNewCardFragment) =
    fragment.viewModel.state.errorsFlow().collect(AlertErrorCollector(fragment))

/** Checks each card number as it is typed. */
internal suspend fun checkCardNumberInput(fragment: AddNewCardFragment) =
    fragment.viewModel.state.cardNumberFlow().collectLatest { fragment.validateCardNumber(it) }

/** Shows the card number's validity. */
internal suspend fun showCardNumberValidity(fragment: AddNewCardFragment) =
    fragment.viewModel.state.mapNotNull { it.isCardNumberValid }.collect(CardNumberStateCollector(fragment))

/** Checks the card holder's name as it is typed. */
internal suspend fun checkCardHolderNameInput(fragment: AddNewCardFragment) =
    fragment.observeCardHolderName()

/** Shows the card holder's name validity. */
internal suspend fun showCardHolderNameValidity(fragment: AddNewCardFragment) =
    coroutineScope { CardHolderStateObserver(fragment)(this) }

/** Checks the expiry date as it is typed. */
internal suspend fun checkExpiryDateInput(fragment: AddNewCardFragment) =
    fragment.observeExpiryDate()

/** Shows the expiry date's validity. */
internal suspend fun showExpiryDateValidity(fragment: AddNewCardFragment) =
    fragment.observeLastUsageDateValidity()

/** Opens the bank's 3D page the save request returned, once. */
internal fun openPay3DPage(fragment: AddNewCardFragment, content: String) {
    fragment.viewModel.setContent(null)
    fragment.showPay3DScreen(content)
}

/** Checks the CVV as it is typed. */
internal suspend fun checkCvvInput(fragment: AddNewCardFragment) =
    fragment.observeCvvNumber()

/** Shows the CVV's validity. */
internal suspend fun showCvvValidity(fragment: AddNewCardFragment) =
    fragment.observeCvvValidity()

/** Reports whether the card was saved. */
internal suspend fun reportSaveResult(fragment: AddNewCardFragment) =
    SuccessFlow(fragment.viewModel.state).collect { SuccessObserver(fragment)(it) }
