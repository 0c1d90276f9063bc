/*
 * Shows one rating-bar row per score type and passes each change to the ScoreBarChangeListener
 * with that row's key. setList replaces the rows. getItemCount swaps in a single "Genel" row keyed
 * "Rate_1" when the first entry's value is "0", so this fallback is applied whenever RecyclerView
 * asks for the count. The divider is hidden on the row whose pair equals the list's last entry.
 */
package com.velberio.supplementler.menu.product.productcomment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.AddCommentItemBinding
import com.velberio.supplementler.network.coreapi.GenericKeyValue

/**
 * barChangeListener receives the star value and the pair's first element, for example 3.5 and
 * "Rate_1".
 */
class AddCommentAdapter(val barChangeListener: ScoreBarChangeListener) : RecyclerView.Adapter<AddCommentAdapter.ViewHolder>() {

    /**
     * Each onCreateViewHolder overwrites this field, and every holder keeps the binding it was
     * created with.
     */
    private lateinit var binding: AddCommentItemBinding
    /**
     * Each entry pairs a rating key with the GenericKeyValue whose name labels the row.
     */
    private val commentTypeList = arrayListOf<Pair<String, GenericKeyValue>>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = AddCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {

        if (commentTypeList[0] == null || commentTypeList.get(0).second.value == "0") { // Liste geçerli bir puan tipi taşımıyorsa tek bir "Genel" puanlama satırı ile dolduruluyor.
            commentTypeList.clear()
            val genericKeyValue = GenericKeyValue()
            genericKeyValue.name = "Genel"
            commentTypeList.add(Pair("Rate_1", genericKeyValue))
        }
        return commentTypeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindItem(commentTypeList[position])
    }

    inner class ViewHolder(private val binding: AddCommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(genericKeyValue: Pair<String, GenericKeyValue>?) {
            if (commentTypeList.last() == genericKeyValue) {
                binding.view.visibility = View.GONE
            } else {
                binding.view.visibility = View.VISIBLE
            } // Son item'e ayraç ekleme.
            binding.apply {
                rateText.text = genericKeyValue?.second?.name
                // The listener is set again on every bind, so a recycled row reports the key of
                // the entry it now shows.
                score.setOnRatingBarChangeListener { _, rating, _ -> barChangeListener.onChange(rating, genericKeyValue?.first) }
            }
        }
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to newList's contents
     * do not reach the adapter.
     */
    fun setList(newList: ArrayList<Pair<String, GenericKeyValue>>){
        commentTypeList.clear()
        commentTypeList.addAll(newList)
        notifyDataSetChanged()
    }


}
