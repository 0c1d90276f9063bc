/*
 * Fetches a page of light product records and the facets used to build filters, and reports both
 * to a GetLightCallback. getLight picks one of two product-service endpoints depending on whether
 * a filter string is given, while getLightForDeepParam forwards every field of a GetProductDto to
 * getLightForAll. Each call shows loading first, and on success the price facets are appended to
 * the facet list before onGetLight is called. Non-success handling is left to ApiCallback, which
 * is given the same callback.
 */
package com.velberio.supplementler.menu;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.GetProductDto;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.network.coreapi.SearchResult;

import java.util.List;

public class GetLightPresenter extends BasePresenter {
  private GetLightCallback mGetLightCallback;

  public interface GetLightCallback extends BaseCallback {
    void onGetLight(List<ApiProductLight> products, List<ProductSpecification> facets);
  }

  public GetLightPresenter(GetLightCallback callback) {
    super(callback);
    mGetLightCallback = callback;
  }

  /**
   * filterSpec must be non-null, since isEmpty is called on it directly; an empty string selects
   * the spec-less endpoint.
   */
  public void getLight(int id, String filterSpec, int sortOrder, int pageIndex, int pageSize, boolean showDetails, String minPrice, String maxPrice) {

    mGetLightCallback.onShowLoading();

    if (filterSpec.isEmpty()) {

      mBootstrapService.getProductService().getLightWithoutSpecByBrand2(id, minPrice, maxPrice, sortOrder, pageIndex, pageSize, showDetails).enqueue(new ApiCallback<BaseResponse<SearchResult>>(mGetLightCallback) {
        @Override
        public void onSuccess(BaseResponse<SearchResult> response){
          // Price facets are merged only when both lists exist. If facets is null, the callback
          // receives null and the price facets are dropped.
          if (response.getData().getFacets() != null && response.getData().getPriceFacets() != null) {
            response.getData().getFacets().addAll(response.getData().getPriceFacets());
          }
          mGetLightCallback.onGetLight(response.getData().getProducts(), response.getData().getFacets());
        }
      });
      // Returns early so that the spec endpoint below runs only for a non-empty filter string.
      return;
    } else {
      // Removes one leading and one trailing comma, so ",5,7," becomes "5,7", while a doubled
      // comma such as ",,5" keeps one.
      if (filterSpec.startsWith(",")) {
        // remove ','
        filterSpec = filterSpec.replaceFirst(",", "");
      }

      if (filterSpec.endsWith(",")) {
        // remove ','
        filterSpec = filterSpec.substring(0, filterSpec.length() - 1);
      }
    }

    mBootstrapService.getProductService().getLightWithoutSpecByBrand(id, minPrice, maxPrice, filterSpec, sortOrder, pageIndex, pageSize, showDetails).enqueue(new ApiCallback<BaseResponse<SearchResult>>(mGetLightCallback) {
      @Override
      public void onSuccess(BaseResponse<SearchResult>response){
        if (response.getData().getFacets() != null && response.getData().getPriceFacets() != null) {
          response.getData().getFacets().addAll(response.getData().getPriceFacets());
        }
        mGetLightCallback.onGetLight(response.getData().getProducts(), response.getData().getFacets());
      }
    });
  }

  public void getLightForDeepParam(GetProductDto mReq) {
    mGetLightCallback.onShowLoading();

    // DTO fields are passed positionally, and null values are forwarded unchanged.
    mBootstrapService.getProductService().getLightForAll(mReq.getId(),mReq.getCategoryId(),mReq.getPriceMin(),
        mReq.getPriceMax(),mReq.getKeywords(),mReq.getSearchDescriptions(),mReq.getLanguageId(),mReq.getFilterSpecsList(),
        mReq.getDisplayOrder(),mReq.getPageIndex(),mReq.getPageSize(),mReq.getShowDetails(),
        mReq.getQrReadText(),mReq.getStoreId(),mReq.getVsSpecialProductId()).enqueue(new ApiCallback<BaseResponse<SearchResult>>(mGetLightCallback) {
      @Override
      public void onSuccess(BaseResponse<SearchResult>response){
        if (response.getData().getFacets() != null && response.getData().getPriceFacets() != null) {
          response.getData().getFacets().addAll(response.getData().getPriceFacets());
        }
        mGetLightCallback.onGetLight(response.getData().getProducts(), response.getData().getFacets());
      }
    });
  }
}
