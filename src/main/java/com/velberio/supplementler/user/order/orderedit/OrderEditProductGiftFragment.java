/*
 * Shows the gift currently chosen for each product in an order and lets the user swap it for
 * another gift the same product offers, then sends the whole selection back to the server. When
 * the view is created it requests the order's product gifts; the reply fills three lists that
 * share the same index: the chosen gift option, the order line variant id and the parent product.
 * Tapping a row stores that row's product and index, opens GiftSelectorDialogFragment on the
 * product's gift options, and the choice made there replaces the gift at the stored index. The
 * update button turns every row into an ApiOrderUpdateGiftModel and the server's reply is handed
 * to orderUpdate.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.menu.product.GiftSelectorDialogFragment;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct;
import com.velberio.supplementler.network.coreapi.orderedit.ApiOrderUpdateGiftModel;
import com.velberio.supplementler.network.coreapi.orderedit.Gift;
import com.velberio.supplementler.network.coreapi.orderedit.ProductGift;

import java.util.ArrayList;
import java.util.List;

public class OrderEditProductGiftFragment extends OrderEditBaseFragment implements OrderEditPresenter.OrderChangeProductGiftCallback, GiftSelectorDialogFragment.GiftSelectorDialogListener,
        OrderEditGiftListAdapter.ProductGiftChangeListener, View.OnClickListener {

    RecyclerView list_product_gifts;
    List<ShoppingCartItem> mShoppingCartItems;
    OrderEditPresenter orderEditPresenter;
    /**
     * list, orderProductVariantIdList and listProducts are parallel: entry i in each describes the
     * same row, and onGiftSelected and onClick depend on their sizes and order matching.
     */
    List<SpecialOfferProduct> list = new ArrayList<>();
    OrderEditGiftListAdapter adapter;
    /**
     * Set by onChangeProductGift before the dialog opens and read by onGiftSelected, so a
     * selection only makes sense after a row has been tapped.
     */
    Product selectedProduct;
    int selectedProductpos;
    Button btn_order_update;
    List<Integer> orderProductVariantIdList=new ArrayList<>();
    List<Product> listProducts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the product-gift constructor, so only getOrderProductGift and updateProductGift can
        // be called on this presenter.
        orderEditPresenter = new OrderEditPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_edit_gift_fragment_layout, container, false);
        setToolbarTitle(view, "SİPARİŞİ GÜNCELLE", true, "SİPARİŞ ÖZETİ");

        list_product_gifts = view.findViewById(R.id.list_product_gifts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        list_product_gifts.setLayoutManager(layoutManager);

        // orderId is not declared here, so it comes from OrderEditBaseFragment; the request runs
        // on every view creation and its result arrives in onGetOrderProductGift.
        orderEditPresenter.getOrderProductGift(orderId);

        btn_order_update = view.findViewById(R.id.btn_order_update);
        btn_order_update.setOnClickListener(this);

        //set title for title bar
        TextView txt_title = view.findViewById(R.id.txt_orderedit_title);
        txt_title.setText(getString(R.string.order_change_address_title));

        return view;
    }

    @Override
    public void onGetOrderProductGift(ProductGift data) {
        mShoppingCartItems = data.getOrderItems();

        // All three lists are cleared together so a repeated load neither duplicates rows nor lets
        // their indexes drift apart.
        list.clear();
        orderProductVariantIdList.clear();
        listProducts.clear();

        List<Gift> gifts = data.getSelectedGifts();
        // For each selected gift, finds the cart item whose id equals its parent product id, then
        // the offer whose product id equals its selected product id. For a gift with parent 7 and
        // selected product 12, and cart item 7 offering products 10 and 12, the offer for 12, the
        // gift's variant id and item 7's product are appended at one shared index. A gift with no
        // match adds no row, and one matching several entries adds one row per match.
        for (int iterator = 0; iterator < gifts.size(); iterator++) {
            for (int i = 0; i < mShoppingCartItems.size(); i++) {
                ShoppingCartItem item = mShoppingCartItems.get(i);
                if (gifts.get(iterator).getParentProductId() == item.getId()) {
                    Product product = item.getProduct();
                    // Products with a null or empty gift list are skipped, so they never produce
                    // rows.
                    if (product.getProductGifts() != null && product.getProductGifts().size() > 0) {
                        List<SpecialOfferProduct> productGifts = product.getProductGifts();
                        for (int j = 0; j < productGifts.size(); j++) {
                            if (gifts.get(iterator).getSelectedProductId() == productGifts.get(j).getProductId()) {
                                list.add(productGifts.get(j));
                                orderProductVariantIdList.add(gifts.get(iterator).getOrderProductVariantId());
                                listProducts.add(product);
                            }
                        }
                    }
                }
            }
        }
        // A new adapter is created on each load, bound to the freshly filled list, with this
        // fragment as its change listener.
        adapter = new OrderEditGiftListAdapter(mActivity, list, OrderEditProductGiftFragment.this);
        list_product_gifts.setAdapter(adapter);
    }

    @Override
    public void onUpdateOrder(BaseResponse response) {
        orderUpdate(response);
    }

    @Override
    public void onGiftSelected(int position, boolean isEditMode) {
        SpecialOfferProduct giftProduct = null;
        // position indexes the gift options of the product remembered by onChangeProductGift; only
        // that option is marked selected and every other option is unmarked.
        for (int i = 0; i < selectedProduct.getProductGifts().size(); i++) {
            if (position == i) {
                selectedProduct.getProductGifts().get(i).setSelectedGift(true);
                giftProduct = selectedProduct.getProductGifts().get(i);
            } else {
                selectedProduct.getProductGifts().get(i).setSelectedGift(false);
            }
        }

        // Only the gift in the remembered row is replaced; the variant id and product at that
        // index stay as they were, so the new gift still maps to the same order line.
        list.set(selectedProductpos, giftProduct);

        adapter.notifyDataSetChanged();
    }

    /**
     * pos both picks the list entry whose product's gift options are shown and is remembered as the list slot
     * that onGiftSelected will overwrite.
     */
    @Override
    public void onChangeProductGift(int pos) {
        Product product = listProducts.get(pos);
        selectedProduct = product;
        selectedProductpos = pos;
        // Passing this fragment as listener sends the dialog's choice back to onGiftSelected.
        GiftSelectorDialogFragment.newInstance(product.getProductGifts(), this, true).show(mActivity.getSupportFragmentManager(), "giftselector");
    }

    @Override
    public void onClick(View v) {
        // Builds one model per row, pairing the row's order line variant id with the chosen
        // offer's variant id and special offer id; with two rows the request carries two models.
        List<ApiOrderUpdateGiftModel> apiOrderUpdateGiftModels = new ArrayList<>();
        for(int i=0; i<list.size(); i++){
            SpecialOfferProduct specialOfferProduct = list.get(i);
            ApiOrderUpdateGiftModel apiOrderUpdateGiftModel = new ApiOrderUpdateGiftModel(orderProductVariantIdList.get(i),
                    specialOfferProduct.getSpecialOfferProductVariantId(),
                    specialOfferProduct.getSpecialOfferId());
            apiOrderUpdateGiftModels.add(apiOrderUpdateGiftModel);
        }

        // The server's reply comes back through onUpdateOrder, which passes it to orderUpdate.
        orderEditPresenter.updateProductGift(orderId, apiOrderUpdateGiftModels);


    }
}
