/*
 * Bundles three public integer ids, for an order product variant, a special-offer product variant
 * and a special offer, which the only constructor sets together and callers read directly as
 * fields.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

public class ApiOrderUpdateGiftModel {
    public int orderProductVariantId;
    public int specialOfferProductVariantId;
    public int specialOfferId;

    public ApiOrderUpdateGiftModel(int orderProductVariantId,int specialOfferProductVariantId,int specialOfferId){
        this.orderProductVariantId = orderProductVariantId;
        this.specialOfferProductVariantId = specialOfferProductVariantId;
        this.specialOfferId = specialOfferId;
    }
}
