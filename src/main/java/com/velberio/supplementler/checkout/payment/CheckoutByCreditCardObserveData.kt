/*
 * Binds the credit-card checkout fragment to its view model by launching one collector per state
 * field in the receiver scope, so each part of the screen reacts only when its own field changes.
 * Loading toggles progress, errors show their description, saved cards fill the adapter, and card
 * selection switches between the saved-card path and the new-card inputs. Selecting a saved card
 * requests installments, whose result returns through the same state and is rendered by the
 * installments collector.
 */
package com.velberio.supplementler.checkout.payment

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Each collector runs until the receiving scope is cancelled, so the collectors live exactly as
 * long as that scope.
 */
internal fun CoroutineScope.observeCreditCardData(fragment: CheckoutByCreditCardFragment) {
    launch {
        fragment.viewModel.state.map {
            it.loading
        }.distinctUntilChanged().collect {
            if (it)
                fragment.showProgress()
            else
                fragment.hideProgress()
        }
    }

    launch {
        fragment.viewModel.state.map {
            it.error
        }.distinctUntilChanged().collect {
            // A null error, or one without a description, shows nothing.
            it?.getErrorDescription()?.let { desc -> fragment.showError(desc) }
        }
    }

    launch {
        fragment.viewModel.state.map {
            it.savedCreditCards
        }.distinctUntilChanged().collect {
            // An empty list leaves the adapter's previous list in place.
            if (it.isNotEmpty()){
                fragment.creditCardsAdapter.list = it.toMutableList()
            }
        }
    }

    launch {
        fragment.viewModel.state.map { it.selectedCreditCard }.distinctUntilChanged().collect {
            if (it != null){
                // The flag is set before the request so it is already true when the installment
                // result arrives.
                fragment.viewModel.isLoadedInstallmentData = true
                fragment.mBinding.tvEnterCardLabel.isVisible = false
                fragment.mBinding.etCardNumber.isVisible = false
                fragment.mBinding.containerNewCardInfo.isVisible = false

                fragment.viewModel.getInstallments(null, it.id)
            }
            else{
                fragment.mBinding.tvEnterCardLabel.isVisible = true
                fragment.mBinding.etCardNumber.isVisible = true
                fragment.mBinding.containerNewCardInfo.isVisible = true

                fragment.clearAllInfo()
            }
        }
    }

    launch {
        fragment.viewModel.state.map { it.installments }.distinctUntilChanged().collect {
            if (it != null){
                fragment.setInstallment(it)
            }
        }
    }

    launch {
        fragment.viewModel.state.map { it.paymentIntegrationId }.collect {
            // A null id is passed on as an empty string.
            fragment.setWebContent(it ?: "")
        }
    }

}
