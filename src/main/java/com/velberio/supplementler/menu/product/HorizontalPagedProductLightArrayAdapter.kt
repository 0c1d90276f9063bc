/*
 * Shows product cards in a horizontal RecyclerView. setList replaces the backing list and redraws
 * every row. onCreateViewHolder inflates a row binding and builds bold and medium typeface spans
 * that the row uses for its price text. onBindViewHolder wires the add-to-basket, name and image
 * taps to the listener by adapter position, then has the holder's bindItem draw the product.
 * bindItem fills the name, thumbnail, price, rating and comment count, and branches on whether the
 * product is out of stock or discounted.
 */
package com.velberio.supplementler.menu.product

import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.ReleatedProductListItemBinding
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.home.HomeProductListAdapter
import com.velberio.supplementler.network.coreapi.ApiProductLight

import euromobileandroid.utils.Utils

/**
 * Adapter to display list of Products
 * in a horizontal List
 *
 * @param listener    [HomeProductListAdapter.RecycleViewItemClick]
 * @param mUserHelper Logged in user information
 */
class HorizontalPagedProductLightArrayAdapter(private val listener: HomeProductListAdapter.RecycleViewItemClick, var mUserHelper: UserHelper) : RecyclerView.Adapter<HorizontalPagedProductLightArrayAdapter.ModelViewHolder>() {
    /**
     * Replaced with new span objects on each onCreateViewHolder call and passed into that row's
     * holder, so these fields hold only the most recently created spans.
     */
    var typefaceSpanBold: MyTypeFaceSpan? = null
    var typefaceSpanMedium: MyTypeFaceSpan? = null
    /**
     * Private backing list that only setList changes, so the row count and the bound items always
     * come from the same list.
     */
    private val apiProductList = ArrayList<ApiProductLight>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.getContext())
        // Spans are resolved from the parent's context because they depend on font resources.
        typefaceSpanBold = parent.getContext().typeFaceSpan(R.string.font_bold)
        typefaceSpanMedium = parent.getContext().typeFaceSpan(R.string.font_medium)

        return ModelViewHolder(ReleatedProductListItemBinding.inflate(layoutInflater, parent, false), typefaceSpanBold, typefaceSpanMedium)
    }

    override fun getItemCount(): Int {
        return apiProductList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        // The listener gets the bound position and the row root cast to ConstraintLayout, so the
        // row layout's root must be a ConstraintLayout or the tap throws.
        holder.binding.addToBasket.setOnClickListener { view -> listener.onAddToBasketClick(view, position, holder.itemView as ConstraintLayout) }
        holder.binding.txtProductName.setOnClickListener { view -> listener.onProductDetailClick(position) }
        holder.binding.imgProduct.setOnClickListener { view -> listener.onProductDetailClick(position) }
        holder.bindItem(apiProductList.get(position))
    }

    /**
     * Notify UI for new data set
     */
    fun setList(newList: ArrayList<ApiProductLight>) {
        // Clears and refills the list instead of keeping the caller's list, so later changes to
        // newList do not reach the adapter until setList is called again.
        apiProductList.clear()
        apiProductList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * ViewHolder pattern class for appropriate
     * UI representation of data
     */
    class ModelViewHolder(val binding: ReleatedProductListItemBinding, var typefaceSpanBold: MyTypeFaceSpan?, var typefaceSpanMedium: MyTypeFaceSpan?) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindItem(mProduct: ApiProductLight) {
            binding.txtProductName.setText(mProduct.name)
            if (!TextUtils.isEmpty(mProduct.getThumbUrl())) {
                // Clears the recycled view's image first, so a previous product's picture does not
                // show while the new thumbnail loads.
                binding.imgProduct.setImageResource(0)
                val thumbImageUrl = mProduct.getThumbUrl()
                binding.imgProduct.loadImage(thumbImageUrl)
            } else {
                binding.imgProduct.setImageResource(0)
            }
            // Out-of-stock products show a fixed text on a red border in place of the price, and
            // their rating and comment count are hidden.
            if (!mProduct.isHasStock()) {
                binding.txtProductPrice.setText("TÜKENDİ")
                binding.txtProductPrice.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.border_red))
                binding.rbProductRating.setVisibility(View.GONE)
                binding.commentCount.setText("")
            } else {
                // A strikethrough is drawn only when the old price is strictly higher, and an
                // equal or lower old price shows the current price alone.
                if (mProduct.getOldPrice() > mProduct.getPrice()) {
                    val oldPrice: String = Utils.formatPrice(mProduct.getOldPrice()).toString() + " TL"
                    // The leading space separates the two prices, and it belongs to the new-price
                    // part, so it gets the bold span.
                    val newPrice: String = " " + Utils.formatPrice(mProduct.getPrice()) + " TL"
                    // Set as SPANNABLE so that getText can be cast to Spannable below. For
                    // example, if oldPrice is "100 TL" (6 chars) and newPrice is " 80 TL" (6
                    // chars), the old-price spans cover 0 to 6 and the bold span covers 6 to 12.
                    binding.txtProductPrice.setText(oldPrice + newPrice, TextView.BufferType.SPANNABLE)
                    val strikeThroughSpan = StrikethroughSpan()
                    (binding.txtProductPrice.getText() as Spannable).setSpan(strikeThroughSpan, 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    (binding.txtProductPrice.getText() as Spannable).setSpan(ForegroundColorSpan(binding.getRoot().getContext().getResources().getColor(R.color.oldpricetext_color)), 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The old price is styled smaller, with the old-price colour, strikethrough
                    // and the medium typeface.
                    val textSize: Int = binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.oldprice_text_size)
                    (binding.txtProductPrice.getText() as Spannable).setSpan(AbsoluteSizeSpan(textSize), 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    (binding.txtProductPrice.getText() as Spannable).setSpan(typefaceSpanMedium, 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    (binding.txtProductPrice.getText() as Spannable).setSpan(typefaceSpanBold, oldPrice.length, oldPrice.length + newPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    val currentPrice: String = Utils.formatPrice(mProduct.getPrice()).toString() + " TL"
                    binding.txtProductPrice.setText(currentPrice)
                }
                // Resets the background, because a recycled row may still carry the red border
                // from an out-of-stock item.
                binding.txtProductPrice.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(android.R.color.transparent))
                // A null rating or the string "0" hides the rating bar.
                if (mProduct.getRateGeneralValue() != null && !mProduct.getRateGeneralValue().equals("0")) {
                    // The rating value is divided by 20, so "80" becomes 4.0 and "100" becomes 5.0
                    // on the bar.
                    binding.rbProductRating.setRating((mProduct.getRateGeneralValue().toDouble() / 20).toFloat())
                    binding.rbProductRating.setVisibility(View.VISIBLE)
                } else {
                    binding.rbProductRating.setVisibility(View.GONE)
                }
                // A count of zero or less clears the text, so no "(0)" is shown.
                if (mProduct.getProductCommentCount() > 0) {
                    binding.commentCount.setText("(" + mProduct.getProductCommentCount() + ")")
                } else {
                    binding.commentCount.setText("")
                }
            }
        }
    }
}
