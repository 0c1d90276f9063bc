/*
 * Lists API categories by name and passes the tapped category's id to the listener. setList
 * replaces the whole list and redraws every row.
 */
package com.velberio.supplementler.menu.fitmoda

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.FitmodaMenuDetailItemBinding
import com.velberio.supplementler.network.coreapi.ApiCategory

class FitmodaMenuDetailItemAdapter(val listener: FitmodaMenuClickListener) : RecyclerView.Adapter<FitmodaMenuDetailItemAdapter.ModelViewHolder>() {
    /**
     * Holds only the last inflated row binding; each holder keeps its own.
     */
    lateinit var binding: FitmodaMenuDetailItemBinding
    /**
     * Public and mutable; direct changes don't show until the adapter is notified.
     */
    var menuList: ArrayList<ApiCategory> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        binding = FitmodaMenuDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bindItem(menuList[position])
        // The listener gets the id of the item at the position this row was bound to.
        holder.binding.root.setOnClickListener {
            listener.onClick(menuList[position].id)
        }
    }

    class ModelViewHolder(val binding: FitmodaMenuDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(subCategory: ApiCategory) {
            binding.categoryName.text = subCategory.name
        }
    }

    fun setList(newList: ArrayList<ApiCategory>) {
        menuList.clear()
        menuList.addAll(newList)
        notifyDataSetChanged()
    }
}
