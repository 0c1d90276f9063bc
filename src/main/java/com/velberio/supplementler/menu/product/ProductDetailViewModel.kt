/*
 * Holds the product detail screen's state in two StateFlows: one for what the screen shows
 * (product, variants, gifts, quantity, subscription choices, loading and error) and one for the
 * latest add-to-cart result. The UI calls setters and actions here. Actions go to presenters, and
 * the presenters answer through the overridden callbacks, which copy their results into the flows.
 * setSelectedProduct should run first, because it starts the recommendation and
 * related-combination fetches. The cart methods read selectedProduct, selectedVariant, activeGift
 * and frequency from the current state, so those must be set before any add-to-cart call.
 */
package com.velberio.supplementler.menu.product

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.checkout.CheckoutPresenter
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.CartModal
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombination
import com.velberio.supplementler.network.coreapi.RelatedCombinationChildProduct
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProductDetailViewModel : ViewModel(),
    ProductPresenter.ProductCallback,
    ProductPresenter.RelatedCombinationCallback,
    ProductPresenter.RecommendationCallback,
    CheckoutPresenter.CardItemsCountCallback,
    ProductPresenter.SubscriptionProductCallback {

    // StateFlow for managing the product detail UI state
    private val _state = MutableStateFlow(ProductDetailUIState())
    /**
     * Every write goes through _state.update, which retries the copy against the latest value, so
     * callbacks that touch different fields do not overwrite each other.
     */
    val state: StateFlow<ProductDetailUIState> = _state.asStateFlow()

    // StateFlow holding the result of the latest add-to-cart call
    private val _addToCartState = MutableStateFlow(AddToCartState())
    /**
     * Each add-to-cart callback, plain, special, combination or subscription, writes the same cart
     * field, so a new result replaces the previous one.
     */
    val addToCartState: StateFlow<AddToCartState> = _addToCartState.asStateFlow()

    // Presenters for business logic; each is bound to one callback interface
    private val mPresenter = ProductPresenter(this as ProductPresenter.ProductCallback)
    private val mProductPresenterForRelatedCombination =
        ProductPresenter(this as ProductPresenter.RelatedCombinationCallback)
    private val recommendationsPresenter = ProductPresenter(this as ProductPresenter.RecommendationCallback)
    private val subscriptionProductPresenter = ProductPresenter(this as ProductPresenter.SubscriptionProductCallback)
    /**
     * Used only by getBadgeCount; the count comes back through onGetCartItemsCount.
     */
    private val checkoutPresenter = CheckoutPresenter(this as CheckoutPresenter.CardItemsCountCallback)

    // Mutable state that doesn't need to be observed
    var mProductVariants: List<ProductVariant> = emptyList()
    var optionGroup: String = ""

    // Internal helper methods
    private fun getRelatedCombination(productId: Int) {
        // The answer arrives in onGetRelatedCombination and is stored in state, where
        // addToCartRelated later reads its sku and combinationProductId.
        mProductPresenterForRelatedCombination.getProductRelatedCombination(productId)
    }

    // Public setter methods for initial product data
    fun setSelectedProduct(product: Product) {
        // Mark which variants are available as subscriptions
        product.productVariants = setSubscriptionVariants(product)

        // Update state with selected product
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                selectedProduct = product
            )
        }

        // Fetch related data
        getRecommendationProducts(product.id)
        // Both fetches start after the state update, so their callbacks write into a state that
        // already holds this product.
        getRelatedCombination(product.id)
    }

    /**
     * Works in place: removeIf shrinks the product's own subscriptionInfos list, and the flags are
     * set on the product's existing variant objects, so the list it returns is the same one it was
     * given. For example, infos priced 0.5, null and 3 with skus A, B and C leave only C, so a
     * variant whose erpCode is C is flagged and one whose erpCode is A is not.
     */
    private fun setSubscriptionVariants(product: Product): MutableList<ProductVariant>? {
        val subscriptionInfos = product.subscriptionInfos
        // Drop subscription options without a price or priced below 1
        subscriptionInfos.removeIf { it.price?.let { price -> price < 1 } ?: true }
        val subscriptionSkuList = subscriptionInfos.map { it.sku }
        val productVariants = product.productVariants
        productVariants.forEach {
            // Every variant's flag is overwritten, so a flag that was true becomes false once its
            // sku is no longer in the kept list.
            it.isSubscriptionVariant = subscriptionSkuList.contains(it.erpCode)
        }
        return productVariants
    }

    private fun getRecommendationProducts(id: Int) {
        // Results come back through onGetProductRecommendations.
        recommendationsPresenter.getProductsRecommendations(id)
    }

    /**
     * Also clears loading, since an ingredient is set from data already in hand.
     */
    fun setSelectedIngredient(selectedIngredient: ApiProductUsageAndIngredient) {
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                ingredient = selectedIngredient
            )
        }
    }

    fun setSelectedVariant(productVariant: ProductVariant?) {
        _state.update { currentState ->
            currentState.copy(selectedVariant = productVariant)
        }
    }

    fun setMProductVariant(productVariant: ProductVariant?) {
        _state.update { currentState ->
            currentState.copy(mProductVariant = productVariant)
        }
    }

    // Public action methods
    fun isFavorite(id: Int?) {
        // A null id sends nothing; the answer arrives through IsProductFavorite.
        id?.let { mPresenter.isFavorite(it) }
    }

    fun addToFavorite(id: Int?) {
        // On success, onAddedFavorite sets isFavourite and sends an analytics event for the
        // selected product.
        id?.let { mPresenter.addFavorite(it) }
    }

    fun deleteFavorite(id: Int?) {
        id?.let { mPresenter.deleteFavorite(it) }
    }

    // Presenter callback implementations
    override fun onShowLoading() {
        // All presenters share this one flag, so a hide from one presenter also clears a show
        // started by another.
        _state.update { it.copy(loading = true) }
    }

    override fun onHideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * error becomes null when the error or its message is null, which looks the same as
     * having no error.
     */
    override fun onError(error: SupError?) {
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                error = error?.message
            )
        }
    }

    override fun onSubscriptionProductAddedToBasket(product: ApiShoppingCart) {
        // Shares the cart field with the normal add-to-cart callbacks, so an observer cannot tell
        // which call produced the cart.
        _addToCartState.update { it.copy(cart = product) }
    }

    fun updateError(error: String?) {
        // Passing null clears the error, for example after the UI has shown it.
        _state.update { it.copy(error = error) }
    }

    override fun onGetCartItemsCount(count: Int?) {
        // count may be null; it is stored as given and also clears any error.
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                error = null,
                basketItemCount = count
            )
        }
    }

    override fun onGetProductRecommendations(products: ProductRecommendations?) {
        // Like the other success callbacks, this clears error and stops loading.
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                error = null,
                productRecommendations = products
            )
        }
    }

    override fun onShowShimmerEffect() {
        _state.update { it.copy(onShowShimmerEffect = true) }
    }

    override fun onHideShimmerEffect() {
        _state.update { it.copy(onShowShimmerEffect = false) }
    }

    override fun onGetRelatedCombination(relatedCombination: RelatedCombination?) {
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                error = null,
                relatedCombination = relatedCombination
            )
        }
    }

    override fun onAddedToCart(cart: ApiShoppingCart) {
        _addToCartState.update { it.copy(cart = cart) }
    }

    override fun onAddedToCartCombination(cart: ApiShoppingCart) {
        _addToCartState.update { it.copy(cart = cart) }
    }

    override fun onAddedToCartSpecial(cart: ApiShoppingCart) {
        _addToCartState.update { it.copy(cart = cart) }
    }

    override fun onAddedToReminder(message: String?) {
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                wishListAdded = message
            )
        }
    }

    override fun onAddedFavorite(message: String?) {
        _state.update { it.copy(loading = false, isFavourite = true) }
        // Reads state.value after the update, so it sees the current selectedProduct; no event is
        // sent if no product is selected.
        state.value.selectedProduct?.let {
            VisilabsWrapper.addFavoriteEvent(it)
        }
    }

    override fun onDeletedFavorite(message: String?) {
        _state.update { it.copy(loading = false, isFavourite = false) }
        state.value.selectedProduct?.let {
            VisilabsWrapper.removeFavoriteEvent(it)
        }
    }

    /**
     * Only stores the presenter's answer; the capitalised name is what the callback interface
     * declares.
     */
    override fun IsProductFavorite(isProductFavorite: Boolean) {
        _state.update { it.copy(loading = false, isFavourite = isProductFavorite) }
    }

    // Gift-related methods
    fun setGiftList(gifts: ArrayList<SpecialOfferProduct>?) {
        _state.update { it.copy(gifts = gifts) }
    }

    fun setSelectedGift(gift: SpecialOfferProduct?) {
        _state.update { it.copy(activeGift = gift) }
    }

    // Quantity methods
    fun setQuantity(plus: Boolean) {
        _state.update { currentState ->
            val currentQuantity = currentState.quantity
            // For example, quantity 2 with plus true becomes 3, and with plus false becomes 1.
            val newQuantity = if (plus) currentQuantity + 1 else currentQuantity - 1
            currentState.copy(quantity = newQuantity)
        }
    }

    // Cart methods
    fun addToCartRelated(quantity: Int, relatedCombinationChilds: List<RelatedCombinationChildProduct>) {
        val variablesCart = HashMap<String, Any>()
        // If no related combination has arrived yet, Sku and ProductId are sent as empty strings.
        variablesCart["Sku"] = state.value.relatedCombination?.sku ?: ""
        variablesCart["Quantity"] = quantity
        variablesCart["ProductId"] = state.value.relatedCombination?.combinationProductId ?: ""
        val childList = ArrayList<CartModal>()
        // For example, children with quantities 2, 0 and 1 give two CartModal entries, and the
        // zero child is dropped.
        for (i in relatedCombinationChilds.indices) {
            // Children with a quantity of zero are left out of the cart
            if (relatedCombinationChilds[i].quantity != null && relatedCombinationChilds[i].quantity == 0)
                continue
            childList.add(
                CartModal(
                    relatedCombinationChilds[i].selectedVariant?.erpCode,
                    relatedCombinationChilds[i].quantity!!, relatedCombinationChilds[i].productId2!!
                )
            )
        }
        variablesCart["ChildList"] = childList
        mPresenter.addToCartCombination(variablesCart)
    }

    fun addToCartCombination(quantity: Int, childList: ArrayList<CartModal>) {
        val variablesCart = HashMap<String, Any>()
        // The four special-offer keys go into the map only when a gift is active; otherwise it
        // holds just Sku, Quantity, ProductId and ChildList.
        if (state.value.activeGift != null) {
            variablesCart["SpecialOfferCombinationId"] =
                state.value.activeGift!!.productVariantAttributeCombinationId
            variablesCart["SpecialOfferId"] = state.value.activeGift!!.specialOfferId
            variablesCart["SpecialOfferProductVariantId"] =
                state.value.activeGift!!.specialOfferProductVariantId
            variablesCart["SpecialOfferItemRequiredQuantity"] =
                state.value.activeGift!!.requiredQuantity
        }
        // The caller builds the child list; this method only adds the parent's sku, id and
        // quantity.
        variablesCart["Sku"] = state.value.selectedVariant?.erpCode ?: ""
        variablesCart["Quantity"] = quantity
        variablesCart["ProductId"] = state.value.selectedProduct?.id ?: ""
        variablesCart["ChildList"] = childList
        mPresenter.addToCartCombination(variablesCart)
    }

    fun addToCartNormal(quantity: Int) {
        // activeGift decides between the plain call and the special-offer call. selectedProduct
        // must already be set, because the !! throws a NullPointerException when it is null.
        if (state.value.activeGift == null) {
            mPresenter.addToCart(
                state.value.selectedVariant?.erpCode,
                quantity,
                state.value.selectedProduct?.id!!
            )
        } else {
            mPresenter.addToCartSpecial(
                state.value.selectedVariant?.erpCode,
                quantity,
                state.value.selectedProduct?.id!!,
                state.value.activeGift!!.productVariantAttributeCombinationId,
                state.value.activeGift!!.specialOfferId,
                state.value.activeGift!!.specialOfferProductVariantId,
                state.value.activeGift!!.requiredQuantity
            )
        }
    }

    fun addToCartSubscription(itemQuantity: Int) {
        // A null frequency is passed on as a null id, not rejected here.
        val frequencyId = state.value.frequency?.id
        // Mirrors addToCartNormal, but goes through the subscription presenter, so the result
        // comes back through onSubscriptionProductAddedToBasket.
        if (state.value.activeGift == null) {
            subscriptionProductPresenter.addToCartSubscription(
                state.value.selectedVariant?.erpCode,
                itemQuantity,
                state.value.selectedProduct?.id!!,
                frequencyId
            )
        } else {
            subscriptionProductPresenter.addToCartSubscriptionWithGift(
                state.value.selectedVariant?.erpCode,
                itemQuantity,
                state.value.selectedProduct?.id!!,
                frequencyId,
                state.value.activeGift!!.productVariantAttributeCombinationId,
                state.value.activeGift!!.specialOfferId,
                state.value.activeGift!!.specialOfferProductVariantId,
                state.value.activeGift!!.requiredQuantity
            )
        }
    }

    fun getBadgeCount() {
        // The result goes into basketItemCount through onGetCartItemsCount.
        checkoutPresenter.getCartItemsCount()
    }

    fun addToWishList(selectedVariant: ProductVariant?) {
        // A null variant or variant id sends nothing; on success, onAddedToReminder stores the
        // message in wishListAdded.
        selectedVariant?.id?.let { mPresenter.addToReminder(it) }
    }

    // Subscription-related methods
    fun setSubscriptionFrequency(frequency: SubscriptionPeriod?) {
        // The stored frequency is read by addToCartSubscription for its frequency id.
        _state.update { it.copy(frequency = frequency) }
    }

    fun updateSubscriptionInfo(subscriptionInfo: SubscriptionInfo?) {
        // Only stored for the UI to read.
        _state.update { it.copy(selectedSubscriptionInfo = subscriptionInfo) }
    }

    fun updateSubscriptionSelected(isSelected: Boolean) {
        // Only stored for the UI to read; choosing between the subscription and normal cart calls
        // is left to the caller.
        _state.update { it.copy(isSubscriptionSelected = isSelected) }
    }
}
