/*
 * Shows a one-column list in which each row is either a delivery address or a payment card, using
 * the same row layout for both. The caller passes a typed list to setList, which copies it into an
 * untyped list. onBindViewHolder then checks each element's runtime type to choose a bind routine.
 * Tapping a row reports its position to the supplied listener. A selected item gets a trailing
 * check drawable and a tinted background, and an unselected one gets neither.
 */
package com.velberio.supplementler.user.subscription.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.SubscriptionBottomSheetItemBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.menu.knowledge.KnowledgeListAdapter
import com.velberio.supplementler.user.subscription.detail.model.AddressUIModel
import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight

class AddressAdapter(private val clickListener: KnowledgeListAdapter.ClickMoreListener) :
    RecyclerView.Adapter<AddressAdapter.ModelViewHolder>() {

    /**
     * Holds mixed element types. An element that is neither CreditCardUIModelLight nor
     * AddressUIModel gets no bind call, but its row still receives a click listener.
     */
    private var itemList: ArrayList<Any> = arrayListOf()

    class ModelViewHolder(val binding: SubscriptionBottomSheetItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(addressUIModel: AddressUIModel) {
            // The name and addressDetail are joined with no separator between them. The card image
            // is hidden because address rows have no icon.
            binding.textValue.text = addressUIModel.name + addressUIModel.addressDetail
            binding.cardImage.visibility = View.GONE

            // A null isSelected counts as not selected. Both branches set the drawable and the
            // background because holders are recycled and would otherwise keep a previous row's
            // state.
            if (addressUIModel.isSelected == true) {
                binding.textValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.checked,
                    0
                )
                binding.root.setBackgroundColor(
                    binding.root.context.getColor(R.color.subs_item_bg)
                )
            } else {
                binding.textValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                binding.root.setBackgroundColor(
                    Color.TRANSPARENT
                )
            }
        }

        fun bindCreditItem(cardUIModelLight: CreditCardUIModelLight) {
            binding.textValue.text = cardUIModelLight.name
            binding.cardImage.visibility = View.VISIBLE
            // A null or blank URL shows the local card icon directly instead of calling loadImage.
            if (cardUIModelLight.bankImageUrl.isNullOrBlank()){
                binding.cardImage.setImageResource(R.drawable.icon_creditcard)
            }else{
                binding.cardImage.loadImage(
                    cardUIModelLight.bankImageUrl,
                    R.drawable.icon_creditcard
                )
            }

            // Uses the same selected and unselected styling as address rows, for the same
            // recycling reason.
            if (cardUIModelLight.isSelected == true) {
                binding.textValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.checked,
                    0
                )
                binding.root.setBackgroundColor(
                    binding.root.context.getColor(R.color.subs_item_bg)
                )
            } else {
                binding.textValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                binding.root.setBackgroundColor(
                    Color.TRANSPARENT
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val binding = SubscriptionBottomSheetItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ModelViewHolder(binding)
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        // The element's runtime type picks the bind routine.
        if (itemList[position] is CreditCardUIModelLight) {
            holder.bindCreditItem((itemList[position] as CreditCardUIModelLight))
        } else if (itemList[position] is AddressUIModel) {
            holder.bindItem((itemList[position] as AddressUIModel))
        }
        // Passes the position from this bind. The fragment uses it as an index into its own list,
        // so the list given to setList must keep the same order as that list.
        holder.binding.root.setOnClickListener { clickListener.onItemClick(position) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun <T> setList(newList: ArrayList<T>) {
        // Replaces all contents and redraws every row. An empty list clears the rows. The
        // unchecked cast has no runtime effect because itemList stores Any.
        itemList.clear()
        @Suppress("UNCHECKED_CAST")
        itemList.addAll(newList as Collection<Any>)
        notifyDataSetChanged()
    }
}
