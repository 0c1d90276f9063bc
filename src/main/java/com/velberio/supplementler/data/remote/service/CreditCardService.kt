package com.velberio.supplementler.data.remote.service

import com.velberio.supplementler.data.remote.model.credit_card.SaveCreditCardRequestModel
import com.velberio.supplementler.droidlib.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CreditCardService {

    /**
     * The data is the 3-D secure page (HTML); the card is saved once that page completes.
     */
    @POST("CreditCard/Save")
    fun saveCreditCard(@Body model: SaveCreditCardRequestModel): Call<BaseResponse<String>>
}
