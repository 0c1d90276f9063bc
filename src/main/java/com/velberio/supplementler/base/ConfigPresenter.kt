/*
 * Loads the app configuration and reports the outcome to a ConfigCallback. getAllConfig shows
 * loading, then queues the request through the Retrofit call from the bootstrap service. Both
 * paths hide loading before reporting, so the spinner never stays up. A successful body goes to
 * onGetConfigs, and anything else becomes a SupError.
 */
package com.velberio.supplementler.base

import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.network.service.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigPresenter(val configCallback: ConfigCallback) : BasePresenter(configCallback) {


    /**
     * Returns at once, because enqueue runs the request asynchronously. On Android, Retrofit
     * delivers the result on the main thread, so the callback may touch views.
     */
    fun getAllConfig(){
        configCallback.onShowLoading()
        mBootstrapService.getmConfigService().getConfigs().enqueue(object :
            Callback<BaseResponse<Config>?> {

            override fun onResponse(
                call: Call<BaseResponse<Config>?>,
                response: Response<BaseResponse<Config>?>
            ) {
                configCallback.onHideLoading()
                // Only a body with non-null data reaches onGetConfigs. A null body or null data
                // is reported through onError with the response message.
                response.body()?.data?.let { configCallback.onGetConfigs(it)}
                    ?: configCallback.onError(SupError(response.message()))
            }

            // Runs on transport failures such as no connection or a parse exception. The
            // throwable's localized message becomes the error text.
            override fun onFailure(call: Call<BaseResponse<Config>?>, t: Throwable) {
                configCallback.onHideLoading()
                configCallback.onError(SupError(t.localizedMessage))
            }

        })
    }

}
