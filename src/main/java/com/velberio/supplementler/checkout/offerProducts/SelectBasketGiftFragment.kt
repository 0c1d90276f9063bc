/*
 * Shows a bottom sheet where the shopper picks a basket gift from price tiers, with one pager page
 * and one tab per tier. newInstance puts the tiers, listener, current selection and basket total
 * into fields. onCreateView turns each tier into three parallel entries: a tab label, a page
 * fragment with its arguments and an active flag. onViewCreated then wires the pager and tabs,
 * draws the progress bar from the number of active tiers and writes the hint text. The hint text
 * reads the diffPrice that the progress step computes, so that call order matters. Every page
 * fragment gets the same listener.
 */
package com.velberio.supplementler.checkout.offerProducts

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.velberio.supplementler.R
import com.velberio.supplementler.checkout.ViewPagerAdapter
import com.velberio.supplementler.databinding.BasketGiftSelectLayoutBinding
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.network.coreapi.checkout.BasketOfferProduct
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

import java.io.Serializable

class SelectBasketGiftFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Gift tiers in display order. It stays null unless newInstance set it, and onCreate closes
     * the sheet in that case.
     */
    private var basketOfferProduct: List<BasketOfferProduct>? = null
    private var selectedOfferProduct: SpecialOfferProduct? = null
    private lateinit var binding: BasketGiftSelectLayoutBinding
    private lateinit var fragmentPagerAdapter: ViewPagerAdapter
    private val tabsArray = arrayListOf<String>()
    private var basketOfferProductListener: BasketGiftSelectListener? = null
    private val fragments = arrayListOf<Fragment>()
    /**
     * One flag per tier, in tier order, with a null isActive stored as false. Index i here matches
     * tabsArray[i] and fragments[i] because all three lists are filled in the same loop.
     */
    private var activeList = arrayListOf<Boolean>()
    private var isForceRedirectCheckout = false
    /**
     * Whole TL still missing for the next tier, computed in setProgress. It stays 0 when all three
     * tiers are reached or when no branch there matches.
     */
    private var diffPrice = 0
    /**
     * Basket total in whole TL, parsed in newInstance. It is 0 when no total was given.
     */
    private var totalPrice = 0

    /**
     * A sheet the system rebuilds has lost the tiers and listener newInstance set, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (basketOfferProduct == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs an attached context. A null context makes the cast to WindowManager throw.
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container is looked up and sized when the dialog is shown, not when the
        // dialog is built.
        dialog.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(com.velberio.supplementler.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val displayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(displayMetrics)
            // Peek height and container height are both the screen height divided by 1.5. For
            // example, a 2400 px tall screen gives 1600 px, about two thirds of the screen.
            behavior.peekHeight = (displayMetrics.heightPixels / 1.5F).toInt()
            // Dragging is off and the state is forced to expanded, so the sheet stays at that
            // fixed height and cannot be swiped down.
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.layoutParams.height = (displayMetrics.heightPixels / 1.5F).toInt()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BasketGiftSelectLayoutBinding.inflate(inflater, container, false)
        // The last tier is labelled as open-ended ("min TL ve Üzeri") and every other tier as a
        // "min-max TL" range. For example, tiers 0–249, 250–499 and 500 give the labels "0-249
        // TL", "250-499 TL" and "500 TL ve Üzeri". The check uses equals against last(), so an
        // earlier tier equal to the last one would also get the open-ended label.
        basketOfferProduct?.forEach { item ->
            tabsArray.add(if (item == basketOfferProduct?.last()) "${item.min} TL ve Üzeri" else "${item.min}-${item.max} TL")
            val bundle = Bundle()
            bundle.putSerializable("basket_offer", item as Serializable)
            // -1 in both selection keys means no gift is currently selected.
            bundle.putInt("selected_product", selectedOfferProduct?.productId ?: -1)
            bundle.putInt("selected_special_offer_id", selectedOfferProduct?.specialOfferId ?: -1)
            bundle.putBoolean("isForceRedirectCheckout", isForceRedirectCheckout)
            fragments.add(SelectBasketGiftItemFragment().apply {
                this.arguments = bundle
                // The listener is set as a field on the page, not in the bundle.
                this.listener = this@SelectBasketGiftFragment.basketOfferProductListener
            })
            activeList.add(item.isActive ?: false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager needs the fragments and activeList that onCreateView just filled.
        setFragmentPager()
        setListeners()
        // setProgress must run before setExplainText, because it sets the diffPrice that the hint
        // text shows.
        setProgress()
        setExplainText()
    }

    private fun setExplainText() {
        // Both the missing amount and the basket total must be nonzero for the "amount still
        // needed" wording. Otherwise the else branch decides between the all-gifts message and
        // hiding the text.
        if (diffPrice != 0 && totalPrice != 0) {
            // With no tier reached, the text says how many TL are left to the basket gift offer.
            // Otherwise it invites adding that many TL to win the next gift. In both cases only
            // the amount is styled, through typeFaceSpan.
            if (!activeList.any { it }) {
                val first = "Sepet hediyesi fırsatına "
                val second =  diffPrice.toString()
                val third = " TL kaldı!"
                val textToSpannable = SpannableStringBuilder(first)
                val spannableString = SpannableString(second)
                spannableString.setSpan(
                    typeFaceSpan(
                        requireContext(),
                        R.string.forza_bold
                    ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textToSpannable.append(spannableString).append(third)
                binding.explainText.text = textToSpannable
            } else {
                val first = "Sepetinize "
                val second = diffPrice.toString()
                val third = " TL’lik ürün ekleyerek bir sonraki hediyeyi kazanma fırsatı yakalayabilirsiniz!"
                val textToSpannable = SpannableStringBuilder(first)
                val spannableString = SpannableString(second)
                spannableString.setSpan(
                    typeFaceSpan(
                        requireContext(),
                        R.string.forza_bold
                    ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textToSpannable.append(spannableString).append(third)
                binding.explainText.text = textToSpannable
            }
        } else {
            // This is the third tier's minimum minus the total. It is negative only when the
            // basket is past that minimum. For example, with minimums 100/250/500 and a total of
            // 620, the value is -120 and the all-gifts message is shown. With only two tiers,
            // getOrNull(2) is null and the text is hidden.
            val third = basketOfferProduct?.getOrNull(2)?.min?.minus(totalPrice)
            if (third != null && third < 0) {
                binding.explainText.text =
                    "Tüm hediyelerden seçme şansı kazandınız, istediğiniz hediyeyi seçebilirsiniz."
            } else {
                binding.explainText.visibility = View.GONE
            }
        }
    }

    private fun setProgress() {
        // Only lists of two or three tiers change the layout. Any other size leaves the step
        // markers as the layout file has them.
        if (basketOfferProduct?.size == 2) {
            binding.thirdStepForGift.visibility = View.GONE
            binding.thirdGiftText.visibility = View.GONE
            // With only two tiers, the second step sits at the end of the progress bar
            val set = ConstraintSet()
            set.clone(binding.root)
            set.clear(binding.secondStepForGift.id, ConstraintSet.START)
            set.clear(binding.secondStepForGift.id, ConstraintSet.END)
            set.connect(
                binding.secondStepForGift.id,
                ConstraintSet.END,
                binding.loyaltyProgress.id,
                ConstraintSet.END
            )
            set.applyTo(binding.root)
        } else if (basketOfferProduct?.size == 3) {
            binding.thirdStepForGift.visibility = View.VISIBLE
            binding.thirdGiftText.visibility = View.VISIBLE
        }

        // This counts how many flags are true, not which ones are. A count above three matches no
        // branch, so progress and diffPrice keep their previous values.
        when (activeList.filter { it }.size) {
            1 -> {
                if (basketOfferProduct?.size == 2) {
                    binding.loyaltyProgress.progress = 50
                } else {
                    binding.loyaltyProgress.progress = 30
                }
                binding.firstGiftText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                // The missing amount is measured to the second tier's minimum. For example, with
                // minimums 100/250/500 and a total of 180, diffPrice is 70 and progress is 30.
                diffPrice = basketOfferProduct?.getOrNull(1)?.min?.minus(totalPrice) ?: 0
                DrawableCompat.wrap(binding.firstStepForGift.drawable).also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.basket_offer_gift_color
                        )
                    )
                }
                binding.firstStepForGift.setBackgroundResource(R.drawable.basket_gift_img_bg)
            }
            2 -> {
                // The second tier is the end of the bar when there are only two tiers, so the bar
                // fills completely.
                if (basketOfferProduct?.size == 2) {
                    binding.loyaltyProgress.progress = 100
                } else {
                    binding.loyaltyProgress.progress = 70
                }
                binding.firstGiftText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding.secondGiftText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                DrawableCompat.wrap(binding.secondStepForGift.drawable).also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.basket_offer_gift_color
                        )
                    )
                }
                binding.secondStepForGift.setBackgroundResource(R.drawable.basket_gift_img_bg)
                DrawableCompat.wrap(binding.firstStepForGift.drawable).also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.basket_offer_gift_color
                        )
                    )
                }
                binding.firstStepForGift.setBackgroundResource(R.drawable.basket_gift_img_bg)
                // With only two tiers, getOrNull(2) is null and diffPrice becomes 0, so
                // setExplainText falls through to hiding the text.
                diffPrice = basketOfferProduct?.getOrNull(2)?.min?.minus(totalPrice) ?: 0
            }
            3 -> {
                binding.loyaltyProgress.progress = 100
                binding.firstGiftText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding.secondGiftText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding.thirdGiftText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                DrawableCompat.wrap(binding.secondStepForGift.drawable).also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.basket_offer_gift_color
                        )
                    )
                }
                binding.secondStepForGift.setBackgroundResource(R.drawable.basket_gift_img_bg)
                DrawableCompat.wrap(binding.firstStepForGift.drawable).also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.basket_offer_gift_color
                        )
                    )
                }
                binding.firstStepForGift.setBackgroundResource(R.drawable.basket_gift_img_bg)
                DrawableCompat.wrap(binding.thirdStepForGift.drawable).also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.basket_offer_gift_color
                        )
                    )
                }
                binding.thirdStepForGift.setBackgroundResource(R.drawable.basket_gift_img_bg)
                // All three tiers are reached, so nothing is missing. This sends setExplainText to
                // its all-gifts check.
                diffPrice = 0
            }
            0 -> {
                binding.loyaltyProgress.progress = 0
                // The missing amount is measured to the first tier. For example, a first minimum
                // of 100 and a total of 40 gives 60.
                diffPrice = basketOfferProduct?.getOrNull(0)?.min?.minus(totalPrice) ?: 0
            }
        }
    }

    private fun setListeners() {
        binding.closeButton.setOnClickListener(this)
    }

    private fun setFragmentPager() {
        fragmentPagerAdapter = ViewPagerAdapter(childFragmentManager, fragments, lifecycle)
        val active = activeList
        binding.viewPager2.adapter = fragmentPagerAdapter
        // The pager opens on the page at index (number of active tiers − 1), or on page 0 when
        // none is active. For example, two active flags open page 1. It jumps there without a
        // scroll animation.
        binding.viewPager2.setCurrentItem(
            if (active.any { it }) (active.filter { it }.size - 1) else 0,
            false
        )
        TabLayoutMediator(binding.tabs, binding.viewPager2
        ) { tab, position ->
            tab.setCustomView(R.layout.custom_tab)
            val textView = tab.customView?.findViewById<TextView>(R.id.tabText)
            textView?.text = tabsArray[position]
            // The position indexes tabsArray and activeList directly. This relies on both lists
            // having one entry per page.
            val isActiveTab = activeList[position]
            if (isActiveTab) {
                textView?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.basket_tab_color
                    )
                )
            } else {
                textView?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.basket_tab_color_passive
                    )
                )
            }
        }.attach()
    }

    /**
     * Values are set straight on the new fragment's fields rather than passed as arguments, so a
     * rebuilt sheet has none of them.
     */
    fun newInstance(
        newBasketOfferProduct: List<BasketOfferProduct>,
        listener: BasketGiftSelectListener?,
        selectedOfferProduct: SpecialOfferProduct?,
        totalPrice: String?,
        isForceRedirectCheckout: Boolean
    ): SelectBasketGiftFragment {
        val fragment = SelectBasketGiftFragment()
        fragment.basketOfferProductListener = listener
        fragment.basketOfferProduct = newBasketOfferProduct
        fragment.selectedOfferProduct = selectedOfferProduct
        fragment.totalPrice = totalPrice?.replace("TL", "")?.replace(",", ".")?.trim()?.toDouble()?.toInt() ?: 0
        fragment.isForceRedirectCheckout = isForceRedirectCheckout
        return fragment
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the close button is registered with this listener, and any other id is ignored.
            R.id.closeButton -> dismiss()
        }
    }
}
