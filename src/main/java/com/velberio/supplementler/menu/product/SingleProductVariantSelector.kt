/*
 * Handles a variant pick for the lone product of the Schema0 buy-together layout. It stores the
 * chosen related-combination variant on the product, shows its icon, option value and SKT date in
 * the Schema0 views, and then closes the fragment's variant-or-gift dialog.
 */
package com.velberio.supplementler.menu.product

import android.view.View
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.home.ChooseVariantAdapter
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombinationChildProduct
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

/**
 * Unlike the schema selectors, this class takes a non-null product, so each call stores the
 * selection.
 */
class SingleProductVariantSelector(private val product: RelatedCombinationChildProduct,
                                   private val fragment: NewProductFragment) : ChooseVariantAdapter.VariantSelectorInterface {
    override fun onSelect(variant: ProductVariant?, gift: SpecialOfferProduct?, relatedCombinationVariant: RelatedCombinationVariant?) {
        // A null variant clears the product's selection.
        product.selectedVariant = relatedCombinationVariant

        fragment.binding.buyTogether.imgBuyTogetherProductVariantSelectorSelectedImageSchema0.loadImage(
            relatedCombinationVariant?.iconUrl)
        // The image view is made visible whether or not an icon URL exists.
        fragment.binding.buyTogether.imgBuyTogetherProductVariantSelectorSelectedImageSchema0.visibility = View.VISIBLE
        fragment.binding.buyTogether.txtBuyTogetherProductVariantSelectorNameSchema0.text = relatedCombinationVariant?.optionValue
        // The label is hidden when there is no variant or no date string.
        if(relatedCombinationVariant?.lastUsageDateStr == null) {
            fragment.binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.GONE
        } else {
            fragment.binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.VISIBLE
            // A smart cast applies here because the variant is known to be non-null. For the date
            // string abc, the label reads SKT: abc.
            fragment.binding.buyTogether.txtBuyTogetherSktProductSchema0.text = String.format("SKT: %s",
                                                                                              relatedCombinationVariant.lastUsageDateStr)
        }

        // The dialog is closed last. If the fragment holds none, the call is skipped.
        fragment.chooseVariantOrGiftDialog?.dismiss()
    }
}
