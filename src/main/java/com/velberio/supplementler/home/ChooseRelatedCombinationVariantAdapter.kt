/*
 * Shows related combination variants as selectable tiles and highlights the one at
 * selectedItemPosition. setRelatedCombinationVariants replaces the whole list and redraws it. Each
 * holder remembers the item it last bound, so its click listener can report that item through
 * ChooseVariantAdapter.VariantSelectorInterface and then move the highlight.
 */
package com.velberio.supplementler.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.VariantItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant

/**
 * selectedItemPosition is the adapter position drawn as selected, and only a tile click changes
 * it; a value at or beyond the list size highlights nothing.
 */
class ChooseRelatedCombinationVariantAdapter(
    private var listener: ChooseVariantAdapter.VariantSelectorInterface,
    private var selectedItemPosition: Int,
) : RecyclerView.Adapter<ChooseRelatedCombinationVariantAdapter.ViewHolder>() {


    private var list: List<RelatedCombinationVariant> = arrayListOf()

    fun setRelatedCombinationVariants(
        newList: List<RelatedCombinationVariant>,
    ) {
        this.list = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            VariantItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], selectedItemPosition == position)
    }

    inner class ViewHolder(
        private val binding: VariantItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Updated on every bind, so the listener set once in init reports the item now shown even
         * after the holder is recycled.
         */
        private var model: RelatedCombinationVariant? = null
        fun bind(
            relatedCombinationVariant: RelatedCombinationVariant,
            isSelected: Boolean
        ) {
            model = relatedCombinationVariant
            binding.variantImage.loadImage(relatedCombinationVariant.iconUrl)
            binding.variantName.text = relatedCombinationVariant.optionValue
            binding.root.setBackgroundResource(
                if (isSelected)
                    R.color.gift_item_background_op_20
                else
                    android.R.color.transparent
            )
        }

        init {
            binding.root.setOnClickListener {
                selectedItemPosition = bindingAdapterPosition
                // Only relatedCombinationVariant is filled; the other two arguments are null so
                // the shared listener can tell which adapter called it.
                listener.onSelect(
                    variant =  null,
                    gift =  null,
                    relatedCombinationVariant =  model
                )
                // Rebinding every row clears the old tile's highlight and marks this one.
                notifyDataSetChanged()
            }
        }
    }


}
