/*
 * Receives a loaded Config; loading and error callbacks come from BaseCallback.
 */
package com.velberio.supplementler.base

import com.velberio.supplementler.network.service.Config

interface ConfigCallback : BaseCallback {

    fun onGetConfigs(config: Config)
}
