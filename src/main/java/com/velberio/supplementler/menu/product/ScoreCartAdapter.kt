/*
 * A RecyclerView adapter that shows a list of name and value pairs, one row each with a label, the
 * value as text and a circular indicator. Callers hand it a list through setList. That call
 * redraws every row, and each row is filled by its holder's bindItem.
 */
package com.velberio.supplementler.menu.product

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.databinding.ProductDetailScoreItemBinding
import com.velberio.supplementler.network.coreapi.GenericKeyValue

internal class ScoreCartAdapter :
    RecyclerView.Adapter<ScoreCartAdapter.ScoreCartHolder>() {

    private var scores = ArrayList<GenericKeyValue>()

    /**
     * This is overwritten on each inflation, so it only refers to the most recent row; each holder
     * keeps its own binding.
     */
    private lateinit var binding: ProductDetailScoreItemBinding

    internal class ScoreCartHolder(val binding: ProductDetailScoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: GenericKeyValue) {
            binding.label.text = item.name
            binding.progressText.text = item.value
            // The value string must hold an integer: "80" sets progress 80, while "80.5" makes
            // toInt() throw.
            binding.circularIndicator.setProgress(item.value.toInt(),true)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreCartHolder {
        binding =
            ProductDetailScoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScoreCartHolder(binding)
    }

    override fun getItemCount(): Int {
        return scores.size
    }

    override fun onBindViewHolder(holder: ScoreCartHolder, position: Int) {
        holder.bindItem(scores[position])
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list have
     * no effect; an empty list clears all rows.
     */
    fun setList(newList: ArrayList<GenericKeyValue>) {
        scores.clear()
        scores.addAll(newList)
        notifyDataSetChanged()
    }


}
