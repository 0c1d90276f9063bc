/*
 * Shows product specifications as filter rows, each with its name and, when isSelectedFilterCount
 * returns more than zero, a badge with that count. setList replaces the whole list and redraws
 * every row. A tap hands the row's item and its current layout position to the listener given at
 * construction.
 */
package com.velberio.supplementler.menu.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.MainFilterItemBinding
import com.velberio.supplementler.network.coreapi.ProductSpecification

class MainFilterAdapter(private var clickListener: OnItemClickListener<ProductSpecification>) :
    RecyclerView.Adapter<MainFilterAdapter.MainFilterViewHolder>() {
    /**
     * The adapter's own list: setList copies entries into it, so later changes to the caller's
     * list don't show until setList is called again.
     */
    private var mainFilterList: ArrayList<ProductSpecification> = arrayListOf()
    /**
     * Holds only the most recently inflated row; each view holder keeps its own binding.
     */
    private lateinit var mainFilterBinding: MainFilterItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainFilterViewHolder {
        mainFilterBinding = MainFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainFilterViewHolder(mainFilterBinding)
    }

    override fun getItemCount(): Int {
        return mainFilterList.size
    }

    override fun onBindViewHolder(holder: MainFilterViewHolder, position: Int) {
        holder.bindItem(mainFilterList[position], clickListener)
    }

    class MainFilterViewHolder(private val binding: MainFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(filterItem: ProductSpecification, clickListener: OnItemClickListener<ProductSpecification>) {
            binding.mainFilterName.text = filterItem.name

            // A count of 0 or less hides the badge with GONE so it takes no space; a count of 3
            // shows "3".
            filterItem.isSelectedFilterCount().let {
                if (it > 0) {
                    binding.filterCount.visibility = View.VISIBLE
                    binding.filterCount.text = it.toString()
                } else {
                    binding.filterCount.visibility = View.GONE
                }
            }

            // layoutPosition is read when the tap happens, so it gives the row's place at that
            // moment, not at bind time.
            binding.root.setOnClickListener {
                clickListener.onClick(filterItem, layoutPosition)
            }
        }
    }

    /**
     * Clearing first makes the list hold exactly newList's entries; notifyDataSetChanged redraws
     * all rows because no per-item diff is computed.
     */
    fun setList(newList: ArrayList<ProductSpecification>) {
        mainFilterList.clear()
        mainFilterList.addAll(newList)
        notifyDataSetChanged()
    }
}
