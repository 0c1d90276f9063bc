/*
 * Fills a product's usage tab in one of two ways. If the selected product has child products, it
 * asks CombinationProductUsagePresenter for bundle usage and shows the result in a one-column
 * RecyclerView when onGetProductBundleUsage is called. Otherwise it hides that list and adds a
 * heading and an HTML body to a LinearLayout for each non-empty starter, midlevel and professional
 * usage. The product and both fonts are loaded in onCreate, so they are ready before onCreateView
 * picks a path.
 */
package com.velberio.supplementler.menu.product.productFeatures.suggestion;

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

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.menu.product.productabout.CombinationProductUsagePresenter;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductBundleUsage;

import java.util.List;

public class UsageTabFragment extends BaseFragment implements CombinationProductUsageCallBack {
    /**
     * This is the argument key that newInstance writes the product under.
     */
    private static final String KEY_PRODUCT = "PRODUCT";
    Product mProduct;
    CombinationProductUsagePresenter combinationProductUsagePresenter;
    RecyclerView list_combination_usage;
    Typeface font;
    Typeface fontBold;

    /**
     * The framework needs an empty public constructor to re-create the fragment, so arguments go
     * through newInstance.
     */
    public UsageTabFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The fragment registers itself as the presenter's callback, so results arrive in
        // onGetProductBundleUsage.
        combinationProductUsagePresenter = new CombinationProductUsagePresenter(this);
        // The product is read from mUserHelper and not from the KEY_PRODUCT argument.
        mProduct = mUserHelper.getSelectedProduct();
        font = FontExtensionsKt.fontFromStringResId(requireContext(), R.string.font_medium);
        fontBold = FontExtensionsKt.fontFromStringResId(requireContext(), R.string.font_bold);
    }

    public static UsageTabFragment newInstance(Product usageSuggestion) {
        UsageTabFragment fragment = new UsageTabFragment();

        Bundle args = new Bundle();
        // putSerializable requires Product to be Serializable.
        args.putSerializable(KEY_PRODUCT, usageSuggestion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab_usage_fragment, container, false);
        list_combination_usage = view.findViewById(R.id.list_combination_usage);

        // A null product, or a null or empty child list, falls through to the static usage text
        // below.
        if (mProduct != null && mProduct.getChildProducts() != null && mProduct.getChildProducts().size() > 0) {
            list_combination_usage.setVisibility(View.VISIBLE);
            // A GridLayoutManager with a span count of 1 lays rows out like a vertical list.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mActivity, 1);
            list_combination_usage.setHasFixedSize(true);
            list_combination_usage.setLayoutManager(mLayoutManager);
            // Only the request is made here; the adapter is attached later, when the callback
            // delivers the data.
            combinationProductUsagePresenter.getProductBundleUsage(mProduct.getId());
        } else {
            list_combination_usage.setVisibility(View.GONE);
            // The freshly inflated view is passed in, because getView() is not yet available
            // during onCreateView.
            generateTab3(view);
        }

        return view;
    }

    // Draw usage subitems (starter, midlevel, professional)
    private void generateTab3(View view) {
        // With no product the tab is left showing only its inflated layout.
        if (mProduct == null)
            return;
        LinearLayout tabSubItems;
        tabSubItems = view.findViewById(R.id.product_tab3);

        // This one color is applied to headings only; body text keeps the TextView default.
        int color = requireContext().getResources().getColor(R.color.gray_333333);
        // TextUtils.isEmpty covers both null and "", so this check matches the explicit null and
        // isEmpty checks used for the other two levels.
        if (mProduct.getUsage_Starter() != null && !TextUtils.isEmpty(mProduct.getUsage_Starter().getValue())) {
            LinearLayout.LayoutParams paramsSubTextFirst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels: headings get 10 on the left, bodies get 10 on the left and
            // 20 below to separate sections; setTextSize(15) is in sp.
            paramsSubTextFirst.setMargins(10, 0, 0, 0);
            TextView mTextSubFirst = new TextView(getActivity());
            mTextSubFirst.setText(mProduct.getUsage_Starter().getName());
            mTextSubFirst.setTextSize(15);
            mTextSubFirst.setTypeface(fontBold);
            mTextSubFirst.setLayoutParams(paramsSubTextFirst);
            mTextSubFirst.setTextColor(color);

            tabSubItems.addView(mTextSubFirst);

            LinearLayout.LayoutParams paramsSubTextSecond = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsSubTextSecond.setMargins(10, 0, 0, 20);
            TextView subTextSecond = new TextView(getActivity());
            // The value is parsed as HTML, while the name is set as plain text.
            subTextSecond.setText(Html.fromHtml(mProduct.getUsage_Starter().getValue()));
            subTextSecond.setTextSize(15);
            subTextSecond.setLayoutParams(paramsSubTextSecond);
            subTextSecond.setTypeface(font);
            tabSubItems.addView(subTextSecond);
        }

        // The midlevel pair is built exactly like the starter pair and is appended after it, so
        // the order is always starter, midlevel, professional.
        if (mProduct.getUsage_Midlevel() != null && mProduct.getUsage_Midlevel().getValue() != null && !mProduct.getUsage_Midlevel().getValue().isEmpty()) {
            LinearLayout.LayoutParams paramsSubTextFirst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsSubTextFirst.setMargins(10, 0, 0, 0);
            TextView mTextSubFirst = new TextView(getActivity());
            mTextSubFirst.setText(mProduct.getUsage_Midlevel().getName());
            mTextSubFirst.setTextSize(15);
            mTextSubFirst.setTypeface(fontBold);
            mTextSubFirst.setTextColor(color);
            mTextSubFirst.setLayoutParams(paramsSubTextFirst);
            tabSubItems.addView(mTextSubFirst);

            LinearLayout.LayoutParams paramsSubTextSecond = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsSubTextSecond.setMargins(10, 0, 0, 20);
            TextView subTextSecond = new TextView(getActivity());
            subTextSecond.setText(Html.fromHtml(mProduct.getUsage_Midlevel().getValue()));
            subTextSecond.setTextSize(15);
            subTextSecond.setLayoutParams(paramsSubTextSecond);
            subTextSecond.setTypeface(font);

            tabSubItems.addView(subTextSecond);
        }

        // The professional pair is built the same way and is added last, only if its value is
        // non-empty.
        if (mProduct.getUsage_Professional() != null && mProduct.getUsage_Professional().getValue() != null && !mProduct.getUsage_Professional().getValue().isEmpty()) {
            LinearLayout.LayoutParams paramsSubTextFirst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsSubTextFirst.setMargins(10, 0, 0, 0);
            TextView mTextSubFirst = new TextView(getActivity());
            mTextSubFirst.setText(mProduct.getUsage_Professional().getName());
            mTextSubFirst.setTextSize(15);
            mTextSubFirst.setTypeface(fontBold);
            mTextSubFirst.setTextColor(color);
            mTextSubFirst.setLayoutParams(paramsSubTextFirst);
            tabSubItems.addView(mTextSubFirst);
            LinearLayout.LayoutParams paramsSubTextSecond = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsSubTextSecond.setMargins(10, 0, 0, 20);
            TextView subTextSecond = new TextView(getActivity());
            subTextSecond.setText(Html.fromHtml(mProduct.getUsage_Professional().getValue()));
            subTextSecond.setTextSize(15);
            subTextSecond.setLayoutParams(paramsSubTextSecond);
            subTextSecond.setTypeface(font);
            tabSubItems.addView(subTextSecond);
        }

    }

    @Override
    public void onGetProductBundleUsage(List<ProductBundleUsage> productBundleUsages) {
        // A null result leaves the RecyclerView with no adapter, so the list stays blank.
        if (productBundleUsages == null)
            return;

        // Each callback builds a new adapter that replaces any earlier one and holds this list
        // directly.
        CombinationProductUsageAdapter adapter = new CombinationProductUsageAdapter(mActivity, productBundleUsages);
        list_combination_usage.setAdapter(adapter);
    }
}
