/*
 * A bottom sheet that lets the user pick either a delivery address or a payment card and passes
 * the choice to the activity-scoped SubscriptionDetailViewModel. onCreate reads the mode from the
 * TYPE argument and then the matching parcelable list. onViewCreated builds a two-colour bold
 * title and calls initAddressView or initCardView. Each of these wires an AddressAdapter whose
 * click handler maps the tapped index back into the list, sends that item's id to the view model
 * and dismisses. The sheet dismisses itself when the list is null or empty, and dragging is turned
 * off once it is shown.
 */
package com.velberio.supplementler.user.subscription.detail

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.SubscriptionAddressBottomSheetBinding
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.menu.knowledge.KnowledgeListAdapter
import com.velberio.supplementler.user.subscription.detail.model.AddressUIModel
import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddressBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: SubscriptionAddressBottomSheetBinding? = null

    // Only valid once onCreateView has run.
    private val binding get() = _binding!!
    /**
     * Replaced by initAddressView or initCardView on each onViewCreated.
     */
    var adapter: AddressAdapter? = null
    private lateinit var spannableStringBuilder: SpannableStringBuilder
    /**
     * Null only when there is no argument bundle. getInt returns 0 for a missing key, so a bundle
     * without TYPE falls into address mode.
     */
    var type: Int? = null
    private var typefaceSpanBold: MyTypeFaceSpan? = null

    /**
     * Scoped to the activity, so the selection reaches other screens that share that activity. It
     * is first read inside a click handler, after the fragment is attached.
     */
    private val viewModel: SubscriptionDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SubscriptionDetailViewModel::class.java)
    }
    /**
     * Starts empty but becomes null if the bundle has no list under the key, and isNullOrEmpty
     * later covers both cases.
     */
    var addresses: ArrayList<AddressUIModel>? = arrayListOf()

    var cards: ArrayList<CreditCardUIModelLight>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        type = arguments?.getInt(TYPE)
        if (type == null) {
            dismiss()
        } else {
            if (type == TYPE_OF_ADDRESS) {
                // API 33 and above use the class-typed overload, and older versions fall back to
                // the deprecated untyped call.
                addresses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelableArrayList(
                        ADDRESSES, AddressUIModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelableArrayList(ADDRESSES)
                }
            } else if (type == TYPE_OF_CARD) {
                cards = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelableArrayList(
                        CARDS, CreditCardUIModelLight::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelableArrayList(CARDS)
                }
            }
        }

        // Built once here for the first title segment. It stays null if there is no activity yet.
        typefaceSpanBold = activity?.let { context ->
            typeFaceSpan(
                context,
                R.string.font_bold
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionAddressBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setOnClickListener { dismiss() }
        // Any mode other than TYPE_OF_ADDRESS gets the payment-method wording.
        val selection = if (type == TYPE_OF_ADDRESS) "TESLİMAT ADRESİNİ" else "ÖDEME YÖNTEMİNİ"
        spannableStringBuilder = SpannableStringBuilder(
            selection
        )
        // The first segment spans [0, n), where n is selection.length. It is bold and black.
        spannableStringBuilder.setSpan(
            typefaceSpanBold,
            0,
            selection.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            selection.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The appended suffix is 8 characters, so the later spans cover [n, n + 8). They are set
        // after the append because their end is the builder's length.
        spannableStringBuilder.append(" SEÇİNİZ")
        // A fresh span instance is created here. Setting the existing typefaceSpanBold again would
        // move it off the first segment.
        spannableStringBuilder.setSpan(
            activity?.let { context -> typeFaceSpan(context, R.string.font_bold) },
            selection.length,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val colorSpan = ForegroundColorSpan(
            requireContext().resources.getColor(R.color.bright_app_color)
        )

        // Colours the suffix with the app's bright colour, so the title shows black text then
        // coloured text, both bold.
        spannableStringBuilder.setSpan(
            colorSpan,
            selection.length,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Any other type value runs neither init. The title stays unset, the list stays empty and
        // the sheet stays open.
        when (type) {
            TYPE_OF_ADDRESS -> {
                initAddressView()
            }

            TYPE_OF_CARD -> {
                initCardView()
            }
        }
    }

    private fun initAddressView() {
        binding.title.text = spannableStringBuilder
        // The adapter's index matches addresses because that same list is handed to setList. An
        // out-of-range index gives getOrNull a null item, so a null id reaches setSelectedAddress.
        // The sheet closes after every tap.
        adapter = AddressAdapter(object : KnowledgeListAdapter.ClickMoreListener {
            override fun onItemClick(index: Int) {
                viewModel.setSelectedAddress(
                    addresses?.getOrNull(
                        index
                    )?.id
                )
                dismiss()
            }
        })
        binding.itemsRV.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        binding.itemsRV.adapter = adapter
        // Dismisses right after the adapter is attached when there is nothing to choose from.
        if (!addresses.isNullOrEmpty())
            adapter?.setList(addresses!!)
        else
            dismiss()
    }

    private fun initCardView() {
        binding.title.text = spannableStringBuilder
        // Same flow as the address view, but the chosen id goes to setSelectedCardId.
        adapter = AddressAdapter(object : KnowledgeListAdapter.ClickMoreListener {
            override fun onItemClick(index: Int) {
                viewModel.setSelectedCardId(
                    cards?.getOrNull(
                        index
                    )?.id
                )
                dismiss()
            }
        })
        binding.itemsRV.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        binding.itemsRV.adapter = adapter
        if (!cards.isNullOrEmpty())
            adapter?.setList(cards!!)
        else
            dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheetDialog = super.onCreateDialog(savedInstanceState)
        // The show listener runs once the dialog's design_bottom_sheet container exists. Turning
        // off isDraggable stops the user from swiping the sheet down, so the title tap and row
        // taps remain as explicit ways to close it.
        sheetDialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    isDraggable = false
                }
            }
        }
        return sheetDialog
    }

    companion object {
        /**
         * Callers put one of TYPE_OF_ADDRESS (0) or TYPE_OF_CARD (1) under TYPE, plus the list
         * under the matching key.
         */
        val TYPE = "type"
        val ADDRESSES = "addresses"
        val CARDS = "addresses"
        val TYPE_OF_ADDRESS = 0
        val TYPE_OF_CARD = 1
    }
}
