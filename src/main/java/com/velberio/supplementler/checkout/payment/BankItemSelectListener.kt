/*
 * Contract for receiving a bank that the user tapped in a list.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.data.remote.model.checkout.Bank

interface BankItemSelectListener {
    fun onClick(bank: Bank)
}
