/*
 * Applies a dialog choice to the third product of the Schema2 buy-together layout. The chosen
 * related-combination variant is stored on that product and then drives the Schema2 third-product
 * image, name and SKT views in the fragment binding. The fragment's variant-or-gift dialog is
 * dismissed at the end. The steps run in that order on each call, with no branching except for the
 * SKT label.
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
 * The third product may be null; the fragment must expose binding and chooseVariantOrGiftDialog.
 */
class SecondSchemaThirdProductVariantSelector(private val thirdProduct: RelatedCombinationChildProduct?,
                                              private val fragment: NewProductFragment,
                                              private val selectedVariant: RelatedCombinationVariant?) :
    ChooseVariantAdapter.VariantSelectorInterface {
    override fun onSelect(variant: ProductVariant?, gift: SpecialOfferProduct?, relatedCombinationVariant: RelatedCombinationVariant?) {
        // A null product skips storing. A null variant overwrites the previous choice with null.
        thirdProduct?.selectedVariant = relatedCombinationVariant

        fragment.binding.buyTogether.imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2.loadImage(
            relatedCombinationVariant?.iconUrl)
        fragment.binding.buyTogether.imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2.visibility = View.VISIBLE
        // With a null variant, the name view is emptied.
        fragment.binding.buyTogether.txtBuyTogetherThirdProductVariantSelectorNameSchema2.text = relatedCombinationVariant?.optionValue
        if(relatedCombinationVariant?.lastUsageDateStr == null) {
            // Gone rather than invisible, so the hidden label takes no layout space.
            fragment.binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.visibility = View.GONE
        } else {
            fragment.binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.visibility = View.VISIBLE
            // The variant is non-null in this branch, so the label is always set here, for example
            // to SKT: abc for the date string abc.
            relatedCombinationVariant?.let {
                fragment.binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.text = String.format("SKT: %s",
                                                                                                    it.lastUsageDateStr)
            }
        }

        // The dialog is dismissed only after the views are updated, and only when the fragment has
        // one.
        fragment.chooseVariantOrGiftDialog?.dismiss()
    }
}
