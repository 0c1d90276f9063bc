/*
 * Hosts a non-scrolling list of a combination product's child products, built with
 * CombinationArrayAdapter from the Product passed through newInstance. The caller must hand in the
 * shared cart list with setCartModals before the view is created. onCreateView passes that same
 * list to the adapter, which fills one slot per row. The list is sized to the total height of its
 * rows so it can sit inside a scrolling parent, and row taps are forwarded to a ProductFragment
 * two levels up.
 */
package com.velberio.supplementler.menu.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.network.coreapi.CartModal;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.vitaminler.R;

import java.util.ArrayList;

public class CombinationChildrenFragment extends BaseFragment implements CombinationArrayAdapter.RecycleViewItemClick {


    public static CombinationChildrenFragment newInstance(Product product) {
        CombinationChildrenFragment fragment = new CombinationChildrenFragment();
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        fragment.setArguments(args);
        return fragment;
    }

    private Product product;
    private CombinationArrayAdapter adapter;

    /**
     * Does nothing until the fragment is added and onCreateView has built the adapter.
     */
    public void refreshAdapter() {
        if (isAdded() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private ArrayList<CartModal> cartModals;

    public void setCartModals(ArrayList<CartModal> cartModals) {
        this.cartModals = cartModals;
    }

    @Override
    public void onProductClick(int product_id) {
        // The product is opened only when the grandparent fragment is a ProductFragment; otherwise
        // the tap is ignored.
        if (getParentFragment() != null && getParentFragment().getParentFragment()instanceof ProductFragment)
            ((ProductFragment) getParentFragment().getParentFragment()).openProduct(product_id,false);
    }

    // Sums the row heights so the list can be shown in full without scrolling
    public ViewGroup.LayoutParams measureListViewLayout(ListView lv) {
        // Each row is built with getView and measured with measure(0, 0), an unspecified size.
        // Building rows this way also runs the adapter's cart-slot logic for every position in
        // order. Example: three rows of 120 px with a 2 px divider give 360 + 2 * 3 = 366 px.
        // Returns null when the list has no adapter.
        ListAdapter listAdapter = lv.getAdapter();
        if (listAdapter == null) {
            return null;
        }

        int totalHeight = 0;
        for (int size = 0; size < listAdapter.getCount(); size++) {
            View listItem = listAdapter.getView(size, null, lv);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.height = totalHeight
                + (lv.getDividerHeight() * (listAdapter.getCount()));
        return params;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Reads back the Product that newInstance stored under the same key; onCreateView
            // needs it to list the children.
            this.product = (Product) getArguments().getSerializable("PRODUCT");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_combination_children_list, container, false);

        ListView listview = (ListView) view;


        adapter = new CombinationArrayAdapter(activity, product.getChildProducts(),cartModals);
        adapter.setClickListener(this);
        listview.setAdapter(adapter);
        listview.setLayoutParams(measureListViewLayout(listview));
        // The touch listener always returns false, so it never consumes touches and the default
        // handling goes on.
        listview.setScrollContainer(false);
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE)
                {

                }
                return false;
            }
        });

        return view;
    }
}
