/*
 * Shows each received string as a crouton on the fragment, with false as the second argument.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class CroutonCollector(private val fragment: NewProductFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.ShowCrouton(value, false)

    }
}
