/*
 * Shows the checkout address list in a RecyclerView where at most one row is marked as selected.
 * The index of the selected row lives in lastCheckedItem, with -1 meaning none. Two paths change
 * it and both redraw the affected rows: the parent calls selectItem, or a row's select button is
 * tapped inside AddressHolder. setList replaces all rows. Taps on the edit, select and confirm
 * buttons go to the CheckoutAddressClickListener.
 */
package com.velberio.supplementler.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.CheckoutAddressItemBinding
import com.velberio.supplementler.network.coreapi.MobileUserAddress
import com.velberio.supplementler.util.maskPhoneNumber

class CheckoutAddressRecyclerAdapter(
    private val listener: CheckoutAddressClickListener
) : RecyclerView.Adapter<CheckoutAddressRecyclerAdapter.AddressHolder>() {

    /**
     * This is overwritten on every onCreateViewHolder, so it only holds the newest row's binding.
     * Each holder uses its own binding.
     */
    private lateinit var binding: CheckoutAddressItemBinding
    private var addressList: ArrayList<MobileUserAddress> =ArrayList()
    /**
     * This is compared to each holder's adapterPosition in bind. It is not reset by setList, so a
     * selected index carries over to a new list.
     */
    private var lastCheckedItem: Int = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        binding = CheckoutAddressItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AddressHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val address = addressList[position]
        holder.bind(address)
    }

    /**
     * Only the previously checked row is refreshed here. A position at or past the list size clears
     * the selection back to -1.
     */
    fun selectItem(customPosition: Int) {
        val previousCheckedItem = lastCheckedItem
        lastCheckedItem = customPosition
        if (addressList.size > customPosition) notifyItemChanged(previousCheckedItem) else {
            lastCheckedItem = -1
            notifyItemChanged(previousCheckedItem)
        }
    }

    inner class AddressHolder(
        val binding: CheckoutAddressItemBinding,
        val listener: CheckoutAddressClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every (re)bind, so a recycled view's checked state is recomputed and its click
         * listeners are replaced with ones capturing the current address.
         */
        fun bind(address: MobileUserAddress) {
            //selectButton control
            binding.selectAddressButton.isChecked = adapterPosition == lastCheckedItem
            //set Data
            binding.addressDetail.text = address.addressText
            binding.addressNameLabel.text = address.title
            binding.nameAndNumberAddress.text = setNameAndNumber(
                address.firstName,
                address.lastName,
                address.mobilePhoneNumber,
                address.mobilePhoneCode
            )
            //show confirm button if not valid
            // Only addresses not marked valid get a confirm button.
            binding.confirmAddressButton.visibility = if (address.valid) View.GONE else View.VISIBLE
            //add listeners
            binding.editAddressButton.setOnClickListener {
                listener.editButtonClickListener(address.id)
            }
            binding.selectAddressButton.setOnClickListener {
                // Keeps the button checked even if the click toggled it off, so tapping the
                // selected row leaves it selected.
                binding.selectAddressButton.isChecked = true
                // Example: row 0 selected, user taps row 2. Row 0 is redrawn unchecked,
                // lastCheckedItem becomes 2, row 2 is redrawn, and addressSelectListener gets 2.
                if (lastCheckedItem != adapterPosition) {
                    notifyItemChanged(lastCheckedItem)
                    lastCheckedItem = adapterPosition
                    notifyItemChanged(lastCheckedItem)
                    listener.addressSelectListener(lastCheckedItem)
                }
            }
            binding.confirmAddressButton.setOnClickListener {
                listener.confirmAddress(address)
            }
        }

        private fun setNameAndNumber(
            firstName: String,
            lastName: String,
            number: String,
            mobilePhoneCode: String
        ): CharSequence {
            val maskedNumber: String? = maskPhoneNumber(number)
            // Produces "First Last (0 (code) masked)", e.g. code 532 gives "First Last (0 (532) "
            // followed by the masked number and ")".
            return "$firstName $lastName (" + "0 (" + mobilePhoneCode + ") " + maskedNumber + ")"
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not alter what is shown. It then redraws every row.
     */
    fun setList(newList: ArrayList<MobileUserAddress>)
    {
        addressList.clear()
        addressList.addAll(newList)
        notifyDataSetChanged()
    }
}
