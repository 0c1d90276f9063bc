/*
 * Renders one automat row of the history list from list_item_automat. Assigning model binds all
 * views at once, and the arrow and divider are set the same way on every bind.
 */
package com.velberio.supplementler.automat.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.AbstractViewHolder

class AutomatViewHolder(parent: ViewGroup): AbstractViewHolder(parent, R.layout.list_item_automat) {

    private val title:         TextView = itemView.findViewById(R.id.tv_automat_title)!!
    private val location:      TextView = itemView.findViewById(R.id.tv_automat_location)!!
    private val arrow:         View     = itemView.findViewById(R.id.ib_arrow)!!
    
    private val time:          TextView = itemView.findViewById(R.id.tv_time)!!
    private val timeContainer: View     = itemView.findViewById(R.id.llTime)!!
    private val divider:       View     = itemView.findViewById(R.id.divider)!!

    /**
     * Setting null clears both texts and hides the time row, because every read goes through safe
     * calls.
     */
    var model : AutomatHistoryItem.Automat? = null
    set(value) {
        field = value

        // Every view is reassigned on each bind, so a recycled row keeps no text or visibility
        // from the previous item.
        title.text    = value?.data?.title
        location.text = value?.data?.location

        // hide arrow for history
        arrow.visibility = View.GONE

        val automatTime: String? = value?.data?.time
        // Only a null time hides the container; any non-null text, even blank, keeps it visible.
        if(automatTime != null) {
            timeContainer.visibility = View.VISIBLE
            time.text                = automatTime
        }else{
            timeContainer.visibility = View.GONE
        }

        // show hor divider
        divider.visibility = View.VISIBLE
    }
}
