/*
 * Drives the order detail screen by folding presenter callbacks into one MutableStateFlow, each
 * update replacing the state through copy. Assigning orderId starts the order lookup, and
 * onGetOrderById maps the first returned order into the UI model. Reorder and add-to-basket run
 * through their own presenters and only raise flags or a dialog payload in the state. The view
 * should call the matching complete method after acting on each of these so the action is not
 * handled again.
 */
package com.velberio.supplementler.user.order.detail

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.checkout.CheckoutPresenter
import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.menu.product.ProductPresenter
import com.velberio.supplementler.network.coreapi.ApiOrder
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.PaymentInstallmentData
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.ReOrderDataWrapper
import com.velberio.supplementler.network.order.Order
import com.velberio.supplementler.user.order.detail.mapper.OrderDetailMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OrderDetailViewModel : ViewModel(),
    CheckoutPresenter.PaymentCreditCardCallback,
    CheckoutPresenter.OrdersCallback,
    ProductPresenter.SingleProductCallback,
    ProductPresenter.ProductDetailCallback{

    /**
     * getOrder runs before the field is written, so orderId still reads null during the call.
     * Reassigning a non-null id does not reload, but setting null and then an id again does.
     */
    var orderId: String? = null
        set(value) {
            // Load the order only the first time an id is assigned
            if (field == null && value != null) {
                getOrder(orderId = value)
            }
            field = value
        }

    private val _state: MutableStateFlow<OrderDetailUiState> = MutableStateFlow(
        value = OrderDetailUiState()
    )
    val state: StateFlow<OrderDetailUiState> = _state.asStateFlow()

    private val checkoutPresenter: CheckoutPresenter = CheckoutPresenter(this, null)
    private val checkoutPresenterForReorder: CheckoutPresenter = CheckoutPresenter(this)
    /**
     * The explicit casts pick which callback interface each presenter gets: productPresenter does
     * the quick add to cart and mProductPresenter the product lookup.
     */
    private val productPresenter = ProductPresenter(this as ProductPresenter.SingleProductCallback)
    private  val mProductPresenter = ProductPresenter(this as ProductPresenter.ProductDetailCallback)

    private fun getOrder(orderId: String) {
        checkoutPresenter.getOrderById(orderId)
    }

    fun reorder() {
        // A null or non-numeric id, such as "A12", makes toIntOrNull return null, so the reorder
        // call is skipped without any error state.
        orderId?.toIntOrNull()?.let { orderId ->
            checkoutPresenterForReorder.reOrder(orderId)
        }
    }

    private fun addToBasketProduct(product: Product) {
        // && binds tighter than ||, so a product with one variant and one gift opens the dialog,
        // while one variant and no gifts goes to the quick add.
        if (product.productVariants.size > 1 || product.productGifts != null && product.productGifts!!.size > 0) {
            val uiState: OrderDetailUiState = _state.value
            val productAddBasketModalData = Bundle()
            var productVariant: ProductVariant? = null
            // Null codes are dropped, and a missing order gives an empty list, so no variant is
            // preselected.
            val orderProductsERPCode =
                uiState.order?.orderVariantsErpCodes?.filterNotNull() ?: emptyList()
            // Every code is checked against every variant and the last match wins, so the bundle
            // may hold a null selected_variant.
            for (orderERPCode: String in orderProductsERPCode) {
                for (variant in product.productVariants) {
                    if (variant.erpCode == orderERPCode) {
                        productVariant = variant
                    }
                }
            }
            productAddBasketModalData.putSerializable("selected_variant", productVariant)
            _state.update {
                it.copy(
                    actionAddBasketBottomSheetDialog = Pair<Product, Bundle>(
                        product,
                        productAddBasketModalData
                    )
                )
            }
        } else {
            // This branch needs at least one variant. It adds the first variant's ERP code with
            // quantity 1.
            productPresenter.addToCartFast(
                product.productVariants[0].erpCode,
                1,
                product.id
            )
            // Loading stays true until onAddedToBasket or onError clears it.
            _state.update { it.copy(loading = true ) }
        }
    }

    /**
     * The result comes back through onProductLoaded, which passes the product on to
     * addToBasketProduct.
     */
    fun fetchProductData(productId: Int) {
        mProductPresenter.getSingleProduct(productId, this)
    }

    /**
     * StateFlow hands its latest value to every new collector, so flags left set would fire again
     * when the view resubscribes.
     */
    fun completedReorder(){
        _state.update{it.copy(needReorderAction = false)}
    }

    fun completedActionAddedToBasket(){
        _state.update{it.copy(actionProductAddedToBasket = false)}
    }

    fun completeActionAddBasketBottomSheetDialog(){
        _state.update{it.copy(actionAddBasketBottomSheetDialog = null)}
    }

    //region Callback

    override fun onShowLoading() {
        _state.update {
            it.copy(
                loading = true
            )
        }
    }

    override fun onHideLoading() {
        _state.update {
            it.copy(
                loading = false
            )
        }
    }

    /**
     * Only loading and error change, so an order that is already shown stays in the state.
     */
    override fun onError(error: SupError?) {
        _state.update {
            it.copy(
                loading = false,
                error = error
            )
        }
    }

    /**
     * A null or empty list leaves the state untouched, and loading may stay true.
     */
    override fun onGetOrderById(orders: MutableList<ApiOrder?>?) {
        orders?.firstOrNull()?.let { nonNullOrder ->
            _state.update {
                it.copy(
                    loading = false,
                    order = OrderDetailMapper.mapToUiModel(
                        nonNullOrder
                    ),
                    error = null
                )
            }
        }
    }

    /**
     * The returned reorder data is not kept; only needReorderAction is raised for the view to act
     * on.
     */
    override fun onReorder(reOrderDataWrapper: ReOrderDataWrapper?) {
        _state.update {
            it.copy(
                loading = false,
                error = null,
                needReorderAction = true
            )
        }
    }

    override fun onAddedToBasket(response: BaseResponse<ApiShoppingCart>?) {
            _state.update {
                it.copy(loading = false, actionProductAddedToBasket = true)
            }

    }

    /**
     * A null product is ignored and the loading flag keeps its current value.
     */
    override fun onProductLoaded(product: Product?) {
        product?.let {addToBasketProduct(product = it)}
    }
    //endregion Callback

    //region Unused Callbacks
    override fun onPayByCreditCard(orders: MutableList<ApiOrder?>?) {
    }

    override fun onGetCardInstallments(bankInstallmentData: PaymentInstallmentData?) {
    }


    override fun onGetOrders(orders: MutableList<Order?>?) {
    }

    override fun onRecalculate(card: ApiShoppingCart?) {
    }

    override fun onGetProductIngredients(response: ApiProductUsageAndIngredient?) {
    }


    override fun onGetProduct(product: Product?) {
    }

    //endregion Unused Callbacks
}
