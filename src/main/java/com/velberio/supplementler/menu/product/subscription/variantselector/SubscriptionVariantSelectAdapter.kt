/*
 * Lists product variants in a RecyclerView with subscription variants on top, then a heading row,
 * then the remaining variants drawn in grey. setList copies and reorders the caller's list and
 * redraws. getItemViewType returns a VIEWTYPE ordinal for each entry, and onCreateViewHolder maps
 * that number back to a holder class.
 */
package com.velberio.supplementler.menu.product.subscription.variantselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.SubscriptionVariantTextItemBinding
import com.velberio.supplementler.databinding.VariantItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.ProductVariant

class SubscriptionVariantSelectAdapter(val listener: SubscriptionVariantListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows as displayed, including any inserted heading entry; fill it through setList so it is
     * reordered and the view notified.
     */
    var variantList = arrayListOf<ProductVariant>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEWTYPE.SUBSCRIPTION.ordinal -> SubscriptionViewHolder(
                VariantItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            VIEWTYPE.NOT_SUBSCRIPTION.ordinal -> NotSubscriptionViewHolder(
                VariantItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            VIEWTYPE.TEXT.ordinal -> TextViewHolder(
                SubscriptionVariantTextItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> throw IllegalArgumentException("viewType: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return variantList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Heading rows match neither branch and bind nothing, and non-subscription rows get no
        // click listener, so only subscription rows can report a selection.
        if (holder is SubscriptionViewHolder)
            with(holder) {
                bindItem(variantList[position])
                binding.root.setOnClickListener {
                    listener.onSelect(variantList[position])
                }
            }
        else if (holder is NotSubscriptionViewHolder)
            holder.bindItem(variantList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Subscription status is checked first, so a subscription variant whose id is -1 is
            // still shown as a subscription row.
            variantList[position].isSubscriptionVariant -> VIEWTYPE.SUBSCRIPTION.ordinal
            variantList[position].id == -1 -> VIEWTYPE.TEXT.ordinal
            else -> VIEWTYPE.NOT_SUBSCRIPTION.ordinal
        }
    }

    // Subscription variants come first; a text row (id -1) separates them from the rest
    fun setList(newList: ArrayList<ProductVariant>) {
        variantList.clear()
        variantList.addAll(newList)
        // The key is false for subscription variants and false sorts before true, so they move to
        // the front; sortBy is stable, so each group keeps its incoming order.
        if(variantList.size > 1) variantList.sortBy { !it.isSubscriptionVariant }
        // Gives -1 when every entry is a subscription variant and 0 when none is, so the heading
        // is added only when both kinds are present.
        val countSubscription = variantList.indexOfFirst { !it.isSubscriptionVariant }
        if(countSubscription > 0){
            // Skips insertion when the list already holds an id -1 entry, so the heading is never
            // duplicated.
            val count = variantList.count { it.id == -1 }
            if(count == 0){
                val textVariant = ProductVariant()
                textVariant.id = -1
                // After sorting, this count is the index of the first non-subscription entry; e.g.
                // [N, S, N, S] sorts to [S, S, N, N], the count is 2, and the result is [S, S,
                // heading, N, N].
                val position = variantList.count{it.isSubscriptionVariant}
                variantList.add(position, textVariant)
            }
        }
        notifyDataSetChanged()
    }

    class SubscriptionViewHolder(val binding: VariantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(productVariant: ProductVariant) {
            binding.variantImage.loadImage(productVariant.variantIconImageUrl)
            binding.variantName.text = productVariant.optionValue
        }
    }

    class NotSubscriptionViewHolder(val binding: VariantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(productVariant: ProductVariant) {
            // Swaps the icon for a plain grey fill and darkens the row, setting these rows apart
            // from the tappable subscription rows.
            binding.variantImage.setImageResource(R.color.gray_inactive)
            binding.variantName.text = productVariant.optionValue
            binding.root.setBackgroundColor(binding.txtVariantDiscount.context.getColor(R.color.dark_gray_inactive))
            binding.variantImage.background = null
            binding.variantName.setTextColor(binding.root.context.getColor(R.color.gray))

        }
    }

    class TextViewHolder(val binding: SubscriptionVariantTextItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
