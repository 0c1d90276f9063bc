/*
 * Lists special-offer products as selectable gifts and highlights the row at selectedItemPosition.
 * Tapping a row moves the selection, redraws every row, and passes the tapped product as the
 * second argument to listener.onSelect. setList replaces the data and redraws the list.
 */
package com.velberio.supplementler.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.GiftItemLayoutBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

/**
 * A selectedItemPosition of -1 means no gift is selected yet.
 */
class ChooseGiftAdapter(private var listener: ChooseVariantAdapter.VariantSelectorInterface, private var selectedItemPosition: Int) :
    RecyclerView.Adapter<ChooseGiftAdapter.ViewHolder>() {

    private lateinit var binding: GiftItemLayoutBinding
    private var list: List<SpecialOfferProduct> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = GiftItemLayoutBinding.inflate(inflater, parent, false)


        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = list[position]
        // -1 becomes null; bind treats null the same as false.
        holder.bind(product, if(selectedItemPosition == -1) null else selectedItemPosition == position)
    }

    fun setList(newList: List<SpecialOfferProduct>) {
        list = newList
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: GiftItemLayoutBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpecialOfferProduct, isSelected: Boolean?) {
            binding.apply {
                loadImage(giftImage, item.imageUrl)
                // Strips one trailing space or period. "Zinc." becomes "Zinc", while "Zinc. "
                // becomes only "Zinc." because just one character is removed.
                giftName.text = if(item.name.last() == ' ' || item.name.last() == '.')
                    item.name.removeSuffix(item.name.last().toString()) else item.name
                // The background is set on both branches because recycled holders may still carry
                // an earlier highlight.
                if(isSelected == true) {
                    root.setBackgroundResource(R.color.gift_item_background_op_20)
                } else {
                    root.setBackgroundResource(android.R.color.transparent)
                }
                root.setOnClickListener {
                    // layoutPosition is stored, and then every row is rebound so the previous
                    // highlight clears.
                    selectedItemPosition =  layoutPosition
                    notifyDataSetChanged()
                    listener.onSelect(null, list[selectedItemPosition], null)
                }
            }
        }
    }

}
