/*
 * Declares the Retrofit product endpoints: details, catalog search, landing pages, ingredients and
 * bundle usage, favorites, recommendations, reviews and stock reminders. Every catalog search
 * shares the /gw/Catalog/Search path and differs only in which query parameters it exposes, from
 * the fully nullable getLightForAll to narrow keyword or brand variants. A path with a leading
 * slash resolves against the host root, and the rest resolve against the base URL path. For a
 * boxed or String parameter, null leaves it out of the URL; primitives are always sent.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.checkout.checkout.model.ProductLight;
import com.velberio.supplementler.data.remote.model.landingpage.LandingPage;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient;
import com.velberio.supplementler.network.coreapi.HomepageProductGroupLight;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductBundleUsage;
import com.velberio.supplementler.network.coreapi.ProductFavorite;
import com.velberio.supplementler.network.coreapi.ProductReview;
import com.velberio.supplementler.network.coreapi.SearchResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns a Call that issues its request only on execute or enqueue. A Call can run
 * only once, so repeating a request needs clone or a new call.
 */
public interface ProductService {

    // region Product

    @GET("Product")
    Call<BaseResponse<List<Product>>> getProduct(@Query("id") String id,@Query("vsSpecialProductId") String vsSpecialProductId);

    /**
     * Every parameter here is boxed or a String, so any null is omitted. For example, categoryId 5
     * and pageIndex 0 with all else null yields /gw/Catalog/Search?categoryId=5&pageIndex=0. The
     * leading slash drops the base URL's path, so with a base ending in api/ the request goes to
     * gw/Catalog/Search at the host root.
     */
    @GET("/gw/Catalog/Search")
    Call<BaseResponse<SearchResult>> getLightForAll(@Query("id") Integer id,
                                                    @Query("categoryId") Integer categoryId,
                                                    @Query("priceMin") Integer priceMin,
                                                    @Query("priceMax") Integer priceMax,
                                                    @Query("keywords") String keywords,
                                                    @Query("searchDescriptions") Boolean searchDescriptions,
                                                    @Query("languageId") Integer languageId,
                                                    @Query("filterSpecsList") String filterSpecsList,
                                                    @Query("displayOrder") Integer displayOrder,
                                                    @Query("pageIndex") Integer pageIndex,
                                                    @Query("pageSize") Integer pageSize,
                                                    @Query("showDetails") Boolean showDetails,
                                                    @Query("qrReadText") String qrReadText,
                                                    @Query("storeId") Integer storeId,
                                                    @Query("vsSpecialProductId") String vsSpecialProductId
            );
    // region Product usage

    @GET("product/GetLandingPage")
    Call<BaseResponse<LandingPage>> getLandingPage(@Query("systemName") String systemName,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("showDetails") boolean showDetails
    );
    /**
     * Uses the same path as getLandingPage above and adds filterSpecsList, displayOrder and a
     * String price range. The ints and the boolean are always sent, while a null filter or price
     * is omitted.
     */
    @GET("product/GetLandingPage")
    Call<BaseResponse<LandingPage>> getLandingPageFilter(@Query("systemName") String systemName,
                                                         @Query("filterSpecsList") String filterSpecsList,
                                                   @Query("displayOrder") int displayOrder,
                                                         @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("showDetails") boolean showDetails,
                                                         @Query("priceMin") String priceMin,
                                                         @Query("priceMax") String priceMax
    );


    /**
     * productId is a required int. One ApiProductUsageAndIngredient object comes back, while
     * getProductBundleUsage below returns a list.
     */
    @GET("Product/GetProductIngredients")
    Call<BaseResponse<ApiProductUsageAndIngredient>> getProductIngredients(@Query("productId") int productId);

    /**
     * Bundle usage for the same int productId comes back as a list of ProductBundleUsage.
     */
    @GET("product/GetProductBundleUsage")
    Call<BaseResponse<List<ProductBundleUsage>>> getProductBundleUsage(@Query("productId") int productId);

    // endregion Product usage

    @GET("Product/GetBestSellerProducts")
    Call<BaseResponse<List<ProductLight>>> getBestSellerProducts();

    /**
     * Takes no parameters and returns groups of HomepageProductGroupLight, unlike the flat
     * ProductLight list of getBestSellerProducts above.
     */
    @GET("Product/GetHomePageProductsLight")
    Call<BaseResponse<List<HomepageProductGroupLight>>> getHomePageLightProducts();

    /**
     * showDetails is a String here instead of a boolean as in the search calls, so its exact text
     * comes from the caller and null omits it.
     */
    @GET("Product/GetProductByBarcode")
    Call<BaseResponse<List<Product>>> getProductByBarcode(@Query("barcode") String barcode, @Query("showDetails") String showDetails);

    /**
     * All ids travel in the single String productIdList. Nothing here joins a list, so the caller
     * sets the separator format.
     */
    @GET("Product/GetMultiple")
    Call<BaseResponse<List<Product>>> getMultiple(@Query("productIdList") String productIdList);

    // region Product search

