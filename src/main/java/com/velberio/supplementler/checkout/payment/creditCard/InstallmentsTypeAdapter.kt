/*
 * Shows installment options as radio-style rows in a RecyclerView and reports each row tap to a
 * SelectInstallmentsInterface. The owner fills the rows with setList. After a tap, the owner calls
 * setSelected with the chosen option, so that every row whose id matches shows the selected icon.
 * Until setSelected is called, a tap changes nothing on screen.
 */
package com.velberio.supplementler.checkout.payment.creditCard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel
import com.velberio.supplementler.databinding.CheckoutInstallmentsItemBinding

class InstallmentsTypeAdapter(val listener: SelectInstallmentsInterface) : RecyclerView.Adapter<InstallmentsTypeAdapter.InstallmentsViewHolder>() {
    /**
     * Holds the binding most recently inflated in onCreateViewHolder. Each view holder keeps its
     * own reference, so this field only hands the new binding to the holder's constructor.
     */
    private var _binding: CheckoutInstallmentsItemBinding? = null
    private val binding get() = _binding!!
    /**
     * The adapter owns this list, but addAll copies references, so the item objects are shared
     * with the caller and setSelected changes the caller's models too.
     */
    private var installmentsList: ArrayList<InstallmentsUIModel> = arrayListOf()

    class InstallmentsViewHolder (
        private var binding: CheckoutInstallmentsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InstallmentsUIModel, listener: SelectInstallmentsInterface) {
            binding.installmentsAmount.text = item.installmentsAmount
            binding.installmentsTotal.text = item.installmentsTotalAmount
            binding.numberOfInstallments.text = item.installmentsCount
            // The icon is set in both branches because a recycled row would otherwise keep the
            // previous item's image.
            if (item.isSelected){
                binding.selectInstallmentsButton.setImageResource(R.drawable.icon_radio_selected)
            }else{
                binding.selectInstallmentsButton.setImageResource(R.drawable.icon_radio)
            }
            // The whole row is clickable. The callback only reports the item; the icon updates
            // after the owner calls setSelected.
            binding.root.setOnClickListener {
                listener.onInstallmentsClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentsViewHolder {
        _binding = CheckoutInstallmentsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InstallmentsViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return installmentsList.size
    }

    override fun onBindViewHolder(holder: InstallmentsViewHolder, position: Int) {
        holder.bind(installmentsList[position], listener)
    }

    fun setList(newList: ArrayList<InstallmentsUIModel>) {
        installmentsList.clear()

        installmentsList.addAll(newList)
        notifyDataSetChanged()
    }

    fun setSelected(installment: InstallmentsUIModel?) {
        for (item in installmentsList) {
            // A null argument clears every row. For example, with ids 1, 2 and 3 and an
            // installment of id 2, only row 2 ends up selected.
            item.isSelected = installment != null && item.id == installment.id
        }
        // A full rebind, so every visible row redraws its icon from the updated flags.
        notifyDataSetChanged()

    }
}
