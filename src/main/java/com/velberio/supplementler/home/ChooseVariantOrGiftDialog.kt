/*
 * Shows a bottom sheet where the user picks either a product variant or a gift, and reports the
 * pick through the selector handed in by the opener. The constructor carries the mode, the
 * product, the current selection and the listener. onCreateDialog fixes the sheet's size.
 * onCreateView inflates the layout. onViewCreated then picks one of three list modes, each
 * building its own adapter on the shared recycler view with the current choice marked by position.
 * The close button only dismisses the sheet.
 */
package com.velberio.supplementler.home

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.ShowVariantsForFastAddBasketBinding
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseVariantOrGiftDialog(
    private var isVariant: Boolean = false,
    private var product: Product = Product(),
    private var variantSelector: ChooseVariantAdapter.VariantSelectorInterface? = null,
    private var selectedVariant: ProductVariant? = null,
    private var selectedGift: SpecialOfferProduct? = null,
    private val selectedRelatedCombinationVariant: RelatedCombinationVariant? = null,
    private val relatedCombinationProductVariant: List<RelatedCombinationVariant> = emptyList()
) :
    BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so the show methods must run only after it, as they do from
     * onViewCreated.
     */
    private lateinit var binding: ShowVariantsForFastAddBasketBinding
    private lateinit var recyclerView: RecyclerView
    /**
     * Only one of the two adapters is built per sheet, depending on the mode, so the other stays
     * uninitialised.
     */
    private lateinit var variantAdapter: ChooseVariantAdapter
    private lateinit var giftAdapter: ChooseGiftAdapter

    /**
     * A sheet the system rebuilds has lost the product and listener its opener handed it, so it
     * closes before its views are made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (variantSelector == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShowVariantsForFastAddBasketBinding.inflate(inflater, container, false)
        recyclerView = binding.variantsRecyclerView
        return binding.root
    }

    /**
     * The show listener runs once the dialog's sheet view exists, which is why the behaviour is
     * looked up there rather than here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet expanded at half the screen height and keep it from being dragged
        dialog.setOnShowListener { it: DialogInterface? ->
            val bottomSheetDialog = it as BottomSheetDialog?
            val bottomSheet =
                bottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from<View?>(bottomSheet!!)
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Peek height and layout height both take half the screen, e.g. a 2000 px tall display
            // gives a 1000 px sheet.
            bottomSheetBehavior.peekHeight = displayMetrics.heightPixels / 2
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = displayMetrics.heightPixels / 2
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Variant mode shows related combination variants whenever that list is non-empty, and
        // plain product variants otherwise; non-variant mode always shows gifts.
        if (isVariant) {
            if (relatedCombinationProductVariant.isEmpty()) showVariants()
            else showRelatedCombinationVariants()
        } else
            showGifts()

        initListeners()
    }

    private fun showGifts() {
        binding.header.text = getHeaderText(getString(R.string.gift))
        // The marked position is the selected gift's index in the product's gift list by equality,
        // or -1 when nothing is selected or it is not in the list.
        giftAdapter = ChooseGiftAdapter(variantSelector!!, selectedGift?.run {
            product.productGifts.indexOf(this)
        } ?: -1)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = giftAdapter
        giftAdapter.setList(product.productGifts)
    }

    private fun initListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    private fun showVariants() {
        // Reads the header from the first variant before placeholders are removed, so the product
        // needs at least one variant.
        binding.header.text = getHeaderText(product.productVariants[0].optionGroup)
        val productVariantList = product.productVariants
        // Drops entries with id -1 from the product's own list in place, so the product keeps this
        // change after the sheet closes.
        productVariantList.removeIf({ pv -> pv.id == -1 })
        // The index is taken after the removal, so it matches the positions in the list given to
        // the adapter.
        val selectedVariantPosition = selectedVariant?.run {
            productVariantList.indexOf(this)
        } ?: -1
        variantAdapter = ChooseVariantAdapter(variantSelector!!, selectedVariantPosition, product.hasProductVariantPrice)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = variantAdapter
        variantAdapter.setList(productVariantList)
    }

    /**
     * Builds the header in two styled runs: the given text in bold black, then a fixed suffix in
     * bold bright blue.
     */
    private fun getHeaderText(header: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder(header)
        var fcs = ForegroundColorSpan(requireContext().resources.getColor(R.color.black))
        // Exclusive spans do not grow over text appended at their end, so the black span stays on
        // the header alone after the suffix is added.
        sb.setSpan(fcs, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(typeFaceSpan(requireContext(), R.string.font_bold), 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(" SEÇİNİZ")
        fcs = ForegroundColorSpan(requireContext().resources.getColor(R.color.bright_blue_pdp))
        // The blue run starts at the header's length, e.g. header "Aroma" (5 chars) plus the
        // 8-char suffix colours positions 5 to 13.
        sb.setSpan(fcs, header.length, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(typeFaceSpan(requireContext(), R.string.font_bold), header.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return sb
    }

    private fun showRelatedCombinationVariants() {
        val selectedRelatedVariantPosition = selectedRelatedCombinationVariant?.run {
            relatedCombinationProductVariant.indexOf(this)
        } ?: -1

        // Unlike the other two modes, this header is plain text with no colour or font spans.
        binding.header.text = product.productVariants[0].optionGroup + " SEÇİNİZ"
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val relatedCombinationVariantAdapter = ChooseRelatedCombinationVariantAdapter(variantSelector!!, selectedRelatedVariantPosition)
        recyclerView.adapter = relatedCombinationVariantAdapter
        relatedCombinationVariantAdapter.setRelatedCombinationVariants(relatedCombinationProductVariant)
    }
}
