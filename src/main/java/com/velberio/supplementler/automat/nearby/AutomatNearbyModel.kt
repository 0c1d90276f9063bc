/*
 * Holds one nearby machine row's id, title and distance text; two rows are the same item when
 * their ids match, and unchanged only when all three fields match.
 */
package com.velberio.supplementler.automat.nearby

import com.velberio.supplementler.helpers.Diffable

data class AutomatNearbyModel(
    val id: Int,
    val title: String?,
    val distance: String?
) : Diffable {
    override fun isTheSame(other: Diffable): Boolean = other is AutomatNearbyModel && id == other.id

    override fun isContentsTheSame(other: Diffable): Boolean =
        other is AutomatNearbyModel && id == other.id &&
            title == other.title &&
            distance == other.distance
}
