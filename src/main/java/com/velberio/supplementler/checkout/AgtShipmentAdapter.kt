/*
 * Lists shipping methods as single-choice rows with an image, name and fee. The chosen position is
 * kept in lastCheckedItem, which holders read on bind and update on click. A new choice rebinds
 * the old and new rows and reports only the method's shippingMethodOption to the navigator,
 * flagged as a non-slot selection.
 */
package com.velberio.supplementler.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.SaveCheckoutDto
import com.velberio.supplementler.network.coreapi.ShippingMethod

class AgtShipmentAdapter(
    private val shippingMethodList: List<ShippingMethod>,
    private val navigator: SelectCargoNavigator
) : RecyclerView.Adapter<AgtShipmentAdapter.AgtShipmentViewHolder>() {

    /**
     * -1 means nothing is chosen. Otherwise it holds the adapter position of the checked row.
     */
    private var lastCheckedItem = -1

    /**
     * A position beyond the list size clears the selection. The previously and newly selected
     * rows are rebound here.
     */
    fun selectItem(customPosition: Int) {
        val previousCheckedItem = lastCheckedItem
        lastCheckedItem = customPosition
        if (shippingMethodList.size <= customPosition) {
            lastCheckedItem = -1
        }
        notifyItemChanged(previousCheckedItem)
        // The range check keeps the cleared value -1 from being passed as a position. For example,
        // with 3 methods, selectItem(4) rebinds only the old row.
        if (lastCheckedItem in shippingMethodList.indices) {
            notifyItemChanged(lastCheckedItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgtShipmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.item_agt_shipment_slots, parent, false)
        return AgtShipmentViewHolder(view, navigator)
    }

    override fun onBindViewHolder(holder: AgtShipmentViewHolder, position: Int) {

        holder.bind(shippingMethodList[position], this)
    }

    override fun getItemCount() = shippingMethodList.size

    class AgtShipmentViewHolder(itemView: View, private val navigator: SelectCargoNavigator) : RecyclerView.ViewHolder(itemView) {

        private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)
        private val ivImage: ImageView = itemView.findViewById(R.id.image)
        private val tvCargoName: TextView = itemView.findViewById(R.id.cargo_name)
        private val tvCargoPrice: TextView = itemView.findViewById(R.id.cargo_price)

        fun bind(shippingMethod: ShippingMethod, adapter: AgtShipmentAdapter) {
            // Derived from the shared position on each bind, so recycled rows show the right
            // state.
            radioButton.isChecked = adapterPosition == adapter.lastCheckedItem
            loadImage(ivImage, shippingMethod.imageUrl)

            tvCargoName.text = shippingMethod.name
            // The fee is shown as text in parentheses after the name, with no formatting applied.
            tvCargoPrice.text = " (" + shippingMethod.fee + ")"

            // The radio button is checked on every tap. The rebind and the navigator call happen
            // only when the tapped row differs from the current choice.
            itemView.setOnClickListener {
                radioButton.isChecked = true

                val copyOfLastCheckedPosition = adapter.lastCheckedItem
                if (copyOfLastCheckedPosition != adapterPosition) {
                    adapter.lastCheckedItem = adapterPosition

                    adapter.notifyItemChanged(copyOfLastCheckedPosition)
                    adapter.notifyItemChanged(adapter.lastCheckedItem)

                    // Only shippingMethodOption is set, and the remaining DTO fields take their
                    // constructor defaults.
                    navigator.onCargoSelected(
                        saveCheckoutDto = SaveCheckoutDto(
                            shippingMethodOption = shippingMethod.shippingMethodOption
                        ), isAgt = false, position = adapterPosition
                    )
                }
            }
        }
    }
}
