/*
 * Shows an order's billing totals as a RecyclerView list and forwards its two buttons to an
 * OrderDetailBillingCallback. The adapter inflates one binding per row and hands the same listener
 * to each ViewHolder. The click handlers are attached once, when the holder is created, and read
 * whatever model bind last stored. As a result, a click always acts on the row currently shown.
 * The shipment-tracking button is visible only while the bound model has a tracking URL.
 */
package com.velberio.supplementler.user.order.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.ItemOrderDetailBillingSectionBinding
import com.velberio.supplementler.user.order.detail.model.OrderDetailBillingSectionUiModel

class OrderDetailBillingSectionListAdapter(val listener: OrderDetailBillingCallback) :
    ListAdapter<OrderDetailBillingSectionUiModel, OrderDetailBillingSectionListAdapter.ViewHolder>(
        OrderDetailBillingSectionDiffCallback()
    ) {

    /**
     * Both checks use full equality, so an edited model is never seen as the same item; DiffUtil
     * treats it as a removal plus an insertion rather than an in-place change.
     */
    class OrderDetailBillingSectionDiffCallback :
        DiffUtil.ItemCallback<OrderDetailBillingSectionUiModel>() {

        override fun areItemsTheSame(
            oldItem: OrderDetailBillingSectionUiModel,
            newItem: OrderDetailBillingSectionUiModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OrderDetailBillingSectionUiModel,
            newItem: OrderDetailBillingSectionUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemOrderDetailBillingSectionBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemOrderDetailBillingSectionBinding,
        listener: OrderDetailBillingCallback
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the model from the latest bind so the handlers set up in init can reach it; it is
         * null until the first bind.
         */
        var model: OrderDetailBillingSectionUiModel? = null

        init {

            binding.btnReorder.setOnClickListener {
                listener.clickReorder()
            }

            binding.btnShipmentTrack.setOnClickListener {
                // A null model or a null URL does nothing, so the callback only ever receives a
                // non-null URL.
                model?.trackingUrl?.let { url ->
                    listener.clickTrackShipment(url)
                }
            }
        }

        fun bind(model: OrderDetailBillingSectionUiModel) {
            with(binding) {

                this@ViewHolder.model = model

                txtSubTotal.text = model.subtotal
                txtCargo.text = model.cargoPrice
                txtDiscount.text = model.discountTotal
                txtTotal.text = model.totalPrice

                // The button is hidden when there is nothing to track, and the click handler makes
                // the same check.
                btnShipmentTrack.isVisible = model.trackingUrl != null
            }
        }
    }

    interface OrderDetailBillingCallback {
        fun clickReorder()
        fun clickTrackShipment(url: String)
    }
}
