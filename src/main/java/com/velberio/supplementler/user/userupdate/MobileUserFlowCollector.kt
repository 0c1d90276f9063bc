/*
 * Builds a new UserStateCollector around the same fragment for each emission, so nothing is
 * carried between emissions here.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the form from each loaded customer.
 */
internal class MobileUserFlowCollector(private val fragment: SiteUpdateUserFragment) : FlowCollector<MobileUser> {
    override suspend fun emit(value: MobileUser) {
        UserStateCollector(fragment).emit(value)
    }
}
