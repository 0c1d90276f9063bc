/*
 * Fetches bundle usage entries for a product id and delivers them to the given callback, showing a
 * loading state during the request.
 */
package com.velberio.supplementler.menu.product.productabout;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.menu.product.productFeatures.suggestion.CombinationProductUsageCallBack;
import com.velberio.supplementler.network.coreapi.ProductBundleUsage;

import java.util.List;

public class CombinationProductUsagePresenter extends BasePresenter {

    CombinationProductUsageCallBack mCombinationProductUsageCallBack;

    public CombinationProductUsagePresenter(CombinationProductUsageCallBack combinationProductUsageCallBack) {
        super(combinationProductUsageCallBack);
        this.mCombinationProductUsageCallBack = combinationProductUsageCallBack;
    }

    public void getProductBundleUsage(int productId) {
        // Loading is shown before the request is enqueued; mBootstrapService is an inherited
        // field, since it is not declared here.
        mCombinationProductUsageCallBack.onShowLoading();
        mBootstrapService.getProductService().getProductBundleUsage(productId).enqueue(new ApiCallback<BaseResponse<List<ProductBundleUsage>>>(mCombinationProductUsageCallBack) {
            @Override
            public void onSuccess(BaseResponse<List<ProductBundleUsage>> model) {
                mCombinationProductUsageCallBack.onHideLoading();
                mCombinationProductUsageCallBack.onGetProductBundleUsage(model.getData());
            }
        });
    }
}
