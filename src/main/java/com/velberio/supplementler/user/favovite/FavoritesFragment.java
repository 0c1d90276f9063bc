/*
 * Lists the user's favourite products and lets them open a product or add it to the basket.
 * onCreateView requests the favourites, and onGetFavorites either fills a FavoritesAdapter or
 * shows an empty message. Item taps open the product page. Add-to-cart taps first remember the
 * tapped card and, if only a light product is known, load the full one through onProductLoaded.
 * showAddToBasketLayout then opens the product page, quick-adds one unit, or shows a bottom sheet,
 * depending on variants and gifts. Both add paths end in the same animation, menu refresh, cart
 * update and event. While the view exists, deeplinks are routed from here.
 */
package com.velberio.supplementler.user.favovite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.home.AddToBasketBottomSheetDialog;
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements ProductPresenter.FavoritesCallBack, PagedProductLightArrayAdapter.RecycleViewItemClick, ProductPresenter.SingleProductCallback {

    OnFragmentChangeListener mListener;
    ProductPresenter productPresenter;
    /**
     * A second presenter is used because each ProductPresenter is built around one callback type.
     * The casts in onCreate pick the matching constructor.
     */
    ProductPresenter singleProductPresenter;

    RecyclerView list_favorites;
    TextView txt_empty_message;

    /**
     * Starts empty and is replaced in onGetFavorites. onItemClick indexes into it, so it must stay
     * the same list the adapter shows.
     */
    List<ApiProductLight> mFavoriteList = new ArrayList<>();
    /**
     * The card from the latest add-to-cart tap; each tap overwrites it, and the basket animation
     * starts from it.
     */
    ConstraintLayout selectedItemView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productPresenter = new ProductPresenter((ProductPresenter.FavoritesCallBack) this);
        singleProductPresenter = new ProductPresenter((ProductPresenter.SingleProductCallback) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.favorites_fragment_layout, container, false);
        setToolbarTitle(rootview, "FAVORİLERİM", true, "HESABIM");
        list_favorites = rootview.findViewById(R.id.list_favorites);
        list_favorites.setHasFixedSize(true);
        txt_empty_message = rootview.findViewById(R.id.txt_empty_message);

        // Two columns on tablets, one on phones.
        GridLayoutManager grid = new GridLayoutManager(mActivity, isTablet() ? 2 : 1);
        list_favorites.setLayoutManager(grid);

        productPresenter.getFavorites();

        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Buttons in in-app messages hand their string to DeeplinkRouter.parseDeeplink with no
        // extra arguments.
        InAppButtonInterface inAppButtonInterface = s -> DeeplinkRouter.parseDeeplink(s, null, null);

        Visilabs.CallAPI().setInAppButtonInterface(inAppButtonInterface);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        // Routing needs both stored deeplink values and a true signal. Posting false afterwards
        // keeps the same link from being routed again.
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), hasValue -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && hasValue) {
                DeeplinkRouter.route(FavoritesFragment.this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
                DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
            }
        });
    }

    @Override
    public void onGetFavorites(List<ApiProductLight> list) {
        // A null or empty list hides the list and shows the empty message instead.
        if (list != null && list.size() != 0) {
            list_favorites.setVisibility(View.VISIBLE);
            txt_empty_message.setVisibility(View.GONE);

            mFavoriteList = list;

            FavoritesAdapter adapter = new FavoritesAdapter();
            // setList takes an ArrayList, so the presenter must deliver one; the cast throws
            // ClassCastException otherwise.
            adapter.setList((ArrayList<ApiProductLight>) mFavoriteList);
            adapter.setOnItemCallback(this);
            list_favorites.setAdapter(adapter);
        } else {
            list_favorites.setVisibility(View.GONE);
            txt_empty_message.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentChangeListener) {
            mListener = (OnFragmentChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setupTabletView(View rootView) {
        hideToolBar(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(int pos) {
        // pos indexes mFavoriteList, which is the same list handed to the adapter.
        gotoProduct(mFavoriteList.get(pos).getId(), false);
    }

    @Override
    public void addToCartClick(ConstraintLayout view, Product fullProduct, ApiProductLight lightProduct) {
        selectedItemView = view;
        // A full product is used directly. With only a light product, getSingleProduct fetches it
        // and the result comes back through onProductLoaded. If both are null, nothing further
        // happens.
        if (fullProduct != null) {
            showAddToBasketLayout(fullProduct);
        } else if (lightProduct != null) {
            getSingleProduct(lightProduct.getId(), this);
        }
    }

    private void showAddToBasketLayout(Product product) {
        // For example: zero or null variants opens the product page. One variant and no gifts
        // quick-adds one unit of that variant's ERP code. One variant with a gift, or two or more
        // variants, opens the bottom sheet.
        if (product.getProductVariants() == null || product.getProductVariants().size() == 0) {
            gotoProduct(product.getId(), false);
        } else if (product.getProductVariants().size() <= 1 && (product.getProductGifts() == null || product.getProductGifts().size() == 0)) {
            singleProductPresenter.addToCartFast(product.getProductVariants().get(0).getErpCode(), 1, product.getId());
        } else {
            AddToBasketBottomSheetDialog bottomSheetDialog = new AddToBasketBottomSheetDialog(
                    product,
                    () -> {
                        animateToBasket(selectedItemView);
                        mActivity.invalidateOptionsMenu();

                        callCartUpdateService();

                        sendAddToBasketEvent("FavoritesPage");
                    });

            bottomSheetDialog.show(mActivity.getSupportFragmentManager(), "AddToBasketModal");
        }
    }

    @Override
    public void onProductLoaded(Product product) {
        showAddToBasketLayout(product);
    }

    @Override
    public void onAddedToBasket(BaseResponse<ApiShoppingCart> response) {
        // Reached after addToCartFast succeeds; the animation starts from the card remembered in
        // addToCartClick.
        animateToBasket(selectedItemView);
        mActivity.invalidateOptionsMenu();

        callCartUpdateService();

        sendAddToBasketEvent("FavoritesPage");
    }
}
