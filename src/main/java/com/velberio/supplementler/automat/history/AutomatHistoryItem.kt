/*
 * Defines the closed set of rows in the order history list. Each variant fixes its view-type
 * constant through the constructor.
 */
package com.velberio.supplementler.automat.history

import com.velberio.supplementler.helpers.Diffable

sealed class AutomatHistoryItem(val viewType: Int): Diffable{
    /**
     * A single shared instance, since the row carries no data.
     */
    object Loading : AutomatHistoryItem(TYPE_LOADING)

    /**
     * Holds the failure that produced this row; data-class equality compares the throwable.
     */
    data class Retry(val throwable: Throwable): AutomatHistoryItem(TYPE_RETRY)

    data class Automat(val data: AutomatModel): AutomatHistoryItem(TYPE_AUTOMAT)

    data class Header(val data: TimeHeaderModel) : AutomatHistoryItem(TYPE_HEADER)

    data class Order(val data: OrderItemModel) : AutomatHistoryItem(TYPE_ORDER)
    
    /**
     * The values are 0, 1, 3, 4 and 5. They must stay distinct so variants can be told apart by
     * viewType.
     */
    companion object {
        const val TYPE_LOADING = 0
        const val TYPE_RETRY   = 1
        const val TYPE_AUTOMAT = 3
        const val TYPE_HEADER  = 4
        const val TYPE_ORDER   = 5
    }
}
