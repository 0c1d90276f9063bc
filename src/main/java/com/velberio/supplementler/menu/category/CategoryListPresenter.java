/*
 * Fetches the menu's categories, brands and target specifications through the category service and
 * caches each result in the user helper. Once a cache is filled, a later call answers at once,
 * with no loading signal and no network call. Results go to the callback the chosen constructor
 * stored. So getCategories needs a presenter built with a CategoryCallback, and getBrands and
 * getTargets need one built with a BrandCallback.
 */
package com.velberio.supplementler.menu.category;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiCategory;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

import java.util.List;

/**
 * Categories, brands and targets of the menu. Each list is fetched once and then served from the
 * user helper's cache. Each constructor sets only its own callback.
 */
public class CategoryListPresenter extends BasePresenter {

    private BrandCallback mBrandCallback;
    private CategoryCallback mCategoryCallback;

    public CategoryListPresenter(BrandCallback callback) {
        super(callback);
        mBrandCallback = callback;
    }

    public CategoryListPresenter(CategoryCallback callback) {
        super(callback);
        mCategoryCallback = callback;
    }

    public void getCategories() {
        // A cached null counts as empty, so a response with no data is fetched again on the next
        // call.
        if (mUserHelper.getCategoryList() != null) {
            mCategoryCallback.onGetCategories(mUserHelper.getCategoryList());
            return;
        }
        mCategoryCallback.onShowLoading();
        mBootstrapService.getCategoryService().getMenuCategories()
                .enqueue(new ApiCallback<BaseResponse<List<ApiCategory>>>(mCategoryCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<ApiCategory>> response) {
                        // The list is cached before delivery, so a call made from inside the
                        // callback already finds it in the cache.
                        mUserHelper.setCategoryList(response.getData());
                        mCategoryCallback.onGetCategories(response.getData());
                    }
                });
    }

    /**
     * Delivers all brands, then the featured ones in feature order.
     */
    public void getBrands() {
        if (mUserHelper.getCachedBrands() != null) {
            mBrandCallback.onGetBrands(mUserHelper.getCachedBrands());
            mBrandCallback.onGetFeaturedBrands(mUserHelper.getCachedFeaturedBrands());
            return;
        }
        mBrandCallback.onShowLoading();
        mBootstrapService.getCategoryService().getBrands()
                .enqueue(new ApiCallback<BaseResponse<List<ProductSpecification>>>(mBrandCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<ProductSpecification>> response) {
                        // With no data nothing is cached, and only onGetBrands(null) is called; no
                        // featured list is delivered.
                        if (response.getData() == null) {
                            mBrandCallback.onGetBrands(null);
                            return;
                        }
                        // The featured list is read from the user helper only after the new brands
                        // are stored.
                        mUserHelper.setCachedBrands(response.getData());
                        mBrandCallback.onGetBrands(response.getData());
                        mBrandCallback.onGetFeaturedBrands(mUserHelper.getCachedFeaturedBrands());
                    }
                });
    }

    /**
     * The specifications of the group named specName, delivered through onGetBrands.
     */
    public void getTargets(String specName) {
        // A single cache slot serves every specName: once it is filled, any later call gets that
        // list.
        if (mUserHelper.getCachedTargetCategory() != null) {
            mBrandCallback.onGetBrands(mUserHelper.getCachedTargetCategory());
            return;
        }
        mBrandCallback.onShowLoading();
        mBootstrapService.getCategoryService().getTarget(specName)
                .enqueue(new ApiCallback<BaseResponse<List<ProductSpecification>>>(mBrandCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<ProductSpecification>> response) {
                        mUserHelper.setCachedTargetCategory(response.getData());
                        mBrandCallback.onGetBrands(response.getData());
                    }
                });
    }

    /**
     * Receives the category list, which may be null, from the cache or the server.
     */
    public interface CategoryCallback extends BaseCallback {
        void onGetCategories(List<ApiCategory> categories);
    }

    /**
     * getBrands calls both methods; getTargets calls only onGetBrands.
     */
    public interface BrandCallback extends BaseCallback {
        void onGetBrands(List<ProductSpecification> brands);

        void onGetFeaturedBrands(List<ProductSpecification> brands);
    }
}
