/*
 * Reacts to a choice in the variant dialog for the first product of the Schema1 buy-together
 * block. It stores the chosen related-combination variant on that product, writes its icon, option
 * value and SKT line into the Schema1 first-product views of the fragment's binding, and then
 * closes the fragment's dialog.
 */
package com.velberio.supplementler.menu.product

import android.view.View
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.home.ChooseVariantAdapter
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombinationChildProduct
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

class FirstSchemaFirstProductVariantSelector(private val firstProduct: RelatedCombinationChildProduct?,
                                             private val fragment: NewProductFragment) : ChooseVariantAdapter.VariantSelectorInterface {
    override fun onSelect(variant: ProductVariant?, gift: SpecialOfferProduct?, relatedCombinationVariant: RelatedCombinationVariant?) {
        // This runs before any view work, with no null check on the variant, so a null choice
        // clears the product's earlier selection. A null product skips only this step.
        firstProduct?.selectedVariant = relatedCombinationVariant

        fragment.binding.buyTogether.imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1.loadImage(
            relatedCombinationVariant?.iconUrl)
        fragment.binding.buyTogether.imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1.visibility = View.VISIBLE
        fragment.binding.buyTogether.txtBuyTogetherFirstProductVariantSelectorNameSchema1.text = relatedCombinationVariant?.optionValue
        // A null variant or a null date hides the SKT label. The else branch is reached only with
        // a non-null variant, which is why the plain property access below compiles.
        if(relatedCombinationVariant?.lastUsageDateStr == null) {
            fragment.binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.visibility = View.GONE
        } else {
            fragment.binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.visibility = View.VISIBLE
            // A date string abc is shown as SKT: abc.
            fragment.binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.text = String.format("SKT: %s",
                                                                                               relatedCombinationVariant.lastUsageDateStr)
        }

        // This is the last step. If the fragment holds no dialog, nothing is dismissed.
        fragment.chooseVariantOrGiftDialog?.dismiss()
    }
}
