/*
 * Lists order summary rows and lets the user copy the order number or open shipment tracking. Each
 * ViewHolder sets up its click listeners once and reads the bound model through a field that bind
 * refreshes. Copying the number changes the model's isCopied flag in place and then asks the
 * adapter to rebind the row. On that rebind, the copy icon becomes a green check and the number
 * area stops reacting to clicks. Tapping the shipment status passes the model's tracking URL,
 * which may be null, to OrderDetailInfoCallback.
 */
package com.velberio.supplementler.user.order.detail.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.ItemOrderDetailInfoSectionBinding
import com.velberio.supplementler.user.order.detail.model.OrderDetailOrderInfoSectionUiModel

class OrderDetailInfoSectionListAdapter(val callback: OrderDetailInfoCallback) :
    ListAdapter<OrderDetailOrderInfoSectionUiModel, OrderDetailInfoSectionListAdapter.ViewHolder>(
        OrderDetailInfoSectionDiffCallback()
    ) {

    class OrderDetailInfoSectionDiffCallback :
        DiffUtil.ItemCallback<OrderDetailOrderInfoSectionUiModel>() {

        /**
         * Rows count as the same order when the orderId matches, so a changed model with the same
         * orderId is treated as an update of that row.
         */
        override fun areItemsTheSame(
            oldItem: OrderDetailOrderInfoSectionUiModel,
            newItem: OrderDetailOrderInfoSectionUiModel
        ): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(
            oldItem: OrderDetailOrderInfoSectionUiModel,
            newItem: OrderDetailOrderInfoSectionUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemOrderDetailInfoSectionBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Parses the orderId text with String.toLong. This throws NumberFormatException unless orderId
     * is a decimal number that fits in a Long, so orderId must meet that rule.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).orderId.toLong()
    }

    class ViewHolder(
        val binding: ItemOrderDetailInfoSectionBinding,
        val callback: OrderDetailInfoCallback
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind; it stays null before the first bind, which makes both click handlers do
         * nothing useful until then.
         */
        private var model: OrderDetailOrderInfoSectionUiModel? = null

        init {
            with(binding) {

                lytOrderNumber.setOnClickListener {
                    // Runs only when a model is bound and not yet copied. A null model gives null
                    // == false, which is false, so nothing happens.
                    if (model?.isCopied == false) {
                        val clipboard = ContextCompat.getSystemService(
                            binding.root.context,
                            ClipboardManager::class.java
                        )
                        val clip = ClipData.newPlainText("Sipariş Numarası", model?.orderId)
                        clipboard?.setPrimaryClip(clip)
                        model?.isCopied = true

                        // Rebinds this row so the isCopied branch in bind shows the check icon and
                        // turns off clicking; bindingAdapter is null if the holder is detached,
                        // and then the call is skipped.
                        bindingAdapter?.notifyItemChanged(this@ViewHolder.bindingAdapterPosition)
                    }

                }

                txtShipmentStatus.setOnClickListener {
                    // Passes the URL even when it is null; the receiver has to handle the missing
                    // case.
                    callback.clickTrackingUrl(model?.orderTrackingUrl)
                }
            }
        }

        fun bind(model: OrderDetailOrderInfoSectionUiModel) {
            with(binding) {

                this@ViewHolder.model = model

                txtOrderDate.text = model.orderDate
                txtOrderNumber.text = model.orderId
                txtOrderTotal.text = model.totalPrice

                txtOrderStatus.text = model.orderStatusText
                txtShipmentStatus.text = model.shipmentStatusText

                // A value of -1 means the row has no status icon, so the view is hidden rather
                // than loaded.
                if (model.shipmentStatusIconResId == -1) {
                    imgOrderStatus.isVisible = false
                } else {
                    imgOrderStatus.isVisible = true
                    Glide.with(imgOrderStatus).load(model.shipmentStatusIconResId)
                        .into(imgOrderStatus)
                }

                // The same status color tints both the shipment text and the status icon.
                txtShipmentStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        model.shipmentStatusColorId
                    )
                )

                imgOrderStatus.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        model.shipmentStatusColorId
                    )
                )


                // bind runs after init, where setOnClickListener made lytOrderNumber clickable.
                // This later isClickable setting is therefore the one that takes effect, which
                // stops a second copy once isCopied is true.
                if (model.isCopied) {
                    Glide.with(imgOrderNumberCopy).load(R.drawable.icon_check)
                        .into(binding.imgOrderNumberCopy)

                    imgOrderNumberCopy.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.light_green
                        )
                    )

                    lytOrderNumber.isClickable = false
                } else {
                    Glide.with(imgOrderNumberCopy).load(R.drawable.icon_copy)
                        .into(binding.imgOrderNumberCopy)

                    imgOrderNumberCopy.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.generic_btn_color
                        )
                    )

                    lytOrderNumber.isClickable = true
                }
            }
        }
    }
}
