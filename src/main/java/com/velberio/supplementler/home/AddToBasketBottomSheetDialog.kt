/*
 * Shows a bottom sheet where the user picks a variant, a gift, a quantity and, when the
 * "is_aok_enabled" preference is set, a subscription frequency, then sends the choice to the cart
 * through ProductPresenter. onCreateView builds the presenters and the first variant, and
 * onViewCreated wires every click to onClick and calls showProduct, which decides which rows are
 * visible, fills prices and starts the flash sale countdown. The selection lives in shared fields
 * (selectedVariant, selectedGift, selectedFrequency, isSubscriptionOrder) that the pickers write
 * and the render methods setVariant, setGift and setProductPrice read. addToBasket checks the
 * selection step by step and opens the picker for whatever is missing with isAlert set, so
 * finishing that picker calls back into the add. Presenter callbacks drive the loading dialog,
 * show errors, or notify the listener and close the sheet.
 */
package com.velberio.supplementler.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import com.velberio.supplementler.R
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.base.ui.BaseActivity
import com.velberio.supplementler.databinding.FastBasketChooseGiftsLayoutBinding
import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.helpers.AppAlertDialog
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.menu.product.ProductPresenter
import com.velberio.supplementler.menu.product.subscription.OrderFrequencyDialogFragment
import com.velberio.supplementler.menu.product.subscription.OrderFrequencyDialogListener
import com.velberio.supplementler.menu.product.subscription.variantselector.SubscriptionVariantListener
import com.velberio.supplementler.menu.product.subscription.variantselector.SubscriptionVariantsDialogFragment
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.FlashSale
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import com.velberio.supplementler.util.UtilKt
import com.velberio.supplementler.util.setSpanWithActiveDeActiveColors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import euromobileandroid.utils.Utils

/**
 * The constructor defaults let the framework build the sheet with no arguments; such an instance
 * has an empty Product and a null listener, which is the case onCreate dismisses.
 */
