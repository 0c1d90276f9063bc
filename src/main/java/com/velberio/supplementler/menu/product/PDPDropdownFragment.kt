/*
 * Shows a product's details as a stack of collapsible sections (description, ingredients,
 * does-not-include, positive/negative comments and usage suggestions) and keeps at most one of
 * them open at a time. onCreateView reads the product and an optional ingredient object from the
 * fragment arguments. onViewCreated then builds the child fragments, hides each section whose data
 * is empty through setTabs, and wires the header buttons. A header click goes through onClick to
 * setTab, which compares it with previousSelectedTab and calls expandOrCollapseTab to close the
 * old section and open the new one. Opening places the section's child fragment into its container
 * and restyles the header; closing removes the fragment through the activity's fragment manager.
 */
package com.velberio.supplementler.menu.product

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.PdpDropdownMenuBinding
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.menu.product.productFeatures.description.DescriptionTabFragment
import com.velberio.supplementler.menu.product.productFeatures.doesNotInclude.DoesNotIncludedTabFragment
import com.velberio.supplementler.menu.product.productFeatures.positiveNegative.PositiveNegativeFragment
import com.velberio.supplementler.menu.product.productFeatures.suggestion.UsageTabFragment
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.ui.pdp.FeatureTabFragment

/**
 * Acts as its own click listener for all five section headers, so onClick dispatches on the
 * clicked view's id.
 */
class PDPDropdownFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in setTabs only when checkGoodBadComments returns a non-empty list; otherwise its
     * header is hidden, so no click can reach the PositiveNegative branch of expandOrCollapseTab
     * while it is unset.
     */
    private lateinit var positiveNegativeFragment: PositiveNegativeFragment
    private lateinit var featureTabFragment: FeatureTabFragment
    private lateinit var doesNotIncludeFragment: DoesNotIncludedTabFragment
    private lateinit var descriptionFragment: DescriptionTabFragment
    private lateinit var suggestionForUse: UsageTabFragment
    private var _binding: PdpDropdownMenuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * The section currently expanded, or null when all are collapsed; setTab relies on it to keep
     * at most one section open.
     */
    private var previousSelectedTab: TabType? = null
    private var product: Product? = null
    /**
     * Stays null unless the arguments hold a PRODUCT_INGR entry, in which case setTabs hides the
     * ingredients section.
     */
    private var ingredient: ApiProductUsageAndIngredient? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // From API 33 the typed getSerializable(key, Class) overload is used; older versions use
        // the untyped call followed by a cast.
        product = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(
            "product",
            Product::class.java
        ) else arguments?.getSerializable("product") as Product

        // The entry is read only when the key is present, so otherwise the field is left
        // unchanged.
        if (arguments?.getSerializable("PRODUCT_INGR") != null)
            ingredient = requireArguments().getSerializable("PRODUCT_INGR") as ApiProductUsageAndIngredient

        _binding = PdpDropdownMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragments are rebuilt on every view creation. Only UsageTabFragment receives
        // the product up front; the ingredients fragment gets the product id later, in the bundle
        // passed to replaceFragment.
        doesNotIncludeFragment = DoesNotIncludedTabFragment()
        descriptionFragment = DescriptionTabFragment()
        featureTabFragment = FeatureTabFragment()
        suggestionForUse = UsageTabFragment.newInstance(product)

        // setTabs runs before the listeners are attached, and it also creates
        // positiveNegativeFragment, which must exist before its header can be clicked.
        setTabs(product)
        initListeners()
    }

    private fun initListeners() {
        binding.description.setOnClickListener(this)
        binding.productIngredients.setOnClickListener(this)
        binding.doesNotInclude.setOnClickListener(this)
        binding.positiveNegative.setOnClickListener(this)
        binding.suggestionForUse.setOnClickListener(this)
    }

    /**
     * Toggles sections so at most one stays open. Example: with nothing open, tapping Description
     * expands it and records it. Tapping Ingredients next collapses Description, expands
     * Ingredients and records Ingredients. Tapping Ingredients again collapses it and clears the
     * record, leaving everything closed.
     */
    private fun setTab(tabType: TabType) {
        if (previousSelectedTab != null) {
            if (previousSelectedTab == tabType) {
                expandOrCollapseTab(tabType, false)
                setOldTab(null)
            } else {
                expandOrCollapseTab(previousSelectedTab!!, false)
                expandOrCollapseTab(tabType, true)
                setOldTab(tabType)
            }
        } else {
            expandOrCollapseTab(tabType, true)
            setOldTab(tabType)
        }
    }

    //Hide or show tabs as per the response from API.
    private fun setTabs(product: Product?) {
        // The description views are shown only when fullDescription has text. A null product
        // yields null here, which hides the header, divider and container.
        product?.fullDescription.let {
            val isVisible = !it.isNullOrEmpty()
            binding.description.isVisible = isVisible
            binding.descriptionView.isVisible = isVisible
            binding.descriptionTab.isVisible = isVisible
        }

        // Ingredients are shown only when an ingredient object is present and its
        // productIngredients list has at least one entry.
        ingredient.let {
            val isVisible = if (it != null) {
                it.productIngredients!!.size > 0
            } else {
                false
            }
            binding.productIngredients.isVisible = isVisible
            binding.productIngredientsView.isVisible = isVisible
            binding.ingredientsTab.isVisible = isVisible
        }

        product?.productSpecificationsDoesNotInclude.let {
            val isVisible = !it.isNullOrEmpty()
            binding.doesnotIncludeTab.isVisible = isVisible
            binding.doesNotInclude.isVisible = isVisible
            binding.doesNotIncludeView.isVisible = isVisible
        }

        // checkGoodBadComments returns null for a combination product. Otherwise it returns a list
        // with at least one entry, the no_negative placeholder at minimum. As a result this
        // section is hidden only for combination products, even when product itself is null.
        checkGoodBadComments().let {
            if (it.isNullOrEmpty()) {
                binding.positiveNegativeTab.isVisible = false
                binding.positiveNegative.isVisible = false
                binding.positiveNegativeView.isVisible = false
            } else {
                positiveNegativeFragment = PositiveNegativeFragment()

            }
        }
        // With a null product this block is skipped, and the suggestion views keep whatever
        // visibility the layout gave them.
        product?.let {
            val isVisible =
                isSuggestionTabVisible(it)
            binding.suggestionTab.isVisible = isVisible
            binding.suggestionForUse.isVisible = isVisible
            binding.suggestionForUseView.isVisible = isVisible
        }
    }

    /**
     * The tab is hidden whenever SuppApplication.VIT_FLAVOR equals "vit", whatever the product.
     * Otherwise, a published product with at least one child product shows it even with all three
     * usage values blank. An unpublished product with no usage text hides it.
     */
    private fun isSuggestionTabVisible(product: Product) = SuppApplication.VIT_FLAVOR != "vit"
            && ((!product.childProducts.isNullOrEmpty() && product.isPublished) ||
            product.usage_Starter?.value.orEmpty().isNotEmpty() ||
            product.usage_Midlevel?.value.orEmpty().isNotEmpty() ||
            product.usage_Professional?.value.orEmpty().isNotEmpty())

    /**
     * Returns null for a combination product. Otherwise collects the comma-separated
     * good and bad comments of the product into a list, adding a placeholder text
     * when there are no bad comments.
     */
    private fun checkGoodBadComments(): ArrayList<String>? {
        if (product?.isCombination == true) {
            return null
        } else {
            val comments = arrayListOf<String>()

            // Good comments are added first and bad ones after, so the list holds all goods
            // followed by all bads.
            product?.comments_TheGoods?.value?.let { goodComments ->
                if (goodComments.isNotEmpty()) {
                    // Splitting on "," keeps spaces and inner empty pieces. For example, "Vegan,
                    // Gluten free," becomes ["Vegan", " Gluten free"] with the trailing empty
                    // piece dropped, while "a,,b" keeps an empty string in the middle.
                    val split =
                        goodComments
                            .split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    comments.addAll(split)
                }
            }

            // Unlike the good comments, a null or empty bad-comment value still adds an entry, the
            // no_negative string, so the list is never empty here.
            product?.comments_TheBads?.value.let { badComments ->
                if (badComments.isNullOrEmpty()) {
                    comments.add(getString(R.string.no_negative))
                } else {
                    val split =
                        badComments
                            .split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    comments.addAll(split)
                }
            }
            return comments
        }
    }

    /**
     * Each branch sets the container's visibility first. Opening then places the child fragment
     * and applies the selected styling; closing removes the fragment and restores the unselected
     * styling.
     */
    private fun expandOrCollapseTab(tabType: TabType, isVisible: Boolean) {
        when (tabType) {
            TabType.Suggestion -> {
                binding.suggestionTab.isVisible = isVisible

                if (isVisible) {

                    // The container id comes from the same binding view whose visibility was just
                    // set, so the child lands in the section being opened.
                    replaceFragment(
                        suggestionForUse,
                        binding.suggestionTab.id,
                        true,
                        bundleOf()
                    )

                    // In the open state the divider turns black and the header gets the selected
                    // background and an up arrow as its right drawable. The closed branch restores
                    // the unselected colours and a down arrow.
                    binding.suggestionForUseView.setBackgroundResource(R.color.black)
                    binding.suggestionForUse.setBackgroundResource(R.color.pdp_tab_selected_bg)
                    binding.suggestionForUse.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_suggestion
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_up_black),
                        null
                    )
                } else {
                    // Removal goes through the activity's fragment manager with
                    // commitAllowingStateLoss, so collapsing still commits after the activity's
                    // state was saved; that change is then not kept in the saved state.
                    mActivity.supportFragmentManager.beginTransaction().remove(suggestionForUse)
                        .commitAllowingStateLoss()
                    binding.suggestionForUse.setBackgroundResource(R.color.pdp_tab_unselected_bg)
                    binding.suggestionForUseView.setBackgroundResource(R.color.pdp_tab_view_bg)
                    binding.suggestionForUse.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_suggestion
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_down_black),
                        null
                    )
                }
            }
            TabType.PositiveNegative -> {
                binding.positiveNegativeTab.isVisible = isVisible

                if (isVisible) {

                    replaceFragment(
                        positiveNegativeFragment,
                        binding.positiveNegativeTab.id,
                        true,
                        bundleOf()
                    )
                    binding.positiveNegativeView.setBackgroundResource(R.color.black)
                    binding.positiveNegative.setBackgroundResource(R.color.pdp_tab_selected_bg)
                    binding.positiveNegative.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_zoom
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_up_black),
                        null
                    )

                    // Builds the expanded header label: the positive string in green, a "/" and
                    // the negatives string in red. This replaces the plain positive_negative label
                    // used when collapsed.
                    val builder = SpannableStringBuilder()

                    val greenText = getString(R.string.positive)
                    builder.apply {
                        append(greenText)
                        // At this point length equals greenText.length, so the green span covers
                        // exactly the positive label. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                        // growing over text appended later.
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(requireContext(), R.color.green)
                            ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The separator gets no span and keeps the button's default colour. For
                        // example, with an 8-character positive label the "/" sits at index 8 and
                        // the red span runs from index 9 to the end.
                        val separator = "/"
                        append(separator)
                        val redText = getString(R.string.negatives)
                        append(redText)
                        // The red span starts right after the "/", on the first letter of the
                        // negatives label.
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(requireContext(), R.color.red)
                            ), length - redText.length, length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.positiveNegative.text = builder
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(positiveNegativeFragment)
                        .commitAllowingStateLoss()
                    binding.positiveNegative.setBackgroundResource(R.color.pdp_tab_unselected_bg)
                    binding.positiveNegativeView.setBackgroundResource(R.color.pdp_tab_view_bg)
                    // Restores the single-colour label, which drops both spans set when the
                    // section was opened.
                    binding.positiveNegative.text = getString(R.string.positive_negative)
                    binding.positiveNegative.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_zoom
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_down_black),
                        null
                    )
                }
            }
            TabType.Ingredients -> {
                binding.ingredientsTab.isVisible = isVisible

                if (isVisible) {

                    // product?.id.toString() gives the text "null" when product is absent, because
                    // toString on a nullable receiver does not throw.
                    replaceFragment(
                        featureTabFragment,
                        binding.ingredientsTab.id,
                        true,
                        bundleOf("product_id" to product?.id.toString())
                    )

                    binding.productIngredientsView.setBackgroundResource(R.color.black)
                    binding.productIngredients.setBackgroundResource(R.color.pdp_tab_selected_bg)
                    binding.productIngredients.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_ingredients
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_up_black),
                        null
                    )
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(featureTabFragment)
                        .commitAllowingStateLoss()
                    binding.productIngredients.setBackgroundResource(R.color.pdp_tab_unselected_bg)
                    binding.productIngredientsView.setBackgroundResource(R.color.pdp_tab_view_bg)
                    binding.productIngredients.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_ingredients
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_down_black),
                        null
                    )
                }
            }
            //Expand or collapse description tab
            TabType.Description -> {
                binding.descriptionTab.isVisible = isVisible

                if (isVisible) {
                    replaceFragment(
                        descriptionFragment,
                        binding.descriptionTab.id,
                        true,
                        bundleOf()
                    )

                    binding.descriptionView.setBackgroundResource(R.color.black)
                    binding.description.setBackgroundResource(R.color.pdp_tab_selected_bg)
                    binding.description.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_description
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_up_black),
                        null
                    )
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(descriptionFragment)
                        .commitAllowingStateLoss()
                    binding.description.setBackgroundResource(R.color.pdp_tab_unselected_bg)
                    binding.descriptionView.setBackgroundResource(R.color.pdp_tab_view_bg)
                    binding.description.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_description
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_down_black),
                        null
                    )
                }
            }
            TabType.DoesNotInclude -> {
                binding.doesnotIncludeTab.isVisible = isVisible

                if (isVisible) {

                    replaceFragment(
                        doesNotIncludeFragment,
                        binding.doesnotIncludeTab.id,
                        true,
                        bundleOf()
                    )

                    binding.doesNotIncludeView.setBackgroundResource(R.color.black)
                    binding.doesNotInclude.setBackgroundResource(R.color.pdp_tab_selected_bg)
                    binding.doesNotInclude.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_does_not_include
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_up_black),
                        null
                    )
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(doesNotIncludeFragment)
                        .commitAllowingStateLoss()
                    binding.doesNotInclude.setBackgroundResource(R.color.pdp_tab_unselected_bg)
                    binding.doesNotIncludeView.setBackgroundResource(R.color.pdp_tab_view_bg)
                    binding.doesNotInclude.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_app_does_not_include
                        ),
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_down_black),
                        null
                    )
                }
            }
        }
    }

    /**
     * Clearing previousSelectedTab means the next view starts with everything closed, and setTab
     * won't try to collapse a section belonging to the destroyed view.
     */
    override fun onDestroyView() {
        _binding = null
        setOldTab(null)
        super.onDestroyView()
    }

    /**
     * Clicks on any other view, or a null view, fall through without action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.description -> setTab(TabType.Description)
            R.id.productIngredients -> setTab(TabType.Ingredients)
            R.id.doesNotInclude -> setTab(TabType.DoesNotInclude)
            R.id.positiveNegative -> setTab(TabType.PositiveNegative)
            R.id.suggestionForUse -> setTab(TabType.Suggestion)
        }
    }

    /**
     * The only place previousSelectedTab is written, called from setTab and onDestroyView.
     */
    private fun setOldTab(tabType: TabType?) {
        this.previousSelectedTab = tabType
    }
}
