/*
 * Loads home screen data for two separate listeners: banner lists go to a HomeCallback, and
 * grouped home product lists go to a HomeProductListCallback. Both requests are queued
 * asynchronously through ApiCallback, which receives the matching listener as its base callback.
 */
package com.velberio.supplementler.home;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiBanner;
import com.velberio.supplementler.network.coreapi.HomepageProductGroupLight;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomePresenter extends BasePresenter {

	interface HomeCallback extends BaseCallback {
		void onGetBanners(ApiBanner banners);
	}

	interface HomeProductListCallback extends BaseCallback {
		void onGetProductList(List<HomepageProductGroupLight> productGroups);
	}

	private HomeCallback mCallback;
	private HomeProductListCallback mProductListCallback;

	HomePresenter(HomeCallback callback, HomeProductListCallback productListCallback) {
		super(callback);
		mCallback = callback;
		mProductListCallback = productListCallback;
	}

	/**
	 * The flag only picks which banner type string goes into the request; both results arrive
	 * through the same onGetBanners, so the caller has to tell them apart itself.
	 */
	void getBannerList(boolean isHomePageBanner) {
		String bannerType;
		if (isHomePageBanner)
			bannerType = "HomePageMobileBanner";
		else
			bannerType = "MobileHomepageCenterBanner";
		mBootstrapService.getCategoryService().getBannerList(bannerType)
				.enqueue(new ApiCallback<BaseResponse<ApiBanner>>(mCallback) {
					@Override
					public void onSuccess(BaseResponse<ApiBanner> response) {
						mCallback.onGetBanners(response.getData());
					}
				});
	}

	void getHomePageProductList() {
		mProductListCallback.onShowLoading();
		mBootstrapService.getProductService().getHomePageLightProducts()
				.enqueue(new ApiCallback<BaseResponse<List<HomepageProductGroupLight>>>(mProductListCallback){
					@Override
					public void onSuccess(BaseResponse<List<HomepageProductGroupLight>> response) {
						// The groups are cached in the user helper before the listener is
						// notified, so anything reading the cached groups during onGetProductList
						// already sees the new data.
						mUserHelper.setHomepageProductGroupLight(response.getData());
						mProductListCallback.onHideLoading();
						mProductListCallback.onGetProductList(response.getData());
					}

					@Override
					public void onResponse(Call<BaseResponse<List<HomepageProductGroupLight>>> call, Response<BaseResponse<List<HomepageProductGroupLight>>> response) {
						// Runs after the base handling of every HTTP response, whatever its
						// status, so the loader shown at the start of the request is cleared for
						// error statuses as well as successful ones.
						super.onResponse(call, response);
						mProductListCallback.onHideLoading();
					}
				});
	}
}
