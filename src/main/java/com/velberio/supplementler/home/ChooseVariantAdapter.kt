/*
 * Shows a product's variants as selectable tiles, each with an optional discount badge, and
 * highlights the tile at selectedItemPosition. setList replaces the data and redraws it. Each bind
 * sets the image, name, background and badge, then installs a click handler that moves the
 * selection, redraws every row and reports the tapped variant.
 */
package com.velberio.supplementler.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.VariantItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

/**
 * hasProductVariantPrice controls only the ordinary discount badge; the flash-sale badge ignores
 * it.
 */
class ChooseVariantAdapter(
    private var listener: VariantSelectorInterface,
    private var selectedItemPosition: Int,
    private var hasProductVariantPrice: Boolean
) :
    RecyclerView.Adapter<ChooseVariantAdapter.ViewHolder>() {

    private lateinit var binding : VariantItemBinding
    private var list: List<ProductVariant> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         binding =
            VariantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], selectedItemPosition == position)
    }

    inner class ViewHolder(
        private var binding: VariantItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the inflated layout so that a recycled holder that last showed the flash-sale
         * label can be reset to it.
         */
        private val defaultDiscountLabel: CharSequence = binding.txtVariantDiscountLabel.text
        @SuppressLint("SetTextI18n")
        fun bind(variant: ProductVariant, isSelected: Boolean) {
            binding.variantImage.loadImage(variant.variantIconImageUrl)
            binding.variantName.text = variant.optionValue
            binding.root.setBackgroundResource(
                if (isSelected)
                    R.color.gift_item_background_op_20
                else
                    android.R.color.transparent
            )

            // All three conditions must hold. For example, "17" with oldPrice 120 above price 100
            // and the flag true shows "%17", while a percentage of "0" hides the badge even when
            // the old price is higher.
            val isDiscount = variant.discountPercentage != "0" && variant.oldPrice > variant.price && hasProductVariantPrice
            // A flash sale counts only when flashSale and its endDate are non-null and its
            // timeStamp is positive.
            val isSpecialOffer = if (variant.flashSale ==null || variant.flashSale?.endDate==null) false else variant.flashSale?.timeStamp!! > 0L
            // The flash sale is checked first, so it wins over an ordinary discount; with neither,
            // GONE removes the badge from the layout.
            when {
                isSpecialOffer -> {
                    binding.lytVariantDiscount.visibility = View.VISIBLE
                    binding.txtVariantDiscountLabel.text = "Flaş İndirim"
                    binding.txtVariantDiscount.text = "%" + variant.flashSale?.discountPercentage
                }

                 isDiscount -> {
                    binding.lytVariantDiscount.visibility = View.VISIBLE
                    binding.txtVariantDiscountLabel.text = defaultDiscountLabel
                    binding.txtVariantDiscount.text = "%" + variant.discountPercentage
                }
                else -> {
                    binding.lytVariantDiscount.visibility = View.GONE
                }
            }

            // The selection comes from layoutPosition, and the reported variant is read from the
            // list at that index after the refresh is requested.
            binding.root.setOnClickListener {
                selectedItemPosition = layoutPosition
                notifyDataSetChanged()
                listener.onSelect(variant =  list[selectedItemPosition], gift = null, relatedCombinationVariant =  null)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(newList: List<ProductVariant>) {
        list = newList
        notifyDataSetChanged()
    }

    /**
     * Each adapter here passes one argument and leaves the other two null.
     */
    interface VariantSelectorInterface {
        fun onSelect(
            variant: ProductVariant?,
            gift: SpecialOfferProduct?,
            relatedCombinationVariant: RelatedCombinationVariant?
        )
    }
}
