/*
 * Turns product-screen requests into asynchronous calls on the product and checkout services and
 * reports the results to whichever screen callback the presenter was built with. Each constructor
 * stores one callback in its own field and passes it to BasePresenter. Every request method then
 * relies on one particular callback field, and on a presenter built for a different callback that
 * field is null and the call throws NullPointerException. Product loads reject any product whose
 * variants are missing or lack option groups. Cart additions may save the returned cart through
 * the inherited user helper and send an add-to-cart tracking event for each cart line of the
 * chosen product. Landing-page loads pick a plain or a filtered endpoint and merge price facets
 * into the facet list.
 */
package com.velberio.supplementler.menu.product;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.data.remote.model.landingpage.LandingPage;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.VirtualStoreManager;
import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductFavorite;
import com.velberio.supplementler.network.coreapi.ProductReview;
import com.velberio.supplementler.network.coreapi.ProductVariant;
import com.velberio.supplementler.network.coreapi.RelatedCombination;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;
import com.velberio.supplementler.util.TrackingManager;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ProductPresenter extends BasePresenter {
    /**
     * Only one of these nine callback fields is assigned, by whichever constructor ran; nothing
     * else writes them, so the rest stay null for the presenter's lifetime.
     */
    private ProductCallback mCallback;
    private ProductDetailCallback mDetailCallback;
    private ProductReviewCallback mReviewCallback;
    private FavoritesCallBack mFavoritesCallBack;
    private LandingPageCallBack mLandingPageCallBack;
    private SingleProductCallback mSingleProductCallback;
    private RelatedCombinationCallback mRelatedCombinationCallback;
    private RecommendationCallback recommendationCallback;
    private SubscriptionProductCallback mSubscriptionProductCallback;

    /**
     * Package-private, like ProductCallback itself; cart, stock reminder and favorite requests
     * need this one.
     */
    ProductPresenter(ProductCallback callback) {
        super(callback);
        mCallback = callback;
    }

    /**
     * Needed by the two subscription cart methods.
     */
    public ProductPresenter(SubscriptionProductCallback callback) {
        super(callback);
        mSubscriptionProductCallback = callback;
    }

    /**
     * Needed by both getProduct overloads, getSingleProduct and getProductIngredients.
     */
    public ProductPresenter(ProductDetailCallback callback) {
        super(callback);
        mDetailCallback = callback;
    }

    /**
     * Needed by the review list, review submission and review helpfulness calls.
     */
    public ProductPresenter(ProductReviewCallback callback) {
        super(callback);
        mReviewCallback = callback;
    }

    /**
     * Needed by getFavorites.
     */
    public ProductPresenter(FavoritesCallBack callback) {
        super(callback);
        mFavoritesCallBack = callback;
    }

    /**
     * Needed by getLandingPage.
     */
    public ProductPresenter(LandingPageCallBack callback) {
        super(callback);
        mLandingPageCallBack = callback;
    }

    /**
     * Needed by addToCartFast and addToCartSpecialFast; getSingleProduct takes its own
     * SingleProductCallback argument and does not read this field.
     */
    public ProductPresenter(SingleProductCallback callback) {
        super(callback);
        mSingleProductCallback = callback;
    }

    /**
     * Needed by getProductRelatedCombination.
     */
    public ProductPresenter(RelatedCombinationCallback callBack) {
        super(callBack);
        mRelatedCombinationCallback = callBack;
    }

    /**
     * Needed by getProductsRecommendations.
     */
    public ProductPresenter(RecommendationCallback callBack) {
        super(callBack);
        recommendationCallback = callBack;
    }

    /**
     * Loads one product by id with no options. The service returns a list and only its first
     * element is used; a null or empty list ends the success handler without any call on the
     * callback.
     */
    public void getProduct(int id) {
        mDetailCallback.onShowLoading();
        mBootstrapService.getProductService().getProduct(String.valueOf(id), null).enqueue(new ApiCallback<BaseResponse<List<Product>>>(mDetailCallback, false) {
            @Override
            public void onSuccess(BaseResponse<List<Product>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    Product product = response.getData().get(0);
                    // The product is rejected if it, or any of its child products, has no variants
                    // or has a variant without an option group; the loop stops at the first bad
                    // child.
                    boolean hasInvalidVariant = hasInvalidProductVariant(product);
                    if (product.getChildProducts() != null) {
                        for (Product childProduct:product.getChildProducts()) {
                            if (hasInvalidProductVariant(childProduct)) {
                                hasInvalidVariant = true;
                                break;
                            }
                        }
                    }
                    // A rejected product is reported as an ERROR_CODE_NO_VARIANT error and is not
                    // stored as the selected product.
                    if (hasInvalidVariant) {
                        SupError error = new SupError(SupError.ERROR_CODE_NO_VARIANT);
                        mDetailCallback.onHideLoading();
                        mDetailCallback.onError(error);
                    }
                    else {
                        // The product is stored as the selected product on the user helper before
                        // onGetProduct runs.
                        mUserHelper.setSelectedProduct(product);
                        mDetailCallback.onGetProduct(product);
                    }
                }
            }

            @Override
            public void onFail(SupError error) {
                // The base ApiCallback handles the error first, then the loading indicator is
                // hidden.
                super.onFail(error);
                mDetailCallback.onHideLoading();
            }
        });
    }

    /**
     * Same flow as getProduct(int), but forwards an options string to the service. When options is
     * null, the id is first recorded as a string on the VirtualStoreManager singleton, for example
     * 57 becomes "57".
     */
    public void getProduct(int id, String options) {
        if (options == null) {
            VirtualStoreManager.getInstance().setProductId("" + id);
        }
        mDetailCallback.onShowLoading();
        mBootstrapService.getProductService().getProduct(String.valueOf(id), options).enqueue(new ApiCallback<BaseResponse<List<Product>>>(mDetailCallback, false) {
            @Override
            public void onSuccess(BaseResponse<List<Product>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    Product product = response.getData().get(0);
                    // Same variant check as getProduct(int): the parent first, then each child
                    // until the first invalid one.
                    boolean hasInvalidVariant = hasInvalidProductVariant(product);
                    if (product.getChildProducts() != null) {
                        for (Product childProduct:product.getChildProducts()) {
                            if (hasInvalidProductVariant(childProduct)) {
                                hasInvalidVariant = true;
                                break;
                            }
                        }
                    }
                    if (hasInvalidVariant) {
                        SupError error = new SupError(SupError.ERROR_CODE_NO_VARIANT);
                        mDetailCallback.onHideLoading();
                        mDetailCallback.onError(error);
                    }
                    else {
                        mUserHelper.setSelectedProduct(product);
                        mDetailCallback.onGetProduct(product);
                    }
                }
            }

            @Override
            public void onFail(SupError error) {
                super.onFail(error);
                mDetailCallback.onHideLoading();
            }
        });
    }

    /**
     * Loads a product like getProduct but delivers it to the callback argument rather than to
     * mDetailCallback. Loading and errors still go through mDetailCallback, so the presenter must
     * have been built with a ProductDetailCallback. Its ApiCallback is created without a screen
     * callback.
     */
    public void getSingleProduct(int id, SingleProductCallback callback) {
        mDetailCallback.onShowLoading();
        mBootstrapService.getProductService().getProduct(String.valueOf(id), null).enqueue(new ApiCallback<BaseResponse<List<Product>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Product>> response) {
                // The indicator is hidden as soon as any response arrives, before the data is
                // checked, so an empty list also clears it.
                mDetailCallback.onHideLoading();
                if (response.getData() != null && response.getData().size() > 0) {
                    Product product = response.getData().get(0);
                    boolean hasInvalidVariant = hasInvalidProductVariant(product);
                    if (product.getChildProducts() != null) {
                        for (Product childProduct:product.getChildProducts()) {
                            if (hasInvalidProductVariant(childProduct)) {
                                hasInvalidVariant = true;
                                break;
                            }
                        }
                    }
                    if (hasInvalidVariant) {
                        SupError error = new SupError(SupError.ERROR_CODE_NO_VARIANT);
                        mDetailCallback.onHideLoading();
                        mDetailCallback.onError(error);
                    }
                    else {
                        // Stored as the selected product before the callback argument receives it.
                        mUserHelper.setSelectedProduct(product);
                        callback.onProductLoaded(product);
                    }
                }
            }

            @Override
            public void onFail(SupError error) {
                super.onFail(error);
                mDetailCallback.onHideLoading();
            }
        });
    }

    /**
     * Fetches the product only to read its related combination. The callback fires only when the
     * list has a first element whose combination is non-null. No onFail is overridden here, so
     * failures get only the base ApiCallback handling.
     */
    public void getProductRelatedCombination(int productId) {
        mBootstrapService.getProductService().getProduct(String.valueOf(productId), null)
                .enqueue(new ApiCallback<BaseResponse<List<Product>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Product>> response) {
                        if(response.getData() != null){
                            if (response.getData().size() > 0) {
                                RelatedCombination relatedCombination = response.getData().get(0).getRelatedCombination();
                                if (relatedCombination != null) {
                                    mRelatedCombinationCallback.onGetRelatedCombination(relatedCombination);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Adds a product with variant, gift variant, option and stock-count values to the cart for the
     * single-product screen. On success the cart is saved on the user helper, the full response
     * rather than just the cart goes to onAddedToBasket, and then each line item is checked for
     * tracking.
     */
    public void addToCartSpecialFast(String cartReferenceKey, int quantity, int selectedProductId, int selectedProductVariantId,
                                     int selectedGiftProductVariantId, int selectedOptionId, int clickedStockCount) {
        mSingleProductCallback.onShowLoading();
        mBootstrapService.getCheckoutService()
                .addToCartSpecial(cartReferenceKey, quantity, selectedProductId, selectedProductVariantId,
                        selectedGiftProductVariantId, selectedOptionId, clickedStockCount)
                .enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mSingleProductCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                        mUserHelper.setShoppingCart(response.getData());
                        mSingleProductCallback.onAddedToBasket(response);
                        // Every cart line whose product id equals selectedProductId gets its own
                        // tracking event, so a product present in two lines is tracked twice;
                        // lines of other products are ignored.
                        for (ShoppingCartItem item : response.getData().getShoppingCartItems()) {
                            if (item.getProduct().getId() == selectedProductId) {
                                TrackingManager.trackEventAddToCart(item);
                            }
                        }
                    }
                });
    }

    /**
     * Loads usage and ingredient data for the detail screen; the callback gets the data before it
     * is saved as the selected product feature on the user helper.
     */
    public void getProductIngredients(int productId) {
        mBootstrapService.getProductService().getProductIngredients(productId)
                .enqueue(new ApiCallback<BaseResponse<ApiProductUsageAndIngredient>>(mDetailCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiProductUsageAndIngredient> response) {
                        mDetailCallback.onGetProductIngredients(response.getData());

                        mUserHelper.setSelectedProductFeature(response.getData());
                    }
                });
    }

    /**
     * Package-private; shows a shimmer placeholder while recommendations load.
     */
    void getProductsRecommendations(int productId) {
        recommendationCallback.onShowShimmerEffect();
        mBootstrapService.getProductService().getProductsRecommendations(productId)
                .enqueue(new ApiCallback<BaseResponse<ProductRecommendations>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductRecommendations> response) {
                        // On both paths the result is delivered before the shimmer is hidden.
                        recommendationCallback.onGetProductRecommendations(response.getData());
                        recommendationCallback.onHideShimmerEffect();
                    }
                    // Replaces failure handling entirely without calling super: an error becomes a
                    // null recommendation result and the shimmer is still hidden, so the callback
                    // must accept null.
                    @Override
                    public void onFail(SupError error) {
                        recommendationCallback.onGetProductRecommendations(null);
                        recommendationCallback.onHideShimmerEffect();
                    }
                });
    }

    /**
     * Adds a plain product and quantity to the cart for the product screen. Unlike addToCartFast,
     * the returned cart goes to onAddedToCart without being saved on the user helper here.
     */
    public void addToCart(String cartReferenceKey, int quantity, int selectedProductId) {
        mCallback.onShowLoading();
        mBootstrapService.getCheckoutService()
                .addToCart(cartReferenceKey, quantity, selectedProductId)
                .enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                        mCallback.onAddedToCart(response.getData());
                        // Tracking runs after the screen is notified, once for each matching cart
                        // line.
                        for (ShoppingCartItem item : response.getData().getShoppingCartItems()) {
                            if (item.getProduct().getId() == selectedProductId) {
                                TrackingManager.trackEventAddToCart(item);
                            }
                        }
                    }
                });
    }

    /**
     * Adds a product on a subscription plan identified by a string id; the returned cart is saved
     * on the user helper before onSubscriptionProductAddedToBasket receives it.
     */
    public void addToCartSubscription(String cartReferenceKey, int quantity, int selectedProductId,String selectedSubscriptionId) {
        mSubscriptionProductCallback.onShowLoading();

        mBootstrapService.getCheckoutService()
                .addToCartSubscription(cartReferenceKey, quantity, selectedProductId,selectedSubscriptionId)
                .enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mSubscriptionProductCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                        mUserHelper.setShoppingCart(response.getData());
                        mSubscriptionProductCallback.onSubscriptionProductAddedToBasket(response.getData());
                        for (ShoppingCartItem item : response.getData().getShoppingCartItems()) {
                            if (item.getProduct().getId() == selectedProductId) {
                                TrackingManager.trackEventAddToCart(item);
                            }
                        }
                    }
                });
    }

    /**
     * Same service call as addToCart but for the single-product screen: the cart is saved on the
     * user helper and onAddedToBasket receives the whole response.
     */
    public void addToCartFast(String cartReferenceKey, int quantity, int selectedProductId) {
        mSingleProductCallback.onShowLoading();
        mBootstrapService.getCheckoutService()
                .addToCart(cartReferenceKey, quantity, selectedProductId)
                .enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mSingleProductCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                        mUserHelper.setShoppingCart(response.getData());
                        mSingleProductCallback.onAddedToBasket(response);
                        for (ShoppingCartItem item : response.getData().getShoppingCartItems()) {
                            if (item.getProduct().getId() == selectedProductId) {
                                TrackingManager.trackEventAddToCart(item);
                            }
                        }
                    }
                });
    }

    /**
     * Package-private; sends a caller-built parameter map to the combination endpoint, and the
     * tracked product id comes from the map's "ProductId" entry rather than from a separate
     * argument.
     */
    void addToCartCombination(HashMap<String, Object> params) {
        mCallback.onShowLoading();
        mBootstrapService.getCheckoutService().addToCartCombination(params)
                .enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                        mCallback.onAddedToCartCombination(response.getData());
                        for (ShoppingCartItem item : response.getData().getShoppingCartItems()) {
                            // The id is re-read for every cart line. A missing "ProductId" throws
                            // NullPointerException, and a value whose text is not an integer
                            // throws NumberFormatException; an Integer 42 and the String "42" both
                            // give 42.
                            if (item.getProduct().getId() == Integer.parseInt(Objects.requireNonNull(params.get("ProductId")).toString())) {
                                TrackingManager.trackEventAddToCart(item);
                            }
                        }
                    }
                });
    }

    /**
     * Special cart addition for the product screen, sending the same values as
     * addToCartSpecialFast; the cart goes to onAddedToCartSpecial without being saved on the user
     * helper here.
     */
    public void addToCartSpecial(String cartReferenceKey, int quantity, int selectedProductId, int selectedProductVariantId,
                                 int selectedGiftProductVariantId, int selectedOptionId, int clickedStockCount) {
        mCallback.onShowLoading();
        mBootstrapService.getCheckoutService()
                .addToCartSpecial(cartReferenceKey, quantity, selectedProductId, selectedProductVariantId,
                        selectedGiftProductVariantId, selectedOptionId, clickedStockCount)
                .enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                        mCallback.onAddedToCartSpecial(response.getData());
                        for (ShoppingCartItem item : response.getData().getShoppingCartItems()) {
                            if (item.getProduct().getId() == selectedProductId) {
                                TrackingManager.trackEventAddToCart(item);
                            }
                        }
                    }
                });
    }

    /**
     * Adds a subscription product together with two gift variant ids and their counts. The
     * returned cart is saved on the user helper before the subscription callback is notified, then
     * matching lines are tracked.
     */
    public void addToCartSubscriptionWithGift(String cartReferenceKey, int quantity, int selectedProductId,
                                              String planId, int selectedGiftProductVariantId, int gift1Count,
                                              int gift2ProductVariantId, int gift2Count) {
        mSubscriptionProductCallback.onShowLoading();
        mBootstrapService.getCheckoutService()
                .addToCartSubscriptionWithGift(cartReferenceKey, quantity, selectedProductId,
                        planId, selectedGiftProductVariantId, gift1Count, gift2ProductVariantId, gift2Count)
                .enqueue(new ApiCallback<BaseResponse<ApiShoppingCart>>(mSubscriptionProductCallback) {
                    @Override
                    public void onSuccess(BaseResponse<ApiShoppingCart> response) {
                        mUserHelper.setShoppingCart(response.getData());
                        mSubscriptionProductCallback.onSubscriptionProductAddedToBasket(response.getData());
                        for (ShoppingCartItem item : response.getData().getShoppingCartItems()) {
                            if (item.getProduct().getId() == selectedProductId) {
                                TrackingManager.trackEventAddToCart(item);
                            }
                        }
                    }
                });
    }

    /**
     * Puts the product on the stock reminder list; the only success data used is the response's
     * first message, taken with getFirstMessageIfExists.
     */
    public void addToReminder(int productId) {
        mCallback.onShowLoading();
        mBootstrapService.getProductService().addProductToStockReminderList(productId)
                .enqueue(new ApiCallback<BaseResponse>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mCallback.onAddedToReminder(response.getFirstMessageIfExists());
                    }
                });
    }

    /**
     * Loads the product's reviews and passes the data list unchanged to the review callback.
     */
    public void getReviews(int productId) {
        mReviewCallback.onShowLoading();
        mBootstrapService.getProductService().getReviews(productId).enqueue(new ApiCallback<BaseResponse<List<ProductReview>>>(mReviewCallback) {
            @Override
            public void onSuccess(BaseResponse<List<ProductReview>> response) {
                mReviewCallback.onGetProductReviews(response.getData());
            }
        });
    }

    /**
     * Submits a review. items is sent as the text "YES" for true and "NO" for false, and it is
     * unboxed to make that choice, so passing null throws NullPointerException before the request
     * is sent. The nullable Integer options are passed through as given.
     */
    public void addReview(int productId, String title, String comments, int rating, Integer returningOption, Integer qualityOption, Boolean items) {
        mReviewCallback.onShowLoading();
        mBootstrapService.getProductService().addProductReview(productId, title, comments, rating, returningOption, qualityOption, items ? "YES" : "NO")
                .enqueue(new ApiCallback<BaseResponse>(mReviewCallback) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mReviewCallback.onAddProductReview(response);
                    }
                });
    }

    // A product is invalid when it has no variants or any variant lacks an option group.
    private boolean hasInvalidProductVariant(Product product) {
        boolean hasInvalidVariant = false;
        // A null or empty variant list marks the product invalid at once, so zero variants gives
        // true.
        if ((product.getProductVariants() == null || product.getProductVariants().size() == 0)) {
            hasInvalidVariant = true;
        }
        // Otherwise each variant is checked in order and the first one with a null option group
        // ends the scan; for variants [grouped, ungrouped, grouped] the result is true after the
        // second.
        if (!hasInvalidVariant && product.getProductVariants() != null) {
            for (ProductVariant productVariant:product.getProductVariants()) {
                if (productVariant.getOptionGroup() == null) {
                    hasInvalidVariant = true;
                    break;
                }
            }
        }
        return hasInvalidVariant;
    }

    /**
     * Marks the product as a favorite. On success the callback receives a fixed message from this
     * code, not text from the response, and no loading indicator is shown for this request.
     */
    public void addFavorite(int productId) {
        mBootstrapService.getProductService().addFavorite(productId).enqueue(new ApiCallback<BaseResponse>(mCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mCallback.onAddedFavorite("Favorilerinize eklendi.");
            }
        });
    }

    /**
     * Removes the favorite, reporting a fixed message the same way addFavorite does.
     */
    public void deleteFavorite(int productId) {
        mBootstrapService.getProductService().deleteFavorite(productId).enqueue(new ApiCallback<BaseResponse>(mCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mCallback.onDeletedFavorite("Favorilerinizden çıkartıldı.");
            }
        });
    }

    /**
     * Asks whether the product is a favorite and passes only the boolean from the response data.
     */
    public void isFavorite(int productId) {
        mBootstrapService.getProductService().IsProductFavorite(productId).enqueue(new ApiCallback<BaseResponse<ProductFavorite>>(mCallback) {
            @Override
            public void onSuccess(BaseResponse<ProductFavorite> response) {
                mCallback.IsProductFavorite(response.getData().isFavorite());
            }
        });
    }

    /**
     * Loads the user's favorites as light product entries for the favorites screen.
     */
    public void getFavorites() {
        mFavoritesCallBack.onShowLoading();
        mBootstrapService.getProductService().getFavorites().enqueue(new ApiCallback<BaseResponse<List<ApiProductLight>>>(mFavoritesCallBack) {
            @Override
            public void onSuccess(BaseResponse<List<ApiProductLight>> response) {
                mFavoritesCallBack.onGetFavorites(response.getData());
            }
        });
    }


    /**
     * Records whether a review was helpful and passes the raw response to onReviewHelpfull.
     */
    public void setProductReviewHelpfulness(int productReviewId, boolean helpfulness) {
        mReviewCallback.onShowLoading();
        mBootstrapService.getProductService().setProductReviewHelpfulness(productReviewId, helpfulness).enqueue(new ApiCallback<BaseResponse>(mReviewCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mReviewCallback.onReviewHelpfull(response);
            }
        });
    }

    /**
     * Uses the plain endpoint only when filterSpecs, priceRange and manufacturerName are all empty
     * and orderByID is 0. For example, "", 0, "", "" takes the plain call, while orderByID 2 takes
     * the filtered one. The strings are tested with isEmpty, so a null reaching one of those tests
     * throws NullPointerException. Because && stops at the first false test, a later string is
     * checked only when the earlier tests passed.
     */
    public void getLandingPage(final String landingPageSystemName, String filterSpecs, int orderByID, int pageNumber, int pageSize, boolean inStock, String manufacturerName,String priceRange) {
        mLandingPageCallBack.onShowLoading();
        if (filterSpecs.isEmpty() && orderByID == 0 && priceRange.isEmpty() && manufacturerName.isEmpty()) {
            mBootstrapService.getProductService().getLandingPage(landingPageSystemName, pageNumber, pageSize, inStock).enqueue(new ApiCallback<BaseResponse<LandingPage>>(mLandingPageCallBack) {
                @Override
                public void onSuccess(BaseResponse<LandingPage> response) {
                    // Price facets are appended into the facet list itself, in place, so the
                    // screen sees one merged list; if either list is null, nothing is merged.
                    if(response.getData().getFacets() != null && response.getData().getPriceFacets() != null){
                        response.getData().getFacets().addAll(response.getData().getPriceFacets());
                    }

                    LandingPage landingPage = response.getData();
                    // The system name is taken from the request argument.
                    landingPage.setSystemName(landingPageSystemName);
                    // The plain path passes null as filterSpecs, while the filtered path passes
                    // the string it sent.
                    mLandingPageCallBack.onGetLandingPage(landingPage, null);
                }
            });
        } else {
            mBootstrapService.getProductService().getLandingPageFilter(landingPageSystemName, filterSpecs, orderByID, pageNumber, pageSize, inStock, manufacturerName,priceRange)
                    .enqueue(new ApiCallback<BaseResponse<LandingPage>>(mLandingPageCallBack) {
                        @Override
                        public void onSuccess(BaseResponse<LandingPage> response) {
                            if(response.getData().getFacets() != null && response.getData().getPriceFacets() != null){
                                response.getData().getFacets().addAll(response.getData().getPriceFacets());
                            }

                            LandingPage landingPage = response.getData();
                            landingPage.setSystemName(landingPageSystemName);
                            mLandingPageCallBack.onGetLandingPage(landingPage, filterSpecs);
                        }
                    });
        }
    }

    /**
     * Receiver for subscription additions; it gets only the cart, not the whole response.
     */
    public interface SubscriptionProductCallback extends BaseCallback {
        void onSubscriptionProductAddedToBasket(ApiShoppingCart shoppingCart);
    }

    /**
     * Receiver for the detail screen; it also carries loading and error reporting for
     * getSingleProduct.
     */
    public interface ProductDetailCallback extends BaseCallback {
        void onGetProduct(Product selectedProduct);
        void onGetProductIngredients(ApiProductUsageAndIngredient productUsageAndIngredient);
    }

    /**
     * Receiver for review screens; onAddProductReview and onReviewHelpfull get the raw response.
     */
    public interface ProductReviewCallback extends BaseCallback {
        void onGetProductReviews(List<ProductReview> productReviews);
        void onAddProductReview(BaseResponse message);
        void onReviewHelpfull(BaseResponse message);
    }

    /**
     * Receiver for the favorites list.
     */
    public interface FavoritesCallBack extends BaseCallback {
        void onGetFavorites(List<ApiProductLight> list);
    }

    /**
     * The second argument is null after an unfiltered load and the sent filter string otherwise.
     */
    public interface LandingPageCallBack extends BaseCallback {
        void onGetLandingPage(LandingPage landingPage, String filterSpecs);
    }


    /**
     * onProductLoaded is reached only through getSingleProduct's argument; onAddedToBasket gets
     * the full response from both fast cart methods.
     */
    public interface SingleProductCallback extends BaseCallback {
        void onProductLoaded(Product product);
        void onAddedToBasket(BaseResponse<ApiShoppingCart> shoppingCart);
    }

    /**
     * Called only when a related combination is present.
     */
    public interface RelatedCombinationCallback extends BaseCallback {
        void onGetRelatedCombination(RelatedCombination relatedCombination);
    }

    /**
     * The shimmer calls bracket each recommendations request, and the result can be null after a
     * failure.
     */
    public interface RecommendationCallback extends BaseCallback {
        void onGetProductRecommendations(ProductRecommendations productRecommendations);
        void onShowShimmerEffect();
        void onHideShimmerEffect();
    }

    /**
     * Package-private receiver for the general product screen, covering cart additions, favorites
     * and stock reminders.
     */
    interface ProductCallback extends BaseCallback {
        void onAddedToCart(ApiShoppingCart shoppingCart);
        void onAddedToCartSpecial(ApiShoppingCart shoppingCart);
        void onAddedToCartCombination(ApiShoppingCart shoppingCart);
        void onAddedFavorite(String message);
        void onDeletedFavorite(String message);
        void IsProductFavorite(boolean isFavorite);
        void onAddedToReminder(String message);
    }
}
