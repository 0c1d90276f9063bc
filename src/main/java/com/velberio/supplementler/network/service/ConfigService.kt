/*
 * Retrofit endpoint that fetches the Config flags wrapped in the shared BaseResponse envelope.
 */
package com.velberio.supplementler.network.service

import com.velberio.supplementler.droidlib.BaseResponse

import retrofit2.Call
import retrofit2.http.GET

interface ConfigService {
    @GET("Sys/Config")
    fun getConfigs(): Call<BaseResponse<Config>>
}
