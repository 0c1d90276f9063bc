/*
 * Feeds a RecyclerView with the subscription periods the user can pick from. setList replaces the
 * adapter's own copy of the periods and redraws every row. Each row marks the selected period with
 * a coloured background and a check icon, and adds a coloured bold suffix to the most preferred
 * one. Tapping a row reports only its position to the listener; the caller decides what selection
 * means and then passes an updated list back through setList.
 */
package com.velberio.supplementler.menu.product.subscription

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.SubscriptionFrequencyItemBinding
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.menu.knowledge.KnowledgeListAdapter
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod

/**
 * The listener gets a row index, which the caller must map back to the list it last passed to
 * setList.
 */
class SubscriptionOrderFrequencyAdapter(private val listener : KnowledgeListAdapter.ClickMoreListener) : RecyclerView.Adapter<SubscriptionOrderFrequencyAdapter.ModelViewHolder>() {

    /**
     * Contents are copied in setList, so later changes to the caller's list do not show until
     * setList is called again.
     */
    private var frequencyList : ArrayList<SubscriptionPeriod> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SubscriptionFrequencyItemBinding.inflate(layoutInflater, parent, false)
        return ModelViewHolder(binding)
    }

    override fun getItemCount() : Int {
        return frequencyList.size
    }

    override fun onBindViewHolder(holder: SubscriptionOrderFrequencyAdapter.ModelViewHolder, position: Int) {
        val period = frequencyList[position]
        holder.bindItem(period)

        holder.binding.root.setOnClickListener {
            // The position is captured when the row is bound; setList rebinds all rows, so the
            // index stays in line with frequencyList after a replacement.
            listener.onItemClick(position)
        }
    }

    fun setList(newList : ArrayList<SubscriptionPeriod>) {
        frequencyList.clear()
        frequencyList.addAll(newList)
        // Every row is redrawn, which is how a new selection state reaches rows that were already
        // on screen.
        notifyDataSetChanged()
    }

    class ModelViewHolder(val binding: SubscriptionFrequencyItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(model: SubscriptionPeriod) {
            // A null isSelected is treated like false, so the row gets the white background and no
            // icon.
            if(model.isSelected == true) {
                binding.root.background = AppCompatResources.getDrawable(binding.root.context, R.color.subs_item_bg)
                binding.textValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checked, 0)
            } else {
                binding.root.background = AppCompatResources.getDrawable(binding.root.context, R.color.white)
                binding.textValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            if(model.mostPreferred) {
                val ss = SpannableStringBuilder(model.name + " (En Çok Tercih Edilen)")
                // The colour span starts where the name ends. For a name of 6 characters it runs
                // from index 6 to the end of the string, so only the suffix is coloured.
                ss.setSpan(ForegroundColorSpan(binding.root.context.getColor(R.color.bright_app_color)),
                        model.name?.length ?: 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // This is a separate bold span over the same suffix range; it is created new
                // because one span instance cannot be attached twice.
                ss.setSpan(
                        typeFaceSpan(binding.root.context, R.string.font_bold),
                        model.name?.length ?: 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.textValue.text = ss
            } else {
                binding.textValue.text=model.name
            }
        }
    }
}
