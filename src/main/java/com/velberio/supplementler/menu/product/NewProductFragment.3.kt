package com.velberio.supplementler.menu.product

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations
import com.velberio.supplementler.menu.product.relatedProduct.NewRelatedProductAdapter
import com.velberio.supplementler.menu.product.relatedProduct.RelatedProductClickListener
import com.velberio.supplementler.menu.product.variant.OthersColorsAdapter
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.util.toPx

/**
 * Shows a product's payment-transfer discount and its recommendation rows. Tapping an item in any
 * row calls changeProduct with that item's id.
 */
open class NewProductFragment : BaseFragment(), View.OnClickListener {

    private var relatedProductAdapter: NewRelatedProductAdapter? = null
    private var otherSizeProductsAdapter: NewRelatedProductAdapter? = null
    private var otherColorsAdapter: OthersColorsAdapter? = null
    private var alsoBoughtAdapter: NewRelatedProductAdapter? = null

    private var relatedLayoutManager: LinearLayoutManager? = null
    private var otherSizeLayoutManager: LinearLayoutManager? = null
    private var alsoBoughtLayoutManager: LinearLayoutManager? = null

    private fun setPaymentTransferDiscount(productVariant: ProductVariant?) {
        // The ratio and the price must both be positive. Otherwise the label, amount and icon are
        // all hidden.
        if (productVariant?.moneyOrderPrice != null &&
            productVariant.moneyOrderRatio > 0 && productVariant.moneyOrderPrice > 0.0
        ) {
            binding.statsLayout.paymentTransferText.text =
                "%${productVariant?.moneyOrderRatio} Havale"
            binding.statsLayout.paymentTransferAlt.text =
                "${productVariant?.moneyOrderPrice.toString().split(".")[0]} TL"
        } else {
            setPaymentTransferVisibility(false)
        }
    }

