// Stand-in for the Adjust Criteo plugin (not served by the registry; Adjust 5.0.1 itself is): one
// product line of a Criteo cart event.
package com.adjust.sdk.criteo;

public class CriteoProduct {
    final float price;
    final int quantity;
    final String productId;

    public CriteoProduct(float price, int quantity, String productId) {
        this.price = price;
        this.quantity = quantity;
        this.productId = productId;
    }
}
