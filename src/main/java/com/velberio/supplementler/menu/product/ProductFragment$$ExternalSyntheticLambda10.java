/*
 * A click listener that holds, fixed at construction, a ProductFragment in f$0, a
 * RelatedCombinationChildProduct, a CircleImageView, two TextViews and a List. Each click passes
 * those five values and the clicked view to the fragment's first-schema related-combination
 * handler.
 */
package com.velberio.supplementler.menu.product;

public final class ProductFragment$$ExternalSyntheticLambda10 implements android.view.View.OnClickListener {
    public final com.velberio.supplementler.menu.product.ProductFragment f$0;
    public final com.velberio.supplementler.network.coreapi.RelatedCombinationChildProduct f$1;
    public final de.hdodenhof.circleimageview.CircleImageView f$2;
    public final android.widget.TextView f$3;
    public final android.widget.TextView f$4;
    public final java.util.List f$5;

    public ProductFragment$$ExternalSyntheticLambda10(com.velberio.supplementler.menu.product.ProductFragment f, com.velberio.supplementler.network.coreapi.RelatedCombinationChildProduct p, de.hdodenhof.circleimageview.CircleImageView i, android.widget.TextView t, android.widget.TextView t2, java.util.List l) {
        this.f$0 = f;
        this.f$1 = p;
        this.f$2 = i;
        this.f$3 = t;
        this.f$4 = t2;
        this.f$5 = l;
    }

    /**
     * The arguments go in the order f$1 through f$5, the same order as the constructor's, followed
     * by the clicked view.
     */
    public final void onClick(android.view.View view) {
        this.f$0._lambda$setRelatedCombinationFirstSchemaUI$6$com_velberio_supplementler_menu_product_ProductFragment(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
