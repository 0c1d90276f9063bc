/*
 * Shows banks in a RecyclerView, each row with the bank's image and a radio icon that reflects its
 * selected flag. Row taps go to the listener. The adapter never changes selection itself, so the
 * caller must update the flags and pass the list again through setList to redraw the icons.
 */
package com.velberio.supplementler.checkout.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.data.remote.model.checkout.Bank
import com.velberio.supplementler.databinding.CheckoutBankItemBinding
import com.velberio.supplementler.helpers.loadImage

class BankListAdapter(val listener: BankItemSelectListener) :
    RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {
    private var bankList: ArrayList<Bank> = arrayListOf()
    private lateinit var binding: CheckoutBankItemBinding

    class BankViewHolder(private val binding: CheckoutBankItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bank: Bank, listener: BankItemSelectListener) {
            binding.bankImage.loadImage(bank.bankImageUrl)
            // selected is nullable, and null counts as not selected.
            if (bank.selected == true) {
                binding.isSelectedImageView.setImageResource(R.drawable.icon_radio_selected)
            } else {
                binding.isSelectedImageView.setImageResource(R.drawable.icon_radio)
            }

            // The click handler is reset on every bind, so a recycled row always reports the bank
            // it currently shows.
            binding.root.setOnClickListener {
                listener.onClick(bank)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {

        binding =
            CheckoutBankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankViewHolder(binding)
    }

    override fun getItemCount(): Int = bankList.size

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(bankList[position], listener)
    }

    /**
     * Copies the items into the adapter's own list, so later changes to newList don't reach the
     * adapter until setList is called again. Every row is redrawn because no diff is computed.
     */
    fun setList(newList: ArrayList<Bank>) {
        bankList.clear()
        bankList.addAll(newList)
        notifyDataSetChanged()
    }
}
