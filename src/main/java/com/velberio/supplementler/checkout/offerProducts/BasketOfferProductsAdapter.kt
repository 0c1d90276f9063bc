/*
 * Lists offer products as gift rows and sends a row click to a BasketGiftSelectListener. The owner
 * fills the list with setList, which replaces it and redraws every row. Each holder gets the
 * listener and the force-redirect flag when it is created. onBindViewHolder passes the
 * adapter-wide isActive flag, which decides whether rows react to clicks. A row shows the name,
 * the image, a struck-through total price, and a radio icon that follows the product's isSelected
 * flag.
 */
package com.velberio.supplementler.checkout.offerProducts

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.BasketGiftItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.checkout.OfferProduct

import java.util.Locale

class BasketOfferProductsAdapter(val listener: BasketGiftSelectListener?, private var isActive: Boolean, private var isForceRedirectCheckout :  Boolean) : RecyclerView.Adapter<BasketOfferProductsAdapter.BasketOfferProductHolder>() {

    private var productList = arrayListOf<OfferProduct>()
    private lateinit var binding: BasketGiftItemBinding

    class BasketOfferProductHolder(
            val binding: BasketGiftItemBinding,
            val listener: BasketGiftSelectListener?,
            val isForceRedirectCheckout : Boolean
    ) :
            RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(product: OfferProduct, isActive: Boolean) {
            // When active, a click passes this row's product and the force-redirect flag to the
            // listener. When inactive, the row is not clickable and is drawn at half opacity.
            if (isActive) {
                binding.root.isClickable = true
                binding.root.setOnClickListener {
                    listener?.onGiftSelected(product, isForceRedirectCheckout)
                }
            } else {
                binding.root.isClickable = false
                binding.root.alpha = .5F
            }

            binding.productName.text   = product.name

            binding.productImg.loadImage(product.imageUrl)
            if (product.productPrice != null){
                // The total shown is unit price times required quantity. For example, 25.0 × 2
                // gives "50.0 TL", struck through across the whole text.
                val fakePrice =  product.productPrice!! * product.requiredQuantity!!

                val text = "$fakePrice TL"
                val roughSpan = StrikethroughSpan()
                val spannable = SpannableStringBuilder()
                spannable.append(text)
                spannable.setSpan(roughSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.price.text   = spannable
            } else {
                binding.price.text = ""
            }
            val productName = product.name
            // The name is lowercased with Locale.ROOT and checked for that phrase. A match hides
            // the price row, and a null name counts as no match.
            val isContains = productName?.lowercase(Locale.ROOT)?.contains("ödül puan") ?: false
            if (isContains)
                binding.price.visibility = View.GONE
            else binding.price.visibility = View.VISIBLE


            if (product.isSelected)
                binding.giftSelector.setImageResource(R.drawable.icon_radio_selected)
            else binding.giftSelector.setImageResource(R.drawable.icon_radio)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(newList: ArrayList<OfferProduct>) {
        productList.clear()
        productList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketOfferProductHolder {
        binding = BasketGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketOfferProductHolder(binding, listener, isForceRedirectCheckout)
    }

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(holder: BasketOfferProductHolder, position: Int) {
        holder.bind(productList[position], isActive)
    }

}
