/*
 * Shows one knowledge-base article and a horizontal strip of related products, and lets the user
 * add those products to the basket. It reads the article id from its arguments in onCreate, then
 * onCreateView builds the views and asks KnowledgePresenter for the article. The presenter answers
 * through the KnowledgeCallback methods, which fill the text, banner and product list. An
 * add-to-basket tap first loads the full product, then either opens the product page, opens the
 * bottom sheet or adds the single variant directly through ProductPresenter. The tapped row is
 * kept in selectedItemView until onAddedToBasket animates it.
 */
package com.velberio.supplementler.menu.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.home.AddToBasketBottomSheetDialog;
import com.velberio.supplementler.home.HomeProductListAdapter;
import com.velberio.supplementler.menu.product.HorizontalPagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.KnowledgeBaseList;
import com.velberio.supplementler.network.coreapi.KnowledgeMenu;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.tablet.MyAccountActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeDetailFragment extends BaseFragment implements KnowledgePresenter.KnowledgeCallback, ProductPresenter.SingleProductCallback, HomeProductListAdapter.RecycleViewItemClick {


    RecyclerView list_product;
    ImageView img_banner;
    TextView txt_desc;
    TextView txt_header;
    TextView txt_title_product;

    KnowledgePresenter knowledgePresenter;
    /**
     * Article id from the "id" argument; it stays 0 when the fragment was created without
     * arguments.
     */
    int id;
    /**
     * Set by onGetProductList and read by the click handlers, so adapter positions must match this
     * list's order.
     */
    List<ApiProductLight> productList;
    /**
     * Row captured on the add-to-basket tap and animated only once the server confirms the add in
     * onAddedToBasket.
     */
    ConstraintLayout selectedItemView;
    ProductPresenter productPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knowledgePresenter = new KnowledgePresenter(this);
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }

        productPresenter = new ProductPresenter(this);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.knowledge_detail_layout, container, false);
        setToolbarTitle(view, "KATEGORİLER", true, isTablet() ? "" : "GERİ");

        if (isTablet()) {
            view.findViewById(R.id.txt_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);
            view.findViewById(R.id.ll_account).setVisibility(View.GONE);
        }


        list_product = view.findViewById(R.id.list_product);
        // Horizontal, non-reversed layout so related products scroll sideways under the article.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        list_product.setLayoutManager(mLayoutManager);
        img_banner = view.findViewById(R.id.img_banner);
        txt_desc = view.findViewById(R.id.txt_short_desc);
        txt_header = view.findViewById(R.id.txt_header);
        txt_title_product = view.findViewById(R.id.txt_title_product);

        if (isTablet()) {
            view.findViewById(R.id.txt_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);

            view.findViewById(R.id.ll_account).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyAccountActivity.class));
                }
            });
            // Inside this branch isTablet() is true, so this call passes "GERİ" as the label.
            setToolbarTitle(view, "KATEGORİLER", true, isTablet() ? "GERİ" : "");
        } else {
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);
            view.findViewById(R.id.ll_account).setVisibility(View.GONE);
        }

        // Runs after every field above is bound, because the presenter's callbacks write straight
        // into these views.
        knowledgePresenter.getKnowledgeDetail(id);
        return view;
    }

    @Override
    public void onGetKnowledgeMenu(KnowledgeMenu knowledgeMenu) {
        KnowledgeBaseList list = knowledgeMenu.getKnowledgeBase();
        // The body is treated as HTML, so markup from the server is rendered rather than shown as
        // raw tags.
        txt_desc.setText(Html.fromHtml(list.getBody()));
        txt_header.setText(list.getTitle());

        // A null or empty picture URL hides the banner entirely instead of leaving an empty image
        // slot.
        if (list.getPictureUrl() != null && !list.getPictureUrl().isEmpty()) {
            CommonExtensionsKt.loadImage(img_banner, list.getPictureUrl());
            img_banner.setVisibility(View.VISIBLE);
        } else {
            img_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMostKnowledgeList(List<KnowledgeBaseList> list) {

    }

    @Override
    public void onGetProductList(List<ApiProductLight> list) {
        // Stored even when null or empty, so the click handlers always use the latest list the
        // presenter delivered.
        productList = list;
        if (list != null && list.size() != 0) {

            txt_title_product.setVisibility(View.VISIBLE);
            HorizontalPagedProductLightArrayAdapter mArrayAdapter = new HorizontalPagedProductLightArrayAdapter(this,mUserHelper);
            // Requires the presenter to deliver an ArrayList; any other List implementation would
            // throw ClassCastException on this cast.
            mArrayAdapter.setList((ArrayList<ApiProductLight>) list);
            list_product.setAdapter(mArrayAdapter);
        } else {
            txt_title_product.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddToBasketClick(View view, int position, ConstraintLayout constraintLayout) {

        selectedItemView = constraintLayout;
        // Passes this fragment as the SingleProductCallback, so the loaded product comes back
        // through onProductLoaded.
        getSingleProduct(productList.get(position).getId(), this);
    }

    @Override
    public void onProductDetailClick(int position) {
        // The boolean passed to gotoProduct is the same false used when a product has no variants.
        gotoProduct(productList.get(position).getId(), false);
    }

    @Override
    public void onProductLoaded(Product product) {
        showAddToBasketLayout(product);
    }

    /**
     * Chooses the add-to-basket path. Null or empty variants open the product page. More than one variant,
     * or any gift, opens the bottom sheet so the user can choose. Otherwise the single variant is
     * added directly.
     */
    private void showAddToBasketLayout(Product product) {


        if (product.getProductVariants() == null || product.getProductVariants().isEmpty()) {
            gotoProduct(product.getId(),false);
        } else if (product.getProductVariants().size() > 1 || ((product.getProductGifts() != null && product.getProductGifts().size() != 0))) {


            // The lambda sends the same "KnowledgePage" add-to-basket event that onAddedToBasket
            // sends for the direct path.
            AddToBasketBottomSheetDialog bottomSheetFragment = new AddToBasketBottomSheetDialog(product, () -> sendAddToBasketEvent("KnowledgePage"));
            bottomSheetFragment.show(mActivity.getSupportFragmentManager(), "AddToBasketModal");
        } else {
            // Adds quantity 1 of the only variant, identified by its ERP code; success arrives in
            // onAddedToBasket.
            productPresenter.addToCartFast(product.getProductVariants().get(0).getErpCode(), 1, product.getId());
        }


    }

    @Override
    public void onAddedToBasket(BaseResponse<ApiShoppingCart> baseResponse) {
        animateToBasket(selectedItemView);
        // Rebuilds the activity's options menu after the cart changes, before the cart update
        // service is called.
        mActivity.invalidateOptionsMenu();
        callCartUpdateService();
        sendAddToBasketEvent("KnowledgePage");
    }
}
