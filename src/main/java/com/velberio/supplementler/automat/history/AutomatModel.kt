/*
 * Holds one automat's display data for the history list.
 */
package com.velberio.supplementler.automat.history

import com.velberio.supplementler.helpers.Diffable

data class AutomatModel(val id        : Int,
                        val title     : String?,
                        val location  : String?,
                        val time      : String?): Diffable {

    /**
     * Identity uses id alone. Two models with id 7 but different titles count as the same item
     * here, while data-class equals still tells them apart.
     */
    override fun isTheSame(other: Diffable): Boolean = other is AutomatModel && id == other.id
    
}
