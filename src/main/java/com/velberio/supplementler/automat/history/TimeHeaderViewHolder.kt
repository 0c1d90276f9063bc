/*
 * Binds a history header row: assigning model writes the header's time string into the single
 * title view, and a null model blanks it.
 */
package com.velberio.supplementler.automat.history

import android.view.ViewGroup
import android.widget.TextView

import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.AbstractViewHolder

class TimeHeaderViewHolder(parent: ViewGroup) : AbstractViewHolder(parent, R.layout.list_item_header){

    private val title: TextView = itemView.findViewById(R.id.tv_title)!!

    var model: AutomatHistoryItem.Header? = null
        set(value) {
            field = value

            title.text = value?.data?.time
        }
}
