/*
 * Declares lookup endpoints of the Collection controller: menus, payment branches, sort options,
 * shops, topics, and city, county and district lists. Each method returns a Retrofit Call over a
 * BaseResponse list.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.data.remote.model.checkout.Bank;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiTopic;
import com.velberio.supplementler.network.coreapi.FitTestMenu;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.GenericValue;
import com.velberio.supplementler.network.coreapi.Shop;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CollectionService {

    // region Collection

    @GET("Collection/GetFitTestMenu")
    Call<BaseResponse<List<FitTestMenu>>> getFitTestMenu();

    /**
     * Banks come from the getpaymentbranches path, which is sent in lower case exactly as written.
     */
    @GET("Collection/getpaymentbranches")
    Call<BaseResponse<List<Bank>>> getBankList();

    @GET("Collection/GetOrderingList")
    Call<BaseResponse<List<GenericKeyValue>>> getOrderingList();

    @GET("Collection/GetShops")
    Call<BaseResponse<List<Shop>>> getShops();

    @GET("Collection/GetTopicMenu")
    Call<BaseResponse<List<ApiTopic>>> getTopicMenu(@Query("id") int id);

    /**
     * Each of these three location calls takes one int that is always sent, e.g. getCityCounty(34)
     * requests Collection/GetCityCounty?id=34. Their results use GenericValue, not the
     * GenericKeyValue type of getOrderingList.
     */
    @GET("Collection/GetCityCounty")
    Call<BaseResponse<List<GenericValue>>> getCityCounty(@Query("id") int id);

    @GET("Collection/GetCityCountyDistrict")
    Call<BaseResponse<List<GenericValue>>> getCityCountyDistrict(@Query("id") int id);

    @GET("Collection/GetCity")
    Call<BaseResponse<List<GenericValue>>> getCity(@Query("id") int id);

    // endregion

}
