/*
 * Shows how to use a product passed in as a serialized PRODUCT argument. onCreate restores the
 * product, creates the presenter with this fragment as its callback and loads two typefaces;
 * onCreateView then picks one of two paths. A product with child products gets a single-column
 * list, whose rows arrive through onUsagesLoaded after the presenter loads usages for the product
 * id. Any other product gets static text sections built by addUsageSections, and the list is
 * hidden.
 */
package com.velberio.supplementler.menu.product.productabout;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductBundleUsage;
import com.velberio.vitaminler.R;

import java.util.List;

public class UsageTabFragment extends BaseFragment
        implements CombinationProductUsagePresenter.CombinationProductUsageCallBack {

    Product product;
    RecyclerView usageList;
    CombinationProductUsagePresenter presenter;
    Typeface mediumFont;
    Typeface boldFont;

    public static UsageTabFragment newInstance(Product product) {

        Bundle bundle = new Bundle();
        // The product travels as a Serializable under the PRODUCT key, so Product must implement
        // Serializable.
        bundle.putSerializable("PRODUCT", product);

        UsageTabFragment usageTabFragment = new UsageTabFragment();
        usageTabFragment.setArguments(bundle);

        return usageTabFragment;
    }

    /**
     * Adds a bold title and an HTML-rendered body for each of the starter, midlevel and
     * professional usages, in that order. Any usage that is null or has an empty value is skipped.
     * Titles get a 10-pixel left margin, and bodies add a 20-pixel bottom margin that separates
     * the sections. Text size 15 is in scaled pixels, the TextView default unit.
     */
    private void addUsageSections(View view) {

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.product_tab3);

        TextView txt = new TextView(getActivity());

        // TextUtils.isEmpty covers both null and empty, matching the explicit checks used for the
        // other two sections.
        if (product.getUsage_Starter() != null && !TextUtils.isEmpty(product.getUsage_Starter().getValue())) {

            LinearLayout.LayoutParams paramsFont14Bold = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsFont14Bold.setMargins(10, 0, 0, 0);

            txt = new TextView(getActivity());
            txt.setText(product.getUsage_Starter().getName());
            txt.setTextSize(15);
            txt.setTypeface(boldFont);
            txt.setLayoutParams(paramsFont14Bold);
            linearLayout.addView(txt);

            LinearLayout.LayoutParams paramsFont14Medium = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsFont14Medium.setMargins(10, 0, 0, 20);

            txt = new TextView(getActivity());
            // Html.fromHtml renders the value's markup as styled text rather than showing the
            // tags.
            txt.setText(Html.fromHtml(product.getUsage_Starter().getValue()));
            txt.setTextSize(15);
            txt.setLayoutParams(paramsFont14Medium);
            txt.setTypeface(mediumFont);
            linearLayout.addView(txt);
        }

        if (product.getUsage_Midlevel() != null &&
                product.getUsage_Midlevel().getValue() != null &&
                !product.getUsage_Midlevel().getValue().isEmpty()) {
            LinearLayout.LayoutParams paramsFont14Bold = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsFont14Bold.setMargins(10, 0, 0, 0);

            txt = new TextView(getActivity());
            txt.setText(product.getUsage_Midlevel().getName());
            txt.setTextSize(15);
            txt.setTypeface(boldFont);
            txt.setLayoutParams(paramsFont14Bold);
            linearLayout.addView(txt);

            LinearLayout.LayoutParams paramsFont14Medium = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsFont14Medium.setMargins(10, 0, 0, 20);

            txt = new TextView(getActivity());
            txt.setText(Html.fromHtml(product.getUsage_Midlevel().getValue()));
            txt.setTextSize(15);
            txt.setLayoutParams(paramsFont14Medium);
            txt.setTypeface(mediumFont);
            linearLayout.addView(txt);
        }

        if (product.getUsage_Professional() != null &&
                product.getUsage_Professional().getValue() != null &&
                !product.getUsage_Professional().getValue().isEmpty()) {
            LinearLayout.LayoutParams paramsFont14Bold = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsFont14Bold.setMargins(10, 0, 0, 0);

            txt = new TextView(getActivity());
            txt.setText(product.getUsage_Professional().getName());
            txt.setTextSize(15);
            txt.setTypeface(boldFont);
            txt.setLayoutParams(paramsFont14Bold);
            linearLayout.addView(txt);

            LinearLayout.LayoutParams paramsFont14Medium = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsFont14Medium.setMargins(10, 0, 0, 20);

            txt = new TextView(getActivity());
            txt.setText(Html.fromHtml(product.getUsage_Professional().getValue()));
            txt.setTextSize(15);
            txt.setLayoutParams(paramsFont14Medium);
            txt.setTypeface(mediumFont);
            linearLayout.addView(txt);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CombinationProductUsagePresenter(this);
        if (getArguments() != null) {
            product = (Product) getArguments().getSerializable("PRODUCT");
        }

        // The typefaces are loaded here because addUsageSections, called from onCreateView,
        // applies them; requireContext throws if the fragment is not attached.
        mediumFont = FontExtensionsKt.getTypeface(requireContext(), R.string.font_medium);
        boldFont = FontExtensionsKt.getTypeface(requireContext(), R.string.font_bold);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_usage_fragment, container, false);

        usageList = (RecyclerView) view.findViewById(R.id.list_combination_usage);

        // Only a non-null product with at least one child product uses the list; otherwise the
        // list is hidden and the sections are built instead.
        if (product != null && product.getChildProducts() != null && product.getChildProducts().size() > 0) {

            usageList.setVisibility(View.VISIBLE);

            // A grid with one span lays rows out in a single column; the adapter is set later,
            // once usages load.
            GridLayoutManager manager = new GridLayoutManager(activity, 1);
            usageList.setHasFixedSize(true);
            usageList.setLayoutManager(manager);

            presenter.loadProductBundleUsages(product.getId());

        } else {
            usageList.setVisibility(View.GONE);
            addUsageSections(view);
        }

        return view;
    }

    /**
     * Each call builds a new adapter over the delivered list and replaces any earlier one. It
     * relies on usageList having been set in onCreateView.
     */
    @Override
    public void onUsagesLoaded(List<ProductBundleUsage> productBundleUsages) {

        CombinationProductUsageAdapter adapter = new CombinationProductUsageAdapter(activity, productBundleUsages);
        usageList.setAdapter(adapter);
    }
}
