/*
 * Saves a credit card through the card endpoint of mBootstrapService and reports the outcome on
 * CreditCardCallback. The view is told to show loading first. The response then arrives
 * asynchronously and either hands its string payload to onContentLoaded or turns into a SupError.
 */
package com.velberio.supplementler.data.remote.presenter.credit_card

import com.velberio.supplementler.base.ApiCallback
import com.velberio.supplementler.base.BasePresenter
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.data.remote.model.credit_card.SaveCreditCardRequestModel
import com.velberio.supplementler.droidlib.BaseResponse

class CreditCardPresenter(private val creditCardCallback: CreditCardCallback) :
    BasePresenter(creditCardCallback) {
    fun saveCreditCard(creditCardRequestModel: SaveCreditCardRequestModel) {
        creditCardCallback.onShowLoading()
        mBootstrapService.creditCardService.saveCreditCard(creditCardRequestModel)
            .enqueue(object : ApiCallback<BaseResponse<String>>(creditCardCallback) {
                override fun onSuccess(response: BaseResponse<String>?) {
                    // Success needs all three of these: a response, its success flag and non-null
                    // data. If any one is missing, control falls through to the error branch.
                    if (response != null && response.isSuccess() && response.data != null) {
                        creditCardCallback.onContentLoaded(response.data!!)
                    } else {
                        // Uses the server's first message when there is one, and falls back to a
                        // fixed Turkish text when the response is null or carries no message.
                        creditCardCallback.onError(
                            SupError(
                                response?.firstMessageIfExists
                                    ?: "Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"
                            )
                        )
                    }
                }
            })
    }
}
