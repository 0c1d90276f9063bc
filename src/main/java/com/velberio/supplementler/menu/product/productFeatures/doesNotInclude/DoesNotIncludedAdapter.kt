/*
 * Displays ProductSpecification entries in a RecyclerView, one row per entry showing an image
 * loaded from its pictureUrl and its name. setList replaces the adapter's own copy of the entries
 * and triggers a full rebind, and getItemCount and onBindViewHolder then read that copy by
 * position.
 */
package com.velberio.supplementler.menu.product.productFeatures.doesNotInclude

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.DoesNotIncludedItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.ProductSpecification

class DoesNotIncludedAdapter :
    RecyclerView.Adapter<DoesNotIncludedAdapter.ModelViewHolder>() {

    private var notIncludedList = ArrayList<ProductSpecification>()
    private lateinit var itemBinding: DoesNotIncludedItemBinding

    class ModelViewHolder(private val itemBinding: DoesNotIncludedItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Called for each visible row. A recycled holder gets both its image and its name
         * overwritten, so nothing from the previous entry remains.
         */
        fun bind(productSpecification: ProductSpecification) {
                itemBinding.specificationImage.loadImage(productSpecification.pictureUrl)
                itemBinding.specificationName.text = productSpecification.name
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        itemBinding = DoesNotIncludedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return notIncludedList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bind(notIncludedList[position])
    }

    /**
     * Clearing before adding makes each call replace the list rather than append to it, and an
     * empty list leaves no rows.
     */
    fun setList(newList: List<ProductSpecification>) {
        notIncludedList.clear()
        notIncludedList.addAll(newList.toList())
        notifyDataSetChanged()
    }
}
