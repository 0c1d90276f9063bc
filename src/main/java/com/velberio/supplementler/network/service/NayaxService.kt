/*
 * Declares the Retrofit calls for the Nayax machine endpoints. They notify the server of a
 * terminal and card, find machines near a coordinate, and look up orders by transaction, by last
 * use, or page by page for the customer. Every argument is sent as a query parameter, and every
 * result type is a nullable BaseResponse.
 */
package com.velberio.supplementler.network.service

import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.network.model.Machine
import com.velberio.supplementler.network.model.Notify
import com.velberio.supplementler.network.model.Order

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NayaxService {

    @POST("Nayax/Notify")
    abstract fun notify(
        @Query("terminalId") terminalId: String,
        @Query("cardId") cardId: Int
    ): Call<BaseResponse<Notify.Response?>?>?

    @GET("Nayax/ClosestMachines")
    abstract fun closestMachines(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Call<BaseResponse<List<Machine.Response?>?>?>?

    @GET("Nayax/GetOrderByTransaction")
    abstract fun getOrderByTransaction(
        @Query("transactionId") transactionId: String
    ): Call<BaseResponse<Order.Response?>?>?

    @GET("Nayax/GetLastUsedMachine")
    abstract fun getLastUsedMachine(): Call<BaseResponse<Order.Response?>?>?

    @GET("Nayax/GetOrdersByCustomerId")
    abstract fun getOrdersByCustomerId(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("filter") filter: Int?
    ): Call<BaseResponse<List<Order.Response?>?>?>?
}
