/*
 * Retrofit calls for the user's subscriptions: a paged list, one subscription by id, cancel and
 * update. Each call returns a Call over a BaseResponse, which the caller must execute or enqueue.
 */
package com.velberio.supplementler.data.remote.service

import com.velberio.supplementler.data.remote.model.subscription.CancellationStringModel
import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionDataModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionUpdateRequestModel
import com.velberio.supplementler.droidlib.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionService {

    /**
     * The arguments become query parameters, e.g. enabled=true&pageIndex=0&pageSize=10.
     */
    @GET("Subscription/GetAll")
    fun getAllSubscriptions(
        @Query("enabled") isEnabled: Boolean,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BaseResponse<SubscriptionDataModel>>

    @GET("Subscription/{id}")
    fun getSingleSubscription(@Path("id") id: String): Call<BaseResponse<SingleSubscriptionModel>>

    /**
     * The id fills the path segment, and the model is sent as the request body. The Boolean data
     * carries the server's answer.
     */
    @POST("Subscription/Cancel/{id}")
    fun deleteSubscriptionById(
        @Path("id") id: String,
        @Body model: CancellationStringModel
    ): Call<BaseResponse<Boolean>>

    @POST("Subscription/Update/{id}")
    fun updateSubscriptionById(
        @Path("id") id: String,
        @Body model: SubscriptionUpdateRequestModel
    ): Call<BaseResponse<Boolean>>
}
