package com.velberio.supplementler.helpers

/**
 * A list row that calculateDiff can compare. By default two rows are the same item, with the same
 * contents, when they are equal.
 */
interface Diffable {
    fun isTheSame(other: Diffable): Boolean = this == other

    fun isContentsTheSame(other: Diffable): Boolean = this == other
}
