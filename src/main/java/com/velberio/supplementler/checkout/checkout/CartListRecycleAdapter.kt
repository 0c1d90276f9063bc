/*
 * Shows the shopping cart as a RecyclerView list with one row per top-level ShoppingCartItem, and
 * turns taps on a row into CartAdapterCallback calls for the screen that owns the cart. setList
 * filters and stores the items. onCreateViewHolder inflates a row and loads the shared font and
 * colour spans from the constructor's context. onBindViewHolder hands each item, together with
 * those spans, to ModelViewHolder.bindItem. bindItem picks one of three row states: a normal row
 * with quantity buttons, a gift or campaign row with its controls hidden, or an out-of-stock row
 * that only allows deletion. After a click the adapter does not change its own list; it reports
 * positions and new quantities through the callback.
 */
package com.velberio.supplementler.checkout.checkout

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.CartListItemBinding
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.ShoppingCartItem
import euromobileandroid.utils.Utils

class CartListRecycleAdapter(context: Context, cartAdapterCallback: CartAdapterCallback) :
        RecyclerView.Adapter<CartListRecycleAdapter.ModelViewHolder>() {

    /**
     * The owning screen implements this. Positions are the holder's adapter positions, read when
     * the click happens. updatePressed carries the new total quantity, not a change amount.
     */
    interface CartAdapterCallback {
        fun deletePressed(position: Int)
        fun updatePressed(position: Int, quantity: Int)
        fun productDetail(productId: Int)
        fun updateGift(position: Int)
    }

    private var shoppingCartItems = ArrayList<ShoppingCartItem>()
    private var mContext = context
    private var mCallBack = cartAdapterCallback
    /**
     * Holds only the most recently inflated row binding. Each ModelViewHolder keeps its own
     * binding, and binding never reads this field.
     */
    lateinit private var itemBinding: CartListItemBinding
    private var greyishBrownColor: Int = 0
    private var redColor: Int = 0
    var typefaceSpanBold: MyTypeFaceSpan? = null
    private var typefaceSpanMedium: MyTypeFaceSpan? = null
    private lateinit var warmGrey: ForegroundColorSpan


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // The spans and colours below are reloaded on every inflation, and the same span instances
        // go to every row. The !! in onBindViewHolder relies on onCreateViewHolder having run at
        // least once, which RecyclerView does before any bind.
        itemBinding = CartListItemBinding.inflate(layoutInflater, parent, false)
        typefaceSpanBold = mContext.typeFaceSpan(R.string.font_bold)
        typefaceSpanMedium = mContext.typeFaceSpan(R.string.font_medium)
        greyishBrownColor = mContext.resources.getColor(R.color.greyish_brown)
        redColor = mContext.resources.getColor(R.color.red)
        val grey = mContext.resources!!.getColor(R.color.warm_grey)
        warmGrey = ForegroundColorSpan(grey)

        return ModelViewHolder(itemBinding,mCallBack)
    }

    override fun getItemCount(): Int {
        return shoppingCartItems.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val model = this.shoppingCartItems.get(position)
        holder.bindItem(model, typefaceSpanMedium!!,warmGrey, typefaceSpanBold!!)
    }

    // Child items are dropped from the given list before it is shown
    fun setList(newList: ArrayList<ShoppingCartItem>) {
        // Children are collected first and removed after the loop, because removing from newList
        // while forEach iterates over it would throw ConcurrentModificationException.
        val childItems = ArrayList<ShoppingCartItem>()
        newList.forEach {
            if (it.isChildItem) {
                childItems.add(it)
            }
        }
        // removeAll edits the caller's list as well, matching items by equals, so the list passed
        // in also loses its child items.
        newList.removeAll(childItems.toSet())
        shoppingCartItems.clear()
        shoppingCartItems.addAll(newList)
        // Rebinds every visible row, which resets each row's visibilities and listeners through
        // bindItem.
        notifyDataSetChanged()
    }

    class ModelViewHolder(private val binding: CartListItemBinding, private val callBack: CartAdapterCallback?) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken from the layout when the holder is created. A holder recycled from the
         * out-of-stock state, which paints this text red, gets its default colours back in the
         * in-stock branch.
         */
        private val variantTextColors = binding.productVariant.textColors

        fun bindItem(item: ShoppingCartItem, typefaceSpanMedium: MyTypeFaceSpan, warmGrey: ForegroundColorSpan, typefaceSpanBold: MyTypeFaceSpan) {
            val product = item.product

            // Product names may arrive with an HTML entity for "Ç"
            val name = product.name?.replace("&#199;", "Ç")
            binding.txtProductName.text = name
            binding.txtProductName.setOnClickListener {
                callBack?.productDetail(item.product.id)
            }

            // Only the first picture's thumbnail is used. With no pictures, the image and its
            // click listener are cleared during this bind.
            if (product.productPictures != null && product.productPictures.size > 0) {

                var imageUrl = product.productPictures[0].getThumbSize()
                binding.imgProduct.loadImage(imageUrl)
                binding.imgProduct.setOnClickListener {
                    callBack?.productDetail(item.product.id)
                }

            } else {
                binding.imgProduct.setImageDrawable(null)
                binding.imgProduct.setOnClickListener(null)
            }

            // Price, option label and quantity controls all come from the first variant only. A
            // product with no variants, or a null list, gets the out-of-stock row.
            if (product.productVariants != null && product.productVariants.size > 0) {

                val variant = product.productVariants[0]

                // The struck-out old price appears only when it is strictly above the current
                // price. Equal prices such as 100.0 and 100.0 fall to the plain price branch.
                if (variant.getOldPrice() > variant.getPrice()) {

                    binding.txtProductPrice.text = setProductPrice(variant.price, variant.oldPrice, typefaceSpanMedium,warmGrey,typefaceSpanBold)
                } else {

                    var prices: String = Utils.formatPrice(variant.getPrice()) + " TL"
                    binding.txtProductPrice.text = prices
                }


                // The icon matches the decrement listener below: above 1 the button lowers the
                // quantity, and at 1 it deletes the item.
                if (item.quantity > 1) {
                    binding.productDeleteButton.setImageResource(R.drawable.icon_appminus)
                } else {
                    binding.productDeleteButton.setImageResource(R.drawable.icon_delete)
                }

                // position is the holder's property, read when the click happens, not the index
                // bindItem was called for.
                binding.btnChangeGift.setOnClickListener {
                    callBack?.updateGift(position = position)
                }



                binding.layoutSwipeDelete.setOnClickListener {
                    callBack?.deletePressed(position = position)
                }
                // A zero-priced variant also counts as a gift. Both branches set every view the
                // other branch changes, because holders are reused across row types.
                if (item.isSpecialOfferItem || variant.price == 0.0) {
                    binding.textProductQuantity.visibility = View.GONE
                    binding.productDeleteButton.visibility = View.GONE
                    binding.productIncreaseButton.visibility = View.GONE
                    binding.txtProductGift.visibility = View.VISIBLE
                    binding.subscriptionOrderLayout.visibility = View.GONE
                    binding.layoutSwipe.setSwipeEnabled(false)
                    // The quantity moves into the name because the quantity field is hidden. For
                    // example, quantity 2 gives "2 Adet " followed by the name.
                    binding.txtProductName.text = item.quantity.toString() + " Adet " + name
                    if (item.isCartSpecialOffer) {
                        binding.btnChangeGift.visibility = View.GONE
                        binding.txtProductGift.text = "Sepet Kampanyası"
                    } else {
                        binding.btnChangeGift.visibility = View.VISIBLE
                        binding.txtProductGift.text = "Ürün Hediyesi"
                    }
                    binding.txtProductPrice.visibility = View.GONE
                } else {
                    binding.textProductQuantity.setText(item.quantity.toString())
                    binding.textProductQuantity.visibility = View.VISIBLE
                    binding.productDeleteButton.visibility = View.VISIBLE
                    binding.productIncreaseButton.visibility = View.VISIBLE
                    binding.txtProductGift.visibility = View.GONE
                    binding.btnChangeGift.visibility = View.GONE
                    binding.layoutSwipe.setSwipeEnabled(true)
                    binding.txtProductPrice.visibility = View.VISIBLE
                    // The subscription block appears only when the period id is not null, not
                    // empty and not "0". Inside it, the period line is hidden when no period name
                    // is present.
                    if (item.subscriptionPeriodId.isNullOrEmpty() || item.subscriptionPeriodId=="0") {
                        binding.subscriptionOrderLayout.visibility = View.GONE
                    } else {
                        if (item.subscriptionPeriodName.isNullOrEmpty()) {
                            binding.productSubscriptionPeriod.visibility = View.GONE
                        }
                        else{
                            val subscriptionText= "Gönderim Sıklığı: " + item.subscriptionPeriodName
                            binding.productSubscriptionPeriod.visibility = View.VISIBLE
                            binding.productSubscriptionPeriod.text = subscriptionText
                        }

                        binding.subscriptionOrderLayout.visibility = View.VISIBLE
                    }
                }

                binding.productVariant.text = product.productVariants[0].optionGroup + ": " + product.productVariants[0].optionValue
                binding.productVariant.setTextColor(variantTextColors)
                binding.productDeleteButton.setOnClickListener {
                    // The quantity is read from the displayed text, not from item.quantity.
                    // Repeated taps before the next setList therefore count from the last value
                    // shown. toInt throws if the text is not a whole number.
                    var quantity: Int = binding.textProductQuantity.text.toString().toInt()
                    if (callBack != null && quantity > 1) {
                        quantity--
                        callBack.updatePressed(position = position, quantity = quantity)
                        // The text is updated right after the callback, so it shows the new
                        // quantity before any refreshed list arrives.
                        binding.textProductQuantity.setText("" + quantity)
                    } else if (callBack != null && quantity == 1) {
                        callBack.deletePressed(position = position)
                    }
                }
                binding.productIncreaseButton.setOnClickListener {
                    var quantity: Int = binding.textProductQuantity.text.toString().toInt()
                    if (callBack != null) {
                        quantity++
                        callBack.updatePressed(position = position, quantity = quantity)
                        binding.textProductQuantity.setText("" + quantity)
                    }
                }


            } else {

                // Out-of-stock row: the quantity is cleared and the price and increase button are
                // hidden. The delete button and swipe-to-delete are the only actions left, and
                // both call deletePressed.
                binding.productVariant.text = "Seçtiğiniz ürüne ait stok tükenmiştir."
                binding.productVariant.setTextColor(itemView.context.getResources().getColor(R.color.red));
                binding.textProductQuantity.text = ""
                binding.txtProductGift.visibility = View.GONE
                binding.layoutSwipe.setSwipeEnabled(true)
                binding.btnChangeGift.visibility = View.GONE
                binding.txtProductPrice.visibility = View.GONE
                binding.productIncreaseButton.visibility = View.GONE
                binding.productDeleteButton.visibility = View.VISIBLE
                binding.subscriptionOrderLayout.visibility = View.GONE
                binding.productDeleteButton.setOnClickListener {
                    if (callBack != null) {
                        callBack.deletePressed(position = position)
                    }
                }
                binding.layoutSwipeDelete.setOnClickListener { callBack?.deletePressed(position = position) }
            }
        }


        /**
         * Builds "<old> TL" followed by " <new> TL". The whole old part gets the medium font, warm
         * grey colour, strikethrough and the oldprice_text_size pixel size. The new number gets
         * the shared bold span, and "TL" gets a medium span created for this call.
         */
        private fun setProductPrice(price: Double, oldPrice: Double, typefaceSpanMedium: MyTypeFaceSpan, warmGrey: ForegroundColorSpan, typefaceSpanBold: MyTypeFaceSpan): SpannableStringBuilder {

            var oldPriceText: String = Utils.formatPrice(oldPrice) + " TL"
            val oldPriceBuilder = SpannableStringBuilder()

            oldPriceBuilder.append(oldPriceText)

            oldPriceBuilder.setSpan(typefaceSpanMedium, 0, oldPriceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            oldPriceBuilder.setSpan(warmGrey, 0, oldPriceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            oldPriceBuilder.setSpan(StrikethroughSpan(), 0, oldPriceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            var textSize: Int = itemView!!.getContext()!!.getResources()!!.getDimensionPixelSize(R.dimen.oldprice_text_size)
            oldPriceBuilder.setSpan(AbsoluteSizeSpan(textSize), 0, oldPriceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            var priceText: String = " " + Utils.formatPrice(price)

            val priceBuilder = SpannableStringBuilder()
            priceBuilder.append(priceText).append(" TL")
            priceBuilder.setSpan(typefaceSpanBold, 0, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // If priceText is 6 characters long, priceBuilder is 9 characters, and indices 7 to 9
            // cover "TL" without the space before it.
            priceBuilder.setSpan(itemView.context.typeFaceSpan(R.string.font_medium), priceText.length + 1, priceText.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Appending Spanned text carries each builder's spans into the result at shifted
            // offsets.
            return SpannableStringBuilder().append(oldPriceBuilder).append(priceBuilder)
        }

    }
}