    @GET("/gw/Catalog/Search")
    Call<BaseResponse<SearchResult>> getLightWithoutSpecByBrand(
            @Query("categoryId") int categoryId,
            @Query("priceMin")String priceMin,
            @Query("priceMax") String priceMax,
            @Query("filterSpecsList") String filterSpecsList,
            @Query("displayOrder") int displayOrder,
            @Query("pageIndex" )int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("showDetails") boolean showDetails
    );
    /**
     * Matches getLightWithoutSpecByBrand above but lacks filterSpecsList, so the request never
     * carries it. priceMin and priceMax are Strings, and null leaves them out.
     */
    @GET("/gw/Catalog/Search")
    Call<BaseResponse<SearchResult>> getLightWithoutSpecByBrand2(
            @Query("categoryId") int categoryId,
            @Query("priceMin")String priceMin,
            @Query("priceMax") String priceMax,
            @Query("displayOrder") int displayOrder,
            @Query("pageIndex" )int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("showDetails") boolean showDetails
    );

    /**
     * Searches by keyword with a spec filter. displayOrder, pageIndex, pageSize and showDetails
     * are primitives and are always sent.
     */
    @GET("/gw/Catalog/Search")
    Call<BaseResponse<SearchResult>> getLightForSearch(
            @Query("keywords")String keywords ,
            @Query("filterSpecsList")String filterSpecsList ,
            @Query("displayOrder")int displayOrder ,
             @Query("pageIndex")int pageIndex ,
            @Query("pageSize")int pageSize ,
            @Query("showDetails")boolean showDetails
    );

    /**
     * This is the only search here that declares includeAggregation, which is sent as true or
     * false on every call.
     */
    @GET("/gw/Catalog/Search")
    Call<BaseResponse<SearchResult>> getQuickSearchResult(
            @Query("keywords")String keywords,
            @Query("displayOrder")int displayOrder,
            @Query("pageIndex")int pageIndex,
            @Query("pageSize")int pageSize,
            @Query("showDetails")boolean showDetails,
            @Query("includeAggregation")boolean includeAggregation
    );

    /**
     * Matches getLightForSearch above but never sends filterSpecsList.
     */
    @GET("/gw/Catalog/Search")
    Call<BaseResponse<SearchResult>> getLightForSearch2(
            @Query("keywords")String keywords ,
            @Query("displayOrder")int displayOrder ,
            @Query("pageIndex")int pageIndex ,
            @Query("pageSize")int pageSize ,
            @Query("showDetails")boolean showDetails
    );

    // endregion Product search

    // region Product favorite

    @POST("product/AddFavoriteProduct")
    Call<BaseResponse> addFavorite(@Query("productId") int productId);

    /**
     * Removal posts to DeleteFavoriteSubscription, a name that does not mirror AddFavoriteProduct.
     * Both send productId as a query value and declare no body.
     */
    @POST("product/DeleteFavoriteSubscription")
    Call<BaseResponse> deleteFavorite(@Query("productId") int productId);

    /**
     * Favorites come back as ApiProductLight items, not the ProductLight type that
     * getBestSellerProducts uses.
     */
    @GET("product/GetFavorites")
    Call<BaseResponse<List<ApiProductLight>>> getFavorites();

    /**
     * Returns a ProductFavorite object rather than a plain boolean.
     */
    @GET("product/IsProductFavorite")
    Call<BaseResponse<ProductFavorite>> IsProductFavorite(@Query("productId") int productId);

    // endregion Product favorite

    // region Product recommandations

    @GET("product/GetProductRecommendations")
    Call<BaseResponse<ProductRecommendations>> getProductsRecommendations(@Query("productId") int productId);

    // endregion Product recommandations

    // region Product reviews

    @GET("Product/AddProductReview")
    Call<BaseResponse> addProductReview(
            @Query("ProductId") int productId,
            @Query("Title") String title,
            @Query("Message") String message,
            @Query("Rating") int taste,
            @Query("Rating_2") Integer quality,
            @Query("Rating_4") Integer price,
            @Query("Name") String customer
    );

    /**
     * Reviews are added through the GET to AddProductReview above. Its Rating is an int and always
     * sent, while Rating_2 and Rating_4 are Integers that are dropped when null. This call returns
     * the reviews as a ProductReview list.
     */
    @GET("Product/GetReviews")
    Call<BaseResponse<List<ProductReview>>> getReviews(@Query("productId") int productId);

    /**
     * The hasVotedUseful argument is sent as washelpful=true or washelpful=false.
     */
    @POST("product/setProductReviewHelpfulness")
    Call<BaseResponse> setProductReviewHelpfulness(
            @Query("productReviewId") int productReviewId,
            @Query("washelpful") boolean hasVotedUseful);

    // endregion Product reviews

    // region Product Stock Reminder

    @GET("Product/AddProductToStockReminderList")
    Call<BaseResponse> addProductToStockReminderList(@Query("productVariantId") int productVariantId);
    // endregion Product Stock Reminder

// endregion Product
}
