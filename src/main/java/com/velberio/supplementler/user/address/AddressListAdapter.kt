/*
 * Shows the user's saved addresses in a RecyclerView, one row per address, and passes the row's
 * edit, confirm and delete taps to an AddressListAdapterCallback. setList copies the given
 * addresses into the adapter's own list and rebinds every row. Each row is filled in bindItem from
 * one MobileUserAddress and the current remove flag. The remove flag is read only when a row is
 * bound, and setDisplayRemove does not rebind anything, so it takes effect on the next setList or
 * rebind.
 */
package com.velberio.supplementler.user.address

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.AddressListItemBinding
import com.velberio.supplementler.network.coreapi.MobileUserAddress
import com.velberio.supplementler.util.dpToPx
import com.velberio.supplementler.util.maskPhoneNumber

class AddressListAdapter(private val adapterCallback: AddressListAdapterCallback) :
    RecyclerView.Adapter<AddressListAdapter.ModelViewHolder>() {
    /**
     * Filled only by setList, which copies the caller's elements in; the address objects are
     * shared with the caller, but adding or removing items in the caller's list changes nothing
     * here until setList is called again.
     */
    private val addressList = ArrayList<MobileUserAddress>()
    private var isDisplayRemove = false

    class ModelViewHolder(val binding: AddressListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(
            item: MobileUserAddress,
            adapterCallback: AddressListAdapterCallback,
            isDisplayRemove: Boolean
        ) {
            with(binding) {
                txtAddress.text = item.address1
                txtName.text = item.firstName + " " + item.lastName

                // With no district the line is "county/city"; with district "D", county "C" and
                // city "X" it becomes "D/C/X".
                if (item.cityCountyDistrictName.isNullOrEmpty())
                    txtCityCounty.text = item.cityCountyName + "/" + item.cityName
                else {
                    txtCityCounty.text =
                        item.cityCountyDistrictName + "/" + item.cityCountyName + "/" + item.cityName
                }
                val mobilePhoneNumber = maskPhoneNumber(item.mobilePhoneNumber)
                // The shown number is "0 ", then the code, then the masked number; for example,
                // code "532" gives "0 532 " followed by the masked digits.
                txtPhone.text = "0 "+item.mobilePhoneCode + " " + mobilePhoneNumber
                // The confirm action is hidden only when valid is exactly true; a false or null
                // value shows it.
                txtConfirmAddress.visibility = if (item.valid == true) View.GONE else View.VISIBLE

                if (item.hasSubscriptionOrder==true) {

                    val builder = SpannableStringBuilder()
                    val actionName = item.title
                    val redText = " (Abonelik Adresi)"
                    builder.append(actionName)
                    builder.append(redText)
                    // Both spans run from the end of the title to the end of the builder, so only
                    // the appended suffix is recoloured and resized; a two-character title with
                    // the 18-character suffix gets spans over 2 to 20.
                    builder.setSpan(
                        ForegroundColorSpan(binding.root.context.resources.getColor(R.color.bright_app_color)),
                        actionName.length,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        AbsoluteSizeSpan(dpToPx(12.0)), actionName.length,
                        builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    txtAddressType.text = builder
                } else {
                    txtAddressType.text = item.title
                }


                // layoutPosition is read when the tap happens, not at bind time, so it matches the
                // row's current place; the callback uses it as an index into its own list.
                txtEditAddress.setOnClickListener {
                    adapterCallback.editPressed(layoutPosition)
                }

                txtConfirmAddress.setOnClickListener {
                    // The id comes from the item captured at bind time, so it may be null, which
                    // the callback signature allows.
                    adapterCallback.confirmPressed(item.id)
                }

                // The delete listener is set only when the remove button is shown; a row bound
                // with the flag off just hides the button.
                if (isDisplayRemove) {
                    txtDeleteAddress.setOnClickListener {
                        adapterCallback.deletePressed(item.id)
                    }
                    txtDeleteAddress.visibility = View.VISIBLE
                } else {
                    txtDeleteAddress.visibility = View.GONE
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = AddressListItemBinding.inflate(layoutInflater, parent, false)
        return ModelViewHolder(itemBinding)

    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bindItem(addressList[position], adapterCallback, isDisplayRemove)
    }

    /**
     * The old contents are cleared before the copy, and notifyDataSetChanged rebinds every row,
     * including rows whose remove flag has changed since they were last bound.
     */
    fun setList(list: ArrayList<MobileUserAddress>) {
        addressList.clear()
        addressList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag; rows already on screen keep their old delete state until they are
     * bound again.
     */
    fun setDisplayRemove(isDisplayRemove: Boolean) {
        this.isDisplayRemove = isDisplayRemove
    }
}
