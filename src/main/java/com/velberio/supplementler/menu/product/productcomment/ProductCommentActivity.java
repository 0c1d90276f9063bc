/*
 * Shows a product's reviews as tabs: a customer-review tab always, and a web comment tab when the
 * show_facebook_comments preference (true by default) allows it. A FragmentStatePagerAdapter sized
 * to the tab count builds CustomerCommentFragment at position 0 and FacebookCommentFragment at
 * position 1. Tab and pager listeners keep the two in step. The add-comment button asks for login
 * through AuthBottomSheetDialog when no user is signed in, then starts AddCommentActivity for a
 * result. A notice is shown when that activity returns RESULT_OK. The screen can be started with a
 * full Product or with only a product id.
 */
package com.velberio.supplementler.menu.product.productcomment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.user.auth.AuthBottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

public class ProductCommentActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult: 1002 for the add-comment screen and 1003 for a
     * login started for adding a comment.
     */
    public static final int REQ_CODE_COMMENT_ADDED = 1002;
    public static final int REQ_CODE_LOGIN_FOR_ADD_COMMENT = 1003;

    private Product mProduct;
    TabLayout tabLayout;

    ViewPager viewPager;

    ConstraintLayout btnAddComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisilabsWrapper.CreateAPI(this);
        setContentView(R.layout.activity_product_comment);
        setToolbarTitle("YORUMLAR", true, getString(R.string.product_detail_uppercase));
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_customer_comment)));
        // With this preference false only one tab exists, so the pager count is 1 and position 1
        // is never built.
        boolean isFacebookCompatible = sharedPreference.getBooleanValue("show_facebook_comments", true);
        if (isFacebookCompatible) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_fb_comment)));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.pager);
        btnAddComment = findViewById(R.id.btnAddComment);
        // Null when the screen was started with only a product id.
        mProduct = (Product) getIntent().getSerializableExtra("PRODUCT");
        // Must run after the tabs are added, because the adapter's page count is taken from the
        // tab count.
        setAdapter();

        btnAddComment.setOnClickListener((View view) -> {

            // Without a Product the button does nothing, since goToAddCommentActivity needs the
            // product's rates and id.
            if (mProduct != null) {
                if (mUserHelper.getCurrentUser() != null) {
                    goToAddCommentActivity();
                } else {
                    // Continues to the add-comment screen only if the login reports success; a
                    // cancelled or failed login does nothing.
                    AuthBottomSheetDialog dialog = new AuthBottomSheetDialog(new AuthBottomSheetDialog.OnLoginListener() {
                        @Override
                        public void onLogin(boolean success) {
                            if (success) {
                                goToAddCommentActivity();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "AuthBottomSheetDialog");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setAdapter() {
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // Position 1 is the web comment tab, where the add button is hidden; position 0
                // shows it again.
                if (tab.getPosition() == 1) {
                    btnAddComment.setVisibility(View.GONE);
                } else {
                    btnAddComment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setToolbarTitle(String navigationTitle, boolean isNavigationVisible, String backButtonTitle) {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.txt_title)).setText(navigationTitle);

        LinearLayout backLayout = toolbar.findViewById(R.id.layout_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (isNavigationVisible) {
            backLayout.setVisibility(View.VISIBLE);
            ((TextView) toolbar.findViewById(R.id.txt_back_title)).setText(backButtonTitle);
            backLayout.setOnClickListener((View v) -> onBackPressed());
        } else {
            backLayout.setVisibility(View.GONE);
        }
    }

    private void goToAddCommentActivity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Rate_1", mProduct.getRate_1());
        // Optional scores are passed only when present and their value is not "0". For example, a
        // Rate_4 with value "0" is omitted, so AddCommentActivity does not ask for it.
        if (mProduct.getRate_2() != null && !"0".equals(mProduct.getRate_2().getValue())) {
            bundle.putSerializable("Rate_2", mProduct.getRate_2());
        }
        if (mProduct.getRate_4() != null && !"0".equals(mProduct.getRate_4().getValue())) {
            bundle.putSerializable("Rate_4", mProduct.getRate_4());
        }

        // The result comes back to onActivityResult with REQ_CODE_COMMENT_ADDED.
        AddCommentActivity.startForResult(ProductCommentActivity.this, mProduct.getId(), bundle, REQ_CODE_COMMENT_ADDED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_LOGIN_FOR_ADD_COMMENT) {
            // Blocks the calling thread for 250 ms before checking whether a user is now signed
            // in.
            SystemClock.sleep(250);
            if (mUserHelper.getCurrentUser() != null) {
                goToAddCommentActivity();
            }
        } else {
            // Only a RESULT_OK from the add-comment screen shows the notice; cancelling shows
            // nothing.
            if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_COMMENT_ADDED) {
                ShowCrouton(getString(R.string.comment_added), false);
            }
        }
    }

    /**
     * Init activity with product id - comment will be get use this.
     *
     * @param context - as Context
     */
    public static void start(Context context, int productId) {
        Intent intent = new Intent(context, ProductCommentActivity.class);
        intent.putExtra("PRODUCT_ID", productId);
        context.startActivity(intent);
    }

    /**
     * Init activity with product object
     *
     * @param context - as Context
     */
    public static void start(Context context, Product product) {
        Intent intent = new Intent(context, ProductCommentActivity.class);
        intent.putExtra("PRODUCT", product);
        context.startActivity(intent);
    }


    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Uses the Product's id when available; otherwise it uses the PRODUCT_ID extra, which
            // defaults to 0 when missing.
            int productId = mProduct != null ? mProduct.getId() : getIntent().getIntExtra("PRODUCT_ID", 0);
            if (position == 0) {
                // Any position other than 0 yields the web comment fragment; the page count keeps
                // it within 0 and 1.
                return CustomerCommentFragment.newInstance(productId, mProduct);
            } else {
                return FacebookCommentFragment.newInstance(productId);
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
