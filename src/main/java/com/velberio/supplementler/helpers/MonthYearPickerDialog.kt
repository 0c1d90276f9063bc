/*
 * Shows a bottom sheet with month and year wheels for picking a card expiry, allowing only the
 * current month onward and years up to twenty ahead. The binding is created in onCreateView and
 * used in onActivityCreated, so that order is required. Callers set onValueChanged to receive
 * month (1–12) and year whenever a wheel moves; the starting values are never reported.
 */
package com.velberio.supplementler.helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.LayoutBottomSheetExpiryBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class MonthYearPickerDialog : BottomSheetDialogFragment() {

    /**
     * Null means changes are not reported. Listeners are attached only after the starting values
     * are set, so only user scrolling fires this.
     */
    var onValueChanged: ((month: Int, year: Int) -> Unit)? = null
    private lateinit var binding: LayoutBottomSheetExpiryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {

        binding = LayoutBottomSheetExpiryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.llHeader.txtTitle.text = getString(R.string.credit_card_expiry)
        binding.llHeader.txtSubtitle.text = getString(R.string.credit_card_expiry_subtitle)

        val calendar = Calendar.getInstance()

        // With wrapping off, scrolling stops at the ends instead of jumping from 12 back to the
        // minimum month.
        binding.pickerMonth.wrapSelectorWheel = false
        binding.pickerYear.wrapSelectorWheel = false

        // Calendar.MONTH counts from zero, so adding 1 gives 1–12. In March (2) the floor is 3,
        // which hides past months of this year.
        binding.pickerMonth.minValue = calendar.get(Calendar.MONTH) + 1
        binding.pickerMonth.maxValue = 12

        binding.pickerMonth.value = calendar.get(Calendar.MONTH) + 1

        val year = calendar.get(Calendar.YEAR)
        binding.pickerYear.minValue = year
        binding.pickerYear.maxValue = year + 20

        binding.pickerYear.value = year

        binding.pickerMonth.setOnValueChangedListener { _, _, _ ->
            onValueChanged?.invoke(binding.pickerMonth.value, binding.pickerYear.value)
        }
        // Recomputes the month floor for the chosen year: a future year allows 1–12, and the
        // current year restores the current-month floor.
        binding.pickerYear.setOnValueChangedListener { _, _, _ ->
            if(binding.pickerYear.value > calendar.get(Calendar.YEAR)) {
                binding.pickerMonth.minValue = 1
            } else {
                binding.pickerMonth.minValue = calendar.get(Calendar.MONTH) + 1
            }
            // Pulls the month up to the new floor. For example, November selected in a later year
            // becomes the current month when the year moves back.
            if(binding.pickerMonth.value < binding.pickerMonth.minValue) {
                binding.pickerMonth.value = binding.pickerMonth.minValue
            }
            onValueChanged?.invoke(binding.pickerMonth.value, binding.pickerYear.value)
        }
    }

    companion object {
        private const val MAX_YEAR = 2099
    }
}
