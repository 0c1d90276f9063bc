/*
 * A single callback that the network error sheet invokes when its retry button is tapped.
 */
package com.velberio.supplementler.base

interface NetworkConnectionTryAgainListener {

    fun onClick()
}
