/*
 * Shows order total lines in a RecyclerView and styles each row by its itemType. setList fills an
 * adapter-owned copy of the list without Total entries and redraws every row. bindItem hides rows
 * not marked visible, strikes through FreeShipping amounts in red, and colours other amounts by
 * kind and sign. It also toggles the subtitle. The capitalizeWords extension lowercases titles and
 * capitalises each space-separated word using Turkish locale rules.
 */
package com.velberio.supplementler.checkout.ordertotal

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.OrderTotalPriceItemBinding
import com.velberio.supplementler.network.coreapi.checkout.OrderTotalSummary

import java.util.Locale

class OrderTotalPricesAdapter : RecyclerView.Adapter<OrderTotalPricesAdapter.ModelViewHolder>() {
    /**
     * Only setList changes this list, and it never holds the caller's list itself.
     */
    private var orderTotalSummaries = ArrayList<OrderTotalSummary>()

    class ModelViewHolder(val binding: OrderTotalPriceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(orderTotalSummary: OrderTotalSummary) {

            // Both null and false hide the row. Hidden rows still count in getItemCount.
            if (orderTotalSummary.isVisible == true) {
                binding.root.visibility = View.VISIBLE
                if (orderTotalSummary.itemType == "FreeShipping") {
                    binding.amount.text = orderTotalSummary.amount
                    // The strike-through is set here and cleared in the other branch, because
                    // recycled holders keep paint flags from their previous item.
                    binding.amount.paintFlags = binding.amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // A title containing the free marker is replaced by fixed text whose
                    // parenthesised part is green, so the rest of the title is not shown.
                    if(orderTotalSummary.title?.contains("ÜCRETSİZ") == true){
                        val ucretsizText = SpannableString("(ÜCRETSİZ)")
                        val mGreen = ForegroundColorSpan(binding.root.context.resources.getColor(R.color.purchased_green))
                        ucretsizText.setSpan(mGreen, 0, ucretsizText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val builder = SpannableStringBuilder()
                        builder.append("Kargo ").append(ucretsizText)
                        binding.title.text = builder
                    }else{
                        // Kotlin's uppercase() uses root-locale rules, unlike the Turkish rules in
                        // capitalizeWords. A null title becomes empty.
                        binding.title.text = orderTotalSummary.title?.uppercase() ?: ""
                    }
                    binding.amount.setTextColor(binding.root.context.resources.getColor(R.color.purchased_red))
                } else {
                    binding.title.text = orderTotalSummary.title?.capitalizeWords()
                    binding.amount.paintFlags = binding.amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    // Subtotal is always black. Any other amount is red when its string starts
                    // with a minus sign, such as "-10,00 TL", and dark gray otherwise.
                    if(orderTotalSummary.itemType=="Subtotal"){
                        binding.amount.setTextColor(binding.root.context.resources.getColor(R.color.black))
                    }else{
                        if(orderTotalSummary.amount?.startsWith("-") == true){
                            binding.amount.setTextColor(binding.root.context.resources.getColor(R.color.purchased_red))
                        }else{
                            binding.amount.setTextColor(binding.root.context.resources.getColor(R.color.gray_333333))
                        }
                    }
                    binding.amount.text = orderTotalSummary.amount
                }
                // Visibility is set in both branches so a recycled row does not keep an earlier
                // subtitle.
                if(!orderTotalSummary.subTitle.isNullOrEmpty()){
                    binding.subTitle.visibility = View.VISIBLE
                    binding.subTitle.text = orderTotalSummary.subTitle
                }else{
                    binding.subTitle.visibility = View.GONE
                }

            } else {
                binding.root.visibility = View.GONE
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        return ModelViewHolder(
            OrderTotalPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = orderTotalSummaries.size

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val item = orderTotalSummaries[position]
        holder.bindItem(item)

    }

    /**
     * Total entries are filtered out and never shown. notifyDataSetChanged rebinds every row
     * because no diffing is done.
     */
    fun setList(newList: ArrayList<OrderTotalSummary>) {
        this.orderTotalSummaries.clear()
        orderTotalSummaries.addAll(
            newList.filter { it.itemType != "Total" }
        )
        notifyDataSetChanged()
    }
}

/**
 * Null yields an empty string. For example, "ARA TOPLAM" becomes "ara toplam" and then "Ara
 * Toplam". Under Turkish rules "I" lowercases to dotless "ı". Splitting on single spaces keeps
 * doubled spaces as empty words.
 */
fun String?.capitalizeWords(): String = this?.
let {title-> title.lowercase(Locale.forLanguageTag("tr-TR")).split(" ")
    .joinToString(" ") { it.capitalize(Locale.forLanguageTag("tr-TR")) } } ?: ""
