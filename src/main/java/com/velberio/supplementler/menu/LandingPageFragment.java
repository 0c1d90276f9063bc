/*
 * Shows a campaign landing page that is loaded by name. onCreate makes the presenter, and
 * onCreateView asks it for the page when a "systemName" argument is present. The presenter then
 * calls onLandingPageLoaded, which sets the toolbar title, campaign image, HTML body, product grid
 * and horizontal list of other campaign products. A tap in either list opens that product's
 * detail. Without the argument nothing is requested, and the toolbar keeps its empty title.
 */
package com.velberio.supplementler.menu;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.home.ClickListener;
import com.velberio.supplementler.home.RecyclerTouchListener;
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.HorizontalPagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.LandingPage;
import com.velberio.vitaminler.R;

import java.util.ArrayList;

public class LandingPageFragment extends BaseFragment
    implements ProductPresenter.LandingPageCallBack, PagedProductLightArrayAdapter.RecycleViewItemClick{

    /**
     * Created in onCreate with this fragment as its callback, before onCreateView uses it.
     */
    ProductPresenter presenter;
    /**
     * Kept so that grid clicks in onItemClick can map a position back to a product.
     */
    LandingPage landingPage;
    View rootView;

    /**
     * Returns true only for a non-null, destroyed activity; a null activity counts as not
     * destroyed.
     */
    private static boolean isActivityDestroyed(Activity activity) {
        return (activity != null && activity.isDestroyed());
    }

    @Override
    public void onLandingPageLoaded(LandingPage landingPage) {
        this.landingPage = landingPage;

        // Only a null title falls back to the app name; an empty title is used as is.
        String titleString = landingPage.getTitle() == null ? getString(R.string.app_name) :landingPage.getTitle();
        setupToolbar( this.rootView, titleString,true,"ANASAYFA");

        ImageView campaignImageView = (ImageView) rootView.findViewById(R.id.img_campaign);

        // A null or empty URL hides the image, while for the body below only null hides it, so an
        // empty body still shows an empty text view.
        if (landingPage.getFullSizeImageUrl() == null || landingPage.getFullSizeImageUrl().isEmpty()) {
            campaignImageView.setVisibility(View.GONE);
        }
        else {
            campaignImageView.setVisibility(View.VISIBLE);

            // Glide rejects loads for a destroyed activity, so the load is skipped in that case,
            // and the image view then stays visible but empty.
            if (!isActivityDestroyed(this.activity))
                Glide.with(this.activity)
                    .load(landingPage.getFullSizeImageUrl())
                    .into(campaignImageView);
        }

        TextView bodyTextView = (TextView) rootView.findViewById(R.id.txt_body);

        if (landingPage.getBody() == null)
            bodyTextView.setVisibility(View.GONE);
        else {
            // The flag-taking fromHtml overload exists only from Android N; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bodyTextView.setText(Html.fromHtml(landingPage.getBody(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                bodyTextView.setText(Html.fromHtml(landingPage.getBody()));
            }
            bodyTextView.setVisibility(View.VISIBLE);
        }

        RecyclerView productListView = (RecyclerView) rootView.findViewById(R.id.product_listview);
        // The grid adapter gets the same product list that onItemClick indexes, so positions
        // match.
        PagedProductLightArrayAdapter adapter = new PagedProductLightArrayAdapter(this.getActivity(),
                landingPage.getProducts(), 100, productListHelper);
        adapter.setItemClickListener(this);
        productListView.setHasFixedSize(true);
        // The number of grid columns comes from an integer resource.
        productListView.setLayoutManager(new GridLayoutManager(this.activity, getResources().getInteger(R.integer.recycler_view_col_count)));
        productListView.setAdapter(adapter);
        productListView.setNestedScrollingEnabled(false);

        LinearLayout otherLayout = (LinearLayout) rootView.findViewById(R.id.layout_other_campaign);
        final ArrayList<ApiProductLight> otherCampaignProducts = landingPage.getOtherCampaignProducts();

        // A null or empty list hides the whole other-campaign section.
        if (otherCampaignProducts == null || otherCampaignProducts.size() <= 0) {
            otherLayout.setVisibility(View.GONE);
        }
        else {
            RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.list_other_campaign_product);
            otherLayout.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
            listView.setLayoutManager(linearLayoutManager);

            final HorizontalPagedProductLightArrayAdapter horizontalPagedProductLightArrayAdapter =
                    new HorizontalPagedProductLightArrayAdapter(this.activity, otherCampaignProducts, productListHelper);
            listView.setAdapter(horizontalPagedProductLightArrayAdapter);
            listView.addOnItemTouchListener(new RecyclerTouchListener(this.activity, listView, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The position indexes the final list captured here, which is the same list
                    // given to the horizontal adapter.
                    ApiProductLight apiProductLight = otherCampaignProducts.get(position);
                    openProductDetail(apiProductLight.getId(), false);
                }

                // Long presses are ignored.
                @Override
                public void onLongClick(View view, int position) {

                }
            }));
        }
    }

    @Override
    public void onItemClick(int position) {
        openProductDetail(landingPage.getProducts().get(position).getId(), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new ProductPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.landing_page_fragment_layout, container, false);

        String systemName = null;

        // A load is requested only for a non-null "systemName" argument.
        if (getArguments() != null && getArguments().getString("systemName") != null) {
            systemName = getArguments().getString("systemName");
            presenter.getLandingPage(systemName);
        }

        // The title stays empty until onLandingPageLoaded calls setupToolbar again with the page
        // title.
        setupToolbar(this.rootView, "", true, "ANASAYFA");

        return rootView;
    }
}
