/*
 * Wraps a state flow so that collecting it sends each non-null mobileUserGetToken to the given
 * collector; no work happens until collect is called.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// mapNotNull { it.mobileUserGetToken }
class MobileUserTokenMappedFlow(val original: Flow<UpdateUserUIState>): Flow<MobileUser> {
    override suspend fun collect(collector: FlowCollector<MobileUser>) {
        original.collect(MobileUserTokenMappedCollector(collector))
    }
}
