/*
 * Shows a list of product variants as tappable text rows and reports each tap to the listener with
 * the variant and its position. Callers fill the rows through setList and mark the current choice
 * through setSelected, and both redraw every row. While binding, each row's text comes from the
 * variant's optionValue. Its highlight comes from comparing its erpCode with that of the selected
 * variant.
 */
package com.velberio.supplementler.menu.product.variant

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.FitVariantItemBinding
import com.velberio.supplementler.menu.filter.OnItemClickListener
import com.velberio.supplementler.network.coreapi.ProductVariant
import java.util.Locale

class FitVariantAdapter(
    private val clickListener: OnItemClickListener<ProductVariant>
) : RecyclerView.Adapter<FitVariantAdapter.ModelViewHolder>() {

    /**
     * The adapter keeps its own copy of the caller's list, because setList clears it and then
     * refills it. Changes made later to the passed list do not appear until setList is called
     * again.
     */
    private val itemList = ArrayList<ProductVariant>()

    /**
     * The selection is matched by erpCode, not by object identity, so an equal-coded variant from
     * a freshly loaded list still highlights. Null highlights no row.
     */
    private var selectedVariant: ProductVariant? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setList(newList: ArrayList<ProductVariant>) {
        itemList.clear()
        itemList.addAll(newList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(variant: ProductVariant?){
        selectedVariant = variant
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = FitVariantItemBinding.inflate(inflater, parent, false)
        return ModelViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val variant = itemList[position]
        holder.bindItem(variant)

        holder.binding.root.setOnClickListener {
            clickListener.onClick(itemList[position], position)
        }
    }

    inner class ModelViewHolder(
        val binding: FitVariantItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(item: ProductVariant) {
            // Only the value "standart", in any casing, is normalised. For example, "STANDART"
            // becomes "Standart", and every other value is shown unchanged.
            binding.variantText.text =
                if ("standart" == item.optionValue.lowercase()){
                    item.optionValue.lowercase().replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }
                }else {
                    item.optionValue
                }


            if (selectedVariant != null && selectedVariant!!.erpCode == item.erpCode ){
                binding.variantText.setTextColor(binding.root.context.getColor(R.color.bright_app_color))
                binding.root.isSelected = true
            }else{
                binding.variantText.setTextColor(binding.root.context.getColor(R.color.black))
                binding.root.isSelected = false
            }
        }
    }
}
