/*
 * Loads best-selling products for the checkout screen through the product service of
 * mBootstrapService, which comes from BasePresenter. A non-empty result goes to the screen; a
 * missing or empty result hides the loading indicator.
 */
package com.velberio.supplementler.checkout.checkout

import com.velberio.supplementler.base.ApiCallback
import com.velberio.supplementler.base.BaseCallback
import com.velberio.supplementler.base.BasePresenter
import com.velberio.supplementler.checkout.checkout.model.ProductLight
import com.velberio.supplementler.droidlib.BaseResponse

class CheckoutPresenterKT(callBack: BaseCallback) : BasePresenter(callBack) {
    var callBack: BaseCallback
    fun getBestSellerProducts() {
        callBack.onShowLoading()
        mBootstrapService
            .productService
            .bestSellerProducts
            .enqueue(object : ApiCallback<BaseResponse<List<ProductLight>>>(callBack) {
                override fun onSuccess(response: BaseResponse<List<ProductLight>>?) {
                    // The callback given to the constructor must also implement
                    // CheckoutBestSellerCallBack, or this cast throws ClassCastException once data
                    // arrives. This path does not call onHideLoading itself.
                    if (response != null && response.getData() != null && !response.getData()
                            .isEmpty()
                    ) {
                        (callBack as CheckoutBestSellerCallBack).onBestSellerProductLoaded(response.getData())
                    } else callBack.onHideLoading()
                }
            })
    }

    init {
        this.callBack = callBack
    }
}
