/*
 * Shows favourite products in a RecyclerView, each row with name, image, brand and category, a
 * price line, a badge and a button. setList replaces the whole backing list and redraws it, and
 * onBindViewHolder hands the product at a position to ViewHolder.bindItem, which fills the row and
 * wires its clicks. Clicks go to a RecycleViewItemClick callback that each holder receives when it
 * is created. setOnItemCallback must therefore run before the first holders are made, or those
 * holders keep a null callback and their taps do nothing.
 */
package com.velberio.supplementler.user.favovite

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.FavouriteProductListItemBinding
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter
import com.velberio.supplementler.network.coreapi.ApiProductLight

import euromobileandroid.utils.Utils

class FavoritesAdapter: RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {
    /**
     * Holds only the most recent inflation; each holder keeps its own binding, so rows never read
     * this field.
     */
    private var binding: FavouriteProductListItemBinding?=null
    /**
     * Owned by the adapter; setList copies callers' lists in, so later changes to those lists show
     * only after another setList.
     */
    private val productList = ArrayList<ApiProductLight>()
    /**
     * Null until setOnItemCallback; read only when a holder is created.
     */
    private var callBackItemClick: PagedProductLightArrayAdapter.RecycleViewItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesAdapter.ViewHolder {
        // Inflates without attaching to the parent, since RecyclerView attaches the row itself.
        binding = FavouriteProductListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding!!,callBackItemClick)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: FavoritesAdapter.ViewHolder, position: Int) {
        holder.bindItem(productList[position])
    }

    /**
     * An empty newList clears the screen. notifyDataSetChanged rebinds every visible row, with no
     * per-item animations.
     */
    fun setList(newList: ArrayList<ApiProductLight>){
        productList.clear()
        productList.addAll(newList)
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: FavouriteProductListItemBinding, private val callBackItemClick: PagedProductLightArrayAdapter.RecycleViewItemClick?): RecyclerView.ViewHolder(binding.root) {
        /**
         * Both spans are built once per holder from font resources; the discount branch replaces
         * them with fresh instances on each bind.
         */
        var typefaceSpanBold: MyTypeFaceSpan? = typeFaceSpan(binding.root.context, R.string.font_bold)
        var typefaceSpanMedium: MyTypeFaceSpan? = typeFaceSpan(binding.root.context, R.string.font_medium)

        /**
         * Sets every view in every case, so a reused holder shows nothing of its previous product.
         */
        fun bindItem(apiProductLight: ApiProductLight){
            binding?.txtProductName?.text=apiProductLight.name
            // A null or empty thumbUrl clears the image with resource 0 instead of loading one.
            if (!TextUtils.isEmpty(apiProductLight.thumbUrl)) {
                val imgUrl = apiProductLight.thumbUrl

                imgUrl?.let {
                    binding?.imgProduct?.let { imageView ->
                        loadImage(
                            imageView, imgUrl)
                    }
                }

            }
            else binding?.imgProduct?.setImageResource(0)
            binding?.txtProductDesc?.text="${apiProductLight.brandName} - ${apiProductLight.categoryName}"
            // True when productTemplateId is 7 or the product has no stock; such rows offer review
            // instead of adding to basket.
            val isOutsourceProduct =
                (apiProductLight.productTemplateId == 7) || !apiProductLight.isHasStock
            // Out of stock replaces the price entirely with a fixed label, bold and scarlet over
            // its full length.
            if (!apiProductLight.isHasStock) {
                val productOutOfStockText = "TÜKENDİ"
                val spanText = SpannableStringBuilder()
                spanText.append(productOutOfStockText)
                spanText.setSpan(
                    typefaceSpanBold,
                    0,
                    productOutOfStockText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanText.setSpan(
                    ForegroundColorSpan(
                        itemView.context.resources.getColor(
                            R.color.scarlet
                        )
                    ),
                    0,
                    productOutOfStockText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.txtProductPrice?.text=spanText
            } else {
                // A discount shows only when oldPrice is strictly greater than price; equal or
                // lower old prices use the plain price.
                if (apiProductLight.oldPrice > apiProductLight.price) {
                    // The old price, " TL" included, is styled medium, warm grey, struck through
                    // and sized to oldprice_text_size pixels.
                    val offerPrice: String = Utils.formatPrice(apiProductLight.oldPrice).toString() + " TL"
                    val strikethroughSpan = StrikethroughSpan()
                    val offerPriceSpan = SpannableStringBuilder()
                    offerPriceSpan.append(offerPrice)
                    offerPriceSpan.setSpan(
                        typefaceSpanMedium,
                        0,
                        offerPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    offerPriceSpan.setSpan(
                        ForegroundColorSpan(
                            itemView.context.resources.getColor(
                                R.color.warm_grey
                            )
                        ),
                        0,
                        offerPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    offerPriceSpan.setSpan(
                        strikethroughSpan,
                        0,
                        offerPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val offerPriceTextSize: Int =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.oldprice_text_size)
                    offerPriceSpan.setSpan(
                        AbsoluteSizeSpan(offerPriceTextSize),
                        0,
                        offerPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Normal formatted price
                    val price = " " + Utils.formatPrice(apiProductLight.price)
                    // The leading space separates the new price from the struck old price once
                    // both builders are joined.
                    val priceinit = SpannableStringBuilder()
                    priceinit.append(price).append(" TL")
                    // Fresh span objects are needed because a Spannable keeps one range per span
                    // object; offerPriceSpan already uses the medium span, and after spanText
                    // appends both builders a shared object would cover only one of the two
                    // ranges.
                    typefaceSpanBold =
                        typeFaceSpan(
                            itemView.context,
                            R.string.font_bold
                        )
                    typefaceSpanMedium =
                        typeFaceSpan(
                            itemView.context,
                            R.string.font_medium
                        )
                    priceinit.setSpan(
                        typefaceSpanBold,
                        0,
                        price.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This range covers the two "TL" characters after the space: for a
                    // five-character formatted value, price is six characters with its space, so
                    // bold covers 0 to 6 and medium covers 7 to 9.
                    priceinit.setSpan(
                        typefaceSpanMedium,
                        price.length + 1,
                        price.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Set above formatted text to the price Text view
                    val spanText = SpannableStringBuilder()
                    // Appending copies each builder's spans along with its text, shifted to where
                    // that text lands.
                    spanText.append(offerPriceSpan).append(priceinit)
                    binding?.txtProductPrice?.text=spanText
                } else {
                    // Normal formatted price
                    val price: String = "" + Utils.formatPrice(apiProductLight.price)
                    val priceinit = SpannableStringBuilder()
                    priceinit.append(price).append(" TL")
                    // These may be instances created by an earlier discount bind of this holder;
                    // within priceinit each is used once.
                    priceinit.setSpan(
                        typefaceSpanBold,
                        0,
                        price.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceinit.setSpan(
                        typefaceSpanMedium,
                        price.length + 1,
                        price.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding?.txtProductPrice?.text=priceinit
                }
                // Clears the price background on the in-stock path only.
                binding?.txtProductPrice?.setBackgroundColor(0)
            }

            // The click listener below makes the same review-or-basket choice, so the label and
            // the action stay matched.
            if (isOutsourceProduct || !apiProductLight.isHasStock)
                binding?.addToBasket?.setText(R.string.review_product)
            else
                binding?.addToBasket?.setText(R.string.add_to_basket)

            // The listener is replaced on each bind so that it captures the current product.
            // Review rows open the product through onItemClick with the current layoutPosition,
            // and the others pass the row root and the product to addToCartClick, with null as the
            // second argument.
            binding?.addToBasket?.setOnClickListener {
                if (isOutsourceProduct || !apiProductLight.isHasStock) {
                    // Open the product via the item click callback
                    callBackItemClick?.onItemClick(layoutPosition)
                } else {
                    // Add directly to basket
                    callBackItemClick?.addToCartClick(
                        binding.root,
                        null,
                        apiProductLight
                    )
                }
            }
            // Tapping the name always opens the product, whatever its stock.
            binding?.txtProductName?.setOnClickListener {
                callBackItemClick?.onItemClick(layoutPosition)
            }
             // productBadge is used as a drawable resource id; zero or less hides the badge, and a
             // rebind for a badged product shows it again.
             if (apiProductLight.productBadge > 0) {
                binding?.productBadge?.visibility = View.VISIBLE
                apiProductLight.productBadge.let { binding?.productBadge?.setImageResource(it) }
            } else binding?.productBadge?.visibility = View.GONE

        }
    }

    /**
     * Must be called before holders are created; holders made earlier keep the callback they were
     * given.
     */
    fun setOnItemCallback(callBackItemClick:PagedProductLightArrayAdapter.RecycleViewItemClick){
        this.callBackItemClick=callBackItemClick
    }
}
