/*
 * Binds one filter row and handles its clicks. It shows the picture if one exists, sets the name,
 * and takes the checked look from the position flags shared with the adapter. A tap on the
 * checkbox or on the name toggles the row and reports it to the listener. Rows in the "fiyat"
 * group act as single choice, so every flag is reset before the tapped row is toggled, while other
 * groups toggle each row on its own. setSelected keeps the checkbox, the colours and the flag in
 * step.
 */
package com.velberio.supplementler.menu.filter

import android.content.res.ColorStateList
import android.util.SparseBooleanArray
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.ChildFilterItemToggleBinding
import com.velberio.supplementler.network.coreapi.ProductSpecification
import com.squareup.picasso.Picasso

import java.util.ArrayList

class ChildFilterHolder(private val binding: ChildFilterItemToggleBinding,
                        private val itemStateArray: SparseBooleanArray,
                        val listener: ChildFilterSelectorFragment.FilterItemClickListener,
                        val itemList: ArrayList<ProductSpecification>)
                        :RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

    private val checkBox: CheckBox = binding.filterCheckBox

    /**
     * Both views share one handler, so tapping the label works like tapping the checkbox.
     */
    init {
        checkBox.setOnClickListener(this)
        binding.filterName.setOnClickListener(this)
    }

    fun bindItem(item: ProductSpecification) {

        // A null or empty URL hides the image with GONE, which removes its space from the row.
        if (item.pictureUrl != null && item.pictureUrl != "") {
            binding.filterItemImage.visibility = View.VISIBLE
            Picasso.get().load(item.pictureUrl).into(binding.filterItemImage)
        }
        else
            binding.filterItemImage.visibility = View.GONE


        // A position with no stored flag counts as unchecked.
        if(!itemStateArray.get(layoutPosition, false))
            setSelected(false)
        else
            setSelected(true)


        binding.filterName.text = item.name

    }
    override fun onClick(view: View?) {

        val position: Int = adapterPosition
        // NO_POSITION means the holder is no longer tied to a list row, and returning here avoids
        // indexing itemList with -1.
        if (position == RecyclerView.NO_POSITION) return
        val filterGroupName = itemList[position].groupName.lowercase()

        if (filterGroupName == "fiyat") {

            // The old value must be read before the loop below sets it to false, otherwise a
            // second tap could not deselect the row.
            val oldValue = itemStateArray.get(position, false)

            for (i in 0 until itemStateArray.size()) {
                itemStateArray.keyAt(i)
                itemStateArray.valueAt(i)
                // put on an existing key only replaces its value, so size() stays the same during
                // the loop.
                itemStateArray.put(itemStateArray.keyAt(i), false)
            }

            // For example, if oldValue is true the row is deselected, so tapping the selected
            // price again leaves no price chosen.
            setSelected(!oldValue)

            // The listener receives the previous state, so it can tell a select from a deselect.
            listener.onPriceFilterClick(itemList[position], oldValue)
        }

        else {
            if (!itemStateArray.get(position, false))
                setSelected(true)
            else
                setSelected(false)

            listener.onClick(position, itemList[position])


        }
    }

    /**
     * Writes the flag at adapterPosition along with the visuals, so a later bindItem on that
     * position restores the same look.
     */
    private fun setSelected(selected: Boolean) {

        if (selected) {
            checkBox.isChecked = true
            binding.filterName.setTextColor(binding.root.context.resources.getColor(R.color.deep_sky_blue))
            itemStateArray.put(adapterPosition, true)
            checkBox.buttonTintList = ColorStateList.valueOf(binding.root.context.resources.getColor(R.color.deep_sky_blue))
        } else {
            checkBox.isChecked = false
            binding.filterName.setTextColor(binding.root.context.resources.getColor(R.color.filter_item_text_color))
            itemStateArray.put(adapterPosition, false)
            checkBox.buttonTintList = ColorStateList.valueOf(binding.root.context.resources.getColor(R.color.filter_item_toggle_button_color))
        }

    }
}
