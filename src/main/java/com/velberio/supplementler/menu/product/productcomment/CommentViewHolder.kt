/*
 * Fills one product review row with a purchase badge, title, text and author. It shows up to three
 * scores labelled with the product's rate_1, rate_2 and rate_4 names, plus the helpful yes/no
 * buttons and their totals. A vote is accepted only when both currentMobileUser and currentUser
 * are non-null. Otherwise the listener shows an alert. A vote that differs from the item's
 * customerHelpfullComment is sent through helpfulButtonClicked and stored on the item as 1 or -1,
 * and then onDataSetChanged redraws the list.
 */
package com.velberio.supplementler.menu.product.productcomment

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.ProductCommentsListItemBinding
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductReview

/**
 * The owning adapter supplies onDataSetChanged, so the holder can ask for a full rebind after it
 * changes a review.
 */
class CommentViewHolder(
    private val binding: ProductCommentsListItemBinding, val mUserHelper: UserHelper,
    private val onDataSetChanged: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: ProductReview, listener: ProductCommentsListener, mProduct: Product?) {


        binding.apply {
            purchasedImageView.visibility = if (item.isProductPurchased) View.VISIBLE else View.GONE
            purchasedText.visibility = if (item.isProductPurchased) View.VISIBLE else View.GONE
            txtProductreviewTitle.text = item.title
            txtProductreviewDesc.text = item.reviewText
            txtCustomerName.text = item.customerName

            // Labels come from the product, so every row shows the same names, and a null product
            // leaves them null.
            rate1Text.text = mProduct?.rate_1?.name
            rate2Text.text = mProduct?.rate_2?.name
            rate4Text.text = mProduct?.rate_4?.name

            // Score 1 and its count are written only for a positive rating, for example 4 gives
            // four stars and "4".
            if (item.rating > 0) {
                rate1Score.rating = item.rating.toFloat()
                rate1Count.text = item.rating.toString()
            }
            rate1Score.isVisible = item.rating != 0

            // For scores 2 and 4, the bar, count and label are hidden together when the value is 0
            // or less, and values are set only when shown.
            val rate2Visible = item.rating_2 > 0
            rate2Score.isVisible = rate2Visible
            rate2Count.isVisible = rate2Visible
            rate2Text.isVisible = rate2Visible
            if (rate2Visible) {
                rate2Score.rating = item.rating_2.toFloat()
                rate2Count.text = item.rating_2.toString()

            }

            val rate4Visible = item.rating_4 > 0
            rate4Score.isVisible = rate4Visible
            rate4Count.isVisible = rate4Visible
            rate4Text.isVisible = rate4Visible
            if (rate4Visible) {
                rate4Score.rating = item.rating_4.toFloat()
                rate4Count.text = item.rating_4.toString()

            }

            //helpfulness
            btnYes.text = binding.root.context.getString(R.string.yes, "(${item.helpfulYesTotal})")
            // Each total is wrapped in parentheses and passed into the string resource, for
            // example helpfulNoTotal 3 gives "(3)".
            btnNo.text = binding.root.context.getString(R.string.no, "(${item.helpfulNoTotal})")

            btnNo.setOnClickListener {
                if (mUserHelper.currentMobileUser != null && mUserHelper.currentUser != null) {

                    // -1 marks a "not helpful" vote, so pressing No again after it is stored sends
                    // nothing. The mark lives on the item and survives rebinding.
                    if (item.customerHelpfullComment != -1) {
                        listener.helpfulButtonClicked(item.id, false)
                        item.customerHelpfullComment = -1
                        // The displayed totals come from helpfulYesTotal and helpfulNoTotal, which
                        // this code does not change.
                        onDataSetChanged.invoke()
                    }
                } else {
                    // This alert also appears when only one of the two user objects is present.
                    listener.showAlert("Sadece kayıtlı üyelerimiz bu özelliği kullanabilirler.")
                }
            }
            btnYes.setOnClickListener {
                if (mUserHelper.currentMobileUser != null && mUserHelper.currentUser != null) {
                    // 1 marks a "helpful" vote, so switching from No to Yes sends a new call with
                    // true.
                    if (item.customerHelpfullComment != 1) {
                        listener.helpfulButtonClicked(item.id, true)
                        item.customerHelpfullComment = 1
                        onDataSetChanged.invoke()
                    }
                } else {
                    listener.showAlert("Sadece kayıtlı üyelerimiz bu özelliği kullanabilirler.")
                }
            }
        }

    }

}
