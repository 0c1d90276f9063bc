/*
 * Lists saved credit cards with holder name, masked number, bank logo and a radio icon, and sends
 * icon taps to a SavedCreditCardClickListener. The owner loads cards with setList and marks the
 * chosen card with setSelected. A tap on the selected card asks to deselect it, so the owner can
 * use setSelected with null to clear the choice.
 */
package com.velberio.supplementler.checkout.payment.creditCard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel
import com.velberio.supplementler.databinding.CheckoutSavedCardItemBinding
import com.velberio.supplementler.helpers.loadImage

class SavedCreditCardAdapter constructor(private val listener: SavedCreditCardClickListener)  : RecyclerView.Adapter<SavedCreditCardAdapter.CreditCardViewHolder>() {
    private var creditCardList: ArrayList<CreditCardUIModel> = arrayListOf()
    /**
     * Holds the binding most recently inflated in onCreateViewHolder. Each holder stores its own
     * reference, so this field only passes the new binding to the constructor.
     */
    private var _binding: CheckoutSavedCardItemBinding? = null
    private val binding get() = _binding!!

    class CreditCardViewHolder (
        var binding: CheckoutSavedCardItemBinding,
        val listener: SavedCreditCardClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditCardUIModel) {
            binding.cardHolder.text = item.creditCardName
            binding.cardNumber.text = item.maskedCardNumber
            item.bankImageURL?.let { binding.cardLogo.loadImage(it) }
            // isSelected is compared with true, so a null value counts as not selected.
            if (item.isSelected == true){
                binding.selectSavedCard.setImageResource(R.drawable.icon_radio_selected)
            }else{
                binding.selectSavedCard.setImageResource(R.drawable.icon_radio)
            }

            // Only the radio icon listens, not the whole row. Tapping the already selected card
            // sends null, meaning deselect; tapping any other card sends that card.
            binding.selectSavedCard.setOnClickListener {
                if (item.isSelected == true){
                    listener.onSavedCreditCardClickListener(null)
                }else{
                    listener.onSavedCreditCardClickListener(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        _binding = CheckoutSavedCardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CreditCardViewHolder(
            binding, listener
        )
    }

    override fun getItemCount(): Int {
        return creditCardList.size
    }

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        holder.bind(creditCardList[position])
    }

    fun setList(creditCards: List<CreditCardUIModel>) {
        creditCardList.clear()
        creditCardList.addAll(creditCards)
        notifyDataSetChanged()
    }

    fun setSelected(selectedCreditCard: CreditCardUIModel?) {
        for (item in creditCardList) {
            // With a null argument, every card is cleared. Otherwise only cards with the same id
            // are marked; the shared model objects are changed in place.
            item.isSelected = selectedCreditCard != null && item.id == selectedCreditCard.id
        }
        notifyDataSetChanged()
    }
}
