/*
 * Shows products as rows in a RecyclerView with their thumbnail, name, first-variant price and an
 * optional badge; rows get no click handler. setList appends products and redraws everything.
 * onBindViewHolder passes the product at a position to bindItem, which sizes the row from
 * itemWidth, loads the thumb-size image and builds the price text. Both price branches use the
 * typeface spans that bindItem stores in the shared adapter fields before it checks the prices.
 */
package com.velberio.supplementler.menu.product.relatedProduct

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.RelatedProductItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.network.coreapi.Product
import euromobileandroid.utils.Utils

class RelatedProductAdapter : RecyclerView.Adapter<RelatedProductAdapter.ModelViewHolder>() {

    /**
     * Each onCreateViewHolder overwrites this, so it refers only to the newest row; holders use
     * their own binding.
     */
    private lateinit var binding: RelatedProductItemBinding
    private val productList = ArrayList<Product>()
    private var recyclerView: RecyclerView? = null
    /**
     * Applied as the row's pixel width on every bind, so it needs its value before rows are bound.
     */
    var itemWidth = 0
    /**
     * Shared by all rows and replaced each time a product with a variant is bound.
     */
    var typefaceSpanBold: MyTypeFaceSpan? = null
    var typefaceSpanMedium: MyTypeFaceSpan? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        binding = RelatedProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val model = productList[position]
        holder.bindItem(model)
    }

    /**
     * Adds to the existing products instead of replacing them, then rebinds every row.
     */
    fun setList(newList: ArrayList<Product>) {
        this.productList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class ModelViewHolder(private val binding: RelatedProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: Product) {
            // Reset on each bind since recycled holders keep their old layout params.
            binding.root.layoutParams.width = itemWidth
            binding.root.requestLayout()

            // Falls back to null when there are no pictures; loadImage receives that null.
            val imageUrl = item.productPictures.getOrNull(0)?.thumbSize
            binding.imgProduct.loadImage(imageUrl)
            binding.txtProductName.text = item.name
            if (item.productVariants.size > 0) {
                val data = item.productVariants[0]
                // Created before the price check so the discounted and plain branches share the
                // same pair of spans.
                typefaceSpanBold = binding.root.context.typeFaceSpan(R.string.font_bold)
                typefaceSpanMedium = binding.root.context.typeFaceSpan(R.string.font_medium)

                // Only a strictly higher old price is struck out; equal prices show one price.
                if (data.oldPrice > data.price) {
                    //old price
                    val oldPrice = Utils.formatPrice(data.oldPrice) + " TL"
                    val strikeThroughSpan = StrikethroughSpan()
                    val oldPriceSpan = SpannableStringBuilder()
                    oldPriceSpan.append(oldPrice)
                    oldPriceSpan.setSpan(binding.root.context.typeFaceSpan(R.string.font_medium), 0, oldPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    oldPriceSpan.setSpan(ForegroundColorSpan(binding.root.context.resources.getColor(R.color.warm_grey)), 0, oldPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    oldPriceSpan.setSpan(strikeThroughSpan, 0, oldPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val sizeSpan = AbsoluteSizeSpan(binding.root.context.resources.getDimensionPixelSize(R.dimen.oldprice_text_size))
                    oldPriceSpan.setSpan(sizeSpan, 0, oldPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // With formatPrice giving "99,90", newPrice is " 99,90" (6 chars) and the full
                    // text " 99,90 TL"; bold spans 0 to 6, medium spans 7 to 9.
                    val newPrice = " " + Utils.formatPrice(data.price)
                    val newPriceSpan = SpannableStringBuilder()
                    newPriceSpan.append(newPrice).append(" TL")

                    newPriceSpan.setSpan(typefaceSpanBold, 0, newPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    newPriceSpan.setSpan(typefaceSpanMedium, newPrice.length + 1, newPrice.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val priceArea = SpannableStringBuilder()

                    // The combined text keeps each part's spans, with the new price's spans moved
                    // past the old price.
                    binding.txtProductPrice.text = priceArea.append(oldPriceSpan).append(newPriceSpan)
                } else {
                    // For "45,00" the text is "45,00 TL": bold on 0 to 5, medium on 6 to 8,
                    // skipping the space.
                    val newPrice = Utils.formatPrice(data.price)
                    val newPriceSpan = SpannableStringBuilder()
                    newPriceSpan.append(newPrice).append(" TL")
                    newPriceSpan.setSpan(typefaceSpanBold, 0, newPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    newPriceSpan.setSpan(typefaceSpanMedium, newPrice.length + 1, newPrice.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding.txtProductPrice.text = newPriceSpan
                }
                // A nonzero badgeName is a drawable id. The badge is hidden when there is
                // no variant.
                if (item.badgeName != 0) {
                    binding.imgBadge.setImageResource(item.badgeName)
                    binding.imgBadge.visibility = View.VISIBLE
                } else {
                    binding.imgBadge.visibility = View.GONE
                }
            } else {
                // Cleared so a recycled row shows no stale price from another product.
                binding.txtProductPrice.text = ""
                binding.imgBadge.visibility = View.GONE
            }
        }
    }
}
