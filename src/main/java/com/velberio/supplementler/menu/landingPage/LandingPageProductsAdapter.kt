/*
 * Binds a list of product records to landing-page RecyclerView rows and asks a host callback for
 * the next page when the last row is bound. The adapter holds the list, the page size, a
 * more-items flag switched by notifyNoMoreItems and notifyMoreItems, and two typeface spans shared
 * by every row. onBindViewHolder passes each record to ProductViewHolder.bindItem. bindItem picks
 * an out-of-stock, flash-sale, discounted or plain price layout, sets badges, rating and comment
 * count, and wires clicks to the RecycleViewItemClick set through setOnItemCallback. The click
 * listeners dereference that callback with !!, so it has to be set before any row is clicked.
 */
package com.velberio.supplementler.menu.landingPage

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.MainListProductItemBinding
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.network.coreapi.ApiProductLight
import com.velberio.supplementler.network.coreapi.FlashSale
import com.velberio.supplementler.network.coreapi.Product

import euromobileandroid.utils.Utils

/**
 * The list passed in is kept as the backing list itself, not a copy, so items the caller adds to
 * it appear once the adapter is notified.
 */
class LandingPageProductsAdapter(
        var context: Context,
        apiProductLights: ArrayList<ApiProductLight>,
        pageSize: Int,
        mUserHelper: UserHelper
) : RecyclerView.Adapter<ViewHolder>() {
    private var productLightList: ArrayList<ApiProductLight> = apiProductLights
    /**
     * Used only as the width of the range requested for the next page.
     */
    private val mPageSize: Int = pageSize
    private var brandName: String = ""
    private var typefaceSpanBold: MyTypeFaceSpan = context.typeFaceSpan(R.string.font_bold)
    private var typefaceSpanMedium: MyTypeFaceSpan = context.typeFaceSpan(R.string.font_medium)
    private var callBackItemClick: RecycleViewItemClick? = null
    /**
     * Starts true, so the first bind of the last row already asks for more items.
     */
    private var mHasMoreItems: Boolean = true
    private var callback: LandingPageProductLightArrayAdapterCallback? = null

    init {
        // brandName is replaced only when a brand is selected; otherwise it keeps its initial
        // value.
        mUserHelper.selectedBrand?.let { brand ->
            brandName = brand.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainListProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind of the last row requests the range after it while the flag is true. With 20
        // items and a page size of 20, binding position 19 calls loadMoreLight(20, 40).
        // notifyNoMoreItems stops further requests.
        if (position == itemCount - 1 && mHasMoreItems) {
            Log.d("callbackrefresh", "callbackrefresh")
            callback?.loadMoreLight(position + 1, position + 1 + mPageSize)
        }

        (holder as ProductViewHolder).bindItem(productLightList[position], callBackItemClick, typefaceSpanBold, typefaceSpanMedium)
    }

    override fun getItemCount(): Int {
        return productLightList.size
    }

    fun notifyNoMoreItems() {
        mHasMoreItems = false
    }

    fun notifyMoreItems() {
        mHasMoreItems = true
    }

    fun setCallback(callback: LandingPageProductLightArrayAdapterCallback?) {
        this.callback = callback
    }

    class ProductViewHolder(private var binding: MainListProductItemBinding) : ViewHolder(binding.root) {

        /**
         * Every view that one branch shows is hidden in the other branches, because the holder is
         * recycled and would otherwise keep the previous product's badges or timer.
         */
        fun bindItem(product: ApiProductLight, callBackItemClick: RecycleViewItemClick?, typefaceSpanBold: MyTypeFaceSpan, typefaceSpanMedium: MyTypeFaceSpan) {
            binding.txtProductName.text = product.name

            // With no thumbnail URL the image is cleared through resource 0, so a recycled row
            // does not keep the previous product's picture.
            if (!TextUtils.isEmpty(product.thumbUrl)) {
                val imageUrl = product.thumbUrl
                loadImage(binding.imgProduct, imageUrl)
            }else{
                binding.imgProduct.setImageResource(0)
            }

            val rating = product.rateUserValue
            binding.rbProductRating.rating = rating

            // An out-of-stock product shows only the bold scarlet label as its price and hides
            // every flash-sale, discount and badge view. It also skips the price logic below.
            if (!product.isHasStock) {
                val tukendi = "T\u00dcKEND\u0130"
                val spanTukendi = SpannableStringBuilder()

                spanTukendi.append(tukendi)
                spanTukendi.setSpan(typefaceSpanBold, 0, tukendi.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTukendi.setSpan(ForegroundColorSpan(binding.root.context.resources.getColor(R.color.scarlet)), 0, tukendi.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.txtProductPrice.text = spanTukendi
                binding.discountPercentage.visibility = View.GONE
                binding.flashSaleItem.root.visibility = View.GONE
                binding.flashSaleBadge.root.visibility = View.GONE
                binding.productBadge.visibility = View.GONE
                binding.imgBadge.visibility = View.GONE
                binding.lytVariantDiscount.visibility = View.GONE
                binding.lytMainListProductItem.contentDescription = "nonstock"
            } else {
                var discountText = ""
                val flashSaleApi: FlashSale? = product.flashSale
                // A flash sale counts only when it has an end date and a positive timeStamp. Any
                // other case falls through to the discount and badge logic.
                if (flashSaleApi?.endDate != null && flashSaleApi.timeStamp!! > 0) {
                    binding.flashSaleItem.root.visibility = View.VISIBLE

                    // The countdown timer is started only when the holder's bound position matches
                    // its absolute adapter position. Each tick rewrites this holder's flash sale
                    // fields while the holder is still bound to that position.
                    if (position == absoluteAdapterPosition) {
                        product.startTimer {
                            if (position == absoluteAdapterPosition) setTime(binding.flashSaleItem.hour, binding.flashSaleItem.minute, binding.flashSaleItem.second, product.flashSale)
                        }
                    }

                    binding.flashSaleBadge.root.visibility = View.VISIBLE
                    binding.productBadge.visibility = View.GONE
                    binding.subscriptionBadge.visibility = View.GONE
                    binding.lytVariantDiscount.visibility = View.GONE
                    binding.discountPercentage.visibility = View.GONE
                    binding.imgBadge.visibility = View.GONE
                    // Draws the remaining time once straight away, so the digits are filled in
                    // before the first timer tick.
                    setTime(binding.flashSaleItem.hour, binding.flashSaleItem.minute, binding.flashSaleItem.second, flashSaleApi)


                    // The percentage is shown with a leading percent sign, so 25 becomes "%25". A
                    // null percentage leaves the text empty.
                    binding.flashSaleBadge.discountPercent.text =
                            if (flashSaleApi.discountPercentage != null) "%${flashSaleApi.discountPercentage}" else ""
                } else {
                    binding.flashSaleItem.root.visibility = View.GONE
                    binding.flashSaleBadge.root.visibility = View.GONE

                    // A discount text of "" or "0" counts as no discount.
                    if (product.discountPercentageWithText != "" && product.discountPercentageWithText != "0") {
                        binding.productBadge.visibility = View.GONE
                        binding.imgBadge.visibility = View.GONE
                        // Products with variant prices show the rate in the variant-discount
                        // layout. Other discounted products use the plain discount label.
                        if (product.hasProductVariantPrice) {
                            binding.lytMainListProductItem.contentDescription = "variant_discount"
                            binding.lytVariantDiscount.visibility = VISIBLE
                            binding.discountPercentage.visibility = GONE
                            binding.txtVariantDiscountRate.text = product.discountPercentageWithText
                        } else {
                            binding.lytMainListProductItem.contentDescription = "discount"
                            discountText = product.discountPercentageWithText
                            binding.discountPercentage.text = discountText
                            binding.discountPercentage.visibility = View.VISIBLE
                            binding.lytVariantDiscount.visibility = GONE
                        }

                    } else {
                        binding.lytMainListProductItem.contentDescription = "notdiscount"
                        binding.lytVariantDiscount.visibility = GONE
                        binding.discountPercentage.visibility = View.GONE

                        // A positive productBadge resource wins over specialBadge. specialBadge is
                        // used only when it is non-zero.
                        if (product.productBadge > 0) {
                            binding.productBadge.visibility = View.VISIBLE
                            binding.productBadge.setImageResource(product.productBadge)
                        } else {
                            binding.productBadge.visibility = View.GONE
                            if (product.specialBadge != 0) {
                                binding.imgBadge.setImageResource(product.specialBadge)
                                binding.imgBadge.visibility = View.VISIBLE
                            } else
                                binding.imgBadge.visibility = View.GONE
                        }
                    }
                }


                // Only a higher old price produces the struck-through old price followed by the
                // new one. Equal or lower old prices use the single-price layout.
                if (product.oldPrice > product.price) {
                    val oldPrice = Utils.formatPrice(product.oldPrice) + " TL"
                    val strikethroughSpan = StrikethroughSpan()

                    val spanNOldPrice = SpannableStringBuilder()
                    spanNOldPrice.append(oldPrice)
                    spanNOldPrice.setSpan(typefaceSpanMedium, 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanNOldPrice.setSpan(ForegroundColorSpan(binding.root.context.resources.getColor(R.color.warm_grey)), 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanNOldPrice.setSpan(strikethroughSpan, 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Set text size using AbsoluteSizeSpan
                    val oldpriceTextSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.oldprice_text_size)
                    val sizeSpanOldPrice = android.text.style.AbsoluteSizeSpan(oldpriceTextSize)
                    spanNOldPrice.setSpan(sizeSpanOldPrice, 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


                    // The leading space separates the struck old price from the new price once
                    // both are combined.
                    val newPrice = " " + Utils.formatPrice(product.price)
                    val spanNewPrice = SpannableStringBuilder()

                    spanNewPrice.append(newPrice).append(" TL")

                    val font = binding.root.context.typeFaceSpan(R.string.font_bold)
                    val fontMedium = binding.root.context.typeFaceSpan(R.string.font_medium)
                    spanNewPrice.setSpan(font, 0, newPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Bold covers the space and the number. Medium covers "TL", skipping the space
                    // at index newPrice.length. With a 5-character formatted price, newPrice has 6
                    // characters, bold spans 0–6 and medium spans 7–9.
                    spanNewPrice.setSpan(fontMedium, newPrice.length + 1, newPrice.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    //Combine old price and new price.
                    val spanCombinePrice = SpannableStringBuilder()
                    spanCombinePrice.append(spanNOldPrice).append(spanNewPrice)

                    binding.txtProductPrice.text = spanCombinePrice
                } else {
                    // This overwrites any discount label set above, so rows without an old price
                    // greater than the price are labelled notdiscount even when a discount text
                    // was shown.
                    binding.lytMainListProductItem.contentDescription = "notdiscount"
                    val price = "" + Utils.formatPrice(product.price)
                    val spanBuilder = SpannableStringBuilder()

                    spanBuilder.append(price).append(" TL")
                    spanBuilder.setSpan(typefaceSpanBold, 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Same split as the discounted case, without a leading space. A 5-character
                    // price is bold over 0–5 and "TL" is medium over 6–8.
                    spanBuilder.setSpan(typefaceSpanMedium, price.length + 1, price.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding.txtProductPrice.text = spanBuilder
                    binding.discountPercentage.visibility = View.GONE
                }

                binding.txtProductPrice.setBackgroundColor(binding.root.context.resources.getColor(R.color.transparent))
            }


            // Only an exact 0.0f rating hides the rating bar.
            if (rating == 0.0f) {
                binding.rbProductRating.visibility = View.GONE
            } else {
                binding.rbProductRating.visibility = View.VISIBLE
            }

            // A count of 12 is shown as "(12)". Zero or less clears the text, so a recycled row
            // shows no stale count.
            if (product.productCommentCount > 0) {
                binding.commentCount.text = "(" + product.productCommentCount + ")"
            } else {
                binding.commentCount.text = ""
            }

            // The row's root layout. It is passed as the view argument of addToCartClick.
            val rootLayout = binding.root
            // Template id 7 and out-of-stock products get a review button that opens the item. All
            // other products get an add-to-basket button that passes the row root and the record.
            if (product.productTemplateId == 7 || !product.isHasStock) {
                binding.addToBasket.setText(R.string.review_product)
                binding.addToBasket.setOnClickListener { callBackItemClick!!.onItemClick(layoutPosition) }
            } else {
                binding.addToBasket.setText(R.string.add_to_basket)
                binding.addToBasket.setOnClickListener { callBackItemClick!!.addToCartClick(rootLayout, null, product) }
            }

            // position here is the ViewHolder's own position property, read when the click happens
            // rather than when the row is bound.
            binding.layoutRowItem.setOnClickListener { callBackItemClick!!.onItemClick(position) }
        }

        /**
         * Splits timeRemaining in milliseconds into zero-padded parts. 3,725,000 ms gives 3725 s %
         * 60 = "05", 62 min % 60 = "02" and 1 h = "01". Hours are not wrapped, so 90,000,000 ms
         * shows "25".
         */
        private fun setTime(hour: TextView, minute: TextView, second: TextView, flashSale: FlashSale?) {
            flashSale!!.run {
                val secondsText = String.format("%02d", timeRemaining!!.div(1000).rem(60))
                val minutesText = String.format("%02d", timeRemaining!!.div((1000 * 60)).rem(60))
                val hoursText = String.format("%02d", timeRemaining!!.div((1000 * 3600)))
                hour.text = hoursText
                minute.text = minutesText
                second.text = secondsText
            }
        }
    }

    /**
     * Implemented by the host: onItemClick receives a row position, and addToCartClick receives
     * the row root, a null Product and the light record.
     */
    interface RecycleViewItemClick {
        fun onItemClick(position: Int)
        fun addToCartClick(view: ConstraintLayout, product: Product?, apiProductLight: ApiProductLight)
    }

    fun setOnItemCallback(callBackItemClick: RecycleViewItemClick?) {
        this.callBackItemClick = callBackItemClick
    }

    /**
     * loadMoreLight receives the first index after the current list and that index plus the page
     * size.
     */
    interface LandingPageProductLightArrayAdapterCallback {
        fun loadMoreLight(positionStart: Int, positionEnd: Int)
    }

}