    private fun setPaymentTransferVisibility(isVisible: Boolean) {
        binding.statsLayout.paymentTransferAlt.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        binding.statsLayout.paymentTransferText.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        binding.statsLayout.paymentTransferImage.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    fun setRecommendationsProducts(productRecommendations: ProductRecommendations) {
        val showOtherSize: Boolean
        // When all three lists are empty, the whole bottom section is hidden and no tab is
        // selected.
        if (productRecommendations.alsoBoughtProducts.isEmpty() &&
            productRecommendations.relatedProducts.isEmpty() &&
            productRecommendations.otherSizesForProduct.isEmpty()
        ) {
            binding.bottomProducts.root.visibility = View.GONE
            return
        } else {
            binding.bottomProducts.root.visibility = View.VISIBLE
            setAlsoBoughtProducts(productRecommendations.alsoBoughtProducts)
            // The result says whether other sizes went to the colour row instead of the size list.
            // It decides the default tab below.
            showOtherSize = setProductOtherSizes(productRecommendations.otherSizesForProduct)
            setRelatedProducts(productRecommendations.relatedProducts)
        }

        // Tab priority: other sizes (only when shown as a list), then related, then also-bought.
        // In colour mode, selection falls through to related.
        if (productRecommendations.otherSizesForProduct.isNotEmpty() && !showOtherSize) {
            otherSizeClick()
        } else if (productRecommendations.relatedProducts.isNotEmpty()) {
            relatedProductsClick()
        } else if (productRecommendations.alsoBoughtProducts.isNotEmpty()) {
            alsoBoughtClick()
        }
    }

    private fun setRelatedProducts(relatedProducts: List<Product>?) {
        if (relatedProducts.isNullOrEmpty()) {
            binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.GONE
            binding.bottomProducts.txtReleatedProduct.visibility = View.GONE
        } else {
            relatedProductAdapter = NewRelatedProductAdapter(
                object : RelatedProductClickListener {
                    override fun onClick(product: Product) {
                        changeProduct(product.id)
                    }
                }
            )
            binding.bottomProducts.recyclerViewRelatedProducts.layoutManager = relatedLayoutManager
            binding.bottomProducts.recyclerViewRelatedProducts.adapter = relatedProductAdapter
            // Half the device width minus toPx(16), or minus 0 when the fragment has no context.
            // If toPx(16) gives 48, a 1080-pixel screen gives 540 - 48 = 492.
            relatedProductAdapter?.itemWidth = this.deviceWidth / 2 - (context?.toPx(16)?.toInt() ?: 0)
            // The list must really be an ArrayList, or this cast throws.
            relatedProductAdapter?.setList(relatedProducts as ArrayList<Product>)
        }
    }

    private fun setProductOtherSizes(
        otherSizesForProduct: List<Product>
    ): Boolean {
        // The view model state must be a ProductDetailUIState here, or the cast throws.
        val uiState = viewModel.state.value as ProductDetailUIState

        val selectedProduct = uiState.selectedProduct
        var showOtherSize = false

        // Products in category 8 show their other sizes as colour options
        if (selectedProduct != null) {
            // Throws if the selected product has a null category list.
            for (index in selectedProduct.productCategories?.indices!!) {
                if (selectedProduct.productCategories[index].id == 8) {
                    showOtherSize = true
                }
            }
        }

        if (otherSizesForProduct.isNullOrEmpty()) {
            binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
            binding.bottomProducts.txtOthersizeProduct.visibility = View.GONE
        } else {
            // Colour mode hides the size list and returns true, so the caller won't select the
            // size tab.
            if (showOtherSize) {
                setOtherColor(otherSizesForProduct, selectedProduct)
                binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
                binding.bottomProducts.txtOthersizeProduct.visibility = View.GONE
                return true
            } else {
                otherSizeProductsAdapter = NewRelatedProductAdapter(
                    object : RelatedProductClickListener {
                        override fun onClick(product: Product) {
                            changeProduct(product.id)
                        }
                    }
                )
                binding.bottomProducts.recyclerviewOtherSizeProduct.layoutManager =
                    otherSizeLayoutManager
                binding.bottomProducts.recyclerviewOtherSizeProduct.adapter =
                    otherSizeProductsAdapter
                otherSizeProductsAdapter?.itemWidth = this.deviceWidth / 2 - (context?.toPx(16)?.toInt() ?: 0)
                otherSizeProductsAdapter?.setList(otherSizesForProduct as ArrayList<Product>)
            }
        }
        return false
    }

    private fun setOtherColor(
        otherSizesForProduct: List<Product>,
        product: Product?
    ) {
        otherColorsAdapter = OthersColorsAdapter(
            object : RelatedProductClickListener {
                override fun onClick(product: Product) {
                    changeProduct(product.id)
                }
            }
        )
        binding.otherColorsLayout.visibility = View.VISIBLE
        binding.otherColorsRecyclerView.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.otherColorsRecyclerView.adapter = otherColorsAdapter

        // Puts the current product first when it is absent, so the colour row includes it. The
        // cast does not copy the list, so this also changes the caller's otherSizesForProduct.
        if (product != null && !otherSizesForProduct.contains(product)) {
            (otherSizesForProduct as ArrayList<Product>).add(0, product)
        }

        // The current product's id is passed so the adapter can tell which entry is the current
        // one.
        otherColorsAdapter?.setList(
            otherSizesForProduct as ArrayList<Product>,
            product?.id
        )
    }

    private fun setAlsoBoughtProducts(alsoBoughtProducts: List<Product>) {
        if (alsoBoughtProducts.isNullOrEmpty()) {
            binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.GONE
            binding.bottomProducts.txtAlsoBoughtProduct.visibility = View.GONE
        } else {
            alsoBoughtAdapter = NewRelatedProductAdapter(
                object : RelatedProductClickListener {
                    override fun onClick(product: Product) {
                        changeProduct(product.id)
                    }
                }
            )
            alsoBoughtAdapter?.itemWidth = this.deviceWidth / 2 - (context?.toPx(16)?.toInt() ?: 0)
            binding.bottomProducts.recyclerviewAlsoProduct.layoutManager = alsoBoughtLayoutManager
            binding.bottomProducts.recyclerviewAlsoProduct.adapter =
                alsoBoughtAdapter
            otherSizeProductsAdapter?.itemWidth = this.deviceWidth / 2
            alsoBoughtAdapter?.setList(alsoBoughtProducts as ArrayList<Product>)
        }
    }

    private fun isClickableProductName(clickText: String, productName: String): Boolean {
        // productName must be at least one character longer than clickText, or substring throws.
        // Example: "Foo" against "Foo Bar" compares "Foo " and returns true.
        val nameEnd = productName.substring(0, clickText.length + 1)
        return nameEnd == "$clickText "
    }

}
