package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

// The observation steps AddNewCardFragmentObservers launches, one coroutine each. Each suspends
// while the view model's state is collected.

/** Shows the loading dialog while a request runs. */
internal suspend fun AddNewCardFragmentObserver1(fragment: AddNewCardFragment) =
    fragment.viewModel.state.mapNotNull { it.loading }.collect {
        if (it) fragment.showDialog() else fragment.dismissDialog()
    }

/** Shows each error in a dialog. */
internal suspend fun AddNewCardFragmentObserver2(fragment: AddNewCardFragment) =
    fragment.viewModel.state.errorsFlow().collect(AlertErrorCollector(fragment))

/** Checks each card number as it is typed. */
internal suspend fun AddNewCardFragmentObserver3(fragment: AddNewCardFragment) =
    fragment.viewModel.state.cardNumberFlow().collectLatest { fragment.validateCardNumber(it) }

/** Shows the card number's validity. */
internal suspend fun AddNewCardFragmentObserver4(fragment: AddNewCardFragment) =
    fragment.viewModel.state.mapNotNull { it.isCardNumberValid }.collect(CardNumberStateCollector(fragment))

/** Checks the card holder's name as it is typed. */
internal suspend fun AddNewCardFragmentObserver5(fragment: AddNewCardFragment) =
    fragment.observeCardHolderName()

/** Shows the card holder's name validity. */
internal suspend fun AddNewCardFragmentObserver6(fragment: AddNewCardFragment) =
    coroutineScope { CardHolderStateObserver(fragment)(this) }

/** Checks the expiry date as it is typed. */
internal suspend fun AddNewCardFragmentObserver7(fragment: AddNewCardFragment) =
    fragment.observeExpiryDate()

/** Shows the expiry date's validity. */
internal suspend fun AddNewCardFragmentObserver8(fragment: AddNewCardFragment) =
    fragment.observeLastUsageDateValidity()

/** Opens the bank's 3D page the save request returned, once. */
internal fun AddNewCardFragmentObserver9Action(fragment: AddNewCardFragment, content: String) {
    fragment.viewModel.setContent(null)
    fragment.showPay3DScreen(content)
}

/** Checks the CVV as it is typed. */
internal suspend fun AddNewCardFragmentObserver10(fragment: AddNewCardFragment) =
    fragment.observeCvvNumber()

/** Shows the CVV's validity. */
internal suspend fun AddNewCardFragmentObserver11(fragment: AddNewCardFragment) =
    fragment.observeCvvValidity()

/** Reports whether the card was saved. */
internal suspend fun AddNewCardFragmentObserver12(fragment: AddNewCardFragment) =
    SuccessFlow(fragment.viewModel.state).collect { SuccessObserver(fragment)(it) }
