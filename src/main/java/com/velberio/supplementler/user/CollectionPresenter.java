/*
 * Presenter that loads shops, topic menus or fit-test menus from the collection service and hands
 * each list to a view callback. Each constructor stores just one of the three callback fields, so
 * an instance is meant for the getter that matches its constructor. Each getter calls
 * onShowLoading first, then enqueues an ApiCallback built with the same callback, and its
 * onSuccess passes response.getData() on unchanged.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiTopic;
import com.velberio.supplementler.network.coreapi.FitTestMenu;
import com.velberio.supplementler.network.coreapi.Shop;

import java.util.List;

public class CollectionPresenter extends BasePresenter {

    /**
     * Set only by the ShopsCallback constructor; the other two constructors leave it null, so
     * getShops needs an instance built with a ShopsCallback.
     */
    private ShopsCallback mCallback;
    /**
     * Set only by the TopicsCallback constructor, so getTopics needs an instance built that way.
     */
    private TopicsCallback mTopicsCallback;
    /**
     * Set only by the FitTestMenuCallback constructor, so getFitTestMenu needs an instance built
     * that way.
     */
    private FitTestMenuCallback mFitTestMenuCallback;

    public interface ShopsCallback extends BaseCallback {

        void onGetShops(List<Shop> shops);
    }

    public interface TopicsCallback extends BaseCallback {

        void onGetTopics(List<ApiTopic> topics);
    }

    public interface FitTestMenuCallback extends BaseCallback {

        void onGetFitTestMenu(List<FitTestMenu> menus);
    }

    /**
     * The callback also goes to BasePresenter as its base callback.
     */
    public CollectionPresenter( ShopsCallback callback ) {

        super( callback );
        mCallback = callback;
    }

    public CollectionPresenter( TopicsCallback callback ) {

        super( callback );
        mTopicsCallback = callback;
    }

    public CollectionPresenter( FitTestMenuCallback callback ) {

        super( callback );
        mFitTestMenuCallback = callback;
    }

    public void getShops() {

        mCallback.onShowLoading();
        mBootstrapService.getCollectionService().getShops()
                .enqueue( new ApiCallback<BaseResponse<List<Shop>>>( mCallback ) {

                    @Override
                    public void onSuccess( BaseResponse<List<Shop>> response ) {

                        mCallback.onGetShops( response.getData() );
                    }
                } );
    }

    /**
     * menuId is passed straight to the service to choose which topic menu is fetched.
     */
    public void getTopics( int menuId ) {

        mTopicsCallback.onShowLoading();
        mBootstrapService.getCollectionService().getTopicMenu( menuId )
                .enqueue( new ApiCallback<BaseResponse<List<ApiTopic>>>( mTopicsCallback ) {

                    @Override
                    public void onSuccess( BaseResponse<List<ApiTopic>> response ) {

                        mTopicsCallback.onGetTopics( response.getData() );
                    }
                } );
    }

    public void getFitTestMenu() {

        mFitTestMenuCallback.onShowLoading();
        mBootstrapService.getCollectionService().getFitTestMenu()
                .enqueue( new ApiCallback<BaseResponse<List<FitTestMenu>>>( mFitTestMenuCallback ) {

                    @Override
                    public void onSuccess( BaseResponse<List<FitTestMenu>> response ) {

                        mFitTestMenuCallback.onGetFitTestMenu( response.getData() );
                    }
                } );
    }
}
