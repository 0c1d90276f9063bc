/*
 * Shows the variant list in a bottom sheet, passes the chosen variant to the listener given at
 * construction, and then closes. The list and the listener come only through the constructor, so
 * onCreate dismisses a sheet whose listener is null. onCreateView creates the binding,
 * onViewCreated wires the header and adapter, and onDestroyView clears the binding, so binding may
 * be read only between those calls.
 */
package com.velberio.supplementler.menu.product.subscription.variantselector

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.ShowVariantsForFastAddBasketBinding
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubscriptionVariantsDialogFragment(
    val variants: ArrayList<ProductVariant>? = null,
    val listener: SubscriptionVariantListener? = null
) : BottomSheetDialogFragment() {
    private var _binding: ShowVariantsForFastAddBasketBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var adapter: SubscriptionVariantSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A sheet the system rebuilds has lost the list and listener its opener handed it.
        if (listener == null) dismiss()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowVariantsForFastAddBasketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.header.text = getHeaderText("AROMA")
        // Wraps the caller's listener so that a tap also dismisses the sheet.
        adapter = SubscriptionVariantSelectAdapter(object : SubscriptionVariantListener {
            override fun onSelect(productVariant: ProductVariant) {
                listener?.onSelect(productVariant)
                dismiss()
            }
        })
        binding.variantsRecyclerView.apply {
            // Inside apply, bare context and adapter resolve to the RecyclerView's own members, so
            // the fragment qualifier is needed to reach the fragment's.
            layoutManager = LinearLayoutManager(this@SubscriptionVariantsDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@SubscriptionVariantsDialogFragment.adapter
        }
        // A null list leaves the adapter empty; otherwise setList reorders a copy and adds the
        // heading row.
        variants?.let { adapter?.setList(it) }
        binding.close.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds the given header followed by a fixed suffix, both bold, with the header in black and
     * the suffix in bright blue.
     */
    private fun getHeaderText(header: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(header)
        // Exclusive-exclusive spans do not grow when text is appended at their end, so these first
        // two spans stay on the header alone.
        spannableString.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.black)),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            typeFaceSpan(requireContext(), R.string.font_bold),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append(" SEÇİNİZ")
        // Starts at header.length, the first index of the appended suffix; for the five-letter
        // header used here, the span runs from index 5 to the end.
        spannableString.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.bright_blue_pdp)),
            header.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            typeFaceSpan(requireContext(), R.string.font_bold),
            header.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
