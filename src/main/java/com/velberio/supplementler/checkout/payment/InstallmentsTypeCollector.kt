/*
 * Applies each installment model to the checkout fragment's screen: adapter list, auto-selection
 * of a lone option, form visibility, and the 3DS toggle and URL. The logic is the same as in
 * observeInstallments' collect block, so a change here likely belongs there too.
 */
package com.velberio.supplementler.checkout.payment

import android.view.View
import com.velberio.supplementler.checkout.payment.model.InstallmentsTypeUIModel
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class InstallmentsTypeCollector(
    private val fragment: CheckoutByCreditCardFragment
) : FlowCollector<InstallmentsTypeUIModel> {
    override suspend fun emit(value: InstallmentsTypeUIModel) {
        value.apply {
            installments?.let { installments ->
                fragment.installmentsAdapter?.setList(installments as ArrayList<InstallmentsUIModel>)
                // With exactly one option it is chosen at once, and with zero or several the user
                // picks.
                if (installments.size == 1) {
                    fragment.onInstallmentsClick(installments[0])
                }
                fragment.binding.also {
                    it.addNewCardLayout.root.visibility =
                        if (fragment.viewModel.state.value.selectedCreditCard == null) View.VISIBLE else View.GONE

                    it.saveCreditCard.visibility =
                        if (fragment.viewModel.state.value.selectedCreditCard == null) View.VISIBLE else View.GONE

                    it.addNewCreditCardInstallmentsWarning.visibility = View.GONE
                    // A null isSubscriptionOrder counts as false, so installments show and
                    // subscription info hides.
                    if (fragment.viewModel.state.value.isSubscriptionOrder == true) {
                        it.installmentsLayout.root.visibility = View.GONE
                        it.subscriptionInfoPayment.root.visibility = View.VISIBLE
                    } else {
                        it.installmentsLayout.root.visibility = View.VISIBLE
                        it.subscriptionInfoPayment.root.visibility = View.GONE
                    }
                }
            }
            payment3DsInfoUIModel?.apply {
                fragment.binding.isOpen3DS.visibility =
                    if (this.force3Ds) View.GONE else View.VISIBLE
                // When 3DS is forced, the toggle hides and 3DS is set to selected; otherwise the
                // toggle shows and the earlier choice stays.
                if (this.force3Ds) {
                    fragment.viewModel.set3DsSelected(true)
                }
            }
            // This runs even when installments are null, and passes a null URL when the 3DS info
            // is null.
            fragment.set3DUrl(payment3DsInfoUIModel?.mobilePayURL)
        }
    }
}
