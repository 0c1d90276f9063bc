/*
 * Turns the payment UI state flow into a Boolean flow of user-update results, collecting the
 * source through UserUpdateMapCollector on each collection.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.PaymentUiState

class UserUpdateFlow(private val state: kotlinx.coroutines.flow.Flow<PaymentUiState>) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        state.collect(UserUpdateMapCollector(collector))
    }
}
