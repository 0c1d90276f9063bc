/*
 * Shows products as rows in a RecyclerView, each with its first picture, name, first-variant
 * price, an optional badge and a tap handler that passes the product to the listener. setList
 * appends products and redraws every row. onBindViewHolder fetches the product by position and
 * hands it to bindItem, which sizes the row, loads the detail-size image and builds the styled
 * price text. itemWidth is read on every bind, so callers set it before rows appear. The two
 * typeface fields are shared by all rows and rewritten on each bind.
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

class NewRelatedProductAdapter(val listener: RelatedProductClickListener) : RecyclerView.Adapter<NewRelatedProductAdapter.ModelViewHolder>() {

    /**
     * Overwritten by every onCreateViewHolder call, so it only holds the most recently inflated
     * row; each holder keeps its own binding.
     */
    private lateinit var binding: RelatedProductItemBinding
    private val productList = ArrayList<Product>()
    private var recyclerView: RecyclerView? = null
    /**
     * Pixel width given to every row's root when it is bound.
     */
    var itemWidth = 0
    /**
     * Written by bindItem for each row, so a reader sees the spans from the last bound row only.
     */
    var typefaceSpanBold: MyTypeFaceSpan? = null
    var typefaceSpanMedium: MyTypeFaceSpan? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        binding = RelatedProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val model = productList[position]
        holder.bindItem(model)
    }

    /**
     * Appends rather than replaces, so passing the same products twice shows them twice;
     * notifyDataSetChanged rebinds all rows.
     */
    fun setList(newList: ArrayList<Product>) {
        this.productList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class ModelViewHolder(private val binding: RelatedProductItemBinding, listener: RelatedProductClickListener) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: Product) {
            // Set on every bind because recycled holders may have been laid out with an earlier
            // width.
            binding.root.layoutParams.width = itemWidth
            binding.root.requestLayout()

            // Null when the product has no pictures; that null is passed straight to loadImage.
            val imageUrl = item.productPictures.getOrNull(0)?.detailSize
            binding.imgProduct.loadImage(imageUrl)
            binding.txtProductName.text = item.name
            if (item.productVariants.size > 0) {
                val data = item.productVariants[0]

                // Strictly greater: an old price equal to the price takes the plain branch with no
                // strikethrough.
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

                    // The leading space separates it from the struck-out old price. If formatPrice
                    // gave "99,90", newPrice is " 99,90" (length 6) and the text becomes " 99,90
                    // TL".
                    val newPrice = " " + Utils.formatPrice(data.price)
                    val newPriceSpan = SpannableStringBuilder()
                    newPriceSpan.append(newPrice).append(" TL")

                    // Fresh typeface spans are assigned for each bound row, here and in the
                    // plain-price branch below.
                    typefaceSpanBold = binding.root.context.typeFaceSpan(R.string.font_bold)
                    typefaceSpanMedium = binding.root.context.typeFaceSpan(R.string.font_medium)
                    newPriceSpan.setSpan(typefaceSpanBold, 0, newPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Bold covers 0 to 6 and medium covers 7 to 9 in the example, which is "TL";
                    // the space at index 6 gets neither span.
                    newPriceSpan.setSpan(typefaceSpanMedium, newPrice.length + 1, newPrice.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val priceArea = SpannableStringBuilder()

                    // append keeps each part's spans, moving the new-price spans to after the
                    // old-price text.
                    binding.txtProductPrice.text = priceArea.append(oldPriceSpan).append(newPriceSpan)
                } else {
                    typefaceSpanBold = binding.root.context.typeFaceSpan(R.string.font_bold)
                    typefaceSpanMedium = binding.root.context.typeFaceSpan(R.string.font_medium)
                    val newPrice = Utils.formatPrice(data.price)
                    val newPriceSpan = SpannableStringBuilder()
                    newPriceSpan.append(newPrice).append(" TL")
                    newPriceSpan.setSpan(typefaceSpanBold, 0, newPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Without a leading space, "45,00" gives "45,00 TL": bold on 0 to 5, medium on
                    // 6 to 8, the "TL".
                    newPriceSpan.setSpan(typefaceSpanMedium, newPrice.length + 1, newPrice.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding.txtProductPrice.text = newPriceSpan
                }
                // badgeName is used as a drawable resource id; 0 means no badge. This runs only
                // when the item has a variant; otherwise the price is cleared and the badge hidden.
                if (item.badgeName != 0) {
                    binding.imgBadge.setImageResource(item.badgeName)
                    binding.imgBadge.visibility = View.VISIBLE
                } else {
                    binding.imgBadge.visibility = View.GONE
                }
            } else {
                // Cleared here so a recycled row does not keep the previous product's price.
                binding.txtProductPrice.text = ""
                binding.imgBadge.visibility = View.GONE
            }
            // Replaced on every bind so a tap reports the product now shown in this row, not an
            // earlier one.
            binding.root.setOnClickListener {
                listener.onClick(item)
            }
        }
    }

}
