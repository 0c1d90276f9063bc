/*
 * Lists product benefit descriptions, one text row per ProductBenefit. The adapter keeps its own
 * list, and setList copies the given entries into it and redraws all rows. Items the caller later
 * adds to or removes from its own list do not appear until setList is called again.
 */
package com.velberio.supplementler.menu.product.productFeatures.benefits

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.ProductBenefitItemBinding
import com.velberio.supplementler.network.coreapi.product.ProductBenefit

class ProductBenefitsAdapter : RecyclerView.Adapter<ProductBenefitsAdapter.ModelViewHolder>() {

    private var binding: ProductBenefitItemBinding? = null
    private val list: ArrayList<ProductBenefit> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        binding = ProductBenefitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding!!)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val productBenefit = list[position]
        holder.bindItem(productBenefit)
    }

    class ModelViewHolder(val binding: ProductBenefitItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(productBenefit: ProductBenefit) {
            // Only the description field is shown; the rest of the ProductBenefit is not used
            // here.
            binding.benefitText.text = productBenefit.description
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(newList: ArrayList<ProductBenefit>) {
        // The list is cleared before adding, so it is replaced rather than appended to; an empty
        // newList leaves no rows.
        list.apply {
            clear()
            addAll(newList)
        }

        notifyDataSetChanged()
    }
}
