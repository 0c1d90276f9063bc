/*
 * Collects the installments part of the view model state and applies it to the checkout screen in
 * the same way as InstallmentsTypeCollector: adapter list, lone-option auto-select, visibility of
 * the new-card, save, installments and subscription views, and the 3DS toggle and URL.
 */
package com.velberio.supplementler.checkout.payment

import android.view.View
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun CheckoutByCreditCardFragment.observeInstallments() {
    // Equal consecutive values are skipped, a reset to null counts as a change (the same list
    // for a new card shows again), and null installments are dropped.
    viewModel.state.map { it.installments }.distinctUntilChanged().filterNotNull().collect {
        it.apply {
            // Even a non-null model may carry null installments, and then only the 3DS part below
            // runs.
            installments?.let { installments ->
                installmentsAdapter?.setList(installments as ArrayList<InstallmentsUIModel>)
                if (installments.size == 1) {
                    onInstallmentsClick(installments[0])
                }
                // Visibility reads viewModel.state.value at emission time, not the collected
                // value, so it follows the latest selectedCreditCard.
                binding.addNewCardLayout.root.visibility =
                    if (viewModel.state.value.selectedCreditCard == null) View.VISIBLE else View.GONE

                binding.saveCreditCard.visibility =
                    if (viewModel.state.value.selectedCreditCard == null) View.VISIBLE else View.GONE

                binding.addNewCreditCardInstallmentsWarning.visibility = View.GONE
                if (viewModel.state.value.isSubscriptionOrder == true) {
                    binding.installmentsLayout.root.visibility = View.GONE
                    binding.subscriptionInfoPayment.root.visibility = View.VISIBLE
                } else {
                    binding.installmentsLayout.root.visibility = View.VISIBLE
                    binding.subscriptionInfoPayment.root.visibility = View.GONE
                }
            }
            payment3DsInfoUIModel?.apply {
                binding.isOpen3DS.visibility =
                    if (this.force3Ds) View.GONE else View.VISIBLE
                // Forcing 3DS only ever sets the selection to true, and a non-forced model leaves
                // the earlier choice as it was.
                if (this.force3Ds) {
                    viewModel.set3DsSelected(true)
                }
            }
            set3DUrl(payment3DsInfoUIModel?.mobilePayURL)
        }
    }
}
