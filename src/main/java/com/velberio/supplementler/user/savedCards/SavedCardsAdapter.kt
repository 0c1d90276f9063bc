/*
 * RecyclerView adapter that shows saved credit cards and sends row taps and delete-button taps to
 * a SavedCardClickListener. setList replaces the whole internal list and rebinds every row.
 * onBindViewHolder hands each card to ModelViewHolder.bindItem. bindItem shortens long masked
 * numbers to 16 characters with dots, applies medium-font spans to the visible digits, and splits
 * the result into groups of four.
 */
package com.velberio.supplementler.user.savedCards

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.SavedCardItemBinding
import com.velberio.supplementler.helpers.fontFromStringResId
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.CreditCard

class SavedCardsAdapter(private val clickListener: SavedCardClickListener) :
    RecyclerView.Adapter<SavedCardsAdapter.ModelViewHolder>() {
    /**
     * Adapter-owned backing list; only setList changes it.
     */
    private var cardList = ArrayList<CreditCard>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        return ModelViewHolder(
            SavedCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bindItem(cardList[position])
        holder.binding.root.setOnClickListener {
            // The lambda captures the position at bind time and reports that index into the
            // current list.
            clickListener.onClick(position)
        }
        holder.binding.deleteCardButton.setOnClickListener {
            clickListener.onRemoveClick(cardList[position])
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to newList do not reach the
     * adapter; notifyDataSetChanged then rebinds every row.
     */
    fun setList(newList: ArrayList<CreditCard>) {
        cardList.clear()
        cardList.addAll(newList)
        notifyDataSetChanged()
    }


    class ModelViewHolder(val binding: SavedCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(creditCard: CreditCard) {
            binding.cardHolderName.text = creditCard.creditCardName
            val maskedNumber = SpannableStringBuilder().apply {
                // Example: "454321**********1234" (20 chars) gives first "454321" (6) and last
                // "1234" (4), so 16 − 10 = 6 dots and "454321······1234".
                if (creditCard.maskedCardNumber.length > 16) {
                    // Keep the visible digits and pad the masked middle with dots up to 16 characters
                    val firstNumbers =
                        creditCard.maskedCardNumber.slice(0 until creditCard.maskedCardNumber.indexOf(
                            "*"
                        ))
                    val lastNumbers =
                        creditCard.maskedCardNumber.slice(creditCard.maskedCardNumber.lastIndexOf("*") + 1 until
                                creditCard.maskedCardNumber.length)
                    // coerceAtLeast(0) means no dots are added when the visible digits already
                    // reach 16 or more.
                    val newMaskedNumber =
                        firstNumbers + "·".repeat((16 - (firstNumbers.length + lastNumbers.length)).coerceAtLeast(0)) + lastNumbers
                    append(newMaskedNumber)
                    // Covers index 0 up to the first dot, the leading visible digits; in the
                    // example that is 0 to 6.
                    setSpan(
                        fontFromStringResId(binding.root.context, R.string.font_medium),
                        0,
                        newMaskedNumber.indexOfFirst { it.toString() == "·" },
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Starts at the last dot itself and runs to the end; in the example that is 11
                    // to 16, the last dot plus "1234".
                    setSpan(
                        fontFromStringResId(binding.root.context, R.string.font_medium),
                        newMaskedNumber.indexOfLast { it.toString() == "·" },
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Masks of 16 characters or fewer are shown unchanged.
                    append(creditCard.maskedCardNumber)
                }
            }
            // chunked(4) splits the text into groups of four joined by two spaces; the example
            // becomes "4543  21··  ····  1234".
            binding.maskedCardNumber.text = maskedNumber.chunked(4).joinToString("  ")
            binding.visaImg.loadImage(creditCard.bankImageUrl)
        }
    }
}
