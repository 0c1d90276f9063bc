/*
 * Declares one Retrofit GET whose reply wraps the Api type from the Cloudinary library.
 */
package com.velberio.supplementler.network.service;

import com.cloudinary.Api;
import com.velberio.supplementler.droidlib.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OtomatService {

    // region Otomat API

    @GET("TBD/Check")
    Call<BaseResponse<Api>> getCheckOtomat();

    // endregion
}
