/*
 * Defines the three kinds of rows the nearby list can show, each fixing the view type the adapter
 * uses to pick a holder.
 */
package com.velberio.supplementler.automat.nearby

import com.velberio.supplementler.helpers.Diffable

sealed class AutomatsNearbyItem(val viewType: Int) : Diffable {

    companion object {

        const val TYPE_LOADING = 0
        const val TYPE_RETRY = 1
        const val TYPE_AUTOMAT = 3
    }

    object Loading : AutomatsNearbyItem(TYPE_LOADING)

    data class Retry(val throwable: Throwable) : AutomatsNearbyItem(TYPE_RETRY)

    data class Automat(val data: AutomatNearbyModel) : AutomatsNearbyItem(TYPE_AUTOMAT)
}
