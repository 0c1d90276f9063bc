/*
 * Turns a state flow into a flow of its non-null mobileUser values, collecting upstream through
 * MapNotNullUserCollector.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullUserFlow(private val upstream: Flow<UpdateUserUIState>): Flow<MobileUser> {
    override suspend fun collect(collector: FlowCollector<MobileUser>) {
        upstream.collect(MapNotNullUserCollector(collector))
    }
}
