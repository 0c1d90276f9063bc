/*
 * Shows best-selling products as a RecyclerView of tappable rows, each with an image, a name and a
 * price. setList replaces the whole list and refreshes every row. onBindViewHolder passes the item
 * and the listener given at construction to BestSellerViewHolder.bind, which reports the product
 * id back when the row is tapped.
 */
package com.velberio.supplementler.checkout.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.checkout.checkout.model.ProductLight
import com.velberio.supplementler.databinding.BestSellerProductItemBinding
import com.velberio.supplementler.helpers.loadImage

class CheckoutBestSellerAdapter(listener: BestSellerProductClickListener) :
    RecyclerView.Adapter<CheckoutBestSellerAdapter.BestSellerViewHolder>() {
    var listener: BestSellerProductClickListener
    /**
     * Holds only the last inflated binding. Each holder keeps its own binding.
     */
    private lateinit var binding: BestSellerProductItemBinding
    private var productList = ArrayList<ProductLight>()

    init {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestSellerViewHolder {
        binding =
            BestSellerProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BestSellerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: BestSellerViewHolder, position: Int) {
        holder.bind(productList[position], listener)
    }

    fun setList(newList: ArrayList<ProductLight>) {

        productList.clear()
        productList.addAll(newList)
        notifyDataSetChanged()
    }

    class BestSellerViewHolder(binding: BestSellerProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: BestSellerProductItemBinding

        init {
            this.binding = binding
        }

        fun bind(productLight: ProductLight, listener: BestSellerProductClickListener) {
            binding.productImage.loadImage(productLight.thumbUrl)
            binding.productName.text = productLight.name
            // The price is shown as its toString value followed by " TL". A null price clears the
            // text, so a recycled row does not keep the previous price.
            binding.productPrice.text = productLight.price?.let { it.toString() + " TL" } ?: ""
            binding.root.setOnClickListener {
                // A null productID makes the tap do nothing.
                productLight.productID?.let { productId -> listener.onClick(productId) }
            }
        }
    }
}
