/*
 * Shows subscription periods in a non-draggable bottom sheet, marks the one whose id matches the
 * preselected period, and hands the tapped period to a listener before closing. The listener comes
 * from the constructor, but onAttach replaces it when the hosting context implements the listener
 * interface. onCreate dismisses when the list is null or empty. onViewCreated then builds the
 * adapter, sets selection flags on the list's own objects and fills the adapter. onCreateDialog
 * turns off dragging once the sheet is shown.
 */
package com.velberio.supplementler.menu.product.subscription

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.SubscriptionOrderFrequencyBottomSheetBinding
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderFrequencyDialogFragment(
    listener: OrderFrequencyDialogListener? = null,
    val selectedFrequency: SubscriptionPeriod? = null,
    val frequencyList: ArrayList<SubscriptionPeriod>? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in init from the constructor, then replaced in onAttach when the context is a listener;
     * it may stay null, in which case the tap callback skips the call.
     */
    private var mBottomSheetListener: OrderFrequencyDialogListener? = null
    private var _binding: SubscriptionOrderFrequencyBottomSheetBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    var adapter: SubscriptionOrderFrequencyAdapter? = null

    init {
        this.mBottomSheetListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When both the context and the constructor argument are listeners, the context wins.
            this.mBottomSheetListener = context as OrderFrequencyDialogListener
        } catch (e: ClassCastException) {
            // Host is not a listener; keep the one passed to the constructor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty list dismisses the sheet, since there is nothing to choose. A sheet the
        // system rebuilds has no list either.
        if (frequencyList == null || frequencyList.isEmpty()) {
            dismiss()
        }
        // Must run before the dialog is built, which holds here because onCreateDialog is called
        // after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SubscriptionOrderFrequencyBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getHeaderText("GÖNDERİM SIKLIĞI")

        // The row callback receives the tapped position, looks up that period in frequencyList
        // with a non-null assertion, passes it to the listener and closes the sheet.
        adapter =
            SubscriptionOrderFrequencyAdapter { index ->
                mBottomSheetListener?.chooseFrequencyClick(frequencyList!![index])
                dismiss()
            }
        binding.itemsRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemsRV.adapter = adapter
        // Flags are written onto the list's own objects, so whoever holds the list sees them too;
        // with no selectedFrequency the existing flags stay as they are. Example: ids 1, 2, 3 with
        // selected id 2 give false, true, false.
        if (selectedFrequency != null) {
            frequencyList?.forEach {
                it.isSelected = it.id == selectedFrequency.id
            }
        }
        // The list is handed over after the flags are set, so rows bind with the current
        // selection.
        frequencyList?.let { adapter?.setList(it) }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Colours the header black and bold, then appends the suffix with its own colour and bold
     * span. The spans are EXCLUSIVE_EXCLUSIVE, so appended text does not take on the first pair.
     * For the 16-character header used here, indices 0 to 16 are black and 16 to 24 are coloured.
     */
    private fun getHeaderText(header: String): SpannableStringBuilder {
        val string = SpannableStringBuilder(header)
        string.setSpan(
            ForegroundColorSpan(
                requireContext().resources.getColor(
                    R.color.black
                )
            ), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            typeFaceSpan(
                requireContext(),
                R.string.font_bold
            ), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val selectSuffix = " SEÇİNİZ"
        string.append(selectSuffix)
        string.setSpan(
            ForegroundColorSpan(
                requireContext().resources.getColor(
                    R.color.score_cart_progress_color
                )
            ), header.length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            typeFaceSpan(
                requireContext(),
                R.string.font_bold
            ), header.length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheetDialog = super.onCreateDialog(savedInstanceState)
        sheetDialog.apply {
            // The sheet view and its behavior exist only once the dialog is shown, so they are
            // looked up here; the null check skips the change if that id is not found.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        isDraggable = false
                    }
                }
            }
        }
        return sheetDialog
    }
}
