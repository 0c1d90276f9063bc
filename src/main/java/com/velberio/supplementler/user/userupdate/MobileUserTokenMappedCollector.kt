/*
 * Forwards each state's non-null mobileUserGetToken to the wrapped collector and drops every other
 * state, as a hand-written mapNotNull collector would.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

// mapNotNull { it.mobileUserGetToken }
class MobileUserTokenMappedCollector(
    val collector: FlowCollector<MobileUser>
) : FlowCollector<UpdateUserUIState> {
    override suspend fun emit(value: UpdateUserUIState) {
        value.mobileUserGetToken?.let {
            collector.emit(it)
        }
    }
}
