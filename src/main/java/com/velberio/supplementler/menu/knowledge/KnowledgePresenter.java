/*
 * Fetches knowledge-base data from a remote service and hands each result to a view callback. Each
 * request method first calls onShowLoading on the callback. It then enqueues a call on the
 * knowledge service, reached through the inherited mBootstrapService, wrapped in an ApiCallback
 * that is given the same callback. On success it passes the getData() payload to one of three
 * callback methods. The menu-list, most-read and recent endpoints all report through
 * onGetMostKnowledgeList, so the view receives them the same way. getKnowledgeDetail chains a
 * second request for the item's products once the detail arrives.
 */
package com.velberio.supplementler.menu.knowledge;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.KnowledgeBaseList;
import com.velberio.supplementler.network.coreapi.KnowledgeMenu;

import java.util.List;

public class KnowledgePresenter extends BasePresenter {

    /**
     * The same object is also passed to super; it is kept here with its narrower type so the
     * knowledge-specific result methods can be called without a cast.
     */
    private KnowledgeCallback mKnowledgeCallback;

    public KnowledgePresenter(KnowledgeCallback callback) {
        super(callback);
        mKnowledgeCallback = callback;
    }

    public void getKnowledgeMenu() {
        mKnowledgeCallback.onShowLoading();
        mBootstrapService.getKnowledgeService().getKnowledgeMenu().enqueue(new ApiCallback<BaseResponse<KnowledgeMenu>>(mKnowledgeCallback) {
            @Override
            public void onSuccess(BaseResponse<KnowledgeMenu> response) {
                mKnowledgeCallback.onGetKnowledgeMenu(response.getData());
            }
        });
    }

    /**
     * The arguments go to the service unchanged. The reply is a whole KnowledgeMenu, but only its
     * getKnowledgeBaseList() reaches the view, through the same method the most-read and recent
     * lists use.
     */
    public void getKnowledgeMenuList(int id, int pageNumber, int pageSize) {
        mKnowledgeCallback.onShowLoading();
        mBootstrapService.getKnowledgeService().getKnowledgeMenuList(id, pageNumber, pageSize).enqueue(new ApiCallback<BaseResponse<KnowledgeMenu>>(mKnowledgeCallback) {
            @Override
            public void onSuccess(BaseResponse<KnowledgeMenu> response) {
                mKnowledgeCallback.onGetMostKnowledgeList(response.getData().getKnowledgeBaseList());
            }
        });
    }

    public void getMostReadList(int pageNumber, int pageSize) {
        mKnowledgeCallback.onShowLoading();
        // The reply data is already a list here, so it is forwarded as is, unlike
        // getKnowledgeMenuList, which unwraps a KnowledgeMenu.
        mBootstrapService.getKnowledgeService().getMostReadList(pageNumber, pageSize).enqueue(new ApiCallback<BaseResponse<List<KnowledgeBaseList>>>(mKnowledgeCallback) {
            @Override
            public void onSuccess(BaseResponse<List<KnowledgeBaseList>> response) {
                mKnowledgeCallback.onGetMostKnowledgeList(response.getData());
            }
        });
    }

    public void getRecentList(int pageNumber, int pageSize) {
        mKnowledgeCallback.onShowLoading();
        mBootstrapService.getKnowledgeService().getRecentList(pageNumber, pageSize).enqueue(new ApiCallback<BaseResponse<List<KnowledgeBaseList>>>(mKnowledgeCallback) {
            @Override
            public void onSuccess(BaseResponse<List<KnowledgeBaseList>> response) {
                mKnowledgeCallback.onGetMostKnowledgeList(response.getData());
            }
        });
    }

    /**
     * Runs two requests in sequence: the detail first, then the products for the same Id. The
     * product request starts only from the detail's success handler, so a detail request that
     * never succeeds leaves the products unrequested. onShowLoading is called once per request,
     * twice in all.
     */
    public void getKnowledgeDetail(int Id) {
        mKnowledgeCallback.onShowLoading();
        mBootstrapService.getKnowledgeService().getKnowledgeDetail(Id).enqueue(new ApiCallback<BaseResponse<KnowledgeMenu>>(mKnowledgeCallback) {
            @Override
            public void onSuccess(BaseResponse<KnowledgeMenu> response) {
                mKnowledgeCallback.onGetKnowledgeMenu(response.getData());
                // Called after onGetKnowledgeMenu, so the view always has the detail before the
                // product list is requested.
                getKnowledgeBaseProductsLight(Id);
            }
        });
    }

    public void getKnowledgeBaseProductsLight(int Id) {
        mKnowledgeCallback.onShowLoading();
        mBootstrapService.getKnowledgeService().getKnowledgeBaseProductsLight(Id).enqueue(new ApiCallback<BaseResponse<List<ApiProductLight>>>(mKnowledgeCallback) {
            @Override
            public void onSuccess(BaseResponse<List<ApiProductLight>> response) {
                mKnowledgeCallback.onGetProductList(response.getData());
            }
        });
    }


    /**
     * Adds to the base callback the three ways results come back: a full menu or detail, a
     * knowledge-base list, and a product list.
     */
    public interface KnowledgeCallback extends BaseCallback {

        void onGetKnowledgeMenu(KnowledgeMenu knowledgeMenu);

        void onGetMostKnowledgeList(List<KnowledgeBaseList> list);

        void onGetProductList(List<ApiProductLight> list);
    }
}
