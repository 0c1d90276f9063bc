/*
 * Shows ProductSpecification entries as checkbox rows in a RecyclerView and tracks which rows are
 * checked in a SparseBooleanArray keyed by position. The adapter passes that array and its item
 * list to every holder it creates, so holder clicks and later rebinds share one selection state.
 * setList replaces the rows and seeds the flags from isItemChecked, and clearAllFilter drops every
 * flag before a full rebind.
 */
package com.velberio.supplementler.menu.filter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.databinding.ChildFilterItemToggleBinding
import com.velberio.supplementler.network.coreapi.ProductSpecification

import java.util.ArrayList

class ChildFilterAdapter(val listener: ChildFilterSelectorFragment.FilterItemClickListener): RecyclerView.Adapter<ChildFilterHolder>() {

    /**
     * Holders index into this same list object, so setList refills it in place rather than
     * assigning a new list.
     */
    private val itemList : ArrayList<ProductSpecification> = ArrayList()
    private val itemStateArray = SparseBooleanArray()
    /**
     * Holds only the most recently inflated row, because each holder keeps its own binding.
     */
    private lateinit var binding: ChildFilterItemToggleBinding


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildFilterHolder {
        binding = ChildFilterItemToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildFilterHolder(binding, itemStateArray, listener, itemList)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ChildFilterHolder, position: Int) {
        holder.bindItem(itemList[position])
    }

    fun setList(newList : ArrayList<ProductSpecification>){

        // Flags are cleared first, so positions from the previous list do not carry over to the
        // new one.
        itemStateArray.clear()
        itemList.clear()
        itemList.addAll(newList)

        for(item in newList){
            if(item.isItemChecked)
                // indexOf returns the first equal element, so if two entries compare equal, both
                // writes land on the first one's index.
                itemStateArray.put(itemList.indexOf(item),true)
            else
                itemStateArray.put(itemList.indexOf(item),false)
        }

        notifyDataSetChanged()
    }

    fun clearAllFilter(){
        // With no keys left, get(position, false) returns false in bindItem, so every rebound row
        // shows unchecked while itemList stays unchanged.
        itemStateArray.clear()
        notifyDataSetChanged()
    }


}
