/*
 * Renders order items as rows showing name, quantity, price, thumbnail and a subscription marker.
 * Because it extends ListAdapter, lists passed to submitList are diffed by the nested item
 * callback, which matches rows by id and treats them as changed when equals reports a difference.
 * Each bind reads only the item and its position and keeps no other state.
 */
package com.velberio.supplementler.checkout.ordercomplete.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velberio.supplementler.databinding.ItemOrderCompleteProductBinding
import com.velberio.supplementler.network.coreapi.ApiOrderItem

import euromobileandroid.utils.Utils

class OrderCompleteProductAdapter : ListAdapter<ApiOrderItem, OrderCompleteProductAdapter.ViewHolder>(
    OrderCompleteProductDiffAdapter()
) {
    class ViewHolder(val binding: ItemOrderCompleteProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderCompleteProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Only the row at the last index hides its divider. For example, with three items only
            // position 2 has no divider.
            viewDivider.visibility = if (position != currentList.lastIndex) View.VISIBLE else View.GONE
            // A price of exactly 0.0 shows the fixed label instead of an amount. Any other price
            // is formatted by Utils.formatPrice and followed by TL.
            txtProductPrice.text = if (item.priceInclTax == 0.0) "HEDİYE" else
            "%s TL".format(Utils.formatPrice(item.priceInclTax))
            txtProductCount.text = "Adet: ${item.quantity}"
            txtProductName.text = item.name
            // Falls back to an empty string when the product has no pictures.
            Glide.with(imgProduct).load(item.product.productPictures.firstOrNull()?.thumbSize ?: "")
                .into(imgProduct)

            // The marker is shown only when the variant whose id equals productVariantId has a
            // non-empty subscriptionId. If no variant matches, it counts as empty and the marker
            // is hidden.
            subscriptionOrderLayout.visibility = if (!item.product.productVariants.firstOrNull {
                        it.id == item.productVariantId }?.subscriptionId.isNullOrEmpty()) View.VISIBLE else View.GONE


        }

    }

    class OrderCompleteProductDiffAdapter : DiffUtil.ItemCallback<ApiOrderItem>() {
        override fun areItemsTheSame(oldItem: ApiOrderItem, newItem: ApiOrderItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ApiOrderItem, newItem: ApiOrderItem): Boolean {
            // This relies on ApiOrderItem's equals, so any field it compares triggers a rebind.
            return oldItem == newItem
        }
    }
}
