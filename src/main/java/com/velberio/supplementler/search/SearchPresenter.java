/*
 * Sends product search requests to the product service and reports the results to the screen's
 * callback. The constructor decides which of two callback types an instance serves: quick search
 * with a shimmer effect, or full search and barcode lookup with the standard loading indicator.
 * Requests are enqueued asynchronously. Each success handler unwraps the response data and passes
 * it to the callback, and failures go through ApiCallback, which receives the same callback.
 */
package com.velberio.supplementler.search;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.network.coreapi.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter {

    /**
     * Each constructor sets only one of these two fields. Calling a method that uses the other
     * field therefore throws a NullPointerException.
     */
    private QuickSearchCallback mQuickSearchCallback;
    private SearchCallback mCallback;

    public SearchPresenter(SearchCallback callback) {
        super(callback);
        mCallback = callback;
    }

    public SearchPresenter(QuickSearchCallback quickSearchCallback) {
        super(quickSearchCallback);
        mQuickSearchCallback = quickSearchCallback;
    }

    public void searchProductsWithoutFilter(String query, int displayOrder, int pageIndex, int pageSize, boolean showDetails, boolean includeAggregation){
        // Shown before the request and hidden again in onSuccess or onFail.
        mQuickSearchCallback.onShowShimmerEffect();
        mBootstrapService.getProductService().getQuickSearchResult(query, displayOrder, pageIndex, pageSize, showDetails, includeAggregation).enqueue(new ApiCallback<BaseResponse<SearchResult>>(mQuickSearchCallback) {
            @Override
            public void onSuccess(BaseResponse<SearchResult> result) {
                mQuickSearchCallback.onHideShimmerEffect();
                // The product list is passed on as returned, without the null-to-empty
                // substitution that searchProducts applies.
                List<ApiProductLight> products = result.getData().getProducts();
                if (mQuickSearchCallback != null)
                    mQuickSearchCallback.onQuickSearchResult(products);
            }

            @Override
            public void onFail(SupError error) {
                // super.onFail runs the shared error handling first, and then the shimmer is
                // hidden.
                super.onFail(error);
                mQuickSearchCallback.onHideShimmerEffect();
            }
        });
    }

    public void searchProducts(String query, String filter, int displayOrder, int pageIndex, int pageSize, boolean showDetails) {
        mCallback.onShowLoading();
        // filter must not be null. An empty string selects the request that takes no filter
        // argument, and any other value is sent as the filter.
        if (filter.isEmpty()) {
            mBootstrapService.getProductService().getLightForSearch2(query, displayOrder, pageIndex, pageSize, showDetails).enqueue(new ApiCallback<BaseResponse<SearchResult>>(mCallback) {
                @Override
                public void onSuccess(BaseResponse<SearchResult> result) {
                    List<ApiProductLight> products = result.getData().getProducts();
                    // Price facets are appended to the facet list, so the screen receives them as
                    // one list. This happens only when both lists exist.
                    if (result.getData().getFacets()!=null && result.getData().getPriceFacets()!=null) result.getData().getFacets().addAll(result.getData().getPriceFacets());
                    List<ProductSpecification> facets = result.getData().getFacets();

                    // Null products or facets become empty lists, and a null total count becomes
                    // 0, so onSearchResult receives no nulls from this path.
                    if (products==null) products = new ArrayList<>();
                    if (facets==null) facets = new ArrayList<>();

                    mCallback.onSearchResult(products, facets,
                            result.getData().getTotalCount() != null ? result.getData().getTotalCount() : 0);
                }
            });
        } else {
            mBootstrapService.getProductService().getLightForSearch(query, filter, displayOrder, pageIndex, pageSize, showDetails).enqueue(new ApiCallback<BaseResponse<SearchResult>>(mCallback) {
                @Override
                public void onSuccess(BaseResponse<SearchResult> result) {
                    List<ApiProductLight> products = result.getData().getProducts();
                    if (result.getData().getFacets()!=null && result.getData().getPriceFacets()!=null) result.getData().getFacets().addAll(result.getData().getPriceFacets());
                    List<ProductSpecification> facets = result.getData().getFacets();

                    if (products==null) products = new ArrayList<>();
                    if (facets==null) facets = new ArrayList<>();

                    mCallback.onSearchResult(products, facets,
                            result.getData().getTotalCount() != null ? result.getData().getTotalCount() : 0);
                }
            });
        }
    }

    public void searchByBarcode(String barcode) {
        mCallback.onShowLoading();
        mBootstrapService.getProductService().getProductByBarcode(barcode, "true").enqueue(new ApiCallback<BaseResponse<List<Product>>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<List<Product>> response) {
                // The barcode is passed back with the product list, so the screen knows which code
                // the result belongs to. The response data is passed on as returned.
                mCallback.onBarcodeSearchResult(response.getData(), barcode);
            }
        });
    }

    /**
     * Implemented by the full search screen. onSearchResult receives the products, the combined
     * facets and the total count.
     */
    public interface SearchCallback extends BaseCallback {
        void onSearchResult(List<ApiProductLight> products, List<ProductSpecification> facets, int count);

        void onBarcodeSearchResult(List<Product> product, String barcode);
    }

    /**
     * Implemented by the quick search screen; the two shimmer calls bracket each quick search
     * request.
     */
    public interface QuickSearchCallback extends BaseCallback {

        void onHideShimmerEffect();

        void onShowShimmerEffect();

        void onQuickSearchResult(List<ApiProductLight> quickSearchResults);
    }
}
