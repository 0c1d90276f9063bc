/*
 * Base class for the app's screen fragments. It gives each one dependency injection, a shared
 * loading dialog, error display, toolbar setup and navigation helpers. In onCreate it injects
 * services, keeps the host as a BaseActivity and builds two ProductPresenter instances whose
 * callbacks drive navigation. Opening a product runs getProduct, then getProductIngredients, then
 * pushes a NewProductFragment, while a landing page request pushes a LandingPageFragment. Most
 * navigation goes through replaceFragment, which hands the new fragment to the nearest
 * BaseContainerFragment ancestor; one overload instead replaces a view container in the activity's
 * fragment manager. The presenter callbacks and the BaseCallback methods share the loading dialog
 * and the onError routing, so subclasses get the same loading and error behaviour by default.
 */
package com.velberio.supplementler.base.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.UpdateCartItemsCount;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.NetworkConnectionTryAgainListener;
import com.velberio.supplementler.base.NetworkErrorBottomSheetDialog;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.checkout.CheckoutFragment;
import com.velberio.supplementler.data.remote.model.landingpage.LandingPage;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.droidlib.utils.UIUtils;
import com.velberio.supplementler.helpers.AppInfoDialogFragment;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.menu.FilterSpecProductListFragment;
import com.velberio.supplementler.menu.brand.BrandDetailProductListFragment;
import com.velberio.supplementler.menu.landingPage.LandingPageFragment;
import com.velberio.supplementler.menu.product.NewProductFragment;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient;
import com.velberio.supplementler.network.coreapi.GetProductDto;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.network.service.BootstrapService;
import com.velberio.supplementler.search.SearchFragmentKt;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.user.LoginActivity2;
import com.velberio.supplementler.user.order.detail.OrderDetailFragment;
import com.velberio.supplementler.util.CommonWebActivity;
import com.velberio.supplementler.util.SharedPreference;
import com.velberio.supplementler.util.UtilKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.tapadoo.alerter.Alerter;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseFragment extends Fragment implements BaseCallback {
    /**
     * Set by the product detail callback when getProduct answers and read again when the
     * ingredients arrive, so it links the two steps of one product request.
     */
    protected Product mSelectedProduct;
    public SharedPreference sharedPreference;

    /**
     * Three injected BootstrapService instances of the same type; this unqualified one is used
     * here for cart count updates and the app info dialog.
     */
    @Inject
    protected BootstrapService bootstrapService;

    @Inject
    @Named("bootstrap_service_geo_api")
    protected BootstrapService bootstrapGeoApiService;

    @Inject
    @Named("bootstrap_service_pay3d")
    protected BootstrapService bootstrapPay3dService;

    /**
     * Back stack tag passed to the container when replaceFragment(Fragment, Bundle) pushes a
     * screen.
     */
    public static final String TAG_CURRENT_FRAGMENT = "current";

    /**
     * Read once from the isTablet boolean resource in onCreate; isTablet() returns this cached
     * value.
     */
    private boolean mIsTablet;

    /**
     * Host activity, used for the toolbar and the bottom bar
     */
    public BaseActivity mActivity;
    public Resources resources;

    @Inject
    public UserHelper mUserHelper;

    /**
     * Serves the product detail flow and single product lookups; its answers go to
     * mProductDetailCallback.
     */
    private ProductPresenter mProductPresenter;

    /**
     * Kept separate so landing page answers reach mProductLandingPageCallback rather than the
     * product detail callback.
     */
    private ProductPresenter mProductLandingPagePresenter;

    /**
     * Turns a landing page response into a LandingPageFragment pushed with the default
     * replaceFragment; loading and errors are forwarded to this fragment's own dialog and onError.
     */
    private ProductPresenter.LandingPageCallBack mProductLandingPageCallback = new ProductPresenter.LandingPageCallBack() {
        @Override
        public void onGetLandingPage(LandingPage response, String value) {
            LandingPageFragment mLandingPageFragment = new LandingPageFragment();
            mLandingPageFragment.setLandingPageResponse(response);
            Bundle bundle = new Bundle();
            // systemName is taken from the response rather than from the request, while specs is
            // the string the presenter hands back as value.
            bundle.putString("systemName", response.getSystemName());
            bundle.putString("specs", value);
            replaceFragment(mLandingPageFragment, bundle);
        }

        @Override
        public void onShowLoading() {
            showDialog();
        }

        @Override
        public void onHideLoading() {
            dismissDialog();
        }

        @Override
        public void onError(SupError error) {
            BaseFragment.this.onError(error);
        }

    };

    /**
     * One loading dialog per fragment, created lazily by showDialog and reused on later calls.
     */
    Dialog dialog;

    /**
     * Routing flags read only when the ingredients response arrives, so the last gotoProduct call
     * made before that response decides where the product screen is pushed.
     */
    boolean isFromViewPager = false;
    boolean isFromFitTest = false;
    /**
     * Second half of the product flow: onGetProduct stores the product and at once requests its
     * ingredients, and only the ingredients answer opens the product screen.
     */
    private ProductPresenter.ProductDetailCallback mProductDetailCallback = new ProductPresenter.ProductDetailCallback() {
        @Override
        public void onGetProduct(Product product) {
            mSelectedProduct = product;
            getProductFeature(product);
        }

        @Override
        public void onGetProductIngredients(ApiProductUsageAndIngredient ingredients) {
            // The response can arrive after the fragment has been detached; pushing a screen then
            // would find no activity or parent.
            if (!isAdded())
                return;
            BaseFragment mProductFragment = NewProductFragment.Companion.newInstance(mSelectedProduct, ingredients, isFromFitTest);

            if (isFromViewPager) {
                BaseContainerFragment parentFragment;
                // Goes two levels up, so with isFromViewPager set the fragment must sit inside a
                // fragment whose own parent is a BaseContainerFragment, or the cast throws.
                parentFragment = (BaseContainerFragment) getParentFragment().getParentFragment();
                parentFragment.replaceFragment(mProductFragment, true);
            } else if (isFromFitTest) {
                // Fit test screens bypass the container and replace the activity's content_main
                // view, keeping the previous screen on the back stack.
                BaseFragment.this.replaceFragment(mProductFragment, R.id.content_main, true, null);
            } else {
                replaceFragment(mProductFragment, null);
            }
        }

        @Override
        public void onShowLoading() {
            showDialog();
        }

        @Override
        public void onHideLoading() {
            dismissDialog();
        }

        @Override
        public void onError(SupError error) {
            BaseFragment.this.onError(error);
        }
    };


    /**
     * Base Fragment for all other fragments to provide a comfortable communication with MainActivity and
     * for other view access
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The next statement injects the fields through the application's net component, so the
        // application must be a SuppApplication, and nothing below may read mUserHelper or the
        // services before it runs.
        super.onCreate(savedInstanceState);
        Log.d("CurrentFragmentName", this.getClass().getName());
        ((SuppApplication) getActivity().getApplication()).getNetComponent().inject(this);
        mIsTablet = getResources().getBoolean(R.bool.isTablet);
        // The host must be a BaseActivity; the cast throws otherwise, and the toolbar, dialog and
        // GIF helpers depend on it.
        mActivity = (BaseActivity) getActivity();
        resources = getResources();

        // Each presenter is bound to one callback when it is built, so a fragment instance keeps
        // the same pair for its whole life.
        mProductPresenter = new ProductPresenter(mProductDetailCallback);
        mProductLandingPagePresenter = new ProductPresenter(mProductLandingPageCallback);


        sharedPreference = SharedPreference.getInstance(mActivity);

        FirebaseEventHelper.Companion.screenLogEvent(this.getClass().getSimpleName(), this.getClass().getName());

        // With no injected helper or no signed-in user, no user is passed to analytics.
        if (mUserHelper != null && mUserHelper.getCurrentUser() != null) {
            FirebaseEventHelper.Companion.setUser(mUserHelper.getCurrentUser());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Asks for the token before the view setup; the returned value is not used here.
        if (mUserHelper != null) {
            mUserHelper.getToken();
        }
        super.onViewCreated(view, savedInstanceState);

        // Tablet layouts get an extra setup hook; setupTabletView does nothing here and subclasses
        // override it.
        if (isTablet()) {
            setupTabletView(view);
        }
        // Tags crash reports with the signed-in user's id; with no user the id is not set.
        if (mUserHelper.getCurrentUser() != null)
            FirebaseCrashlytics.getInstance().setUserId(mUserHelper.getCurrentUser().getUserId());

    }

    public void setupTabletView(View view) {

    }

    /**
     * Forwards the flag to the main activity's hideBottomBar; on any other host activity the call
     * does nothing.
     */
    public void setVisibilityBottomNavigation(boolean isActive) {
        if (mActivity != null && mActivity instanceof SuppMainActivity) {
            ((SuppMainActivity) mActivity).hideBottomBar(isActive);
        }
    }

    /**
     * This fragment will replace in stack alongside the current fragment
     */
    public void replaceFragment(Fragment fragment, Bundle bundle) {
        // Arguments are set only when a bundle is given, so a null bundle keeps any arguments the
        // fragment already has.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        BaseContainerFragment parentFragment;
        // Looks for the container as the direct parent first, then as the grandparent, so
        // fragments nested one level deeper still reach it.
        Fragment mFragment = this.getParentFragment();
        if (mFragment instanceof BaseContainerFragment) {
            parentFragment = (BaseContainerFragment) mFragment;
        } else if (mFragment != null && mFragment.getParentFragment() instanceof BaseContainerFragment) {
            parentFragment = (BaseContainerFragment) mFragment.getParentFragment();
        } else {
            parentFragment = null;
        }
        // With no container in either place the request is dropped silently; otherwise the screen
        // is always added to the back stack under TAG_CURRENT_FRAGMENT.
        if (parentFragment != null) {
            parentFragment.replaceFragment(fragment, true, TAG_CURRENT_FRAGMENT);
        }
    }

    public void replaceFragment(Fragment fragment, Bundle bundle, boolean isAddBackStack) {
        // Only reorders the arguments for the overload that takes the boolean first.
        replaceFragment(fragment, isAddBackStack, bundle);
    }

    /**
     * This fragment will replace in stack alongside the current fragment
     */
    public void replaceFragment(Fragment fragment, boolean keepOldScreen, Bundle bundle) {

        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // Only the direct parent is tried, and the cast throws if it is not a
        // BaseContainerFragment; keepOldScreen is passed on to decide whether the current screen
        // stays on the back stack.
        BaseContainerFragment parentFragment = (BaseContainerFragment) getParentFragment();
        parentFragment.replaceFragment(fragment, keepOldScreen);
    }

    /**
     * Replaces fragment in the given container id without using BaseContainer Fragment
     *
     * @param fragment        The fragment
     * @param containerId     Frame layout id
     * @param keepLastScreen  Should keep the last screen in the stack
     * @param bundleArguments Arguments bundle
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean keepLastScreen, Bundle bundleArguments) {
        // Works on the activity's own fragment manager, so this transaction does not go through
        // any BaseContainerFragment.
        FragmentManager fragMan = getActivity().getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragMan.beginTransaction();
        // When the last screen is not kept, every earlier back stack entry is popped first, so
        // Back no longer returns to the older screens.
        if (keepLastScreen)
            fragTransaction.addToBackStack(null);
        else
            removeAllBackStack();
        if (bundleArguments != null) {
            fragment.setArguments(bundleArguments);
        }
        fragTransaction.replace(containerId, fragment);
        // Commits even after the activity state has been saved; the transaction may then be lost
        // on restore instead of throwing.
        fragTransaction.commitAllowingStateLoss();
    }

    public void removeAllBackStack() {
        FragmentManager fragMan = getActivity().getSupportFragmentManager();
        // The count is read once and one pop is queued per entry; popBackStack is asynchronous, so
        // the entries go when the manager next runs its pending operations.
        int backStackSize = fragMan.getBackStackEntryCount();
        for (int i = 0; i < backStackSize; i++) {
            fragMan.popBackStack();
        }
    }

    /**
     * The view must hold a toolbar with txt_title and layout_back, plus txt_back_title when the
     * back button is shown.
     */
    public void setToolbarTitle(View mView, String mTitle, boolean showBtn, String backTitle) {
        Toolbar mToolbar = mView.findViewById(R.id.toolbar);
        TextView tvTitle = mToolbar.findViewById(R.id.txt_title);
        tvTitle.setText(mTitle);
        LinearLayout mLayoutBack = mToolbar.findViewById(R.id.layout_back);

        // The toolbar becomes the activity's action bar, and its built-in title is turned off
        // because the custom txt_title TextView shows the text.
        mActivity.setSupportActionBar(mToolbar);

        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (showBtn) {
            mLayoutBack.setVisibility(View.VISIBLE);
            TextView mTextBackTitle = mToolbar.findViewById(R.id.txt_back_title);
            mTextBackTitle.setText(backTitle);
            // The back area calls onBackButtonPressed, so a subclass can override that method to
            // change what the toolbar's back does.
            mLayoutBack.setOnClickListener(v -> onBackButtonPressed());
        } else {
            mLayoutBack.setVisibility(View.GONE);
        }
    }

    /**
     * Set toolbar title and end icon
     * @param mView The parent view
     * @param mTitle The title string
     * @param showBtn Should Show button
     * @param backTitle The button title
     * @param iconRes Icon res id (optional -1)
     */
    public void setToolbarTitleAndEndIcon(View mView, String mTitle, boolean showBtn, String backTitle, int iconRes) {
        Toolbar mToolbar = mView.findViewById(R.id.toolbar);
        TextView tvTitle = mToolbar.findViewById(R.id.txt_title);
        ImageView tvEndIcon = mToolbar.findViewById(R.id.toolbarEndIcon);

        LinearLayout layoutEndIcon = mToolbar.findViewById(R.id.endIconLayout);

        tvTitle.setText(mTitle);
        // Any value of 0 or less, such as the documented -1, hides the end icon area; no click
        // handler is attached to the icon here.
        if (iconRes>0){
            layoutEndIcon.setVisibility(View.VISIBLE);
            tvEndIcon.setImageResource(iconRes);
        }else{
            layoutEndIcon.setVisibility(View.GONE);
        }
        LinearLayout mLayoutBack = mToolbar.findViewById(R.id.layout_back);

        mActivity.setSupportActionBar(mToolbar);

        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (showBtn) {
            mLayoutBack.setVisibility(View.VISIBLE);
            TextView mTextBackTitle = mToolbar.findViewById(R.id.txt_back_title);
            mTextBackTitle.setText(backTitle);
            mLayoutBack.setOnClickListener(v -> onBackButtonPressed());
        } else {
            mLayoutBack.setVisibility(View.GONE);
        }
    }

    /**
     * Fragment's feature of the back button
     */
    public void onBackButtonPressed() {
        // Default back action, handed to the host activity.
        mActivity.onBackPressed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the loading dialog so it does not stay on screen after the fragment leaves its
        // activity.
        dismissDialog();
    }

    public void showDialog() {
        // Skips showing when the host activity is already destroyed, since a dialog cannot attach
        // to its window then.
        if (isActivityDestroyed(mActivity)) {
            return;
        }
        // Built only on first use, with no title, a transparent background and the R.layout.dialog
        // content; it is not cancelable, so the user cannot dismiss the loading state.
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            if (dialog.getWindow() != null) {
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog);
            dialog.setCancelable(false);
        }
        ImageView progressGif = dialog.findViewById(R.id.img);
        // The GIF is started again on every call, even when the dialog is already visible.
        mActivity.playGif(progressGif);

        // Repeated calls while the dialog shows only replay the animation, so nested loading calls
        // never stack dialogs.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Posting to the UI thread lets presenter callbacks call this from any thread, while the
        // dialog itself is touched only on that thread.
        mActivity.runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    private static boolean isActivityDestroyed(Activity activity) {
        // Returns false for null, so a missing activity counts as not destroyed.
        return activity != null && activity.isDestroyed();
    }

    /**
     * Multiplies by the screen density and truncates: 16 dp at density 2.0 gives 32, and 15 dp at
     * density 1.5 gives 22 (22.5 cut down). Without an activity the dp value comes back unchanged.
     */
    public int pxFromDp(float dp) {
        if (getActivity() != null)
            return (int) (dp * getActivity().getApplicationContext().getResources().getDisplayMetrics().density);
        else return (int) dp;
    }

    /**
     * Errors open a modal AlertDialog with a fixed title and one button that closes it; other
     * messages show an Alerter banner on the apple_green color. Nothing is shown when detached.
     */
    public void ShowCrouton(String mMesage, boolean isError) {


        if (getActivity() == null)
            return;

        if (isError) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage(mMesage)
                    .setTitle("Hata");
            alertDialog.setPositiveButton("Tamam", (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog alert = alertDialog.create();
            alert.show();

        } else {

            Alerter alerter = Alerter.create(getActivity())
                    .setTitle("")
                    .setText(mMesage)
                    .setBackgroundColorRes(R.color.apple_green);

            // Fonts are looked up from string resources; one that cannot be resolved is skipped
            // and the banner keeps its default typeface.
            Typeface fontBold = FontExtensionsKt.fontFromStringResId(getActivity(), R.string.font_bold);
            if (fontBold != null) {
                alerter.setTitleTypeface(fontBold);
            }

            Typeface fontMedium = FontExtensionsKt.fontFromStringResId(getActivity(), R.string.font_medium);
            if (fontMedium != null) {
                alerter.setTextTypeface(fontMedium);
            }
            alerter.show();
        }
    }

    public void gotoProduct(int productId, boolean isFromViewPager) {
        // isFromFitTest is reset here, so an earlier three-flag gotoProduct call does not carry
        // over.
        this.isFromViewPager = isFromViewPager;
        this.isFromFitTest = false;
        // Only starts the request; the screen is pushed later by mProductDetailCallback.
        mProductPresenter.getProduct(productId);


    }

    public void gotoLandingPage(String systemName, String specs) {
        // Null and empty specs are both passed on as an empty string.
        if (specs == null || specs.isEmpty())
            specs = "";

        mProductLandingPagePresenter.getLandingPage(systemName, specs, 0, 0, 20, true, "", "");
    }

    public void gotoFilterSpec(GetProductDto getProductDto) {
        // The DTO travels as JSON under GET-PRODUCT-DTO, so the target fragment must read that key
        // and parse the same type.
        Gson gson = new Gson();
        String selectedTabGetProductDtoJson = gson.toJson(getProductDto);
        Bundle bundle = new Bundle();
        bundle.putString("GET-PRODUCT-DTO", selectedTabGetProductDtoJson);
        FilterSpecProductListFragment filterSpecProductListFragment = new FilterSpecProductListFragment();
        replaceFragment(filterSpecProductListFragment, bundle);
    }

    /**
     * The tab helpers call SuppMainActivity.changeTab with a fixed index; on any other host they
     * do nothing.
     */
    public void openUserTab() {
        if (mActivity instanceof SuppMainActivity) {
            ((SuppMainActivity) mActivity).changeTab(3);
        }
    }

    public void openWebActivity(String headerTitle, String url, String eventSource) {
        CommonWebActivity.Companion.start(mActivity, headerTitle, url, "ANASAYFA", eventSource);
    }

    public void showSearchPage(String query, String specs) {

        // The stored query is cleared before the empty check, so a null or empty query wipes the
        // previous search and opens nothing.
        mUserHelper.setSearchQuery("");
        if (query == null || query.isEmpty())
            return;

        mUserHelper.setSearchQuery(query);
        SearchFragmentKt searchFragmentKt = new SearchFragmentKt();
        Bundle searchFragmentKtBundle = new Bundle();
        searchFragmentKtBundle.putString("searchText", query);
        // specs is added only when non-empty, so the search screen gets no specs key rather than
        // an empty one.
        if (specs != null && !specs.isEmpty()) {
            searchFragmentKtBundle.putString("specs", specs);
        }

        replaceFragment(searchFragmentKt, searchFragmentKtBundle);
    }

    public void openMenuTab() {
        if (mActivity instanceof SuppMainActivity) {
            ((SuppMainActivity) mActivity).changeTab(1);
        }
    }

    public void openBasketTab() {
        if (mActivity instanceof SuppMainActivity) {
            ((SuppMainActivity) mActivity).changeTab(4);
        }
    }

    public void goToBrand(int brandId, String brandName, String backTitle) {
        ProductSpecification productSpecification = new ProductSpecification();
        productSpecification.setId(brandId);
        productSpecification.setName(brandName);
        // A null or empty backTitle leaves the specification's back title unset.
        if (backTitle != null && !backTitle.isEmpty()) {
            productSpecification.setBackTitle(backTitle);
        }

        BrandDetailProductListFragment fragment = BrandDetailProductListFragment.newInstance(productSpecification);
        replaceFragment(fragment, null);
    }

    public void getSingleProduct(int productId, ProductPresenter.SingleProductCallback callback) {
        // Uses the same presenter as the product flow but answers to the caller's callback, so it
        // does not open the product screen.
        mProductPresenter.getSingleProduct(productId, callback);
    }

    /**
     * Passes userType to the presenter and leaves isFromFitTest as it was, so a value set by an
     * earlier fit test call still applies when the ingredients arrive.
     */
    public void gotoProduct(int productId, boolean isFromViewPager, String userType) {
        this.isFromViewPager = isFromViewPager;
        mProductPresenter.getProduct(productId, userType);
    }

    public void gotoProduct(int productId, boolean isFromViewPager, boolean isFitTest) {
        this.isFromViewPager = isFromViewPager;
        this.isFromFitTest = isFitTest;
        mProductPresenter.getProduct(productId);
    }

    public void gotoProduct(Product mProduct) {
        // Opens the screen straight from an already loaded product, with no network call and no
        // ingredients; the product is stored in mUserHelper and the current isFromFitTest is still
        // passed on.
        mUserHelper.setSelectedProduct(mProduct);

        BaseFragment mFragment = NewProductFragment.Companion.newInstance(mProduct, null, isFromFitTest);

        replaceFragment(mFragment, null);
    }

    public void getProductFeature(Product product) {
        // Called from onGetProduct; the answer comes back through onGetProductIngredients.
        mProductPresenter.getProductIngredients(product.getId());
    }

    /**
     * Tap counter and the time of the first tap in the current window, kept across calls of
     * showAppInfoDialog.
     */
    private int count = 0;
    private long startMillis = 0;

    public void showAppInfoDialog() {
        long curTime = System.currentTimeMillis();
        // Counts taps made within three seconds of the first one
        if (startMillis != 0 && ((curTime - startMillis) <= 3000)) {
            count++;
        } else {
            startMillis = curTime;
            count = 1;
        }


        // Only the fourth tap opens the dialog; a fifth tap inside the same window makes count 5
        // and opens nothing.
        if (count == 4) {
            AppInfoDialogFragment.newInstance(mUserHelper, bootstrapService, sharedPreference)
                    .show(mActivity.getFragmentManager(), "appInfo");
            Log.d("tabclickmultiple", "dsads");
        }

    }

    @Override
    public void onShowLoading() {
        // BaseCallback loading and error events go to the same dialog and onError that the
        // presenter callbacks use.
        showDialog();
    }

    @Override
    public void onHideLoading() {
        dismissDialog();
    }

    /**
     * Basit hata mesajı göstermek için bu metod kullanılmaktadır
     */
    @Override
    public void onError(SupError supError) {
        if (isAdded()) {

            // ERROR_CODE_NO_VARIANT and ERROR_CODE_CART_NO_VARIANT show a plain dialog, and for
            // the latter the message is a format string filled with the error's own message.
            // ERROR_CODE_NETWORK shows the network sheet. Anything else goes through ShowCrouton
            // as an error. Nothing is shown once detached.
            String message = BaseActivity.createErrorMessage(getActivity(), supError);
            if (supError.getCode() == SupError.ERROR_CODE_NO_VARIANT) {
                showAlertDialog(message);
            } else if (supError.getCode() == SupError.ERROR_CODE_CART_NO_VARIANT) {
                showAlertDialog(String.format(message, supError.getMessage()));
            } else if (supError.getCode() == SupError.ERROR_CODE_NETWORK) {
                showNetworkError();
            } else
                ShowCrouton(message, true);

        }
    }

    NetworkConnectionTryAgainListener networkConnectionTryAgainListener;
    NetworkErrorBottomSheetDialog networkErrorBottomSheetDialog;

    private void showNetworkError() {
        // Only one network sheet at a time: while the previous one is still added, later network
        // errors are ignored.
        if (networkErrorBottomSheetDialog != null && networkErrorBottomSheetDialog.isAdded()) {
            return;
        }
        // Try again closes the sheet only when the device reports a connection, switching the main
        // activity to tab 0 first; while offline the sheet stays, and being non-cancelable it
        // cannot be closed otherwise.
        networkConnectionTryAgainListener = () -> {
            if (UIUtils.isNetworkConnected(requireContext())){
                if (mActivity instanceof SuppMainActivity) {
                    ((SuppMainActivity) mActivity).clickTab(0);
                }
                networkErrorBottomSheetDialog.dismiss();
            }
        };

        networkErrorBottomSheetDialog = new NetworkErrorBottomSheetDialog(networkConnectionTryAgainListener);
        networkErrorBottomSheetDialog.setCancelable(false);
        // After state is saved showNow would throw, so the sheet is skipped; as it was never
        // added, the next network error tries again.
        if (!isStateSaved())
            networkErrorBottomSheetDialog.showNow(mActivity.getSupportFragmentManager(), "Network Error BottomSheet");
    }

    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().setResult(CheckoutFragment.LOGIN_CALLBACK_RESULT_CODE);
            getActivity().finish();
        }
        // finish() does not detach the fragment at once, so the activity is still reachable here;
        // when the login activity was started with GO_TO_ACCOUNT set to true, the account screen
        // is opened after finishing.
        if (getActivity() instanceof LoginActivity2 && getActivity().getIntent().getBooleanExtra("GO_TO_ACCOUNT", false)) {
            startActivity(new Intent(getActivity(), MyAccountActivity.class));
        }
    }

    public void finishActivityWithResultCode(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }

    public boolean isTablet() {
        return mIsTablet;
    }

    protected void hideToolBar(View view) {
        View toolbar = view.findViewById(R.id.toolbar);
        // Layouts without a toolbar are left untouched.
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }


    public void showAlertDialog(String message) {
        // Shows nothing once detached; the single positive button has no handler and just closes
        // the dialog.
        if (isAdded()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton("Tamam", null)
                    .show();
        }
    }

    public int getDeviceWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return mActivity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getDeviceHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return mActivity.getResources().getDisplayMetrics().heightPixels;
    }

    public void callCartUpdateService() {
        // Runs the cart count update and, when it completes, refreshes the main activity's badge
        // from the static SuppMainActivity.badgeCount; the cast sits inside the try, so on other
        // hosts the exception is caught and nothing happens.
        new UpdateCartItemsCount(mUserHelper, bootstrapService, mActivity, () -> {
            try {
                ((SuppMainActivity) mActivity).notifyBadge(SuppMainActivity.badgeCount);
                mUserHelper.getCurrentUser();
            } catch (Exception ex) {
            }
        }).execute();

    }

    public void animateToBasket(ConstraintLayout constraintLayout) {

        ImageView img = new ImageView(getContext());
        // The layout is copied into a bitmap, so the moving image is a snapshot and the real
        // layout stays in place.
        Bitmap b = UtilKt.getBitmap(constraintLayout);
        img.setImageBitmap(b);

        int[] imgLocation = new int[2];
        img.getLocationOnScreen(imgLocation);

        //Add image to rootview
        ViewGroup rootView = (ViewGroup) getView().getRootView();
        // Added to the window's root view so the image can move across the whole screen.
        rootView.addView(img);

        // Placed at the layout's left and top, which are measured within its own parent, and sized
        // to match it.
        img.setX(constraintLayout.getLeft());
        img.setY(constraintLayout.getTop());
        img.getLayoutParams().width = constraintLayout.getWidth();
        img.getLayoutParams().height = constraintLayout.getHeight();
        img.requestLayout();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        AnimatorSet set = new AnimatorSet();
        // Over 1000 ms the image shrinks to half size while moving by screen width minus 50 and
        // height minus 50 px; on a 1080 by 1920 screen that is 1030 and 1870 px, toward the
        // bottom-right corner.
        set.playTogether(
                ObjectAnimator.ofFloat(img, View.SCALE_X, 1, 0.5f),
                ObjectAnimator.ofFloat(img, View.SCALE_Y, 1, 0.5f),
                ObjectAnimator.ofFloat(img, View.TRANSLATION_X, width - 50),
                ObjectAnimator.ofFloat(img, View.TRANSLATION_Y, height - 50)
        );
        set.setDuration(1000);
        set.start();

        // The end listener removes the image from the root view; though added right after start,
        // it still runs when the 1000 ms animation ends.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.removeView(img);
            }
        });
    }

    public void setCheckoutStepBackground(int layoutId, View v) {
        v.findViewById(layoutId).setBackgroundColor(getContext().getResources().getColor(R.color.checkout_step_bg));
    }

    public void sendAddToBasketEvent(String eventSource) {
        // Sends the signed-in user's id, or an empty string with no user, along with the current
        // cart size and a transaction type fixed at 0.
        String userId = "";
        if (mUserHelper.getCurrentUser() != null) {
            userId = mUserHelper.getCurrentUser().getUserId();
        }
        int itemSize = mUserHelper.getShoppingCart().getShoppingCartItems().size();
        int transactionType =0;

        VisilabsWrapper.cartTransaction(mActivity, itemSize, transactionType, userId, eventSource,mUserHelper.getShoppingCart());

    }

    public MyTypeFaceSpan getFontBold() {
        return FontExtensionsKt.typeFaceSpan(mActivity, R.string.font_bold);
    }

    public MyTypeFaceSpan getFontMedium() {
        return FontExtensionsKt.typeFaceSpan(mActivity, R.string.font_medium);
    }

    public void gotoOrder(int orderIdInt) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle extras = new Bundle();
        // The order id travels as a string under key_order_id, so the detail screen reads it back
        // as text.
        extras.putString("key_order_id", String.valueOf(orderIdInt));
        replaceFragment(fragment, extras);
    }

    public void openStores() {
        final String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
        try {
            // Tries the store app's market URI first; if no activity handles it, the same package
            // page opens through the web URL instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
