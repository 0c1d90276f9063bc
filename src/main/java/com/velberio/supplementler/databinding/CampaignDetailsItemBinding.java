/*
 * Binds campaign_details_item, a CoordinatorLayout root, to typed fields, three of which are
 * nested bindings for included sub-layouts. bind walks fifteen ids in a fixed order. Plain widgets
 * are stored as found, while the views under htmlContentLayout, layout_sort_filter and
 * productsContentLayout are each handed to the bind of their own binding class, and the fields
 * hold those binding objects. The first id not found ends the walk with an exception naming it,
 * and inflate always finishes through bind, so both entry points apply the same checks.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CampaignDetailsItemBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView campaignDate;

    @NonNull
    public final LinearLayout campaignDetail;

    @NonNull
    public final TextView campaignDetailText;

    @NonNull
    public final ConstraintLayout campaignDetailsProductsLayout;

    @NonNull
    public final TextView campaignRules;

    @NonNull
    public final ImageView closeDetails;

    /**
     * Typed as the androidx appcompat Toolbar, so the view under filterToolbar must be of that
     * class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar filterToolbar;

    /**
     * Holds a binding object rather than a view; it is built from the view found under
     * htmlContentLayout, and that layout's children are reached through it.
     */
    @NonNull
    public final LandingPageHtmlContentLayoutBinding htmlContentLayout;

    @NonNull
    public final ImageView imgCampaign;

    /**
     * A nested binding built from the view found under layout_sort_filter.
     */
    @NonNull
    public final SortFilterLandingPageBinding layoutSortFilter;

    /**
     * A nested binding built from the view found under productsContentLayout.
     */
    @NonNull
    public final LandingPageProductsLayoutBinding productsContentLayout;

    @NonNull
    public final TextView promotionText;

    @NonNull
    public final TextView showDetails;

    @NonNull
    public final TextView txtBody;

    /**
     * Receives the nested bindings already built, so it only stores references and does no lookups
     * of its own.
     */
    private CampaignDetailsItemBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView campaignDate,
            @NonNull LinearLayout campaignDetail, @NonNull TextView campaignDetailText,
            @NonNull ConstraintLayout campaignDetailsProductsLayout,
            @NonNull TextView campaignRules, @NonNull ImageView closeDetails,
            @NonNull Toolbar filterToolbar,
            @NonNull LandingPageHtmlContentLayoutBinding htmlContentLayout,
            @NonNull ImageView imgCampaign, @NonNull SortFilterLandingPageBinding layoutSortFilter,
            @NonNull LandingPageProductsLayoutBinding productsContentLayout,
            @NonNull TextView promotionText, @NonNull TextView showDetails,
            @NonNull TextView txtBody) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.campaignDate = campaignDate;
        this.campaignDetail = campaignDetail;
        this.campaignDetailText = campaignDetailText;
        this.campaignDetailsProductsLayout = campaignDetailsProductsLayout;
        this.campaignRules = campaignRules;
        this.closeDetails = closeDetails;
        this.filterToolbar = filterToolbar;
        this.htmlContentLayout = htmlContentLayout;
        this.imgCampaign = imgCampaign;
        this.layoutSortFilter = layoutSortFilter;
        this.productsContentLayout = productsContentLayout;
        this.promotionText = promotionText;
        this.showDetails = showDetails;
        this.txtBody = txtBody;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching happens below. With a null parent,
        // attachToParent must be false, or addView throws.
        View root = inflater.inflate(R.layout.campaign_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignDetailsItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break from any of the fifteen lookups leaves the block with id set to the view that
        // was not found. Nothing after that point is looked up or bound.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.campaignDate;
            TextView campaignDate = ViewBindings.findChildViewById(rootView, id);
            if (campaignDate == null) {
                break missingId;
            }

            id = R.id.campaignDetail;
            LinearLayout campaignDetail = ViewBindings.findChildViewById(rootView, id);
            if (campaignDetail == null) {
                break missingId;
            }

            id = R.id.campaignDetailText;
            TextView campaignDetailText = ViewBindings.findChildViewById(rootView, id);
            if (campaignDetailText == null) {
                break missingId;
            }

            id = R.id.campaignDetailsProductsLayout;
            ConstraintLayout campaignDetailsProductsLayout = ViewBindings.findChildViewById(rootView, id);
            if (campaignDetailsProductsLayout == null) {
                break missingId;
            }

            id = R.id.campaignRules;
            TextView campaignRules = ViewBindings.findChildViewById(rootView, id);
            if (campaignRules == null) {
                break missingId;
            }

            id = R.id.closeDetails;
            ImageView closeDetails = ViewBindings.findChildViewById(rootView, id);
            if (closeDetails == null) {
                break missingId;
            }

            id = R.id.filterToolbar;
            Toolbar filterToolbar = ViewBindings.findChildViewById(rootView, id);
            if (filterToolbar == null) {
                break missingId;
            }

            // The included layout is first found as a plain View and null-checked, so a missing
            // include is reported by its own id like any widget.
            id = R.id.htmlContentLayout;
            View htmlContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (htmlContentLayout == null) {
                break missingId;
            }
            // Runs before img_campaign and the later ids are checked. bind here has no try, so any
            // exception from the nested bind passes straight up to the caller.
            LandingPageHtmlContentLayoutBinding binding_htmlContentLayout = LandingPageHtmlContentLayoutBinding.bind(htmlContentLayout);

            id = R.id.img_campaign;
            ImageView imgCampaign = ViewBindings.findChildViewById(rootView, id);
            if (imgCampaign == null) {
                break missingId;
            }

            // Same pattern as htmlContentLayout: a null check first, then the view is handed to
            // the nested binding's bind.
            id = R.id.layout_sort_filter;
            View layoutSortFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutSortFilter == null) {
                break missingId;
            }
            SortFilterLandingPageBinding binding_layoutSortFilter = SortFilterLandingPageBinding.bind(layoutSortFilter);

            // The last of the three includes; a missing view here means promotionText, showDetails
            // and txt_body are never looked up.
            id = R.id.productsContentLayout;
            View productsContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (productsContentLayout == null) {
                break missingId;
            }
            LandingPageProductsLayoutBinding binding_productsContentLayout = LandingPageProductsLayoutBinding.bind(productsContentLayout);

            id = R.id.promotionText;
            TextView promotionText = ViewBindings.findChildViewById(rootView, id);
            if (promotionText == null) {
                break missingId;
            }

            id = R.id.showDetails;
            TextView showDetails = ViewBindings.findChildViewById(rootView, id);
            if (showDetails == null) {
                break missingId;
            }

            id = R.id.txt_body;
            TextView txtBody = ViewBindings.findChildViewById(rootView, id);
            if (txtBody == null) {
                break missingId;
            }

            // Arguments follow the lookup order, with the three nested bindings passed in place of
            // the raw views they were built from. The CoordinatorLayout cast throws if the root is
            // another type.
            return new CampaignDetailsItemBinding((CoordinatorLayout) rootView, appBarLayout,
                    campaignDate, campaignDetail, campaignDetailText, campaignDetailsProductsLayout,
                    campaignRules, closeDetails, filterToolbar, binding_htmlContentLayout, imgCampaign,
                    binding_layoutSortFilter, binding_productsContentLayout, promotionText, showDetails,
                    txtBody);
        }
        // For example, if img_campaign is missing, the htmlContentLayout binding built just before
        // is dropped, and the message names img_campaign.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
