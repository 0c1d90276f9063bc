/*
 * Binds a CheckoutPaymentFragment's views to its view model through one extension function. It
 * launches a set of observer coroutines in the scope it is given and registers LiveData observers
 * tied to the view lifecycle. It also collects the payment-method state into the three payment
 * section views. A non-empty order result moves the user to OrderCompleteActivity, and a plain
 * "Success" result first clears the store session and saves the orders. While collecting payment
 * methods, it opens the section the state marks as selected and records it in
 * openedPaymentSection, so the same section is not clicked again.
 */
package com.velberio.supplementler.checkout.payment

import android.content.Intent
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import com.velberio.supplementler.R
import com.velberio.supplementler.checkout.ordercomplete.OrderCompleteActivity
import com.velberio.supplementler.helpers.VirtualStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Each observer gets its own coroutine, so one suspending collector does not hold up the others.
 */
internal fun CheckoutPaymentFragment.observeDataCoroutine(scope: CoroutineScope) {
    scope.launch { LoadingObserver(this@observeDataCoroutine).observe() }
    scope.launch { LatestErrorObserver(this@observeDataCoroutine).observe() }
    scope.launch { OrderTotalObserver(this@observeDataCoroutine).observe() }
    scope.launch { ContractFragmentObserver(this@observeDataCoroutine).observe() }
    scope.launch { Pay3DLoadingObserver(this@observeDataCoroutine).observe() }
    scope.launch { Pay3DErrorObserver(this@observeDataCoroutine).observe() }
    viewModel.isSuccessOrder().observe(viewLifecycleOwner) { response ->
        if (response.isNotEmpty()) run {
            when (response) {
                "Success" -> {
                    // Only "Success" clears the store session and stores the current orders before
                    // the next screen opens.
                    VirtualStoreManager.getInstance().clearSession()
                    mUserHelper.setSelectedOrderData(viewModel.orders.value)
                    binding.acceptCartAndNextButton.isEnabled = true
                }
                "SuccessPaymentTransfer" ->
                    binding.acceptCartAndNextButton.isEnabled = true
                // 3D secure success needs nothing extra before the order is completed
                "3DSuccess" -> {}
            }
            val intent = Intent(
                mActivity,
                OrderCompleteActivity::class.java
            )
            startActivity(intent)
            // Finishing the host activity after starting OrderCompleteActivity takes the checkout
            // screen off the back stack.
            mActivity.finish()
        }
    }

    // Because of distinctUntilChanged, an equal method emitted again does not refetch saved cards.
    // Cards are fetched only when the new method has a credit-card section.
    viewModel.selectedPaymentMethod.distinctUntilChanged().observe(viewLifecycleOwner) {
        it.creditCartSection?.let {
            checkoutByCreditCardViewModel.getSavedCreditCards()
        }
    }

    scope.launch {
        viewModel.state
            .mapNotNull {
                it.paymentMethods
            }.distinctUntilChanged()
            .collect { paymentMethodsModel ->
                paymentMethodsModel.creditCartSection?.let {
                    binding.checkoutCreditCard.creditCartName.text = it.methodName
                    binding.checkoutCreditCard.creditCartExplain.text = it.description
                    // A disabled section is dimmed to 0.2 alpha and its expand icon is cleared
                    // with resource 0. A missing section is hidden with GONE.
                    if (!it.isEnabled) {
                        binding.checkoutCreditCard.root.alpha = 0.2f
                        binding.checkoutCreditCard.expandCreditCart.setImageResource(0)
                    } else {
                        binding.checkoutCreditCard.root.alpha = 1f
                        binding.checkoutCreditCard.expandCreditCart.setImageResource(R.drawable.checkout_payment_expand_image_selector)
                    }
                } ?: run { binding.checkoutCreditCard.root.visibility = View.GONE }
                paymentMethodsModel.paymentTransferSection?.let {
                    binding.checkoutPaymentTransfer.paymentTransferName.text =
                        it.methodName
                    binding.checkoutPaymentTransfer.paymentTransferExplain.text =
                        it.description
                    if (!it.isEnabled) {
                        binding.checkoutPaymentTransfer.root.alpha = 0.2f
                        binding.checkoutPaymentTransfer.expandPaymentTransfer.setImageResource(0)
                    } else {
                        binding.checkoutPaymentTransfer.root.alpha = 1f
                        binding.checkoutPaymentTransfer.expandPaymentTransfer.setImageResource(R.drawable.checkout_payment_expand_image_selector)
                    }
                } ?: run { binding.checkoutPaymentTransfer.root.visibility = View.GONE }
                // The cash section is read from the current state value, not from the collected
                // paymentMethodsModel.
                val cashSection = viewModel.state.value.paymentMethods?.payAtTheDoorCashSection
                paymentMethodsModel.payAtTheDoorSection?.let {
                    // When there is no cash section, the title uses a fixed label instead of the
                    // section's methodName.
                    binding.checkoutPayAtTheDoor.payAtTheDoorName.text = if (cashSection==null)"Kapıda Ödeme (Kredi Kartı)" else it.methodName
                    binding.checkoutPayAtTheDoor.payAtTheDoorExplain.text = it.description
                    // The section is dimmed only when both its own flag and the cash section's
                    // flag are off, and a null cash section counts as off. For example, a disabled
                    // door section with an enabled cash section stays at full alpha.
                    if (paymentMethodsModel.payAtTheDoorCashSection?.isEnabled != true && !it.isEnabled) {
                        binding.checkoutPayAtTheDoor.root.alpha = 0.2f
                        binding.checkoutPayAtTheDoor.expandPayAtTheDoor.setImageResource(0)
                    } else {
                        binding.checkoutPayAtTheDoor.root.alpha = 1f
                        binding.checkoutPayAtTheDoor.expandPayAtTheDoor.setImageResource(R.drawable.checkout_payment_expand_image_selector)
                    }
                } ?: run { binding.checkoutPayAtTheDoor.root.visibility = View.GONE }
                // The checks run in the order credit card, transfer, door, so at most one section
                // is clicked per emission. Setting openedPaymentSection before performClick stops
                // a later emission from clicking the same section again.
                if (viewModel.state.value.paymentMethods?.creditCartSection?.isSelected == true && openedPaymentSection != PaymentSectionType.CREDIT_CARD) {
                    openedPaymentSection = PaymentSectionType.CREDIT_CARD
                    binding.checkoutCreditCard.topViewCreditCard.performClick()
                } else if (viewModel.state.value.paymentMethods?.paymentTransferSection?.isSelected == true && openedPaymentSection != PaymentSectionType.PAYMENT_BY_TRANSFER) {
                    openedPaymentSection =
                        PaymentSectionType.PAYMENT_BY_TRANSFER
                    binding.checkoutPaymentTransfer.topViewPaymentTransfer.performClick()
                } else if (viewModel.state.value.paymentMethods?.payAtTheDoorSection?.isSelected == true && openedPaymentSection != PaymentSectionType.PAYMENT_AT_THE_DOOR) {
                    openedPaymentSection =
                        PaymentSectionType.PAYMENT_AT_THE_DOOR
                    binding.checkoutPayAtTheDoor.topViewPayAtTheDoor.performClick()
                }
            }
    }
    scope.launch { Pay3DContentObserver(this@observeDataCoroutine).observe() }
    // UserUpdateFlow wraps the state flow, and its values are handed to a UserUpdateCollector
    // bound to this fragment.
    scope.launch { UserUpdateFlow(viewModel.state).collect(UserUpdateCollector(this@observeDataCoroutine)) }
}
