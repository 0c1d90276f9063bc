/*
 * Shows the products of one order as a list of cards and turns taps on a card into calls on an
 * OrderDetailProductCallback. The adapter hands its single callback to every ViewHolder it
 * creates. Each holder wires its click listeners once in init and keeps the last model given to
 * bind, so a tap always acts on the item the recycled row currently shows. bind sets the image,
 * the texts and which parts are visible from flags on the model. The DiffUtil callback matches
 * rows by productId and redraws a row when its model is no longer equal.
 */
package com.velberio.supplementler.user.order.detail.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velberio.supplementler.databinding.ItemOrderDetailProductBinding
import com.velberio.supplementler.network.coreapi.GenericKeyValue
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.user.order.detail.model.OrderDetailProductsSectionUiModel

class OrderDetailProductsSectionListAdapter(
    val listener: OrderDetailProductCallback
) : ListAdapter<OrderDetailProductsSectionUiModel, OrderDetailProductsSectionListAdapter.ViewHolder>(
    OrderDetailProductsDiffCallback()
) {
    /**
     * Implemented by the host screen. viewProduct takes either an id or a whole Product: the
     * holder passes the id for published products and the Product object otherwise.
     */
    interface OrderDetailProductCallback {
        fun viewProduct(productId: Int? = null, product: Product? = null)

        fun rateProduct(
            productId: Int,
            rate1: GenericKeyValue?,
            rate2: GenericKeyValue?,
            rate4: GenericKeyValue?
        )

        fun addToBasket(productId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderDetailProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder gets the same listener, so all rows report to one callback.
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        val binding: ItemOrderDetailProductBinding,
        listener: OrderDetailProductCallback
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind. The click listeners read it when the tap happens, so a tap
         * before any bind does nothing.
         */
        private var model: OrderDetailProductsSectionUiModel? = null

        init {
            // Opens the product only when productId parses as an Int; a non-numeric id makes the
            // tap a no-op.
            binding.root.setOnClickListener {
                model?.let { model ->
                    model.productId?.toIntOrNull()?.let { productId ->
                        model?.let {
                            if (it.product.isPublished) {
                                listener.viewProduct(productId = productId)
                            } else {
                                listener.viewProduct(product = it.product)
                            }
                        }
                    }
                }
            }

            // Passes the stored rate1, rate2 and rate4 values unchanged together with the parsed
            // id; nothing is called when the id is not numeric.
            binding.cardRateProduct.setOnClickListener {
                model?.let { model ->
                    model.productId?.toIntOrNull()?.let { productId ->
                        listener.rateProduct(productId, model.rate1, model.rate2, model.rate4)
                    }
                }
            }

            binding.cardAddToBasket.setOnClickListener {
                val currentModel = model ?: return@setOnClickListener
                // Uses the same condition that picks the button label in bind. A non-combination
                // item with reorderAvailable true is added to the basket by product.id; any other
                // item opens the product, just as a row tap does. Keep the two conditions in step
                // so the label matches the action.
                if (!currentModel.combinationItem && currentModel.reorderAvailable) {
                    listener.addToBasket(currentModel.product.id)
                } else {
                    currentModel.productId.toIntOrNull()?.let { productId ->
                        if (currentModel.product.isPublished) {
                            listener.viewProduct(productId = productId)
                        } else {
                            listener.viewProduct(product = currentModel.product)
                        }
                    }
                }
            }
        }

        /**
         * Runs on every bind of a recycled holder. Each visibility is set in both branches, so no
         * row keeps the state of the item it showed before.
         */
        fun bind(model: OrderDetailProductsSectionUiModel) {
            this.model = model

            Glide
                .with(binding.imgProduct)
                .load(model.productImageUrl)
                .into(binding.imgProduct)

            binding.txtProductName.text = model.productName
            binding.txtProductCount.text = model.count.toString()
            binding.txtProductPrice.text = model.productPrice
            binding.txtGift.visibility = if (model.giftProduct) {
                VISIBLE
            } else {
                GONE
            }
            // Order actions show only for items that are neither gifts nor combination children; a
            // gift stays without actions even when childItem is false.
            binding.lytOrderAction.visibility = if (!model.giftProduct && !model.childItem) {
                VISIBLE
            } else {
                GONE
            }
            binding.lytProductTotal.visibility = if (!model.giftProduct) {
                VISIBLE
            } else {
                GONE
            }
            binding.txtAddBasket.text =
                if (!model.combinationItem && model.reorderAvailable) {
                    "Tekrar Al"
                } else {
                    "Ürünü İncele"
                }
            // productVariant is a (title, value) pair. When it is null the whole variant block is
            // hidden and both texts are cleared.
            binding.lytProductVariant.visibility = if (model.productVariant != null) {
                VISIBLE
            } else {
                GONE
            }
            binding.txtProductVariant.text = model.productVariant?.second
            binding.txtProductVariantTitle.text = model.productVariant?.first
            binding.subscriptionOrderText.visibility = if (model.isSubscriptionProduct == true) {
                VISIBLE
            } else {
                GONE
            }
            // Subscription items lose the basket/inspect button, but row taps and the rating card
            // still work for them.
            binding.cardAddToBasket.visibility =
                if (model.isSubscriptionProduct == true) GONE else VISIBLE
        }
    }

    class OrderDetailProductsDiffCallback : DiffUtil.ItemCallback<OrderDetailProductsSectionUiModel>() {
        override fun areItemsTheSame(oldItem: OrderDetailProductsSectionUiModel, newItem: OrderDetailProductsSectionUiModel): Boolean {
            // Rows are matched only by productId, so two order items for the same product count as
            // the same item when the list is diffed.
            return oldItem.productId == newItem.productId
        }

        override fun areContentsTheSame(oldItem: OrderDetailProductsSectionUiModel, newItem: OrderDetailProductsSectionUiModel): Boolean {
            // Relies on the model's equals, so a change in any compared field redraws the row.
            return oldItem == newItem
        }
    }
}
