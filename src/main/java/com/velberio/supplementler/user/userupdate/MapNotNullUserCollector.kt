/*
 * Unwraps each UpdateUserUIState into its mobileUser and forwards it downstream, dropping every
 * state whose mobileUser is null.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullUserCollector(private val collector: FlowCollector<MobileUser>): FlowCollector<UpdateUserUIState> {
    override suspend fun emit(value: UpdateUserUIState) {
        val mobileUser = value.mobileUser
        if(mobileUser != null) {
            collector.emit(mobileUser)
        }
    }
}
