/*
 * Holds one order row's display strings, and two models count as the same row when their time
 * strings match.
 */
package com.velberio.supplementler.automat.history

import com.velberio.supplementler.helpers.Diffable

data class OrderItemModel(
    val title: String,
    val time: String,
    val price: String
) : Diffable
{
    override fun isTheSame(other: Diffable) = (other is OrderItemModel) && (time == other.time)

}
