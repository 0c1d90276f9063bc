/*
 * Lists a subscription's delivery history as rows, each showing a sequence number, a date or a
 * status text, and an order-detail link. setList replaces the rows and the isEnabled flag and
 * redraws everything, and onBindViewHolder passes that flag to each holder's bindItem and wires
 * the link. A row converted to an order shows its date in the active color with an underlined link
 * that calls the listener. Other rows show a status text chosen by isEnabled in the inactive
 * color, and tapping their link does nothing.
 */
package com.velberio.supplementler.user.subscription.detail

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionHistoryItem
import com.velberio.supplementler.databinding.SubscriptionOrderSummaryItemBinding
import com.velberio.supplementler.menu.filter.OnItemClickListener
import com.velberio.supplementler.util.toDateBasic

class SubscriptionOrderSummaryAdapter(val listener: OnItemClickListener<SubscriptionHistoryItem>) :
    RecyclerView.Adapter<SubscriptionOrderSummaryAdapter.ModelViewHolder>() {

    private var orderList = ArrayList<SubscriptionHistoryItem>()
    /**
     * Set only through setList, and it decides the status text of rows not converted to an order.
     */
    var isEnabled: Boolean = false

    class ModelViewHolder(val binding: SubscriptionOrderSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Example: a converted row shows its date, and an unconverted row shows "İptal Edildi"
         * when isEnabled is false or null and "Bekleniyor" when it is true.
         */
        fun bindItem(item: SubscriptionHistoryItem, isEnabled: Boolean?) {
            if (item.isConvertedToOrder == true) {
                // On API 26 and above the date is formatted through toDateBasic; older devices
                // show the raw string.
                binding.orderDate.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    item.orderDate?.toDateBasic()
                } else {
                    item.orderDate
                }
                binding.orderDate.setTextColor(
                    binding.root.context.getColor(R.color.subscription_order_active_item_text_color)
                )
            } else {
                if (isEnabled != true) {
                    binding.orderDate.text = "İptal Edildi"
                } else {
                    binding.orderDate.text = "Bekleniyor"
                }
                binding.orderDate.setTextColor(
                    binding.root.context.getColor(R.color.subscription_order_de_active_item_text_color)
                )
            }
            // The underline covers the whole text, from 0 to its length, and appears only on
            // converted rows, whose link reacts to taps.
            if (item.isConvertedToOrder == true) {
                val underlineSpan = UnderlineSpan()
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("Sipariş Detay")
                spannableStringBuilder.setSpan(
                    underlineSpan,
                    0,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.orderDetail.text = spannableStringBuilder
            } else {
                binding.orderDetail.text = "Sipariş Detay"
            }
            // A sequenceNumber of 3 gives "3. ", and a null one gives ". ".
            binding.orderNumber.text = StringBuilder().append(item.sequenceNumber ?: "").append(". ")
                .toString()
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val binding = SubscriptionOrderSummaryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val item = orderList[position]
        holder.bindItem(item, isEnabled)
        holder.binding.apply {
            // Both branches set the visibility because holders are recycled, and INVISIBLE hides
            // the last row's view while keeping its space.
            if (position == orderList.size - 1) {
                view.visibility = View.INVISIBLE
            } else
                view.visibility = View.VISIBLE

            // The tap reads orderList at the bound position when it happens, and only converted
            // items reach the listener.
            orderDetail.setOnClickListener {
                if (orderList[position].isConvertedToOrder == true) {
                    listener.onClick(orderList[position], position)
                }
            }
        }
    }

    /**
     * A null flag counts as false, and the elements are copied into the adapter's own list. All
     * rows are rebound because the flag affects every unconverted row.
     */
    fun setList(newList: ArrayList<SubscriptionHistoryItem>, enabled: Boolean?) {
        this.isEnabled = enabled ?: false
        orderList.clear()
        orderList.addAll(newList)
        notifyDataSetChanged()
    }

}
