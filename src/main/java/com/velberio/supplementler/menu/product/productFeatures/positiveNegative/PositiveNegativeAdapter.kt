/*
 * Renders a list of flagged texts. Each row shows the String of a Pair plus a marker view tinted
 * green when the Boolean is true and red when it is false. setList replaces the stored pairs and
 * rebinds every row.
 */
package com.velberio.supplementler.menu.product.productFeatures.positiveNegative

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.PositiveNegativeItemBinding

class PositiveNegativeAdapter : RecyclerView.Adapter<PositiveNegativeAdapter.PositiveNegativeHolder>() {

    private val itemList = ArrayList<Pair<Boolean, String>>()
    private lateinit var binding: PositiveNegativeItemBinding

    class PositiveNegativeHolder (val binding: PositiveNegativeItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: Pair<Boolean, String>) {
            binding.itemText.text = item.second

            // The tint is set on every bind, so a recycled row moving from a true item to a false
            // item turns from green to red.
            binding.view.backgroundTintList = ColorStateList.valueOf(
                when {
                    item.first -> Color.GREEN
                    else -> Color.RED
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositiveNegativeHolder {
        binding = PositiveNegativeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PositiveNegativeHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: PositiveNegativeHolder, position: Int) {
        holder.bindItem(itemList[position])
    }

    /**
     * Items are copied into itemList, so later changes to the caller's list do not reach the
     * adapter until setList is called again.
     */
    fun setList(list: ArrayList<Pair<Boolean, String>>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }
}
