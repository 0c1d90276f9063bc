/*
 * Declares read-only article endpoints: a menu, paged listings, an article detail and the products
 * linked to a category. Each is returned as a Retrofit Call over BaseResponse.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.KnowledgeBaseList;
import com.velberio.supplementler.network.coreapi.KnowledgeMenu;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KnowledgeService {

    // region Knowledge

    @GET("knowledge/list")
    Call<BaseResponse<KnowledgeMenu>> getKnowledgeMenu();

    /**
     * Shares its path with getKnowledgeMenu, which sends no parameters. This method always sends
     * all three ints, e.g. (3, 1, 20) gives knowledge/list?categoryId=3&page=1&pageSize=20.
     */
    @GET("knowledge/list")
    Call<BaseResponse<KnowledgeMenu>> getKnowledgeMenuList(
            @Query("categoryId") int categoryId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("Knowledge/Detail")
    Call<BaseResponse<KnowledgeMenu>> getKnowledgeDetail(@Query("id") int id);

    @GET("Knowledge/GetKnowledgeBaseProductsLight")
    Call<BaseResponse<List<ApiProductLight>>> getKnowledgeBaseProductsLight(@Query("categoryId") int categoryId);

    /**
     * page and pageSize are primitives and always sent, the same as in getRecentList below.
     */
    @GET("Knowledge/GetMostReadList")
    Call<BaseResponse<List<KnowledgeBaseList>>> getMostReadList(@Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    @GET("Knowledge/GetRecentList")
    Call<BaseResponse<List<KnowledgeBaseList>>> getRecentList(@Query("page") int page, @Query("pageSize") int pageSize);

    // endregion
}
