/*
 * Binds one saved card row and reports taps. Assigning model fills the title and subtitle, then
 * loads the image with Glide when a path is present. A tap on the row checks the radio button and
 * calls onSelect, and the adapter calls setSelection to check or uncheck the radio when binding or
 * when the selection moves.
 */
package com.velberio.supplementler.automat.payment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.AbstractViewHolder

class SavedCardsViewHolder(
    parent: ViewGroup,
    val onSelect: (SavedCardsViewHolder) -> Unit
) : AbstractViewHolder(parent, R.layout.list_item_card) {

    /**
     * The null initializer sets the backing field without calling this setter, so the views below
     * are already initialized by the time the setter first runs.
     */
    var model: SavedCardsItem.Card? = null
        set(value) {
            field = value
            title.text = value?.data?.title
            subtitle.text = value?.data?.subtitle
            value?.data?.imagePath?.let { path ->
                val context = itemView.context
                // An empty path gets a light grey background behind the icon and any other path
                // gets a transparent one; Glide is asked to load the path in both cases.
                if (path.isEmpty()) {
                    icon.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
                } else {
                    icon.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                }
                Glide.with(itemView)
                    .load(path)
                    .into(icon)
            }
        }
    private val icon: ImageView = itemView.findViewById(R.id.ivIcon)!!
    private val title: TextView = itemView.findViewById(R.id.tvTitle)!!
    private val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)!!
    private val selection: RadioButton = itemView.findViewById(R.id.rbSelection)!!

    init {
        configure()
    }

    private fun configure() {
        selection.visibility = View.VISIBLE
        // The radio button itself does not take clicks, so every tap goes through the row listener
        // and reaches onSelect.
        selection.isClickable = false
        itemView.setOnClickListener {
            // The radio is checked right away, and unchecking the previously selected row is left
            // to the adapter's onSelect handler.
            selection.isChecked = true
            onSelect(this)
        }
    }

    fun setSelection(state: Boolean) {
        selection.isChecked = state
    }
}
