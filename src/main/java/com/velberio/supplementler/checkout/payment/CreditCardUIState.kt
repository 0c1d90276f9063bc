/*
 * Holds the credit-card payment state: loading flag, error, saved and selected cards, installment
 * options and choice, and the contract, 3D-pay and save-card toggles; it starts loading with
 * nothing selected.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.checkout.payment.model.CheckoutSavedCardUIModel
import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel
import com.velberio.supplementler.checkout.payment.model.InstallmentsTypeUIModel
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel

/**
 * Loading, error and the card fields are val and change only through copy, while toggles and
 * installments are var and can be set in place.
 */
data class CreditCardUIState(
    val loading: Boolean = true,
    val error: SupError? = null,
    val savedCreditCards: CheckoutSavedCardUIModel? = null,
    val selectedCreditCard: CreditCardUIModel? = null,
    var installments: InstallmentsTypeUIModel? = null,
    var contractSelected: Boolean = false,
    var personalContractSelected: Boolean = false,
    var isPay3DSelected: Boolean = false,
    var isSaveCreditCardActive: Boolean = false,
    var selectedInstallment: InstallmentsUIModel? = null,
    var parameterResponse: String? = null,
    var isSubscriptionOrder: Boolean? = false,
    var isPersonalContractVisible: Boolean? = false
)
