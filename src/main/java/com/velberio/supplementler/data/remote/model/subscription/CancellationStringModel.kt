/*
 * Holds a single required cancellation description string.
 */
package com.velberio.supplementler.data.remote.model.subscription

data class CancellationStringModel (
    val cancellationDescription : String
)
