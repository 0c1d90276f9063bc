/*
 * Shows quick-search product results in a RecyclerView. setList replaces the whole backing list
 * and redraws, onCreateViewHolder inflates one row binding per holder, and bind fills in the name,
 * thumbnail and styled price, then reports taps to the listener by product id. When the old price
 * is higher, the row shows a struck-through grey old price followed by the bold new price;
 * otherwise it shows only the bold price.
 */
package com.velberio.supplementler.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.QuickSearchProductItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.ApiProductLight

import euromobileandroid.utils.Utils

class QuickSearchAdapter(private var listener: QuickSearchItemClickListener) :
    RecyclerView.Adapter<QuickSearchAdapter.ModelViewHolder>() {

    /**
     * Throws if read while _binding is null, so it is only read right after onCreateViewHolder
     * assigns it.
     */
    private val binding get() = _binding!!

    private var productList = ArrayList<ApiProductLight>()

    /**
     * Keeps only the most recently inflated row; each holder stores its own binding, which is the
     * one bind writes to.
     */
    private var _binding: QuickSearchProductItemBinding? = null

    class ModelViewHolder(private val binding: QuickSearchProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ApiProductLight, listener: QuickSearchItemClickListener) {

            binding.productName.text = item.name

            item.thumbUrl?.let { binding.productImg.loadImage(it) }

            // Plain placeholder text, replaced by a spanned price in both branches below.
            binding.productPrice.text = "${item.price} TL"

            val boldFont = binding.root.context.typeFaceSpan(R.string.font_bold)
            val mediumFont = binding.root.context.typeFaceSpan(R.string.font_medium)

            // For example, oldPrice 120 and price 100 take this branch, while equal prices fall to
            // the else branch.
            if (item.oldPrice > item.price) {
                val oldPriceTag = "${Utils.formatPrice(item.oldPrice)} TL"
                val strikethroughSpan = StrikethroughSpan()
                val sbtOld = SpannableStringBuilder().apply {
                    append(oldPriceTag)
                    setSpan(mediumFont, 0, oldPriceTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(binding.root.context.resources.getColor(R.color.warm_grey)),
                        0,
                        oldPriceTag.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(strikethroughSpan, 0, oldPriceTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        AbsoluteSizeSpan(
                            binding.root.context.resources.getDimensionPixelSize(R.dimen.oldprice_text_size)
                        ), 0, oldPriceTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The leading space separates the new price from the old one, and the span offsets
                // below count that space as part of priceTag.
                val priceTag = " ${Utils.formatPrice(item.price)}"
                val sbtNew = SpannableStringBuilder().apply {
                    append(priceTag).append(" TL")
                    setSpan(boldFont, 0, priceTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Covers the two letters of "TL" after the space; for a priceTag of length 6
                    // this span runs from 7 to 9.
                    setSpan(
                        binding.root.context.typeFaceSpan(R.string.font_medium),
                        priceTag.length + 1,
                        priceTag.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                val mixSb = SpannableStringBuilder().apply {
                    // Appending keeps the spans of each part, so both stylings survive in the
                    // combined text.
                    append(sbtOld).append(sbtNew)
                }

                binding.productPrice.text = mixSb
            } else {
                // With no leading space here, the bold span starts at 0 and "TL" starts at
                // priceTag.length + 1.
                val priceTag = Utils.formatPrice(item.price)
                val sbt = SpannableStringBuilder().apply {
                    append(priceTag).append(" TL")
                    setSpan(boldFont, 0, priceTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        mediumFont,
                        priceTag.length + 1,
                        priceTag.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.productPrice.text = sbt
            }

            // The listener captures the item bound now, so a recycled row reports its current
            // product.
            binding.root.setOnClickListener { listener.onClick(item.id) }

        }

    }

    override fun getItemCount(): Int {
        return productList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        _binding =
            QuickSearchProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bind(productList[position], listener)
    }

    /**
     * Copies newList into the adapter's own list, so later changes to the caller's list do not
     * reach the rows; an empty list leaves the view empty.
     */
    fun setList(newList: ArrayList<ApiProductLight>) {
        this.productList.apply {
            clear()
            addAll(newList)
        }
        // Redraws every row, with no per-item change animations.
        notifyDataSetChanged()
    }

}
