/*
 * Emits userUpdateSuccessFully downstream only when it is non-null, so a false result still
 * reaches the collector while a null result is skipped.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.PaymentUiState

class UserUpdateMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<PaymentUiState> {
    override suspend fun emit(value: PaymentUiState) {
        value.userUpdateSuccessFully?.let { collector.emit(it) }
    }
}
