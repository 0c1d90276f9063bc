/*
 * A RecyclerView ListAdapter for an order's address sections. Submitted lists are diffed by the
 * callback below; onCreateViewHolder inflates one row binding per holder, and onBindViewHolder
 * passes the item at that position to the holder, which copies its two address strings into the
 * row's text views.
 */
package com.velberio.supplementler.user.order.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.ItemOrderDetailAddressesBinding
import com.velberio.supplementler.user.order.detail.model.OrderDetailAddressSectionUiModel

/**
 * Shows the delivery and billing addresses of one order.
 */
class OrderDetailAddressSectionListAdapter :
    ListAdapter<OrderDetailAddressSectionUiModel, OrderDetailAddressSectionListAdapter.ViewHolder>(
        OrderDetailAddressSectionDiffCallback()
    ) {

    class OrderDetailAddressSectionDiffCallback :
        DiffUtil.ItemCallback<OrderDetailAddressSectionUiModel>() {

        /**
         * Both checks compare the models with equals, so a row counts as the same item only when
         * its content matches too. A changed address therefore shows up as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: OrderDetailAddressSectionUiModel,
            newItem: OrderDetailAddressSectionUiModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OrderDetailAddressSectionUiModel,
            newItem: OrderDetailAddressSectionUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemOrderDetailAddressesBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemOrderDetailAddressesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are reused across positions, so both fields are set on every bind to overwrite
         * the previous row's text.
         */
        fun bind(model: OrderDetailAddressSectionUiModel) {
            binding.txtShipmentAddress.text = model.deliveryAddress
            binding.txtBillingAddress.text = model.billingAddress
        }
    }
}
