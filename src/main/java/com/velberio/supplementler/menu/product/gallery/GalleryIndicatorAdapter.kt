/*
 * Shows a row of gallery thumbnails that Picasso loads from URL strings, and gives the thumbnail
 * at the selected index a drawable background while the others stay transparent. A tap passes the
 * tapped index to a SliderItemClickListener. setSelectedPosition stores a new index and rebinds
 * every row so the highlight moves.
 */
package com.velberio.supplementler.menu.product.gallery

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.GalleryIndicatorItemBinding
import com.squareup.picasso.Picasso

class GalleryIndicatorAdapter(
        private val list: ArrayList<String>,
        private var selectedPosition: Int,
        private val onItemClickListener: SliderItemClickListener
) : RecyclerView.Adapter<GalleryIndicatorAdapter.IndicatorViewHolder>() {

    private var binding: GalleryIndicatorItemBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        binding = GalleryIndicatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndicatorViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, selectedPosition)
        holder.itemView.setOnClickListener {
            onItemClickListener.onClickItem(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh is used because both the old and the new highlighted rows must redraw.
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size


    class IndicatorViewHolder(
        private val binding: GalleryIndicatorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(url: String, selectedPosition: Int) {
            Picasso.get().load(url).into(binding.imgSlider)
            // Compares the holder's own adapter position, so a row is highlighted only while it
            // sits at the selected index; for example, a selected index of 2 highlights the third
            // thumbnail.
            if (adapterPosition == selectedPosition)
                binding.cardView.setBackgroundResource(R.drawable.selected_gallery_img_bg)
            else
                binding.cardView.setBackgroundColor(Color.TRANSPARENT)
        }

    }
}
