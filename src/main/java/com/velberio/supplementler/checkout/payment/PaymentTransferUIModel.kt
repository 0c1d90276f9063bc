/*
 * Holds the bank-transfer choice: a selected bank, null until set, plus two contract-selection
 * flags.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.data.remote.model.checkout.Bank

data class PaymentTransferUIModel(
    var selectedBank: Bank? = null,
    var contractSelected: Boolean = false,
    var personalContractSelected: Boolean = false
)
