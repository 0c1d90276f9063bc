/*
 * Shows delivery days and their time slots in one flat list, where agtDailySlotType marks each
 * entry as a day header or a selectable slot row. The view type chooses the holder.
 * onBindViewHolder then copies the flat entry into the model that holder expects. Single selection
 * lives in lastCheckedItem, which slot holders read on every bind and write on click. A click on
 * an active slot moves the check, rebinds the old and new rows, and sends the chosen slot to the
 * navigator as a SaveCheckoutDto.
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
import com.velberio.supplementler.helpers.AgtDailySlotType
import com.velberio.supplementler.network.coreapi.AgtCustomDailySlot
import com.velberio.supplementler.network.coreapi.AgtDailySlot
import com.velberio.supplementler.network.coreapi.AgtSlotModel
import com.velberio.supplementler.network.coreapi.SaveCheckoutDto

class AgtDailySlotsAdapter(
        private val agtCustomDailySlotList: List<AgtCustomDailySlot>,
        private val navigator: SelectCargoNavigator
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is checked. Otherwise it is an adapter position, and only slot rows can hold
     * it through clicks.
     */
    private var lastCheckedItem = -1

    /**
     * Lets the screen restore or clear the check from outside. A position at or beyond the size
     * clears it. For example, with 5 entries, selectItem(7) sets -1 and rebinds only the
     * previously checked row.
     */
    fun selectItem(customPosition: Int) {
        val previousCheckedItem = lastCheckedItem
        lastCheckedItem = customPosition
        if (agtCustomDailySlotList.size <= customPosition) {
            lastCheckedItem = -1
        }
        notifyItemChanged(previousCheckedItem)
        if (lastCheckedItem != -1) {
            notifyItemChanged(lastCheckedItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is the enum ordinal returned by getItemViewType, so these two branches cover
        // every type that method can produce.
        return when (viewType) {
            AgtDailySlotType.AgtDailySlot.ordinal -> {
                val view = inflater.inflate(R.layout.item_agt_daily_slots, parent, false)
                AgtDailySlotHolder(view)
            }

            AgtDailySlotType.AgtSlotModel.ordinal -> {
                val view = inflater.inflate(R.layout.item_agt_daily_time_slots, parent, false)
                AgtSlotModelHolder(view, navigator)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customDailySlot = agtCustomDailySlotList[position]

        when (holder) {
            is AgtDailySlotHolder -> {
                // The header holder reads only the day name and date, so the other fields are left
                // null.
                val agtDailySlot = AgtDailySlot(
                    null,
                    customDailySlot.friendlyDayName,
                    customDailySlot.friendlyDate,
                    customDailySlot.available,
                    customDailySlot.active,
                    null
                )
                holder.bind(agtDailySlot)
            }
            is AgtSlotModelHolder -> {
                // This maps the slot fields into AgtSlotModel in constructor order. Fields the row
                // never reads are null.
                val agtSlotModel = AgtSlotModel(
                    null,
                    customDailySlot.id,
                    customDailySlot.deliveryId,
                    customDailySlot.displayName,
                    null,
                    customDailySlot.deliveryDate,
                    customDailySlot.slotActive,
                    null,
                    null,
                    customDailySlot.slotAvailable,
                    null,
                    customDailySlot.message,
                    customDailySlot.shippingMethodOption
                )
                holder.bind(agtSlotModel, this, customDailySlot.agtPrice)
            }
        }


    }

    /**
     * A null agtDailySlotType throws here, so every entry must carry a type.
     */
    override fun getItemViewType(position: Int) =
        when (agtCustomDailySlotList[position].agtDailySlotType!!) {
            AgtDailySlotType.AgtDailySlot -> AgtDailySlotType.AgtDailySlot.ordinal
            AgtDailySlotType.AgtSlotModel -> AgtDailySlotType.AgtSlotModel.ordinal
        }

    override fun getItemCount() = agtCustomDailySlotList.size

    class AgtDailySlotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvDayName: TextView = itemView.findViewById(R.id.dayName)
        private val tvDayDate: TextView = itemView.findViewById(R.id.dayDate)

        fun bind(agtDailySlot: AgtDailySlot) {
            // The day name gets the " Teslimat" suffix, and the date is wrapped in parentheses
            // after it.
            tvDayName.text = agtDailySlot.friendlyDayName + " Teslimat"
            tvDayDate.text = " (" + agtDailySlot.friendlyDate + ")"
        }
    }

    class AgtSlotModelHolder(itemView: View, private val navigator: SelectCargoNavigator) : RecyclerView.ViewHolder(itemView) {

        private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)
        private val ivInfo: ImageView = itemView.findViewById(R.id.iv_info)

        fun bind(agtSlotModel: AgtSlotModel, adapter: AgtDailySlotsAdapter, agtPrice: Double?) {

            // The check is recomputed on every bind, so a recycled view never keeps the check of
            // the row it showed before.
            radioButton.isChecked = adapterPosition == adapter.lastCheckedItem

            radioButton.text = agtSlotModel.displayName


            // An active slot shows the info icon at full opacity. An inactive slot hides the icon
            // and dims only the radio button to half opacity.
            if (agtSlotModel.active) {
                ivInfo.visibility = View.VISIBLE
                itemView.alpha = 1f
                radioButton.alpha = 1f
                ivInfo.setOnClickListener { }
            } else {
                ivInfo.visibility = View.GONE
                itemView.findViewById<RadioButton>(R.id.radioButton).alpha = 0.5f
            }

            // Clicks on inactive slots are ignored, so they can never become the selection.
            itemView.setOnClickListener {
                if (agtSlotModel.active) {

                    radioButton.isChecked = true

                    // The old position is copied before lastCheckedItem is overwritten, so the
                    // previously checked row can still be rebound to clear its check.
                    val copyOfLastCheckedPosition = adapter.lastCheckedItem
                    // Tapping the row that is already checked sends nothing and rebinds nothing.
                    if (copyOfLastCheckedPosition != adapterPosition) {
                        adapter.lastCheckedItem = adapterPosition

                        adapter.notifyItemChanged(copyOfLastCheckedPosition)
                        adapter.notifyItemChanged(adapter.lastCheckedItem)

                        // Only dates longer than 10 characters are cut, keeping their first 10.
                        // For example, a 19-character timestamp yields its first 10 characters,
                        // while anything of 10 or fewer characters sends an empty date.
                        val dateStr = if (agtSlotModel.deliveryDate.length > 10) agtSlotModel.deliveryDate.substring(0, 10) else ""
                        // The true flag marks this as a slot choice. Position is passed so the
                        // caller can restore it later through selectItem.
                        navigator.onCargoSelected(
                            SaveCheckoutDto(
                                shippingMethodOption = agtSlotModel.shippingMethodOption,
                                selectedAgtSlotOptionId = agtSlotModel.id,
                                selectedAgtSlotDeliveryInfoId = agtSlotModel.deliveryId,
                                selectedAgtSlotDate = dateStr
                            ), true, adapterPosition
                        )
                    }
                }

            }
        }
    }
}
