/*
 * Holds one in-memory set of app state: the signed-in user, selected product, category, brand,
 * order and addresses, the shopping cart, payment method, and cached lists for the homepage,
 * brands and target categories. Each getter and setter pair only stores or returns the field
 * reference, so every caller sharing an instance sees changes made by any other, with no copying,
 * validation or locking. Unset fields stay null, false or zero. getCachedFeaturedBrands derives a
 * sorted subset from the cached brands, and the static isEmailValid checks an address format.
 */
package com.velberio.supplementler.droidlib.security;

import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.network.coreapi.ApiBanner;
import com.velberio.supplementler.network.coreapi.ApiCategory;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.ApiTopic;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.GenericValue;
import com.velberio.supplementler.network.coreapi.HomepageProductGroup;
import com.velberio.supplementler.network.coreapi.HomepageProductGroupLight;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.network.coreapi.SaveCheckoutDto;
import com.velberio.supplementler.network.coreapi.orderedit.OrderAddress;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class UserHelper {

    /**
     * Static, so it is shared by all instances and is separate from the per-instance mToken behind
     * getToken and setToken; setting one never changes the other. Starts as an empty string rather
     * than null.
     */
    public static String TOKEN = "";
    /**
     * Public constant; nothing in this class enforces it, so the limit holds only where callers
     * check it themselves.
     */
    public static final int MaxBasketItemCount = 30;

    private final static long TICKS_AT_EPOCH = 621355968000000000L;
    /**
     * 10000 ticks per millisecond makes one tick 100 nanoseconds; both tick constants are private,
     * so any arithmetic with them has to live in this class.
     */
    private final static long TICKS_PER_MILLISECOND = 10000;

    /**
     * The two user objects are kept apart: each has its own setter, and setting one leaves the
     * other unchanged.
     */
    private MobileUser mCurrentMobileUser;
    private User mCurrentUser;
    /**
     * From here on, fields mix private and protected access; protected ones can also be read or
     * replaced directly by subclasses and same-package code, bypassing the setters.
     */
    protected OrderAddress selectedOrderAddress;
    protected MobileUserAddress selectedBillingAddress;
    protected MobileUserAddress selectedShippingAddress;
    private List<ApiCategory> categoryList;
    protected ProductSpecification mSelectedBrand;
    protected SaveCheckoutDto mSelectedShippingOption;
    protected List<GenericValue> selectedCities;
    private Product mSelectedProduct;
    /**
     * Exposed through getSelectedProductFeature and setSelectedProductFeature rather than through
     * accessors named after the field.
     */
    private ApiProductUsageAndIngredient mSelecteApiProductIngredientWrapper;
    private ApiCategory mSelectedCategory;
    protected ApiOrder mSelectedOrder;
    protected List<ApiOrder> mSelectedOrderData;
    protected ApiShoppingCart shoppingCart;
    protected PaymentMethod activePaymentMethod;
    protected List<HomepageProductGroup> mHomepageProductData;
    protected List<ProductSpecification> mCachedBrands;
    protected List<ProductSpecification> mCachedTargetCategory;
    /**
     * Both redirect flags default to false and stay set until a caller clears them; no method here
     * resets them after reading.
     */
    protected boolean mRedirect2Shopping;
    protected String mSearchQuery;
    protected MobileUserAddress selectedAddress;
    protected List<GenericKeyValue> mOrderingList;
    protected boolean mRedirect2OrderList;
    protected String productBarcode;
    protected List<HomepageProductGroupLight> mHomepageProductGroupLight;
    protected ApiBanner mApiBanner;
    protected ApiTopic mSelectedApiTopic;
    /**
     * Reached only through getCategoryIDfromPush and setCategoryIDfromPush; it is 0 until set, so
     * a reader cannot tell an unset value from a stored 0.
     */
    protected int categoryId;
    /**
     * Per-instance token, independent of the static TOKEN field.
     */
    private String mToken;

    /**
     * Leaves every field at its default, so each getter returns null, false or 0 until the
     * matching setter has been called.
     */
    public UserHelper() {
    }

    public MobileUser getCurrentMobileUser() {
        return mCurrentMobileUser;
    }

    public void setCurrentMobileUser(MobileUser mCurrentMobileUser) {
        this.mCurrentMobileUser = mCurrentMobileUser;
    }

    public User getCurrentUser() {
        return mCurrentUser;
    }

    public void setCurrentUser(User mCurrentUser) {
        this.mCurrentUser = mCurrentUser;
    }

    public ProductSpecification getSelectedBrand() {
        return mSelectedBrand;
    }

    public void setSelectedBrand(ProductSpecification mSelectedBrand) {
        this.mSelectedBrand = mSelectedBrand;
    }

    public Product getSelectedProduct() {
        return mSelectedProduct;
    }

    public void setSelectedProduct(Product mSelectedProduct) {
        this.mSelectedProduct = mSelectedProduct;
    }

    public ApiProductUsageAndIngredient getSelectedProductFeature() {
        return mSelecteApiProductIngredientWrapper;
    }

    public void setSelectedProductFeature(ApiProductUsageAndIngredient mSelecteApiProductIngredientWrapper) {
        this.mSelecteApiProductIngredientWrapper = mSelecteApiProductIngredientWrapper;
    }

    public List<ApiCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ApiCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public ApiCategory getSelectedCategory() {
        return mSelectedCategory;
    }

    public void setSelectedCategory(ApiCategory mSelectedCategory) {
        this.mSelectedCategory = mSelectedCategory;
    }

    public SaveCheckoutDto getSelectedShippingOption() {
        return mSelectedShippingOption;
    }

    public void setSelectedShippingOption(SaveCheckoutDto mSelectedShippingOption) {
        this.mSelectedShippingOption = mSelectedShippingOption;
    }

    public MobileUserAddress getSelectedBillingAddress() {
        return selectedBillingAddress;
    }

    public void setSelectedBillingAddress(MobileUserAddress selectedBillingAddress) {
        this.selectedBillingAddress = selectedBillingAddress;
    }

    public MobileUserAddress getSelectedShippingAddress() {
        return selectedShippingAddress;
    }

    public void setSelectedShippingAddress(MobileUserAddress selectedShippingAddress) {
        this.selectedShippingAddress = selectedShippingAddress;
    }

    public ApiTopic getSelectedApiTopic() {
        return mSelectedApiTopic;
    }

    public void setSelectedApiTopic(ApiTopic mSelectedApiTopic) {
        this.mSelectedApiTopic = mSelectedApiTopic;
    }

    public List<GenericValue> getSelectedCities() {
        return selectedCities;
    }

    public void setSelectedCities(List<GenericValue> selectedCities) {
        this.selectedCities = selectedCities;
    }

    public ApiShoppingCart getShoppingCart() {
        return shoppingCart;
    }

    /**
     * Stores the reference as given, so later edits to that cart object show through
     * getShoppingCart without calling this again.
     */
    public void setShoppingCart(ApiShoppingCart shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public String getProductBarcode() {
        return productBarcode;
    }

    public void setProductBarcode(String productBarcode) {
        this.productBarcode = productBarcode;
    }

    public ApiOrder getSelectedOrder() {
        return mSelectedOrder;
    }

    public void setSelectedOrder(ApiOrder mSelectedOrder) {
        this.mSelectedOrder = mSelectedOrder;
    }

    public List<ApiOrder> getSelectedOrderData() {
        return mSelectedOrderData;
    }

    public void setSelectedOrderData(List<ApiOrder> mSelectedOrderData) {
        this.mSelectedOrderData = mSelectedOrderData;
    }

    public List<HomepageProductGroup> getHomepageProductData() {
        return mHomepageProductData;
    }

    public void setHomepageProductData(List<HomepageProductGroup> mHomepageProductData) {
        this.mHomepageProductData = mHomepageProductData;
    }

    public List<GenericKeyValue> getOrderingList() {
        return mOrderingList;
    }

    public void setOrderingList(List<GenericKeyValue> mOrderingList) {
        this.mOrderingList = mOrderingList;
    }

    public PaymentMethod getActivePaymentMethod() {
        return activePaymentMethod;
    }

    public void setActivePaymentMethod(PaymentMethod activePaymentMethod) {
        this.activePaymentMethod = activePaymentMethod;
    }

    public List<HomepageProductGroupLight> getHomepageProductGroupLight() {
        return mHomepageProductGroupLight;
    }

    public void setHomepageProductGroupLight(List<HomepageProductGroupLight> mHomepageProductGroupLight) {
        this.mHomepageProductGroupLight = mHomepageProductGroupLight;
    }

    /**
     * Builds a new list holding only the cached brands whose isIsFeatured is true, then sorts it
     * by getFeatureOrder ascending; the stable sort keeps brands with equal order in cached order,
     * and mCachedBrands itself is not reordered. Example: cached [A featured order 2, B not
     * featured, C featured order 1] gives [C, A]. Throws NullPointerException if setCachedBrands
     * has not supplied a list, whereas getCachedBrands just returns null.
     */
    public List<ProductSpecification> getCachedFeaturedBrands() {
        List<ProductSpecification> sortedList = this.mCachedBrands.stream()
                .filter(ProductSpecification::isIsFeatured)
                .collect(Collectors.toList());
        sortedList.sort(Comparator.comparingInt(ProductSpecification::getFeatureOrder));
        return sortedList;
    }

    public List<ProductSpecification> getCachedBrands() {
        return this.mCachedBrands;
    }

    /**
     * Feeds both getCachedBrands and getCachedFeaturedBrands; passing null makes the featured
     * query throw.
     */
    public void setCachedBrands(List<ProductSpecification> mCachedBrands) {
        this.mCachedBrands = mCachedBrands;
    }

    public ApiBanner getCacheApiBanner() {
        return mApiBanner;
    }

    public void setCacheApiBanner(ApiBanner mApiBanner) {
        this.mApiBanner = mApiBanner;
    }

    public List<ProductSpecification> getCachedTargetCategory() {
        return this.mCachedTargetCategory;
    }

    public void setCachedTargetCategory(List<ProductSpecification> mCachedTargetCategory) {
        this.mCachedTargetCategory = mCachedTargetCategory;
    }

    public boolean isRedirect2Shopping() {
        return mRedirect2Shopping;
    }

    public void setRedirect2Shopping(boolean mRedirect2Shopping) {
        this.mRedirect2Shopping = mRedirect2Shopping;
    }

    public String getSearchQuery() {
        return mSearchQuery;
    }

    public void setSearchQuery(String mSearchQuery) {
        this.mSearchQuery = mSearchQuery;
    }

    public MobileUserAddress getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(MobileUserAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public OrderAddress getSelectedOrderAddress() {
        return selectedOrderAddress;
    }

    public void setSelectedOrderAddress(OrderAddress selectedOrderAddress) {
        this.selectedOrderAddress = selectedOrderAddress;
    }

    public boolean isRedirect2OrderList() {
        return mRedirect2OrderList;
    }

    public void setRedirect2OrderList(boolean mRedirect2OrderList) {
        this.mRedirect2OrderList = mRedirect2OrderList;
    }

    public int getCategoryIDfromPush() {
        return categoryId;
    }

    public void setCategoryIDfromPush(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getToken(){
        return this.mToken;
    }


    public void setToken(String token){
        this.mToken = token;
    }

    public static boolean isEmailValid(String email) {
        String pattern =
                "^[a-zA-Z0-9.!#$%&'+/=?^_`{|}~-]+@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)+$";
        return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }


}
