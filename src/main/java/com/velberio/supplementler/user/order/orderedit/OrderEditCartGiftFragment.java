/*
 * Shows the basket gift chosen for an order and lets the user replace it with another of the
 * order's gift options. The presenter loads a CartGift, and onGetOrderCartGift finds the option
 * that matches a selected gift and displays it. The change button opens GiftSelectorDialogFragment
 * over mList, and onGiftSelected makes the picked option current. The update button sends a single
 * ApiOrderUpdateGiftModel built from the current choice. The result comes back through
 * onUpdatedOrder to the shared result dialog.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.menu.product.GiftSelectorDialogFragment;
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct;
import com.velberio.supplementler.network.coreapi.orderedit.ApiOrderUpdateGiftModel;
import com.velberio.supplementler.network.coreapi.orderedit.CartGift;

import java.util.ArrayList;
import java.util.List;

public class OrderEditCartGiftFragment extends OrderEditBaseFragment implements OrderEditPresenter.OrderChangeCartGiftCallback, GiftSelectorDialogFragment.GiftSelectorDialogListener, View.OnClickListener {

    OrderEditPresenter orderEditPresenter;
    ImageView img_product;
    /**
     * Null until a loaded option matches a selected gift or the user picks one; while it is null
     * the update button is ignored.
     */
    SpecialOfferProduct selectedGiftProduct;
    View line;
    TextView txt_product_name, txt_product_type;
    Button btn_change, btn_gift_change, btn_order_update;
    /**
     * The option list passed to the dialog, so the dialog's positions index directly into it.
     */
    List<SpecialOfferProduct> mList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderEditPresenter = new OrderEditPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_edit_cartgift_fragment_layout, container, false);
        setToolbarTitle(view, "SİPARİŞİ GÜNCELLE", true, "SİPARİŞ ÖZETİ");
        img_product = view.findViewById(R.id.img_product);
        txt_product_name = view.findViewById(R.id.txt_product_name);
        txt_product_type = view.findViewById(R.id.txt_product_type);
        btn_change = view.findViewById(R.id.btn_change);
        btn_gift_change = view.findViewById(R.id.btn_gift_change);
        btn_order_update = view.findViewById(R.id.btn_order_update);
        line = view.findViewById(R.id.line);
        // Only btn_gift_change is used on this screen, so the separator and the other change
        // button are hidden.
        line.setVisibility(View.GONE);
        btn_change.setVisibility(View.GONE);
        txt_product_type.setText(getString(R.string.basket_gift));
        btn_gift_change.setOnClickListener(this);
        btn_order_update.setOnClickListener(this);

        orderEditPresenter.getOrderCartGift(orderId);
        TextView txt_orderedit_title = view.findViewById(R.id.txt_orderedit_title);
        txt_orderedit_title.setText(getString(R.string.order_change_cart_gift_title));
        return view;
    }

    @Override
    public void onGetOrderCartGift(CartGift cartGift) {
        mList = cartGift.getOrderItems();

        // Every option is compared with every selected gift, and each match overwrites the
        // previous one, so the last matching option in mList wins; for example, if options A and B
        // both match, B is kept.
        for (int i = 0; i < mList.size(); i++){
            for (int j = 0; j < cartGift.getSelectedGifts().size(); j++){
                if (cartGift.getSelectedGifts().get(j).getSelectedProductId() == mList.get(i).getProductId()){
                    selectedGiftProduct = mList.get(i);
                }
            }
        }

        // When nothing matches, the name and image keep whatever the layout shows.
        if (selectedGiftProduct != null){
            txt_product_name.setText(selectedGiftProduct.getName());
            CommonExtensionsKt.loadImage(img_product, selectedGiftProduct.getImageUrl());
        }
    }

    @Override
    public void onUpdatedOrder(BaseResponse baseResponse) {
        orderUpdate(baseResponse);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_gift_change) {
            // The dialog opens only after options have loaded and at least one exists.
            if (mList != null && !mList.isEmpty()){
                GiftSelectorDialogFragment dialog = GiftSelectorDialogFragment.newInstance(mList, this, true);
                dialog.show(mActivity.getSupportFragmentManager(), "giftselector");
            }
        } else if (id == R.id.btn_order_update && selectedGiftProduct != null) {
            ApiOrderUpdateGiftModel updateGiftModel = new ApiOrderUpdateGiftModel(selectedGiftProduct.getProductVariantId(), selectedGiftProduct.getSpecialOfferProductVariantId(), selectedGiftProduct.getSpecialOfferId());
            // The presenter takes a list, but only the single current choice is sent.
            List<ApiOrderUpdateGiftModel> list = new ArrayList<>();
            list.add(updateGiftModel);
            orderEditPresenter.updateCartGift(orderId, list);
        }
    }

    @Override
    public void onGiftSelected(int position, boolean isChecked) {
        // position is an index into the same mList that was handed to the dialog. isChecked
        // is not used.
        selectedGiftProduct = mList.get(position);
        txt_product_name.setText(selectedGiftProduct.getName());
        CommonExtensionsKt.loadImage(img_product, selectedGiftProduct.getImageUrl());

    }
}
