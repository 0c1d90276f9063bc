/*
 * Gives the usage presenter a way to return a product's bundle usage list; UsageTabFragment
 * implements it and passes itself to the presenter.
 */
package com.velberio.supplementler.menu.product.productFeatures.suggestion;

import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.network.coreapi.ProductBundleUsage;

import java.util.List;

public interface CombinationProductUsageCallBack extends BaseCallback {
    void onGetProductBundleUsage(List<ProductBundleUsage> productBundleUsages);
}