class AddToBasketBottomSheetDialog(
    private val mProduct: Product = Product(),
    private var listener: AddToBasketListener? = null
) : BottomSheetDialogFragment(), View.OnClickListener, ProductPresenter.SingleProductCallback,
    ProductPresenter.SubscriptionProductCallback {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FastBasketChooseGiftsLayoutBinding

    /**
     * Kept between 1 and 30 by the increment and decrement handlers and sent with each cart
     * request.
     */
    private var quantity = 1
    /**
     * Two instances of the same presenter class: this one gets the single-product callback and
     * reports one-time adds to onAddedToBasket.
     */
    private lateinit var productPresenter: ProductPresenter
    /**
     * Given the subscription callback, so subscription adds report to
     * onSubscriptionProductAddedToBasket.
     */
    private lateinit var subscriptionProductPresenter: ProductPresenter
    /**
     * Null means no variant chosen; addToBasket then opens a picker instead of adding when the
     * product has variants.
     */
    private var selectedVariant: ProductVariant? = null
    /**
     * Null means no gift; setGift shows a prompt row in that state and addToBasket asks for a gift
     * when one is required.
     */
    private var selectedGift: SpecialOfferProduct? = null

    /**
     * Toggled by the one-time and subscription radio buttons; decides which picker, price and cart
     * call apply.
     */
    private var isSubscriptionOrder = false
    /**
     * Together with subscriptionGiftSelected, decides in setSubscriptionButtons whether switching
     * mode clears the chosen gift: it is cleared unless both are true.
     */
    private var subscriptionClicked = false
    /**
     * Set when a gift is picked while in subscription mode.
     */
    private var subscriptionGiftSelected = false
    /**
     * The subscription entry whose sku matches the chosen variant's erpCode; its periods feed the
     * frequency sheet.
     */
    private var selectedSubscriptionInfo: SubscriptionInfo? = null
    /**
     * Null blocks the subscription add; addToBasket opens the frequency sheet until it is set.
     */
    private var selectedFrequency: SubscriptionPeriod? = null
    /**
     * The picker dialogs are kept so a second tap while one is still added does not open a
     * duplicate.
     */
    private var subscriptionVariantsDialogFragment: BottomSheetDialogFragment? = null
    private var variantDialog: ChooseVariantOrGiftDialog? = null
    private var giftDialog: ChooseVariantOrGiftDialog? = null
    private var orderFrequencyDialogFragment: BottomSheetDialogFragment? = null
    /**
     * Set in onCreateView and used for preferences, the loading dialog and its animation.
     */
    var mActivity: BaseActivity? = null
    /**
     * Loading dialog built once in onShowLoading and reused for later requests.
     */
    private var mDialog: Dialog? = null
    /**
     * Font spans resolved once in onCreateView for the subscription and one-time price labels.
     */
    private var typefaceBold: MyTypeFaceSpan? = null
    private var typefaceMedium: MyTypeFaceSpan? = null

    /**
     * Read on first access and cached for the fragment's life; the !! throws if mActivity is still
     * null, so it must not be read before onCreateView assigns mActivity.
     */
    private val isAOKEnabled by lazy {
        mActivity?.sharedPreference?.getBooleanValue("is_aok_enabled", false)!!
    }

    /**
     * A sheet the system rebuilds has lost the product and listener its opener handed it, so it
     * closes before its views are made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog, which builds the dialog with the
        // theme set here.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FastBasketChooseGiftsLayoutBinding.inflate(inflater, container, false)
        // The casts pick which callback interface each presenter receives, since this class
        // implements both.
        productPresenter = ProductPresenter(this as ProductPresenter.SingleProductCallback)
        subscriptionProductPresenter = ProductPresenter(this as ProductPresenter.SubscriptionProductCallback)

        // A host that is not a BaseActivity makes this cast throw.
        mActivity = activity as BaseActivity
        // Without arguments the variant flagged isDefault is used, or null if none; with arguments
        // the serialized "selected_variant" is used, and on the pre-33 path the cast to a non-null
        // type requires that key to be present.
        selectedVariant = if (arguments == null) {
            mProduct.productVariants.firstOrNull { it.isDefault }
        } else {
            // API 33 and up use the typed getSerializable overload; older releases use the untyped
            // one.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable("selected_variant", ProductVariant::class.java)
            } else {
                arguments?.getSerializable("selected_variant") as ProductVariant
            }
        }
        typefaceBold = requireContext().typeFaceSpan(R.string.font_bold)
        typefaceMedium = requireContext().typeFaceSpan(R.string.font_medium)

        // Hidden when the preference is off; showProduct may hide it again when the product has no
        // priced subscription.
        binding.subscription.root.visibility = if (!isAOKEnabled) GONE else VISIBLE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before showProduct so the rows it reveals are already clickable.
        initListeners()
        showProduct()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, because onTick and onFinish write into the binding.
        resetTimer()
        super.onDestroyView()
    }

    /**
     * Every click goes to onClick, which tells the views apart by id.
     */
    private fun initListeners() {
        binding.apply {
            close.setOnClickListener(this@AddToBasketBottomSheetDialog)
            quantityLayout.increment.setOnClickListener(this@AddToBasketBottomSheetDialog)
            quantityLayout.decrement.setOnClickListener(this@AddToBasketBottomSheetDialog)
            addToBasket.setOnClickListener(this@AddToBasketBottomSheetDialog)
            chooseVariantLayout.root.setOnClickListener(this@AddToBasketBottomSheetDialog)
            chooseGiftLayout.root.setOnClickListener(this@AddToBasketBottomSheetDialog)
            subscription.oneTimeOrder.setOnClickListener(this@AddToBasketBottomSheetDialog)
            subscription.subscriptionOrder.setOnClickListener(this@AddToBasketBottomSheetDialog)
            subscription.orderFrequency.setOnClickListener(this@AddToBasketBottomSheetDialog)
        }
    }

    /**
     * Main refresh, run on first display, after a variant is picked and when switching back to
     * one-time order; it settles the variant and gift, then the price, subscription section, rows
     * and flash sale.
     */
    fun showProduct() {
        // The "vit" flavor has no quantity stepper; setQuantityLayout also returns early for it.
        if ("vit" == SuppApplication.FIT_FLAVOR) {
            binding.quantityLayout.root.visibility = GONE
        }
        binding.apply {
            productName.text = mProduct.name
            mProduct.productPictures?.let {
                Picasso.get().load(mProduct.productPictures[0].iconSize).into(productImage)
            }
            // The rating value is divided by 20 for the star bar, so 90 becomes 4.5 stars.
            rating.rating = (mProduct.rate_General.value.toDouble() / 20).toFloat()
            if (!mProduct.productVariants.isNullOrEmpty()) {
                // A single variant whose option value is AROMASIZ is selected outright; its row
                // stays visible only when subscriptions are possible, so the subscription variant
                // flow can still be opened.
                if (mProduct.productVariants.size == 1 &&
                    mProduct.productVariants.any { it.optionValue.uppercase() == "AROMASIZ" }
                ) {
                    selectedVariant = mProduct.productVariants[0]
                    if (isAOKEnabled && !mProduct.subscriptionInfos.isNullOrEmpty()) {
                        chooseVariantLayout.root.visibility = VISIBLE
                    } else {
                        chooseVariantLayout.root.visibility = GONE
                    }
                } else {
                    // A variant from the arguments or an earlier pick is kept; otherwise the first
                    // variant is used.
                    if (selectedVariant == null) {
                        selectedVariant = mProduct.productVariants[0]
                    }
                }
            } else {
                // Without variants the row is hidden and no variant is sent with the cart call.
                chooseVariantLayout.root.visibility = GONE
                selectedVariant = null
            }

            // Gifts
            if (mProduct.productGifts.isNullOrEmpty()) {
                chooseGiftLayout.root.visibility = GONE
                setQuantityLayout(false)
                selectedGift = null

            } else {
                // Discounted variants carry no gift: the gift row is hidden and the stepper moves
                // next to the variant row.
                if (isDiscountVariant(selectedVariant)) {
                    chooseGiftLayout.root.visibility = GONE
                    setQuantityLayout(false)
                    selectedGift = null
                } else {
                    chooseGiftLayout.root.visibility = VISIBLE
                    setQuantityLayout(true)
                    // A gift picked earlier survives refreshes; otherwise the first gift is
                    // preselected.
                    if (selectedGift == null) {
                        selectedGift =
                            mProduct.productGifts[0]
                    }
                }
            }

            // Priced as a one-time order here; subscription prices are applied in
            // setSubscriptionVariant.
            selectedVariant?.let { setProductPrice(it, false) }

            if (isAOKEnabled && !mProduct.subscriptionInfos.isNullOrEmpty()) {
                // The section shows only if at least one subscription entry has a non-zero price:
                // prices [0.0, 49.9] give 1 != 2 and show it, [0.0, 0.0] give 2 == 2 and hide it.
                if (mProduct.subscriptionInfos.filter { it.price == 0.0 }.size !=
                    mProduct.subscriptionInfos.size
                ) {
                    subscription.subscriptionInfoButton.visibility = GONE
                    subscription.root.visibility = VISIBLE
                    // Drops zero-priced subscription entries from the product and flags which
                    // variants can be subscribed.
                    mProduct.productVariants = setSubscriptionVariants(mProduct)
                    setOneTimeOrderPrice()
                    // The sku is passed only for a subscription variant; with null the label shows
                    // no price.
                    setSubscriptionOrderPrice(
                        mProduct.subscriptionInfos,
                        selectedVariant?.erpCode.takeIf { selectedVariant?.isSubscriptionVariant == true }
                    )
                } else {
                    subscription.root.visibility = GONE
                }
            } else {
                subscription.root.visibility = GONE
            }
            setVariant()
            setGift()
            setFlashSale(mProduct.productVariants)
        }
    }

    /**
     * Picks one flash sale for the countdown: the selected variant's if it has an end date,
     * otherwise the variant with the smallest timeStamp, since sortedBy puts null keys first and
     * first skips them; timestamps 5000, null and 3000 pick 3000.
     */
    private fun setFlashSale(productVariants: List<ProductVariant>) {
        var flashSale: FlashSale? = null
        if (productVariants.any { it.flashSale != null }) {
            selectedVariant.let { variant ->
                if (variant?.flashSale != null && variant.flashSale?.endDate != null) {
                    flashSale = variant.flashSale
                } else {
                    productVariants.sortedBy { it.flashSale?.timeStamp }
                        .first { it.flashSale != null }.flashSale?.let {
                            flashSale = it
                        }
                }
            }
            // The countdown and its own close button appear only for a positive timeStamp, and the
            // regular close button is hidden while it shows.
            if (flashSale?.timeStamp != null && (flashSale?.timeStamp!!) > 0) {
                binding.flashSaleLayout.visibility = View.VISIBLE
                binding.flashSale.closeButtonForFlashSale.visibility = View.VISIBLE
                binding.close.visibility = GONE
                binding.flashSale.closeButtonForFlashSale.setOnClickListener {
                    this.dismiss()
                }
                startTimer(flashSale!!)
            } else {
                binding.flashSaleLayout.visibility = View.GONE
            }
        } else {
            binding.flashSaleLayout.visibility = View.GONE
        }
    }

    /**
     * Cancels any running countdown first so only one timer writes the digits, then ticks once a
     * second with the time left.
     */
    private fun startTimer(flashSale: FlashSale) {
        resetTimer()
        // timeStamp is used as the milliseconds left from now, so each start counts down from the
        // full stored value.
        countDownTimer = object : CountDownTimer(flashSale.timeStamp!!, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTime(millisUntilFinished)
            }

            // At the end the digits are set to zero and the sheet stays open.
            override fun onFinish() {
                binding.flashSale.apply {
                    hourText.text = "00"
                    minuteText.text = "00"
                    secondText.text = "00"
                }
            }
        }.start()
    }

    /**
     * Shows a flash sale's stored timeStamp as hours, minutes and seconds.
     */
    private fun setTime(flashSale: FlashSale) {
        setTime(flashSale.timeStamp!!)
    }

    /**
     * 3,725,000 ms gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 1 hour, shown as 01:02:05;
     * hours are not wrapped, so 100 hours shows 100.
     */
    private fun setTime(remainTimeMs: Long) {
        val remainSeconds: Long = remainTimeMs / 1000 % 60
        val remainMinutes: Long = remainTimeMs / (60 * 1000) % 60
        val remainHours: Long = remainTimeMs / (60 * 60 * 1000)

        binding.flashSale.apply {
            hourText.text = java.lang.String.format("%02d", remainHours)
            minuteText.text = java.lang.String.format("%02d", remainMinutes)
            secondText.text = java.lang.String.format("%02d", remainSeconds)
        }
    }

    /**
     * Null while no countdown runs; kept so resetTimer can cancel it.
     */
    private var countDownTimer //timer for flash sale
            : CountDownTimer? = null

    /**
     * Calling it again does nothing once the timer is null.
     */
    private fun resetTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Moves the quantity stepper with a ConstraintSet: with no gift row it sits at the end of the
     * variant row on one line, and with a gift row it drops below the variant row at the start
     * edge while the variant row spans the full width.
     */
    private fun setQuantityLayout(isGiftVisible: Boolean) {
        if ("vit" == SuppApplication.FIT_FLAVOR)
            return
        val constraintSet = ConstraintSet()
        val constraintLayout = binding.root
        // The clone keeps every other constraint; only the anchors cleared below change.
        constraintSet.clone(constraintLayout)
        // Old anchors are cleared before new ones are connected, or the other mode's constraints
        // would stay and pull the stepper out of place.
        constraintSet.clear(binding.quantityLayout.root.id, ConstraintSet.START)
        constraintSet.clear(binding.quantityLayout.root.id, ConstraintSet.TOP)
        constraintSet.clear(binding.quantityLayout.root.id, ConstraintSet.END)
        constraintSet.clear(binding.chooseVariantLayout.root.id, ConstraintSet.END)
        if (!isGiftVisible) {
            constraintSet.connect(
                binding.quantityLayout.root.id, ConstraintSet.END,
                binding.mainLayout.id, ConstraintSet.END, UtilKt.dpToPx(16.0)
            )
            constraintSet.connect(
                binding.quantityLayout.root.id,
                ConstraintSet.TOP,
                binding.chooseVariantLayout.root.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                binding.quantityLayout.root.id,
                ConstraintSet.BOTTOM,
                binding.chooseVariantLayout.root.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                binding.chooseVariantLayout.root.id, ConstraintSet.END,
                binding.quantityLayout.root.id, ConstraintSet.START, UtilKt.dpToPx(16.0)
            )


        } else {
            // The gift-visible mode anchors the stepper only from the top, so the bottom link from
            // the other mode must go.
            constraintSet.clear(binding.quantityLayout.root.id, ConstraintSet.BOTTOM)
            constraintSet.connect(
                binding.quantityLayout.root.id,
                ConstraintSet.START,
                binding.mainLayout.id,
                ConstraintSet.START,
                UtilKt.dpToPx(16.0)
            )
            constraintSet.connect(
                binding.quantityLayout.root.id,
                ConstraintSet.TOP,
                binding.chooseVariantLayout.root.id,
                ConstraintSet.BOTTOM,
                UtilKt.dpToPx(16.0)
            )
            constraintSet.connect(
                binding.chooseVariantLayout.root.id,
                ConstraintSet.END,
                binding.mainLayout.id,
                ConstraintSet.END,
                UtilKt.dpToPx(16.0)
            )
        }
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * True for a non-null variant when (the product has variant prices and discountPercentage is
     * not "0") or the old price is above the price, since && binds tighter than ||; old 120 and
     * price 100 give true even without variant prices.
     */
    private fun isDiscountVariant(selectedVariant: ProductVariant?): Boolean {
        return selectedVariant != null &&
                (mProduct.hasProductVariantPrice &&
                        selectedVariant.discountPercentage != "0" ||
                        selectedVariant.getOldPrice() > selectedVariant.getPrice())
    }

    /**
     * Renders the gift row: with no gift it is hidden for discount variants or gift-less products
     * and otherwise shows a prompt, and with a gift it shows its name and image.
     */
    private fun setGift() {
        if (selectedGift == null) {
            if (selectedVariant != null && isDiscountVariant(selectedVariant)
                || mProduct.productGifts.isNullOrEmpty()
            ) {
                binding.chooseGiftLayout.root.visibility = GONE
                setQuantityLayout(false)
            } else {
                binding.chooseGiftLayout.root.visibility = VISIBLE
                setQuantityLayout(true)
                binding.chooseGiftLayout.giftText.text = getString(R.string.choose_gift)
                binding.chooseGiftLayout.giftImage.visibility = GONE

                // In subscription mode the prompt gets a second line in the small text size.
                if (isAOKEnabled && isSubscriptionOrder) {
                    val firstText = getNoVariantAndGiftText("HEDİYE ")
                    val builder = SpannableStringBuilder()

                    builder.apply {
                        append(firstText)
                        append("\n(İlk Siparişe Özel)")
                        // The span runs from the end of the prompt to the end of the builder,
                        // covering the newline and the added line.
                        setSpan(
                            AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.small_text_size)),
                            firstText.length,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    binding.chooseGiftLayout.giftImage.setImageResource(0)
                    binding.chooseGiftLayout.giftText.text = builder
                } else {
                    binding.chooseGiftLayout.giftText.text = getNoVariantAndGiftText("HEDİYE ")
                }

                binding.chooseGiftLayout.giftImage.setImageResource(0)
            }
        } else {
            binding.chooseGiftLayout.giftImage.visibility = VISIBLE
            // Trims one trailing space or period, so "Shaker." becomes "Shaker"; a non-null name
            // must not be empty, because last() throws on an empty string.
            val giftName =
                if (selectedGift?.name?.last() == ' ' || selectedGift?.name?.last() == '.') {
                    selectedGift?.name?.removeSuffix(selectedGift?.name?.last().toString())
                } else {
                    selectedGift?.name
                }
            binding.chooseGiftLayout.giftText.text = giftName
            binding.chooseGiftLayout.giftImage.loadImage(selectedGift!!.imageUrl)
        }

    }

    /**
     * Dispatches every wired click by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> dismiss()
            R.id.addToBasket -> addToBasket()
            R.id.increment -> {
                // The cap is 30; at the cap a message is shown and the count stays unchanged.
                if (quantity >= 30) {
                    AppAlertDialog.showMessage(
                        requireActivity(),
                        "Maksimum ürün satınalma adedi 30 adettir."
                    )
                    return
                }
                quantity++
                binding.quantityLayout.quantityText.text = quantity.toString()
            }

            R.id.decrement -> {
                // The count never goes below 1, but the text is rewritten either way.
                if (quantity > 1)
                    quantity--
                binding.quantityLayout.quantityText.text = quantity.toString()
            }

            R.id.chooseVariantLayout -> {
                // In subscription mode a single variant opens nothing; in one-time mode
                // showVariants handles the single-variant case itself.
                if (isAOKEnabled && isSubscriptionOrder) {
                    if (mProduct.productVariants.size > 1) {
                        showSubscriptionVariants(false)
                    }
                } else {
                    showVariants()
                }
            }

            R.id.chooseGiftLayout -> showGifts(false)
            R.id.subscriptionOrder -> {
                if (isAOKEnabled) {
                    // Set up before the switch so the sheet expands after the frequency row
                    // appears and is laid out.
                    adjustBottomSheet()
                    isSubscriptionOrder = true
                    setSubscriptionButtons(true)
                }
            }

            R.id.oneTimeOrder -> {
                if (isAOKEnabled) {
                    isSubscriptionOrder = false
                    setSubscriptionButtons(false)
                }
            }

            R.id.orderFrequency -> {
                if (isAOKEnabled) {
                    // A frequency needs a variant first; the !! requires selectedSubscriptionInfo
                    // and its periods to be set once a variant is chosen, and a single period
                    // opens no sheet because setSubscriptionVariant already applied it.
                    if (selectedVariant == null) {
                        showErrorMessage(
                            "Bilgilendirme",
                            getString(R.string.you_should_select_variant)
                        )
                    } else if (selectedSubscriptionInfo?.subscriptionPeriods?.size!! > 1) {
                        showOrderFrequencyBottomSheet(selectedSubscriptionInfo, false)
                    }
                }
            }
        }
    }

    private fun showErrorMessage(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.okay), null)
            .show()
    }

    /**
     * Left empty; the sheet works from the product given to its constructor.
     */
    override fun onProductLoaded(product: Product?) {}
    /**
     * Switches between one-time and subscription mode: updates the radios, shows the frequency row
     * only for subscriptions, recolours the labels, resets the selection for the new mode and
     * refreshes the one-time label last.
     */
    private fun setSubscriptionButtons(isSubscriptionActive: Boolean) {
        binding.subscription.apply {
            oneTimeOrder.isChecked = !isSubscriptionActive
            subscriptionOrder.isChecked = isSubscriptionActive
            orderFrequency.visibility =
                if (isSubscriptionActive) VISIBLE else GONE
            orderFrequencyTitle.visibility =
                if (isSubscriptionActive) VISIBLE else GONE

            // Only the leading label text, up to the string's length, gets the active or inactive
            // colour.
            subscriptionOrder.setSpanWithActiveDeActiveColors(
                if (isSubscriptionActive) {
                    R.color.black_22
                } else {
                    R.color.gray_77
                },
                0,
                getString(R.string.subscription_discount).length
            )
            oneTimeOrder.setSpanWithActiveDeActiveColors(
                if (isSubscriptionActive) {
                    R.color.gray_77
                } else {
                    R.color.black_22
                },
                0,
                getString(R.string.one_time_order).length
            )

            // The gift is cleared on a mode switch until subscriptionClicked and
            // subscriptionGiftSelected are both true.
            if (!subscriptionClicked || !subscriptionGiftSelected) {
                subscriptionClicked = true
                selectedGift = null
            }

            if (!isSubscriptionActive) {
                // Returning to one-time picks the default variant, else the first discount
                // variant; variants [A default, B] pick A and clear the gift, and with neither the
                // current variant is kept.
                var variant: ProductVariant? =
                    mProduct.productVariants.firstOrNull { it.isDefault }
                    ?: mProduct.productVariants.firstOrNull { isDiscountVariant(it) }
                if (variant != null) {
                    selectedGift = null
                }
                selectedVariant = variant ?: selectedVariant

                showProduct()
                setVariant()
                setGift()
            } else {
                // Subscription mode starts with no variant or frequency and opens the subscription
                // variant picker, which selects a lone variant directly.
                selectedFrequency = null
                selectedVariant = null
                setFrequency(selectedFrequency, false)
                setVariant()
                setGift()
                showSubscriptionVariants(false)
            }
        }
        // Runs after the branches so the one-time label reflects the new mode and the price just
        // shown.
        setOneTimeOrderPrice()
    }

    /**
     * Fills the price area with the first case that applies: flash sale, variant discount,
     * subscription price (only when mIsSubscriptionActive is true), or plain price with an
     * optional struck-out old price.
     */
    private fun setProductPrice(
        productVariant: ProductVariant,
        mIsSubscriptionActive: Boolean
    ) {
        // The subscription entry is matched by sku against the variant's erpCode; the first match
        // wins.
        val variantSubscriptionInfo =
            mProduct.subscriptionInfos?.filter { it.sku == productVariant.erpCode }?.firstOrNull()

        // A flash sale counts only with an end date and a positive timeStamp.
        val isFlashSaleAvailable = productVariant.flashSale != null
                && productVariant.flashSale?.endDate != null
                && (productVariant.flashSale?.timeStamp ?: 0L) > 0

        // Needs old price above price, variant pricing and a non-blank percentage other than "0";
        // old 200, price 150 and "25" qualify, while "0" falls through to the plain branch, which
        // still strikes out the old price.
        val isDiscountAvailable = productVariant.getOldPrice() > productVariant.getPrice() &&
                mProduct.hasProductVariantPrice && (!productVariant.discountPercentage.isNullOrBlank() && productVariant.discountPercentage != "0")


        val isSubscriptionAvailable =
            variantSubscriptionInfo != null && isAOKEnabled && mIsSubscriptionActive

        if (isFlashSaleAvailable || isDiscountAvailable) {

            if (isFlashSaleAvailable) {

                binding.apply {
                    lytDiscount.visibility = GONE
                    flashSaleDiscount.visibility = VISIBLE
                    flashSaleDiscount.textSize = (16f)
                    flashSaleDiscount.text = ""
                    // Shown as "%" then the percentage, so "25" becomes "%25" and a null
                    // percentage leaves only "%".
                    val value =
                        "%" + (if (productVariant.flashSale?.discountPercentage == null)
                            "" else productVariant.flashSale?.discountPercentage)
                    flashSaleDiscount.text = value

                    oldPrice.text = String.format(
                        "%s TL",
                        Utils.formatPrice(productVariant.oldPrice)
                    )
                    lytDiscount.visibility =
                        if (mProduct.hasProductVariantPrice && !isFlashSaleAvailable) VISIBLE else GONE
                    oldPrice.visibility = VISIBLE
                    oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    price.text = String.format(
                        "%s TL",
                        Utils.formatPrice(productVariant.price)
                    )
                }
            } else {
                binding.apply {
                    flashSaleDiscount.visibility = GONE
                    lytDiscount.visibility = VISIBLE
                    txtDiscountLabel.visibility = VISIBLE
                    txtDiscountLabel.text = getString(R.string.variant_discount)

                    val discountVal =
                        "%" + (if (productVariant.discountPercentage == null) "" else productVariant.discountPercentage)
                    txtDiscount.text = discountVal

                    oldPrice.text = String.format(
                        "%s TL",
                        Utils.formatPrice(productVariant.oldPrice)
                    )
                    lytDiscount.visibility =
                        if (mProduct.hasProductVariantPrice && !isFlashSaleAvailable) VISIBLE else GONE
                    oldPrice.visibility = VISIBLE
                    oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    price.text = String.format(
                        "%s TL",
                        Utils.formatPrice(productVariant.price)
                    )
                }
            }
        } else {
            if (isSubscriptionAvailable) {
                binding.apply {
                    lytDiscount.visibility = GONE

                    // The subscription price comes from the matched entry, falling back to the
                    // variant price, and the regular old price is struck out beside it.
                    val price = variantSubscriptionInfo?.price ?: productVariant.price
                    val oldPrice = productVariant.getOldPrice()

                    val oldPriceText = Utils.formatPrice(oldPrice) + " TL"
                    val priceText = Utils.formatPrice(price) + " TL"

                    this.oldPrice.apply {
                        visibility = VISIBLE
                        text = oldPriceText
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    this.price.text = priceText
                }
            } else {
                binding.apply {
                    val oldPrice = productVariant.oldPrice
                    val price = productVariant.price
                    // The old price is struck out only when positive and above the price; old 0
                    // and price 100 show only the price, and the discount badge shows only for
                    // products with variant prices.
                    if (oldPrice > 0 && oldPrice > price) {
                        val discountPercentage = productVariant.discountPercentage
                        txtDiscount.text = ("%$discountPercentage")
                        txtDiscountLabel.visibility = GONE
                        this.oldPrice.text = String.format("%s TL", Utils.formatPrice(oldPrice))
                        lytDiscount.visibility =
                            if (mProduct.hasProductVariantPrice) VISIBLE else GONE
                        this.oldPrice.visibility = VISIBLE
                        this.oldPrice.paintFlags =
                            this.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        lytDiscount.visibility = GONE
                        this.oldPrice.visibility = GONE
                    }

                    this.price.text = String.format("%s TL", Utils.formatPrice(price))
                }
            }
        }
    }

    /**
     * Builds the one-time radio text as the label, a space and a price; in subscription mode the
     * price is the selected variant's old price or that of the first variant with a subscription
     * entry (the !! throws if neither exists), otherwise it copies the price view, so
     * setProductPrice must run first.
     */
    private fun setOneTimeOrderPrice() {
        val preText = getString(R.string.one_time_order)
        val price =
            if (isSubscriptionOrder) {
                String.format(
                    "%s TL", Utils.formatPrice(
                        (selectedVariant?.oldPrice
                            ?: mProduct.productVariants.firstOrNull { v ->
                                mProduct.subscriptionInfos.any { v.erpCode == it.sku }
                            }?.oldPrice)!!
                    )
                )
            } else {
                binding.price.text.toString()
            }
        val builder = SpannableStringBuilder("$preText $price")
        builder.apply {
            // The span starts at the space after the label and ends at preText.length + 1 +
            // price.length, the end of the text.
            setSpan(
                typefaceBold,
                preText.length,
                preText.length + price.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.black)),
                preText.length,
                preText.length + price.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.subscription.oneTimeOrder.text = builder
        binding.subscription.oneTimeOrder.setSpanWithActiveDeActiveColors(
            R.color.black_22,
            0,
            getString(R.string.one_time_order).length
        )
    }

    /**
     * Builds the subscription radio text: without an sku just the grey label; with one the label,
     * the whole-number price in bold and the best-price tag in small green text.
     */
    private fun setSubscriptionOrderPrice(
        subscriptionInfo: ArrayList<SubscriptionInfo>,
        selectedSku: String?
    ) {
        // The ": " separator is added only when a price follows.
        val preLabel = getString(R.string.subscription_discount) + if (selectedSku == null) {
            ""
        } else {
            ": "
        }
        val bestPriceLabel = getString(R.string.best_price)

        val builder = SpannableStringBuilder(preLabel)
        builder.apply {

            setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.gray_77)),
                0,
                preLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                typefaceMedium,
                0,
                preLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (selectedSku == null) {
                binding.subscription.subscriptionOrder.text = builder
                // This return leaves the whole function, not just apply, because apply is inline,
                // so the assignment at the end is skipped.
                return
            }

            // Keeps the whole-number part: 149.9 becomes "149 TL", and an sku with no match gives
            // " TL".
            val price = "${
                subscriptionInfo.filter { it.sku == selectedSku }.firstOrNull()?.price?.toString()
                    ?.split(".")
                    ?.firstOrNull()
                    ?: ""
            } TL"

            // price holds no "." any more, so this appends it whole and its length matches the
            // offsets used below.
            append(price.split(".")[0])

            setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.subscription_price_color)),
                preLabel.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                typefaceBold,
                preLabel.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val activeTextSize =
                requireContext().resources.getDimensionPixelSize(R.dimen.small_text_size)

            append(bestPriceLabel)

            // Starts right after the price, so only the best-price label gets these spans.
            setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.green_00a13a)),
                preLabel.length + price.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                AbsoluteSizeSpan(activeTextSize),
                preLabel.length + price.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                typefaceMedium,
                preLabel.length + price.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.subscription.subscriptionOrder.text = builder
    }

    /**
     * Removes zero-priced entries from the product's subscription list in place, then flags each
     * variant whose erpCode is among the remaining skus; entries A at 0.0 and B at 10.0 leave [B]
     * and flag only variant B. It returns the product's own variant list.
     */
    private fun setSubscriptionVariants(product: Product): List<ProductVariant> {
        val subscriptionSkuList =
            product.subscriptionInfos.removeIf { it.price == 0.0 }
                .run { product.subscriptionInfos.map { it.sku } }

        product.productVariants.forEach { variant ->
            variant.isSubscriptionVariant = subscriptionSkuList.contains(variant.erpCode)
        }

        return product.productVariants
    }

    /**
     * A single variant is applied directly; otherwise the picker opens unless one is already
     * added, and the cast requires the variant list to be an ArrayList.
     */
    private fun showSubscriptionVariants(isAlert: Boolean) {
        if (mProduct.productVariants.size == 1) {
            setSubscriptionVariant(isAlert, mProduct.productVariants[0])
        } else {
            if (subscriptionVariantsDialogFragment == null ||
                subscriptionVariantsDialogFragment?.isAdded == false
            ) {
                subscriptionVariantsDialogFragment = SubscriptionVariantsDialogFragment(
                    mProduct.productVariants as ArrayList<ProductVariant>,
                    object : SubscriptionVariantListener {
                        override fun onSelect(productVariant: ProductVariant) {
                            setSubscriptionVariant(isAlert, productVariant)
                        }
                    },
                )
                subscriptionVariantsDialogFragment!!.show(
                    requireFragmentManager(),
                    "variantSelector"
                )

            }
        }
    }

    /**
     * Applies a subscription variant: subscription price, rows, matched entry, frequency reset and
     * price label; one period is applied at once without the dropdown arrow, and otherwise the
     * frequency sheet opens. isAlert is passed on so an add in progress continues.
     */
    fun setSubscriptionVariant(isAlert: Boolean, productVariant: ProductVariant) {
        selectedVariant = productVariant
        setProductPrice(productVariant, true)
        setVariant()

        setGift()

        selectedSubscriptionInfo =
            mProduct.subscriptionInfos?.filter { it.sku == productVariant.erpCode }?.firstOrNull()
        selectedFrequency = null

        setSubscriptionOrderPrice(mProduct.subscriptionInfos, selectedVariant?.erpCode)

        // A missing or empty period list counts as 0 and takes the sheet branch, which opens
        // nothing for a null entry.
        if ((selectedSubscriptionInfo?.subscriptionPeriods?.size
                ?: 0) == 1
        ) {
            binding.subscription.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            setFrequency(selectedSubscriptionInfo?.subscriptionPeriods?.get(0), isAlert)
        } else {
            binding.subscription.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.icon_down_black, 0
            )
            showOrderFrequencyBottomSheet(selectedSubscriptionInfo, isAlert)
        }
    }

    private fun showOrderFrequencyBottomSheet(
        subscriptionInfo: SubscriptionInfo?,
        isAlert: Boolean
    ) {
        // Opens nothing if a sheet is already added or the entry is null; a single period is
        // applied without a sheet.
        if (orderFrequencyDialogFragment == null || orderFrequencyDialogFragment?.isAdded == false) {
            if (subscriptionInfo != null) {
                if (subscriptionInfo.subscriptionPeriods?.size == 1) {
                    setFrequency(subscriptionInfo.subscriptionPeriods!![0], isAlert)
                    return
                }

                orderFrequencyDialogFragment = OrderFrequencyDialogFragment(
                    object : OrderFrequencyDialogListener {
                        override fun chooseFrequencyClick(frequency: SubscriptionPeriod) {
                            setFrequency(frequency, isAlert)
                        }
                    },
                    selectedFrequency, selectedSubscriptionInfo?.subscriptionPeriods
                )

                orderFrequencyDialogFragment!!.show(
                    requireFragmentManager(),
                    "orderfrequency"
                )

            }
        }
    }

    /**
     * Stores the frequency and shows its name, or the prompt for null; with isAlert the gift
     * picker opens next to continue the add.
     */
    private fun setFrequency(frequency: SubscriptionPeriod?, isAlert: Boolean) {
        selectedFrequency = frequency
        if (frequency == null) {
            binding.subscription.orderFrequency.text =
                getString(R.string.select_subscription_frequency)
        } else {
            binding.subscription.orderFrequency.text = frequency.name
        }

        if (isAlert) {
            showGifts(true)
        }
    }

    /**
     * Opens the gift picker (false selects gift mode) unless one is already added; a pick stores
     * the gift, marks it as chosen in subscription mode, refreshes the row and, with isAlert,
     * resumes addToBasket before closing.
     */
    private fun showGifts(isAlert: Boolean) {
        if (giftDialog == null || giftDialog?.isAdded == false) {
            giftDialog = ChooseVariantOrGiftDialog(
                false,
                mProduct,
                object : ChooseVariantAdapter.VariantSelectorInterface {
                    override fun onSelect(
                        variant: ProductVariant?, gift: SpecialOfferProduct?,
                        relatedCombinationVariant: RelatedCombinationVariant?
                    ) {
                        selectedGift = gift
                        if (isSubscriptionOrder) {
                            subscriptionGiftSelected = true
                        }
                        setGift()
                        if (isAlert) addToBasket()
                        giftDialog?.dismiss()
                    }
                },
                selectedVariant, selectedGift
            )
            giftDialog?.show(requireFragmentManager(), "ChooseGiftDialog")
        }
    }

    /**
     * More than one variant opens the picker; a single variant is selected without a dialog.
     */
    private fun showVariants() {
        if (mProduct.productVariants.size > 1) {
            if (variantDialog == null || variantDialog?.isAdded == false) {
                variantDialog = ChooseVariantOrGiftDialog(
                    true,
                    mProduct,
                    variantListener, selectedVariant, selectedGift
                )
                variantDialog?.show(requireFragmentManager(), "ChooseVariantModal")
            }
        } else {
            selectedVariant = mProduct.productVariants[0]
            setVariant()
        }
    }

    /**
     * Closes the picker, then for a non-null variant stores it and reruns showProduct so gift
     * eligibility and price follow the new variant.
     */
    private val variantListener = object : ChooseVariantAdapter.VariantSelectorInterface {
        override fun onSelect(
            variant: ProductVariant?, gift: SpecialOfferProduct?,
            relatedCombinationVariant: RelatedCombinationVariant?
        ) {
            variantDialog?.dismiss()
            variant?.let {
                selectedVariant = variant
                showProduct()
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda; it is called after a successful add, just
     * before the sheet closes.
     */
    fun interface AddToBasketListener {
        fun addedToBasket()
    }

    /**
     * Checks the selection in order (variant, then frequency for subscriptions, then gift) and
     * opens the first missing picker with isAlert set; with nothing chosen for a subscription it
     * runs variant picker, frequency sheet, gift picker and back here to addToBasketSubscription.
     */
    private fun addToBasket() {
        if (mProduct.productVariants.size > 0 && selectedVariant == null) {
            if (isAOKEnabled && !mProduct.subscriptionInfos.isNullOrEmpty() && isSubscriptionOrder
            ) {
                showSubscriptionVariants(true)
            } else {
                showVariants()
            }
        } else {
            if (isAOKEnabled && !mProduct.subscriptionInfos.isNullOrEmpty() && isSubscriptionOrder && selectedFrequency == null) {
                showOrderFrequencyBottomSheet(selectedSubscriptionInfo, true)
            } else {
                // A gift is required only when the product has gifts and the variant is not a
                // discount variant.
                if (mProduct.productGifts.size > 0 && selectedGift == null && !isDiscountVariant(
                        selectedVariant
                    )
                ) {
                    showGifts(true)
                } else {

                    if (isAOKEnabled && isSubscriptionOrder && selectedFrequency != null) {
                        addToBasketSubscription()
                    } else {
                        // Without a gift the plain fast add is used; with one the special-offer
                        // add also sends the gift's offer identifiers and required quantity.
                        if (selectedGift == null) {
                            productPresenter.addToCartFast(
                                selectedVariant?.erpCode,
                                quantity,
                                mProduct.id
                            )
                        } else
                            productPresenter.addToCartSpecialFast(
                                selectedVariant?.erpCode,
                                quantity,
                                mProduct.id,
                                selectedGift!!.productVariantAttributeCombinationId,
                                selectedGift!!.specialOfferId,
                                selectedGift!!.specialOfferProductVariantId,
                                selectedGift!!.requiredQuantity
                            )
                    }
                }
            }
        }
    }

    /**
     * Reached only with selectedFrequency set, which the !! relies on; the gift decides which
     * subscription call is made.
     */
    private fun addToBasketSubscription() {
        if (selectedGift == null) {
            subscriptionProductPresenter.addToCartSubscription(
                selectedVariant?.erpCode,
                quantity,
                mProduct.id,
                selectedFrequency!!.id
            )
        } else {
            subscriptionProductPresenter.addToCartSubscriptionWithGift(
                selectedVariant?.erpCode,
                quantity,
                mProduct.id,
                selectedFrequency!!.id,
                selectedGift!!.productVariantAttributeCombinationId,
                selectedGift!!.specialOfferId,
                selectedGift!!.specialOfferProductVariantId,
                selectedGift!!.requiredQuantity
            )
        }
    }

    /**
     * Renders the variant row: null shows the AROMA prompt with no icon or expiry text; AROMASIZ
     * centres the text without a dropdown arrow; other variants get the arrow, and the icon
     * depends on its URL.
     */
    private fun setVariant() {
        if (selectedVariant == null) {
            binding.chooseVariantLayout.variantText.text = getNoVariantAndGiftText("AROMA ")
            binding.chooseVariantLayout.variantIcon.setImageResource(0)
            binding.chooseVariantLayout.variantIcon.visibility = GONE
            binding.sktText.text = ""
            return
        }

        if (selectedVariant!!.optionValue.uppercase() == "AROMASIZ") {
            binding.chooseVariantLayout.variantIcon.visibility = GONE
            binding.chooseVariantLayout.variantText.gravity = Gravity.CENTER

            binding.chooseVariantLayout.variantText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
        } else {
            binding.chooseVariantLayout.variantIcon.visibility = VISIBLE
            binding.chooseVariantLayout.variantText.gravity = Gravity.START
            binding.chooseVariantLayout.variantText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_down_black,
                0
            )
        }

        binding.chooseVariantLayout.variantText.text = selectedVariant?.optionValue
        // This overrides the earlier visibility, so an AROMASIZ variant with an icon URL still
        // shows its icon.
        if (!selectedVariant!!.variantIconImageUrl.isNullOrEmpty()) {
            binding.chooseVariantLayout.variantIcon.visibility = VISIBLE
            binding.chooseVariantLayout.variantIcon.loadImage(selectedVariant?.variantIconImageUrl)
        } else {
            binding.chooseVariantLayout.variantIcon.visibility = GONE
        }
        // The expiry line shows only for a non-blank lastUsageDate, though its text is set either
        // way.
        binding.sktText.visibility =
            if (!selectedVariant!!.lastUsageDate.isNullOrBlank()) VISIBLE else GONE
        binding.sktText.text = "SKT: ${selectedVariant!!.lastUsageDate}"
    }

    /**
     * Builds a non-cancelable, transparent, untitled dialog once, plays the animation in it and
     * shows it if hidden; requestFeature must come before setContentView.
     */
    override fun onShowLoading() {
        if (isActivityDestroyed(mActivity))
            return
        if (mDialog == null) {
            // The !! calls below need mActivity set, as onCreateView does.
            mDialog = mActivity?.let { Dialog(it) }
            mDialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog!!.setContentView(R.layout.dialog)
            mDialog!!.setCancelable(false)
        }
        mActivity?.playGif(mDialog!!.findViewById(R.id.img))
        if (!mDialog!!.isShowing)
            mDialog!!.show()
    }

    /**
     * Returns false for a null activity, so only a known destroyed activity skips the loader.
     */
    private fun isActivityDestroyed(activity: BaseActivity?): Boolean {
        return activity != null &&
                activity.isDestroyed()
    }

    override fun onHideLoading() {
        // The dismissal runs through the activity's UI thread, and does nothing while mActivity is
        // null.
        mActivity?.runOnUiThread {
            if (mDialog != null && mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }

    override fun onError(supError: SupError?) {
        AppAlertDialog.showMessage(requireActivity(), supError?.message)
    }

    /**
     * Success is judged only by a non-empty item list; a null cart counts as a failure.
     */
    override fun onSubscriptionProductAddedToBasket(apiShoppingCart: ApiShoppingCart?) {
        if (apiShoppingCart?.shoppingCartItems.isNullOrEmpty()) {
            showError(listOf(getString(R.string.error_on_add_to_basket)))
        } else {
            listener?.addedToBasket()
            dismiss()
        }
    }

    /**
     * Needs both isSuccess and at least one cart item; otherwise the server's messages are shown.
     */
    override fun onAddedToBasket(apiResponse: BaseResponse<ApiShoppingCart>) {
        if (apiResponse.isSuccess) {
            if (apiResponse.data.shoppingCartItems.size > 0) {
                listener?.addedToBasket()
                dismiss()
            } else {
                showError(apiResponse.messages)
            }
        } else {
            showError(apiResponse.messages)
        }
    }

    /**
     * Only the first message is shown, with a generic text when the list is empty.
     */
    private fun showError(messages: List<String>) {
        if (messages.isNotEmpty()) {
            AppAlertDialog.showMessage(requireActivity(), messages[0])
        } else {
            AppAlertDialog.showMessage(
                requireActivity(),
                getString(R.string.error_on_add_to_basket)
            )
        }
    }

    /**
     * Each read builds a new span object; setting the same span object twice on one Spannable
     * moves it instead of adding a second one.
     */
    private val fontMedium: MyTypeFaceSpan
        get() {
            return requireContext().typeFaceSpan(R.string.font_medium)
        }

    private val fontBold: MyTypeFaceSpan
        get() {
            return requireContext().typeFaceSpan(R.string.font_bold)
        }

    /**
     * Builds text, a space and the choose string, the first part in medium greyish brown and the
     * second in bold blue; for "HEDİYE " (7 chars) the spans cover 0..7 and 8..8 plus the choose
     * length, the +1 skipping the added space.
     */
    private fun getNoVariantAndGiftText(text: String): SpannableStringBuilder {
        val chooseText = getString(R.string.choose)
        val builder = SpannableStringBuilder()

        builder.append(text).append(" ").append(chooseText)
        builder.setSpan(fontMedium, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.greyish_brown)),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            fontBold,
            text.length + 1,
            text.length + chooseText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.bright_blue_pdp)
            ),
            text.length + 1,
            text.length + chooseText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * Looks up the standard design_bottom_sheet container and does nothing if the dialog has none.
     */
    private fun adjustBottomSheet() {
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            // Expand the sheet once its new content has been laid out
            bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on its first call, so it expands the sheet
                        // once.
                        bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            )
            // Forces a layout pass so the listener runs even if nothing else changes.
            bottomSheet.requestLayout()
        }
    }
}
