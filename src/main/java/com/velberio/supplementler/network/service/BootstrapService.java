/*
 * Creates each Retrofit service interface lazily and caches it, so each getter hands back one
 * shared implementation per BootstrapService instance. Every service is built from the Retrofit
 * passed to the constructor. Each getter tests its own field, calls create only while that field
 * is null, and afterwards returns the stored object. No getter depends on another, so they can be
 * called in any order.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.data.remote.service.CreditCardService;
import com.velberio.supplementler.data.remote.service.SubscriptionService;

import retrofit2.Retrofit;

public class BootstrapService {

    private Retrofit mRetrofit;
    private AuthService mAuthService;
    private ProductService mProductService;
    private ConfigService mConfigService;
    private CheckoutService mCheckoutService;
    private CategoryService mCategoryService;
    private KnowledgeService mKnowledgeService;
    private OrderEditService mOrderEditService;
    private CollectionService mCollectionService;
    private SubscriptionService mSubscriptionService;
    private CreditCardService mCreditCardService;
    private NayaxService mNayaxService;

    /**
     * Leaves mRetrofit null, so the first call to any getter throws NullPointerException at
     * create.
     */
    public BootstrapService(){

    }


    /**
     * Only stores the Retrofit; no service exists until its getter is first called.
     */
    public BootstrapService(Retrofit retrofit){

        mRetrofit = retrofit;

    }
    /**
     * The null check makes create run once for this field; later calls return the identical
     * object.
     */
    public NayaxService getNayaxService() {

        if (mNayaxService == null) {

            mNayaxService = mRetrofit.create(NayaxService.class);

        }
        return mNayaxService;
    }

    public ConfigService getmConfigService() {

        if (mConfigService == null) {

            mConfigService = mRetrofit.create(ConfigService.class);
        }
        return mConfigService;
    }


    public CategoryService getCategoryService() {

        if (mCategoryService == null) {

            mCategoryService = mRetrofit.create(CategoryService.class);

        }
        return mCategoryService;
    }

    public CollectionService getCollectionService() {

        if (mCollectionService == null) {

            mCollectionService = mRetrofit.create(CollectionService.class);

        }
        return mCollectionService;
    }

    /**
     * The AuthService endpoints are reached through this getter, whose name does not match the
     * interface it returns.
     */
    public AuthService getMobileUserService() {


        if (mAuthService == null) {

            mAuthService = mRetrofit.create(AuthService.class);

        }

        return mAuthService;
    }

    public ProductService getProductService() {


        if (mProductService == null) {

            mProductService = mRetrofit.create(ProductService.class);

        }

        return mProductService;
    }

    public CheckoutService getCheckoutService() {

        if (mCheckoutService == null) {

            mCheckoutService = mRetrofit.create(CheckoutService.class);
        }

        return mCheckoutService;
    }

    public KnowledgeService getKnowledgeService() {

        if (mKnowledgeService == null) {

            mKnowledgeService = mRetrofit.create(KnowledgeService.class);
        }

        return mKnowledgeService;
    }

    public OrderEditService getOrderEditService() {

        if (mOrderEditService == null) {

            mOrderEditService = mRetrofit.create(OrderEditService.class);
        }

        return mOrderEditService;
    }

    /**
     * SubscriptionService and CreditCardService come from another package but are built from the
     * same Retrofit, so they share its base URL and client.
     */
    public SubscriptionService getsubscriptionService() {

        if (mSubscriptionService == null) {

            mSubscriptionService = mRetrofit.create(SubscriptionService.class);
        }

        return mSubscriptionService;
    }

    public CreditCardService getCreditCardService() {

        if (mCreditCardService == null) {

            mCreditCardService = mRetrofit.create(CreditCardService.class);
        }
        return mCreditCardService;

    }
}
