/*
 * Binds one machine row: it shows the title and distance, hides the location and arrow views, and
 * shows a radio button that only a row click can check.
 */
package com.velberio.supplementler.automat.nearby

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.AbstractViewHolder

class AutomatsNearbyViewHolder(
    parent: ViewGroup,
    val onSelect: (AutomatsNearbyViewHolder) -> Unit
) : AbstractViewHolder(parent, R.layout.list_item_automat) {

    private val title = itemView.findViewById<TextView>(R.id.tv_automat_title)!!
    private val location = itemView.findViewById<TextView>(R.id.tv_automat_location)!!
    private val distance = itemView.findViewById<TextView>(R.id.tvDistance)!!
    private val arrow = itemView.findViewById<View>(R.id.ib_arrow)!!
    private val selection = itemView.findViewById<RadioButton>(R.id.rbSelection)!!

    var model: AutomatsNearbyItem.Automat? = null
        set(value) {
            field = value

            title.text = value?.data?.title
            distance.text = value?.data?.distance
        }

    init {
        configure()
    }

    private fun configure() {
        distance.isVisible = true
        selection.isVisible = true

        location.isVisible = false
        arrow.isVisible = false

        // The radio itself ignores taps, so every selection goes through the row listener below
        // and reaches onSelect.
        selection.isClickable = false

        itemView.setOnClickListener {
            // Checked here first; onSelect then lets the adapter uncheck the previous holder and
            // store this row's id.
            selection.isChecked = true
            onSelect(this)
        }
    }

    /**
     * Defaults to unchecked; the adapter passes true only when binding the selected row.
     */
    fun resetSelection(checked: Boolean = false) {
        selection.isChecked = checked
    }
}
