/*
 * Runs the splash network calls and reports the results to a SplashCallback. Both getToken and
 * getCustomer start the same preload chain. The chain loads homepage product groups, the city list
 * and the ordering list, skips any the user helper already holds, and ends in onStartMainActivity.
 * checkAppUpdate is called separately afterwards. Each request overrides only onSuccess of
 * ApiCallback.
 */
package com.velberio.supplementler.splash;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ForceUpdateRequest;
import com.velberio.supplementler.network.coreapi.ForceUpdateResponse;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.GenericValue;
import com.velberio.supplementler.network.coreapi.HomepageProductGroupLight;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.model.AuthRequestModel;

import java.util.List;

/**
 * Presenter Class of Splash Page
 * Authenticates the mobile user and preloads home page products, cities and ordering options.
 */

public class SplashPresenter extends BasePresenter {
    /**
     * Kept with its splash-specific type so the four extra callbacks can be called without
     * casting.
     */
    private SplashCallback mCallback;

    interface SplashCallback extends BaseCallback {
        void onGetToken(String token);

        void onGetMobileUser(MobileUser data);

        void onStartMainActivity();

        void onCheckAppUpdate(ForceUpdateResponse data);
    }

    SplashPresenter(SplashCallback callback) {
        super(callback);
        mCallback = callback;
    }

    /**
     * Sends the given version with platform "android" and passes the response data to
     * onCheckAppUpdate unchanged.
     */
    void checkAppUpdate(String appVersion) {
        ForceUpdateRequest request = new ForceUpdateRequest(appVersion, "android");
        mBootstrapService.getMobileUserService().checkAppUpdate(request).enqueue(new ApiCallback<BaseResponse<ForceUpdateResponse>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<ForceUpdateResponse> response) {
                mCallback.onCheckAppUpdate(response.getData());
            }
        });
    }

    /**
     * Authenticates with an empty request. A non-empty token is set on the user helper, the user
     * gets a creation time and is stored, and then the callback fires and preloading starts. A
     * null or empty token ends onSuccess with no further call.
     */
    void getToken() {
        AuthRequestModel request = new AuthRequestModel();
        mBootstrapService.getMobileUserService().authenticate(request).enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> response) {
                String token = response.getData().getMobileToken();
                if (token != null && token.length() > 0) {
                    mUserHelper.setToken(token);
                    response.getData().setCreateTokenTime();
                    mUserHelper.setCurrentMobileUser(response.getData());
                    mCallback.onGetToken(token);
                    getHomePageLightProducts();
                }
            }
        });
    }

    /**
     * Passes the customer on, even if it is null, and starts the preload chain in both cases.
     */
    void getCustomer() {
        mBootstrapService.getMobileUserService().getCustomer().enqueue(new ApiCallback<BaseResponse<MobileUser>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<MobileUser> response) {
                mCallback.onGetMobileUser(response.getData());
                getHomePageLightProducts();
            }
        });
    }

    /**
     * Product groups are fetched only when not already cached. The city step is started before the
     * fetched groups are stored.
     */
    private void getHomePageLightProducts() {
        if (mUserHelper.getHomepageProductGroupLight() != null) {
            getCityList();
        } else {
            mBootstrapService.getProductService().getHomePageLightProducts().enqueue(new ApiCallback<BaseResponse<List<HomepageProductGroupLight>>>(mCallback) {
                @Override
                public void onSuccess(BaseResponse<List<HomepageProductGroupLight>> response) {
                    getCityList();
                    mUserHelper.setHomepageProductGroupLight(response.getData());
                }
            });
        }

    }

    private void getCityList() {
        if (mUserHelper.getSelectedCities() == null) {
            // Cities are fetched with a fixed argument only when none are cached; the ordering
            // step follows on success.
            mBootstrapService.getCollectionService().getCity(77).enqueue(new ApiCallback<BaseResponse<List<GenericValue>>>(mCallback) {
                @Override
                public void onSuccess(BaseResponse<List<GenericValue>> response) {
                    mUserHelper.setSelectedCities(response.getData());
                    getOrderingList();
                }
            });
        } else {
            getOrderingList();
        }
    }

    /**
     * The final step fetches the ordering list if it is missing; onStartMainActivity fires after
     * the fetch or at once when the list is already held.
     */
    private void getOrderingList() {
        if (mUserHelper.getOrderingList() == null) {
            mBootstrapService.getCollectionService().getOrderingList().enqueue(new ApiCallback<BaseResponse<List<GenericKeyValue>>>(mCallback) {
                @Override
                public void onSuccess(BaseResponse<List<GenericKeyValue>> response) {
                    mUserHelper.setOrderingList(response.getData());
                    mCallback.onStartMainActivity();
                }
            });
        } else {
            mCallback.onStartMainActivity();
        }
    }

}
