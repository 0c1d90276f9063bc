/*
 * Callback for a tapped row, given the row's item and position.
 */
package com.velberio.supplementler.menu.filter

interface OnItemClickListener<T> {
    fun onClick(item: T, position: Int)
}
