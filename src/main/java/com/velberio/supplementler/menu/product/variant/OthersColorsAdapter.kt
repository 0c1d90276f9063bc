/*
 * Shows sibling products as image-and-name tiles and passes the tapped product to the listener.
 * The tile whose product id equals the selected id is highlighted. setList replaces the products
 * and the selected id together, then redraws all rows. Each row is drawn by the holder's bindItem
 * and then restyled in onBindViewHolder from the adapter's current selected id, because a holder
 * keeps the id it was given when it was created.
 */
package com.velberio.supplementler.menu.product.variant

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.OtherColorItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.menu.product.relatedProduct.RelatedProductClickListener
import com.velberio.supplementler.network.coreapi.Product
import java.util.Locale

class OthersColorsAdapter(
    val listener: RelatedProductClickListener
) : RecyclerView.Adapter<OthersColorsAdapter.ModelViewHolder>() {

    private var otherColorsList = ArrayList<Product>()
    private lateinit var binding: OtherColorItemBinding
    /**
     * Null means no tile is highlighted, and an id that matches no product has the same effect.
     */
    private var selectedProductId : Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = OtherColorItemBinding.inflate(inflater, parent, false)

        return ModelViewHolder(binding, listener, selectedProductId)
    }

    override fun getItemCount(): Int = otherColorsList.size

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val product = otherColorsList[position]
        holder.bindItem(product)
        // This runs after bindItem, so it overrides the styling bindItem set from the holder's own
        // copy of the id. That copy is fixed when the holder is made and is not updated when
        // setList changes the selection.
        val isSelected = selectedProductId != null && selectedProductId == product.id
        holder.binding.productImageLayout.isSelected = isSelected
        holder.binding.colorText.setTextColor(
            if (isSelected) Color.BLACK else holder.binding.colorText.context.getColor(R.color.other_color_text_color)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(newList: ArrayList<Product>, selectedId : Int?) {
        otherColorsList.clear()
        otherColorsList.addAll(newList)

        selectedProductId = selectedId
        notifyDataSetChanged()
    }

    class ModelViewHolder(
        val binding: OtherColorItemBinding,
        val listener: RelatedProductClickListener,
        private val selectedProductId: Int?
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(item: Product) {
            item.productPictures?.let {
                // Only the first picture's thumbnail is loaded, and a null picture list leaves the
                // image as it was.
                binding.productImage.loadImage(it[0].thumbSize)
            }

            // The first variant's name is lowercased and then its first letter is capitalised, so
            // "DARK BLUE" gives "Dark blue".
            binding.colorText.text = item.productVariants[0].name.lowercase().capitalize(
                Locale.ROOT
            )

            binding.root.setOnClickListener {
                listener.onClick(item)
            }

            binding.productImageLayout.isSelected = (selectedProductId != null && selectedProductId == item.id)
            if (selectedProductId != null && selectedProductId == item.id){
                binding.colorText.setTextColor(Color.BLACK)
            }else{
                binding.colorText.setTextColor(binding.colorText.context.getColor(R.color.other_color_text_color))
            }
        }
    }
}
