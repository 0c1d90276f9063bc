/*
 * Declares Retrofit GET endpoints for category menus, brands, filters, banners and specifications,
 * each returning an unexecuted Call of BaseResponse.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.menu.fitmoda.MenuModel;
import com.velberio.supplementler.network.coreapi.ApiBanner;
import com.velberio.supplementler.network.coreapi.ApiCategory;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryService {

    @GET("Category")
    Call<BaseResponse<List<ApiCategory>>> getMenuCategories();

    @GET("Category/GetList")
    Call<BaseResponse<ArrayList<MenuModel>>> getMenu();

    @GET("Category/GetBrands")
    Call<BaseResponse<List<ProductSpecification>>> getBrands();

    /**
     * This call and getCategoryFilters below hit the same Category/GetFilters/{id} path. Here
     * brandId is a primitive int and is always sent, even as 0, while getCategoryFilters sends no
     * brand key at all.
     */
    @GET("Category/GetFilters/{id}")
    Call<BaseResponse<List<ProductSpecification>>> getFilters(@Path("id") int id, @Query("brandId") int brandId);

    @GET("Category/GetFilters/{id}")
    Call<BaseResponse<List<ProductSpecification>>> getCategoryFilters(@Path("id") int id);

    @GET("Category/GetBannerList")
    Call<BaseResponse<ApiBanner>> getBannerList(@Query("systemname") String systemName);
    
    @GET("Category/GetSpecs")
    Call<BaseResponse<ArrayList<ProductSpecification>>> getSpecs();

    /**
     * Looks filters up through the specName query string rather than by a numeric path id as
     * getFilters does.
     */
    @GET("Category/GetFiltersBySpec")
    Call<BaseResponse<List<ProductSpecification>>> getTarget(@Query("specName") String specName);
}
