/*
 * Mutable holder that pairs a search text with a product id; the history list adapter reads only
 * the search text.
 */
package com.velberio.supplementler.search;

public class SearchHistoryModel {
    public String productId;
    public String searchText;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
