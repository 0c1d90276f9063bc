/*
 * Flow of non-null updatedMobileUser values; each collection subscribes to upstream anew and
 * filters through UpdatedUserCollector.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatedUserFlow(private val upstream: Flow<UpdateUserUIState>): Flow<MobileUser> {
    override suspend fun collect(collector: FlowCollector<MobileUser>) {
        upstream.collect(UpdatedUserCollector(collector))
    }
}
