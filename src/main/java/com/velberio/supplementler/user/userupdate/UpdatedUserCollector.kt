/*
 * Forwards each state's updatedMobileUser to the wrapped collector and skips states where it is
 * null, so downstream receives only non-null updated users.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

class UpdatedUserCollector(private val collector: FlowCollector<MobileUser>): FlowCollector<UpdateUserUIState> {
    override suspend fun emit(value: UpdateUserUIState) {
        val updatedMobileUser = value.updatedMobileUser
        if(updatedMobileUser != null) {
            collector.emit(updatedMobileUser)
        }
    }

}
