/*
 * Binds an order history entry to a list row: assigning model immediately copies the order's
 * title, time and price text into the row's three text views.
 */
package com.velberio.supplementler.automat.history

import android.view.ViewGroup
import android.widget.TextView

import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.AbstractViewHolder

class OrderItemViewHolder(parent : ViewGroup) : AbstractViewHolder(parent, R.layout.list_item_order) {

    private val title: TextView = itemView.findViewById(R.id.tv_title)!!
    private val time: TextView = itemView.findViewById(R.id.tv_time)!!
    private val price: TextView = itemView.findViewById(R.id.tv_price)!!

    /**
     * Setting null blanks all three views, since each safe call then yields null text.
     */
    var model: AutomatHistoryItem.Order? = null
        set(value) {
            field = value

            title.text = value?.data?.title
            time.text = value?.data?.time
            price.text = value?.data?.price
        }
}
