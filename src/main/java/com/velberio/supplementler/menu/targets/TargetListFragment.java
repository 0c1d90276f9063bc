/*
 * Shows a list of product specifications fetched for the spec name in the target_specname string
 * resource, and opens a brand detail product list when one is tapped. onCreateView builds an empty
 * list, wires the click listener and asks a CategoryListPresenter for targets. The presenter
 * answers through onGetBrands, which fills the list, creates the adapter and dismisses the loading
 * dialog. A tap stores the chosen specification in the shared user helper and asks the parent
 * fragment to swap in the detail screen.
 */
package com.velberio.supplementler.menu.targets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.menu.brand.BrandArrayAdapter;
import com.velberio.supplementler.menu.brand.BrandDetailProductListFragment;
import com.velberio.supplementler.menu.category.CategoryListPresenter;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

import java.util.ArrayList;
import java.util.List;

public class TargetListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, CategoryListPresenter.BrandCallback{

    //region :: Fields
    ArrayList<ProductSpecification> brandList;
    /**
     * Created only when results arrive in onGetBrands; onItemClick reads the tapped item from it.
     */
    private BrandArrayAdapter adapter;
    ListView list_brand;
    CategoryListPresenter mCategoryPresenter;
    //endregion :: Fields

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //region :: Fragment Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_layout, container, false);

        // A fresh list is made on each view creation, so results from an earlier view are not
        // carried over.
        this.brandList = new ArrayList<>();

        this.list_brand = view.findViewById(R.id.list);
        this.list_brand.setOnItemClickListener(this);

        // The presenter gets this fragment as its BrandCallback, so its results come back through
        // onGetBrands.
        this.mCategoryPresenter = new CategoryListPresenter(this);
        this.mCategoryPresenter.getTargets(getString(R.string.target_specname));


        return view;
    }
    //endregion :: Fragment Methods



    @Override
    public void onGetBrands(List<ProductSpecification> brands) {

        // Null results leave the list empty, but the dialog is still dismissed below.
        if (brands != null) {
            for (ProductSpecification item : brands) {
                brandList.add(item);
            }

            // Each callback sets a new adapter over the accumulated brandList.
            adapter = new BrandArrayAdapter(getActivity(), brandList);
            list_brand.setAdapter(adapter);
        }
        dismissDialog();

    }

    @Override
    public void onGetFeaturedBrands(List<ProductSpecification> brands) {

    }

    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        ProductSpecification selectedBrand = adapter.getItem(position);
        // The selection is recorded in the shared user helper before the detail fragment is
        // created.
        this.mUserHelper.setSelectedBrand(selectedBrand);

        // Launch Brand Detail Fragment
        BaseFragment parentFragment = (BaseFragment) this.getParentFragment();
        // getParentFragment is cast to BaseFragment, so this fragment must be hosted inside a
        // BaseFragment parent, or the cast throws ClassCastException.
        parentFragment.replaceFragment(BrandDetailProductListFragment.newInstance(selectedBrand), null);
    }




}
