/*
 * Header row model for order history; two headers match under Diffable only when their time
 * strings are equal.
 */
package com.velberio.supplementler.automat.history

import com.velberio.supplementler.helpers.Diffable

data class TimeHeaderModel(
        val time: String
) : Diffable{

    override fun isTheSame(other: Diffable): Boolean {
        return if (other !is TimeHeaderModel) false else
            time == other.time
    }
}
