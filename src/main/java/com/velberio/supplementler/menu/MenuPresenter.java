/*
 * Requests menu data from the category service and passes the results to one of two callback
 * interfaces. Each constructor sets only its own callback field. getCategories therefore needs the
 * MenuCategoriesCallback constructor, while getSports and getFilters need the MenuCallback one,
 * and with the other constructor that field stays null. Each request first calls onShowLoading on
 * the callback, then hands the response data over in the ApiCallback onSuccess override.
 */
package com.velberio.supplementler.menu;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.menu.fitmoda.MenuModel;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

import java.util.ArrayList;
import java.util.List;

public class MenuPresenter extends BasePresenter {

    /**
     * Set only by the MenuCallback constructor and used by getSports and getFilters.
     */
    private MenuCallback mCallback;
    /**
     * Set only by the MenuCategoriesCallback constructor and used by getCategories.
     */
    private MenuCategoriesCallback menuCategoriesCallback;

    public MenuPresenter(MenuCallback callback) {
        super(callback);
        mCallback = callback;
    }

    public MenuPresenter(MenuCategoriesCallback callback) {
        super(callback);
        menuCategoriesCallback = callback;
    }

    public void getCategories() {
        menuCategoriesCallback.onShowLoading();
        mBootstrapService.getCategoryService().getMenu()
                .enqueue(new ApiCallback<BaseResponse<ArrayList<MenuModel>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MenuModel>> response) {
                        menuCategoriesCallback.onGetCategories(response.getData());
                    }
                });
    }

    /**
     * The spec list is delivered through onGetFilters, the same callback that getFilters uses.
     */
    public void getSports() {
        mCallback.onShowLoading();
        mBootstrapService.getCategoryService().getSpecs()
                .enqueue(new ApiCallback<BaseResponse<ArrayList<ProductSpecification>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<ProductSpecification>> response) {
                        mCallback.onGetFilters(response.getData());
                    }
                });
    }

    public void getFilters(int parentId, int categoryId) {
        mCallback.onShowLoading();
        // A positive categoryId requests filters for both ids, and zero or a negative value
        // requests by parent only. For example, getFilters(5, 0) calls getCategoryFilters(5).
        if (categoryId > 0) {
            mBootstrapService.getCategoryService().getFilters(parentId, categoryId)
                    .enqueue(new ApiCallback<BaseResponse<List<ProductSpecification>>>(mCallback) {
                        @Override
                        public void onSuccess(BaseResponse<List<ProductSpecification>> response) {
                            mCallback.onGetFilters(response.getData());
                        }
                    });
        } else {
            mBootstrapService.getCategoryService().getCategoryFilters(parentId)
                    .enqueue(new ApiCallback<BaseResponse<List<ProductSpecification>>>(mCallback) {
                        @Override
                        public void onSuccess(BaseResponse<List<ProductSpecification>> response) {
                            mCallback.onGetFilters(response.getData());
                        }
                    });
        }
    }

    /**
     * Receives filter specifications from getSports and from both branches of getFilters.
     */
    public interface MenuCallback extends BaseCallback {

        void onGetFilters(List<ProductSpecification> filters);

    }

    /**
     * Receives the menu category list from getCategories.
     */
    public interface MenuCategoriesCallback extends BaseCallback {

        void onGetCategories(ArrayList<MenuModel> categories);

    }
}
