/*
 * A list row shown when loading fails. Assigning throwable puts its message into the row's text;
 * null clears the text.
 */
package com.velberio.supplementler.helpers

import android.view.ViewGroup
import android.widget.TextView
import com.velberio.supplementler.R

class RetryViewHolder(parent: ViewGroup): AbstractViewHolder(parent, R.layout.list_item_failed) {
    private val message = itemView.findViewById<TextView>(R.id.tvMessage)!!
    var throwable: Throwable? = null
        set(value){
            field = value
            message.text = value?.message
        }
}
