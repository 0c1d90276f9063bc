/*
 * Lists subcategories as rows with a name and an image, and reports the tapped row's id_2 to the
 * listener. The image comes from a local resource when imageResId is set; otherwise it comes from
 * the first picture's fullSize through loadImage. setList replaces rows in full and redraws the
 * list.
 */
package com.velberio.supplementler.menu.fitmoda

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.MenuItemBinding
import com.velberio.supplementler.helpers.loadImage

class FitmodaMenuAdapter(val listener: FitmodaMenuClickListener) : RecyclerView.Adapter<FitmodaMenuAdapter.ModelViewHolder>() {
    private lateinit var binding: MenuItemBinding
    private var menuList: ArrayList<SubCategories> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        binding = MenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ModelViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bindItem(menuList[position])
        holder.binding.root.setOnClickListener {
            // A row whose id_2 is null ignores taps.
            menuList[position].id_2?.let { menuId -> listener.onClick(menuId) }
        }
    }

    class ModelViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(subCategories: SubCategories) {
            binding.categoryName.text = subCategories.name
            if (subCategories.imageResId != null) {
                binding.categoryImage.setImageResource(subCategories.imageResId!!)
            } else {
                // getOrNull keeps an empty pictures list from throwing; loadImage then receives
                // null.
                binding.categoryImage.loadImage(subCategories.pictures.getOrNull(0)?.fullSize)
            }
        }
    }

    /**
     * Copies into the adapter's own list, then redraws every row.
     */
    fun setList(list: ArrayList<SubCategories>) {
        menuList.clear()
        menuList.addAll(list)
        notifyDataSetChanged()
    }
}
