/*
 * Shows subscription items as RecyclerView rows with price, variant, name, period, image, status
 * label and quantity badge. A tap on a row's detail button passes that item to the listener's
 * onClick, and binding the last row calls loadMoreSubs while more pages are expected. setList
 * replaces the whole list, addItems appends a page, and notifyNoMoreItems stops further load
 * requests.
 */
package com.velberio.supplementler.user.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.checkout.ordertotal.capitalizeWords
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionItem
import com.velberio.supplementler.databinding.SubscriptionProductItemBinding
import com.velberio.supplementler.helpers.loadImage
import euromobileandroid.utils.Utils

class SubscriptionsAdapter(private val listener: SubscriptionClickListener) :
    RecyclerView.Adapter<SubscriptionsAdapter.ModelViewHolder>() {

    var items: ArrayList<SubscriptionItem> = arrayListOf()
    /**
     * Starts true, and nothing resets it after notifyNoMoreItems, including setList.
     */
    private var mHasMoreItems = true

    class ModelViewHolder(val binding: SubscriptionProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: SubscriptionItem) {
            // Empty when the product or price is missing; otherwise Utils.formatPrice output with
            // " TL" appended.
            binding.priceText.text =
                item.product?.price?.let {
                    "${
                        Utils.formatPrice(
                            it.toDouble()
                        )
                    }".plus(" TL")
                } ?: ""
            binding.variantName.text =
                item.product?.variantName?.let {
                    it.capitalizeWords()
                } ?: ""
            binding.productName.text = item.product?.name
            binding.orderFrequencyText.text = item.periodDescription
            binding.productImage.loadImage(item.product?.iconImageUrl)
            binding.isCancelledText.text = item.label ?: ""
            // labelColor is used as a color resource id resolved against the row's resources.
            binding.isCancelledText.setTextColor(binding.root.resources.getColor(item.labelColor))
            // The label is visible when isEnabled is false or null, and hidden only when it is
            // exactly true.
            binding.isCancelledText.visibility =
                if (item.isEnabled != true) View.VISIBLE else View.GONE

            // The badge appears only for more than one product, e.g. 3 shows "x3"; null, 0 or 1
            // hides it.
            if (item.order?.numberOfProducts != null && item.order.numberOfProducts > 1) {
                binding.txtProductQuantityBadge.text =
                    String.format(
                        "x%s",
                        item.order.numberOfProducts
                    )
                binding.lytProductQuantityBadge.visibility = View.VISIBLE
            } else {
                binding.lytProductQuantityBadge.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionsAdapter.ModelViewHolder {
        val binding = SubscriptionProductItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return ModelViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SubscriptionsAdapter.ModelViewHolder, position: Int) {
        holder.bindItem(items[position])
        holder.binding.subscriptionDetailButton.setOnClickListener {
            listener.onClick(items[position])
        }
        // Request the next page once the last row is bound
        if (position== itemCount-1 && mHasMoreItems)
            listener.loadMoreSubs()
    }

    fun setList(newList: ArrayList<SubscriptionItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    fun notifyNoMoreItems() {
        mHasMoreItems = false
    }

    fun addItems(subscriptionItems: ArrayList<SubscriptionItem>) {
        val size = items.size
        items.addAll(subscriptionItems)
        // Only the appended range is notified, starting at the old size; e.g. 10 old items plus 5
        // new inserts positions 10 to 14.
        notifyItemRangeInserted(size, subscriptionItems.size)
    }

}
