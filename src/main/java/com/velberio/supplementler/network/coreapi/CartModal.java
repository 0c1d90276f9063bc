/*
 * Carries a product's SKU, id and quantity in public fields set once by the constructor. For SKU
 * A1, quantity 2 and id 7, toString gives CartModal{Sku='A1', quantity=2, ProductId=7}.
 */
package com.velberio.supplementler.network.coreapi;

public class CartModal {

    public String Sku;
    public int quantity, ProductId;

    public CartModal( String sku, int quantity, int productId) {
        Sku = sku;
        this.quantity = quantity;
        ProductId = productId;
    }

    @Override
    public String toString() {
        return "CartModal{" +
                "Sku='" + Sku + '\'' +
                ", quantity=" + quantity +
                ", ProductId=" + ProductId +
                '}';
    }

}
