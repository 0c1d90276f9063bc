/*
 * Pairs an order product variant id with a quantity. The constructor sets both public fields, and
 * callers can then read or change them directly or through the getters and setters.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

public class OrderItemModel {

    public int OrderProductVariantId;
    public int Quantity;

    public int getOrderProductVariantId() {
        return OrderProductVariantId;
    }

    public void setOrderProductVariantId(int orderProductVariantId) {
        OrderProductVariantId = orderProductVariantId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public OrderItemModel(int orderProductVariantId, int quantity) {
        this.OrderProductVariantId = orderProductVariantId;
        this.Quantity = quantity;
    }
}
