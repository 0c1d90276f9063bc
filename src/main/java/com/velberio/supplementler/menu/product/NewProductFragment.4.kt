package com.velberio.supplementler.menu.product

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.menu.product.combination.NewCombinationArrayAdapter
import com.velberio.supplementler.menu.product.combination.RecycleViewItemClick
import com.velberio.supplementler.menu.product.productFeatures.benefits.ProductBenefitsAdapter
import com.velberio.supplementler.menu.product.variant.FitVariantAdapter
import com.velberio.supplementler.network.coreapi.CartModal
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.product.ProductBenefit
import com.velberio.supplementler.util.SharedPreference
import com.velberio.supplementler.util.setClickableTextView
import java.util.Locale

open class NewProductFragment : BaseFragment(), View.OnClickListener {
    private var scoreCartAdapter: ScoreCartAdapter? = null
    private var fitVariantAdapter: FitVariantAdapter? = null
    private var productBenefitAdapter: ProductBenefitsAdapter? = null
    private var combinationProductsAdapter: NewCombinationArrayAdapter? = null
    private var childList: ArrayList<CartModal>? = null
    var isSubscriptionSelected: Boolean? = null

    /** Fills the product detail screen from the given product. */
    fun setUI(product: Product) {
        binding.productName.text = product.name
        val text = SpannableString(product.name)
        var brand = ""
        var id = 0
        // If several "Marka" specifications exist, the last one wins. Its id is kept even when
        // linkedValue is blank, but the link is only built for a non-empty brand.
        for (attribute in product.productSpecifications) {
            if (attribute.groupName == "Marka") {
                if (attribute.linkedValue != null && attribute.linkedValue != "") {
                    brand = attribute.linkedValue
                }
                id = attribute.id
            }
        }
        if (brand != "") {
            if (isClickableProductName(brand, product.name)) {
                setClickableTextView(
                        binding.productName, text, product.name, brand,
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                openBrandPage(id, brand)
                            }
                        },
                        getString(R.color.product_detail_brand_color)
                )
            }
        }

        val ratingEntryList = ArrayList<Any>()
        if (product.rate_1.value != "0")
            ratingEntryList.add(product.rate_1)
        if (product.rate_2.value != "0")
            ratingEntryList.add(product.rate_2)
        if (product.rate_3.value != "0")
            ratingEntryList.add(product.rate_3)
        if (product.rate_4.value != "0")
            ratingEntryList.add(product.rate_4)
        if (product.rate_5.value != "0")
            ratingEntryList.add(product.rate_5)
        // The score block is hidden when every rate_1..rate_5 value is "0", when FIT_FLAVOR equals
        // "vit", or when VIT_FLAVOR equals "vit" and the product is a combination.
        if (ratingEntryList.isEmpty() || "vit" == SuppApplication.FIT_FLAVOR || ("vit" == SuppApplication.VIT_FLAVOR && product.isCombination)) {
            binding.scoreLayout.root.visibility = View.GONE
        } else {
            binding.scoreLayout.root.visibility = View.VISIBLE
            // There is one grid column per non-zero rating, so three ratings give three columns.
            // The empty check above keeps the span count at least 1, which GridLayoutManager
            // requires.
            binding.scoreLayout.scoreRecyclerView.layoutManager = GridLayoutManager(
                    context, ratingEntryList.size, GridLayoutManager.VERTICAL, false
            )
            scoreCartAdapter?.setList(ratingEntryList)
        }
        // For an unpublished product only the name, brand link and scores are filled in.
        // Everything below is skipped.
        if (!product.isPublished) {
            setNotPublishedUI()
            return
        } else {

            binding.commentCount.text = "${product.productCommentCount} ${getString(R.string.review)}"

            viewModel.mProductVariants = product.productVariants
            if ("vit" == SuppApplication.FIT_FLAVOR) {
                fitVariantAdapter?.setList(product.productVariants as ArrayList<ProductVariant>)
            }
            // A variant already selected in the state takes priority. Otherwise the first variant
            // becomes current, so the list must not be empty or indexing [0] throws.
            if (viewModel.state.value.selectedVariant != null) {
                viewModel.selectedVariant = viewModel.state.value.selectedVariant
                viewModel.mProductVariant = viewModel.state.value.selectedVariant
            } else {
                viewModel.mProductVariant = viewModel.mProductVariants[0]
            }
            viewModel.optionGroup = viewModel.state.value.mProductVariant?.optionGroup
                    ?: ""

            if (product.productBadge > 0) {
                binding.productBadge.visibility = View.VISIBLE
                binding.productBadge.setImageResource(product.productBadge)
            } else {
                binding.productBadge.visibility = View.GONE
            }

            if (product.rate_General != null && product.rate_General!!.value != "0") {
                // rate_General is on a 0–100 scale, so dividing by 20 gives stars out of 5. For
                // example, "90" becomes 4.5 and is shown as "4.5/5". "%.1f" uses the default
                // locale, so the decimal separator may be a comma.
                binding.ratingBar.rating = product.rate_General!!.value.toDouble().toFloat() / 20f
                binding.ratingScore.text =
                        String.format("%s/5", String.format("%.1f", product.rate_General!!.value.toDouble().toFloat() / 20f))

                binding.ratingBar.visibility = View.VISIBLE
                binding.ratingScore.visibility = View.VISIBLE
            } else {
                binding.ratingBar.visibility = View.GONE
                binding.ratingScore.visibility = View.GONE
            }
            when {
                // With exactly one variant there is nothing to choose, so the selector stops
                // reacting to taps and loses its drawable.
                viewModel.mProductVariants.size == 1 -> {
                    updateVariants(viewModel.mProductVariants[0])
                    setVariantName(viewModel.mProductVariants[0])
                    setLastUsageDate(viewModel.mProductVariants[0].lastUsageDate)
                    binding.variantselectorLayout.variantselector.isClickable = false
                    binding.variantselectorLayout.variantText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                viewModel.mProductVariants.size > 1 && viewModel.state.value.selectedVariant == null -> {
                    var isFound = false
                    // Every variant marked isDefault is passed to updateVariants, so if several
                    // are default, the last one is applied last.
                    for (proVariant in viewModel.mProductVariants) {
                        if (proVariant.isDefault) {
                            updateVariants(proVariant)
                            isFound = true
                        }
                    }
                    // With no default variant, the upper-cased option group name is shown in place
                    // of a variant name. Upper-casing follows the device locale, which changes how
                    // 'i' is cased under Turkish.
                    if (!isFound) {
                        val optionGroup = viewModel.mProductVariants.get(0).optionGroup
                        setVariantName(null, optionGroup.toUpperCase(Locale.getDefault()))
                    }
                }
                viewModel.state.value.selectedVariant == null -> {
                    val optionGroup = viewModel.mProductVariants.get(0).optionGroup
                    setVariantName(null, optionGroup.toUpperCase(Locale.getDefault()))
                }
                else -> {
                    setVariantName(viewModel.state.value.selectedVariant, viewModel.state.value.selectedVariant!!.optionGroup.toUpperCase(Locale.getDefault()))
                }
            }
            VisilabsWrapper.lookToProduct(mActivity, viewModel.state.value.selectedProduct, viewModel.state.value.mProductVariant)
            setProductPrice(viewModel.state.value.mProductVariant)
            setPaymentTransferDiscount(viewModel.state.value.mProductVariant)

            // The add-to-basket button appears only when a current variant exists and has stock.
            if (null != viewModel.state.value.mProductVariant && viewModel.state.value.mProductVariant!!.isHasStock) {
                binding.addToBasket.visibility = View.VISIBLE
            } else {
                binding.addToBasket.visibility = View.GONE
            }

            // The combination list scrolls with the page rather than on its own.
            binding.listCombination.isNestedScrollingEnabled = false
            binding.listCombination.isScrollContainer = false


            // Benefits are shown only for the VIT flavor and only when the product has at least
            // one benefit.
            if (product.productBenefits?.size ?: 0 > 0) {
                if ("vit" == SuppApplication.VIT_FLAVOR) {
                    binding.benefitsLayout.visibility = View.VISIBLE
                    productBenefitAdapter = ProductBenefitsAdapter()
                    binding.benefitsRecyclerView.layoutManager = LinearLayoutManager(
                            context, LinearLayoutManager.VERTICAL, false
                    )
                    binding.benefitsRecyclerView.adapter = productBenefitAdapter
                    productBenefitAdapter?.setList(product.productBenefits as ArrayList<ProductBenefit>)
                } else {
                    binding.benefitsLayout.visibility = View.GONE

                }
            } else {
                binding.benefitsLayout.visibility = View.GONE
            }
            // For a combination, each child product chooses its variant through
            // showVariantsCombination. That is why the page-level variant selectors are hidden and
            // the last usage date is cleared.
            if (product.isCombination) {
                binding.layoutCombinations.visibility = View.VISIBLE
                val recycleViewItemClick = object : RecycleViewItemClick {
                    override fun onItemClick(id: Int) {
                        changeProduct(id)
                    }

                    override fun showVariant(product: Product, childPos: Int) {
                        showVariantsCombination(product, childPos, false)
                    }
                }
                combinationProductsAdapter = NewCombinationArrayAdapter(recycleViewItemClick, childList)
                binding.listCombination.adapter = combinationProductsAdapter
                binding.listCombination.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Children are taken from the selected product in the state, not from the product
                // parameter.
                combinationProductsAdapter?.setList(viewModel.state.value.selectedProduct?.childProducts as ArrayList<Product>?)
                binding.variantselectorLayout.variantselector.visibility = View.GONE
                binding.fitVariantSelector.root.visibility = View.GONE
                setLastUsageDate("")

            } else {
                binding.layoutCombinations.visibility = View.GONE
            }

            /**set up of product features fragment
             */

            replaceFragment(PDPDropdownFragment(), binding.dropdownFragment.id, true, bundleOf("product" to product, "PRODUCT_INGR" to viewModel.state.value.ingredient))

            if (isAOKEnabled() && !product.subscriptionInfos.isNullOrEmpty()) {
                binding.subscriptionSelector.root.visibility = View.VISIBLE
                // The payment transfer option is shown only when no subscription is chosen. A null
                // isSubscriptionSelected leaves its visibility unchanged.
                isSubscriptionSelected?.let { setPaymentTransferVisibility(it.not()) }
                binding.subscriptionSelector.orderFrequency.visibility = if (isSubscriptionSelected == true) View.VISIBLE else View.GONE
                var isSubscriptionVariant = false
                if (viewModel.state.value.selectedVariant == null) {
                    // Without a selection, the first subscription variant acts as the default. If
                    // there is none, a null erpCode and false are passed.
                    val defaultSubscriptionVariant = viewModel.mProductVariants.firstOrNull { it.isSubscriptionVariant }
                    isSubscriptionVariant = defaultSubscriptionVariant != null
                    setSubscription(product.subscriptionInfos, defaultSubscriptionVariant?.erpCode, isSubscriptionVariant)
                } else {
                    isSubscriptionVariant = viewModel.state.value.selectedVariant!!.isSubscriptionVariant
                    setSubscription(product.subscriptionInfos, viewModel.state.value.selectedVariant!!.erpCode, viewModel.state.value.selectedVariant!!.isSubscriptionVariant)
                }
                // The highlight is shown only while the subscription highlight preference is set.
                if (isAOKEnabled() && SharedPreference.getInstance(requireContext()).subscriptionHighLightDate) {
                    showHighlight(isSubscriptionVariant)
                }
            } else {
                binding.subscriptionSelector.root.visibility = View.GONE
            }
        }
    }
}
