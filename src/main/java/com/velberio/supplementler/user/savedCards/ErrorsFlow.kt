/*
 * Turns a flow of card UI states into a flow of their non-null error messages by wrapping each
 * downstream collector in an ErrorMapCollector.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<CreditCardUIState>.errorsFlow(): Flow<String> = ErrorsFlow(this)

class ErrorsFlow(private val flow: Flow<CreditCardUIState>): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ErrorMapCollector(collector))
    }
}
