package com.velberio.supplementler.menu.product

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.home.ChooseVariantOrGiftDialog
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductPicture
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.util.UtilKt

class NewProductFragment : BaseFragment(), View.OnClickListener {
    private var giftDialog: ChooseVariantOrGiftDialog? = null
    private var variantDialog: ChooseVariantOrGiftDialog? = null
    private var isFromFittest = false
    private var pagerImageAdapter: PagerImageAdapter? = null

    private var relatedLayoutManager: LinearLayoutManager? = null
    private var selectedListCount = 0
    private var selectedRecyclerView: RecyclerView? = null


    private fun setVariant(variant: ProductVariant, dialog: Boolean) {
        updateVariants(variant)
        // Any open variant dialog is closed once a variant is picked, and the reference is dropped
        // so a later call opens a fresh dialog.
        if(variantDialog != null){
            variantDialog!!.dismiss()
            variantDialog = null
        }
        // Adding to the basket needs a gift choice first. The gift dialog opens only when gifts
        // exist and none is active. Otherwise the item goes straight to the basket.
        if(dialog) {
            if (viewModel.state.value.gifts != null) {
                if (viewModel.state.value.gifts!!.size > 0 && viewModel.state.value.activeGift == null) {
                    showGiftDialog(true)
                } else {
                    addToBasket()
                }
            }else{
                addToBasket()
            }
        }
        // The gift selector shows only for a published, in-stock, non-discount variant whose
        // product has more than one gift.
        if(viewModel.state.value.selectedProduct?.isPublished != true){
            binding.giftSelectorLayout.giftSelector.visibility = View.GONE
        }
        else if(!isDiscountVariant(viewModel.state.value.selectedVariant) &&
                viewModel.state.value.mProductVariant?.isHasStock == true){
            if (viewModel.state.value.selectedProduct?.productGifts?.size!! > 1) {
                setGiftVisibility(true)
            } else {
                setGiftVisibility(false)
            }
        }
        else{
            setGiftVisibility(false)
            binding.giftSelectorLayout.giftSelector.visibility = View.GONE
            viewModel.setSelectedGift(null)

            // With several variants, quantity is placed to the right of the variant selector with
            // a 20dp gap. This matches the hidden-gift layout in setGiftVisibility.
            if(viewModel.state.value.selectedProduct?.productVariants?.size!! > 1){
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.detailLayout)
                constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.TOP)
                constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.START)
                constraintSet.clear(binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.TOP,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.TOP)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.START,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.BOTTOM,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.variantselectorLayout.variantselector.id, ConstraintSet.END,
                        binding.quantityLayout.quantity.id, ConstraintSet.START, UtilKt.dpToPx(20.0))
                constraintSet.applyTo(binding.detailLayout)
            }
        }
        val selectedProduct = viewModel.state.value.selectedProduct
        if(selectedProduct != null){
            setUI(selectedProduct)
            // The gift list is refreshed only for published products, after the UI has been
            // rebuilt for the new selection.
            if(selectedProduct.isPublished) {
                viewModel.setGiftList(selectedProduct.productGifts as ArrayList<SpecialOfferProduct>?)
            }
        }
    }

    fun setGiftVisibility(isVisible: Boolean) {
        binding.giftSelectorLayout.giftSelector.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Only the "vit" flavor moves views around. Other flavors just toggle the gift selector's
        // visibility.
        if("vit" == SuppApplication.SUPP_FLAVOR) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.detailLayout)
            // These anchors are cleared first so that constraints left by the other branch, or by
            // setVariant, do not stay on the views.
            constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.TOP)
            constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.START)
            constraintSet.clear(binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
            // When the gift selector is visible, quantity sits at the left with a 16dp inset and
            // the gift selector sits to its right. When it is hidden, quantity sits to the right
            // of the variant selector with a 20dp gap.
            if (isVisible) {
                // With no active gift, the selector's label is reset to its empty state.
                if(viewModel.state.value.activeGift == null) {
                    setGiftName(null)
                }
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.TOP,
                        binding.giftSelectorLayout.giftSelector.id, ConstraintSet.TOP)
                constraintSet.connect(binding.giftSelectorLayout.giftSelector.id, ConstraintSet.START,
                        binding.quantityLayout.quantity.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.START,
                        binding.detailLayout.id, ConstraintSet.START, UtilKt.dpToPx(16.0))
                constraintSet.connect(binding.variantselectorLayout.variantselector.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END, UtilKt.dpToPx(16.0))
                constraintSet.connect(binding.giftSelectorLayout.giftSelector.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END, UtilKt.dpToPx(16.0))
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.BOTTOM,
                        binding.giftSelectorLayout.giftSelector.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.END,
                        binding.giftSelectorLayout.giftSelector.id, ConstraintSet.START)
            } else {
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.TOP,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.TOP)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.START,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.BOTTOM,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.variantselectorLayout.variantselector.id, ConstraintSet.END,
                        binding.quantityLayout.quantity.id, ConstraintSet.START, UtilKt.dpToPx(20.0))
            }
            constraintSet.applyTo(binding.detailLayout)
        }
    }

    private fun setGift(gift: SpecialOfferProduct?, dialog: Boolean) {
        viewModel.setSelectedGift(gift)
        if(giftDialog != null) {
            giftDialog!!.dismiss()
            giftDialog = null
        }
        // The basket add happens only when the gift was picked from a dialog started by an
        // add-to-basket flow.
        if(dialog) {
            addToBasket()
        }
    }



    // Pictures of the chosen variant come first, followed by the remaining ones.
    fun setProductPictures(variant: ProductVariant?) {
        val images = ArrayList<ProductPicture>()
        val others = ArrayList<ProductPicture>()

        val productVariantAttributeCombinationId = variant?.attributeValueId

        // Pictures are matched by the variant's attributeValueId. With a null variant or id
        // nothing matches, so every picture lands in others.
        viewModel.state.value.selectedProduct?.productPictures!!.forEach { pp ->
            if (productVariantAttributeCombinationId != null &&
                    pp.productVariantAttributeCombinationId == productVariantAttributeCombinationId) {
                images.add(pp)
            } else {
                others.add(pp)
            }
        }
        // When nothing matched, the whole gallery is shown in displayOrder. Example: A(order 2, id
        // 5), B(order 1, id 7), C(order 0, id 5) with variant id 5 gives [C, A, B]. With id 9 it
        // gives [C, B, A].
        if(images.size < 1){
            viewModel.state.value.selectedProduct?.productPictures?.let { images.addAll(it) }
            if (images.size > 1)
                images.sortBy { it.displayOrder }
        } else {
            if (others.size > 1)
                others.sortBy { it.displayOrder }
            if (images.size > 1)
                images.sortBy { it.displayOrder }
            images.addAll(others)
        }
        pagerImageAdapter?.setList(images)
        // The pager jumps back to the first picture because the list order just changed. The
        // indicator is relaid out before goToFirst so it reflects the new count.
        binding.productPicturesPager.setCurrentItem(0, true)
        binding.indicator.requestLayout()
        binding.indicator.goToFirst()
    }


    private fun alsoBoughtClick() {
        selectedRecyclerView = binding.bottomProducts.recyclerviewAlsoProduct
        binding.bottomProducts.txtAlsoBoughtProduct.setTextAppearance(R.style.pdpBottomProductsSelectedText)
        binding.bottomProducts.txtReleatedProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.txtOthersizeProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.VISIBLE
        binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
        binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.GONE
        val listStateCount = viewModel.state.value.productRecommendations?.alsoBoughtProducts?.size ?: 0
        // All three tabs measure their arrows with relatedLayoutManager, whichever list is being
        // shown.
        updateArrowsVisibility(listStateCount, relatedLayoutManager)
        // The list length is stored so that later arrow updates can use it for the current tab.
        selectedListCount = viewModel.state.value.productRecommendations?.alsoBoughtProducts?.size ?: 0
    }

    private fun otherSizeClick(){
        selectedRecyclerView = binding.bottomProducts.recyclerviewOtherSizeProduct
        binding.bottomProducts.txtOthersizeProduct.setTextAppearance(R.style.pdpBottomProductsSelectedText)
        binding.bottomProducts.txtReleatedProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.txtAlsoBoughtProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.VISIBLE
        binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.GONE
        binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.GONE
        val listStateCount = viewModel.state.value.productRecommendations?.otherSizesForProduct?.size ?: 0
        updateArrowsVisibility(listStateCount, relatedLayoutManager)
        selectedListCount = viewModel.state.value.productRecommendations?.otherSizesForProduct?.size ?: 0
    }

    private fun relatedProductsClick(){
        selectedRecyclerView = binding.bottomProducts.recyclerViewRelatedProducts
        binding.bottomProducts.txtReleatedProduct.setTextAppearance(R.style.pdpBottomProductsSelectedText)
        binding.bottomProducts.txtAlsoBoughtProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.txtOthersizeProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.VISIBLE
        binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
        binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.GONE
        val listStateCount = viewModel.state.value.productRecommendations?.relatedProducts?.size ?: 0
        updateArrowsVisibility(listStateCount, relatedLayoutManager)
        selectedListCount = viewModel.state.value.productRecommendations?.relatedProducts?.size ?: 0
    }

    /**
     * With fewer than 3 items there are no arrows. Otherwise the left arrow shows once the list
     * has left its start, and the right arrow shows until the last item is fully visible. Example:
     * 5 items with positions 2 to 4 fully visible gives left only. With a null layoutManager and 3
     * or more items, both comparisons above are false and both arrows show.
     */
    private fun updateArrowsVisibility(listStateCount:Int, layoutManager: LinearLayoutManager?) {
        when {
            listStateCount < 3 -> {
                setArrowsVisibility(left = false, right = false)
            }
            // -1 means no item is fully visible yet, for example before the first layout pass.
            // That case is treated like sitting at the start: only the right arrow shows.
            layoutManager?.findFirstCompletelyVisibleItemPosition() == 0 || layoutManager?.findFirstCompletelyVisibleItemPosition() == -1 -> {
                setArrowsVisibility(left = false, right = true)
            }
            else -> setArrowsVisibility(
                left = true,
                right = layoutManager?.findLastCompletelyVisibleItemPosition() != listStateCount - 1
            )
        }
    }

    private fun setArrowsVisibility(left: Boolean, right: Boolean) {
        binding.bottomProducts.rightArrow.visibility = if (right) View.VISIBLE else View.GONE
        binding.bottomProducts.leftArrow.visibility  = if (left ) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bottom navigation is restored when this screen goes away.
        setVisibilityBottomNavigation(true)
    }

    companion object {
        fun newInstance(product: Product?, ingredient: ApiProductUsageAndIngredient?, isFromFittest: Boolean): NewProductFragment {
            val fragment = NewProductFragment()
            val bundle = Bundle()
            bundle.putSerializable("PRODUCT", product)
            bundle.putSerializable("PRODUCT_INGR", ingredient)
            // isFromFittest is set on the instance rather than put into the arguments Bundle,
            // unlike the product and ingredient.
            fragment.isFromFittest = isFromFittest
            fragment.arguments = bundle
            return fragment
        }
    }
}
