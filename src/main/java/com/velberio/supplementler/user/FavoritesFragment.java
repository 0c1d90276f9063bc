/*
 * Shows the user's favorite products in a one- or two-column list, or an empty-state message when
 * there are none. The presenter is built in onCreate, and onCreateView binds the list and message
 * views before asking the presenter for favorites, so the onFavoritesLoaded callback finds both
 * views ready. A non-empty loaded list is kept in favorites and handed to the adapter, so an index
 * reported by a click maps straight back to the product whose detail screen is opened.
 */
package com.velberio.supplementler.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.search.SearchAdapter;
import com.velberio.vitaminler.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements ProductPresenter.FavoritesCallBack, PagedProductLightArrayAdapter.RecycleViewItemClick {

    ProductPresenter presenter;

    RecyclerView favoritesList;

    TextView emptyMessageText;

    /**
     * Starts empty and is replaced only by a non-empty loaded list; it must stay the same list the
     * adapter shows so that click indexes line up with products.
     */
    List<ApiProductLight> favorites=new ArrayList<>();



    @Override
    public void setupView(View root) {
        prepareView(root);
    }


    @Override
    public void onItemClick(int index) {
        // The index comes from the adapter built over this same list in onFavoritesLoaded, so it
        // is in range for favorites.
        showProductDetail(favorites.get(index).getId(),false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentChangeListener) {
            OnFragmentChangeListener onFragmentChangeListener = (OnFragmentChangeListener)context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ProductPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_fragment_layout,
                container, false);

        setupToolbar(view, "FAVOR\u0130LER\u0130M", true, "HESABIM");
        FirebaseEventHelper.Companion.sendScreenViewEvent(activity,"Account FavoritesList Screen");

        favoritesList = (RecyclerView) view.findViewById(R.id.list_favorites);
        favoritesList.setHasFixedSize(true);
        emptyMessageText = view.findViewById(R.id.txt_empty_message);
        // Tablets get two columns and other devices get one.
        GridLayoutManager layoutManager = new GridLayoutManager(activity,
                isTablet() ? 2 : 1);
        favoritesList.setLayoutManager(layoutManager);

        // This runs only after both views are bound, because the callback touches them directly.
        presenter.getFavorites();

        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onFavoritesLoaded(List<ApiProductLight> products) {
        // A null or empty result hides the list and shows the message, and leaves any earlier
        // favorites and adapter untouched.
        if(products==null || products.size()==0){
            favoritesList.setVisibility(View.GONE);
            emptyMessageText.setVisibility(View.VISIBLE);
        }else{
            favoritesList.setVisibility(View.VISIBLE);
            emptyMessageText.setVisibility(View.GONE);
            favorites = products;
            SearchAdapter adapter = new SearchAdapter(activity, products, 50, userHelper);
            adapter.setItemClickListener(this);
            favoritesList.setAdapter(adapter);
        }
    }
}
