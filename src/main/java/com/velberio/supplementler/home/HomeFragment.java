/*
 * Drives the home screen: a banner pager sized from the screen width, a tab strip with one
 * product-list page per homepage product group, an inline quick search, and routing of push
 * payloads and deeplinks into other screens. HomePresenter sends banners to initBanner and reports
 * product-list refreshes, which make onGetProductList drop the cached view and reattach the
 * fragment so onCreateView rebuilds the tabs from mUserHelper. Text typed in the search field goes
 * through onTextChanged to a quick-search SearchPresenter, whose results fill a list one third of
 * the screen tall; the keyboard search action starts a full search instead. A Firestore snapshot
 * listener, live between onResume and onPause, asks for fresh products when a stored timestamp
 * advances. A local broadcast receiver, registered in onCreate and removed in onDetach, hands push
 * intents to getPushNotificationIntent.
 */
package com.velberio.supplementler.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.data.remote.model.user.password.PasswordRecoveryConfirmModel;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.helpers.pageindicator.CirclePageIndicator;
import com.velberio.supplementler.menu.category.CategoryDetailProductListFragment;
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiBanner;
import com.velberio.supplementler.network.coreapi.ApiBannerContent;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.GetProductDto;
import com.velberio.supplementler.network.coreapi.HomepageProductGroupLight;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.search.QuickSearchAdapter;
import com.velberio.supplementler.search.SearchAdapter;
import com.velberio.supplementler.search.SearchPresenter;
import com.velberio.supplementler.tablet.CheckoutActivity;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.tablet.SearchActivity;
import com.velberio.supplementler.user.UserPresenter;
import com.velberio.supplementler.user.order.detail.OrderDetailFragment;
import com.velberio.supplementler.user.password.ChangePasswordActivity;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.velberio.supplementler.util.TrackingManager;
import com.velberio.supplementler.util.UtilKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

import euromsg.com.euromobileandroid.model.Message;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the callback for the search, home and user presenters, the search adapters, the banner
 * adapter, the search field and its click targets, so most results arrive back in methods of this
 * same object.
 */
public class HomeFragment extends BaseFragment implements SearchPresenter.SearchCallback, SearchPresenter.QuickSearchCallback,
        View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener,
        PagedProductLightArrayAdapter.RecycleViewItemClick,
        PagedProductLightArrayAdapter.PagedProductLightArrayAdapterCallback,
        UserPresenter.ChangePassCallback, BannerAdapter.BannerItemClickListener, HomePresenter.HomeCallback, TextWatcher, HomePresenter.HomeProductListCallback {

    /**
     * Copied only to the first tab's HomeProductListFragment when PagerAdapter builds its pages,
     * so it must be set before onCreateView creates the tabs to have any effect.
     */
    public Boolean isOneTabPage = false;
    /**
     * True while the prompt to enable notifications should show; onViewCreated reads it for the
     * layout's visibility, and it is cleared once the prompt has been opened or the fragment
     * stops.
     */
    boolean isNotificationAlertVisible = false;
    Toolbar toolbar;
    /**
     * Root view cached across onCreateView calls; onGetProductList sets it to null to force a full
     * rebuild on the next attach.
     */
    View view;
    TabLayout tabLayout;
    ViewPager pager_main_banner;
    ViewPager viewPager;
    PagerAdapter adapter;
    CirclePageIndicator circlePageIndicator;
    Typeface typefaceBold;
    Typeface typefaceReg;
    FirebaseFirestore db;
    private String mSearchText = null;
    SearchPresenter mSearchPresenter = null;
    private LinearLayout mButtonSearch, mButtonAccount;
    private LinearLayout notificationAlertLayout;
    private EditText edtSearch;
    private ConstraintLayout quickSearchLayout;
    private View quickSearchBackground;
    private RecyclerView quickSearchProductRecyclerView;
    private ProductPresenter mProductPresenter = null;
    private boolean isSearching = false;
    private ImageView imgSearchIcon, imgDeleteIcon;
    private boolean isQuickSearchActive = false;
    private SearchPresenter quickSearchPresenter = null;
    private QuickSearchAdapter quickSearchAdapter = null;
    private ShimmerFrameLayout shimmerLayout;
    private TextView showMoreButton;
    private SearchAdapter pagedProductLightArrayAdapter = null;
    /**
     * Backing list shared with pagedProductLightArrayAdapter; it is cleared in place so the
     * adapter sees the same list object.
     */
    private ArrayList<ApiProductLight> apiProductLightArrayList = new ArrayList<>();
    /**
     * Null after a search that drops filters, an empty list after resetSearch; loadMoreLight skips
     * the filter scan when it is null.
     */
    private ArrayList<ProductSpecification> attrListMain = new ArrayList<>();
    private int sortOrder = 0;
    private int pageIndex = 0;
    /**
     * Set to 10 for quick search and 20 for full search by searchText before each request.
     */
    private int pageSize = 20;
    private String brandNameInner = "";
    private UserPresenter userPresenter;
    /**
     * Receives local broadcasts with the "custom-event-name" action and passes the intent to the
     * push handler, so push actions run inside this fragment.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
             getPushNotificationIntent(intent);
         }
    };
     /**
      * Kept so onPause can remove the Firestore listener that onResume adds; each resume creates a
      * new registration.
      */
     private ListenerRegistration eventListener;
     private HomePresenter mHomePresenter;


    @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // Runs before any view exists, so with false it can only set the flag; the alert layout's
         // visibility is applied later in onViewCreated.
         setNotificationAlert(false);
         VisilabsWrapper.CreateAPI(mActivity);
         db = FirebaseFirestore.getInstance();

         typefaceBold = FontExtensionsKt.fontFromStringResId(requireContext(), R.string.font_bold);
         typefaceReg = FontExtensionsKt.fontFromStringResId(requireContext(), R.string.font_medium);

         // Registered against the activity's LocalBroadcastManager and unregistered in onDetach,
         // so push intents reach this fragment only while it is attached.
         LocalBroadcastManager.getInstance(mActivity).registerReceiver(mMessageReceiver, new IntentFilter("custom-event-name"));
     }

    /**
     * With true the prompt is hidden at once, which needs notificationAlertLayout to be bound.
     * With false the flag is set only when notifications are disabled for the app and the prompt
     * has not yet been recorded as shown; this branch never clears it.
     */
    public void setNotificationAlert(boolean isNowLoggedIn) {
        if (isNowLoggedIn) {
            isNotificationAlertVisible = false;
            notificationAlertLayout.setVisibility(View.GONE);
        } else if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && !sharedPreference.getBooleanValue("is_notification_alert_shown", false)) {
            isNotificationAlertVisible = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused on later calls, until onGetProductList
        // clears it to force a rebuild. It must be removed from
        // its old parent first, because a view can have only one parent. Returning early also
        // skips rebuilding presenters, adapters and tabs, so all view fields stay bound to the
        // first inflation.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.main_fragment, container, false);

        toolbar = view.findViewById(R.id.toolbar_with_icon);

        // Only the "vit" flavor adds 12dp padding around the toolbar logo and shows the extra top
        // banner text.
        if ("vit".equals(SuppApplication.FIT_FLAVOR)) {
            int dpToPx = UtilKt.INSTANCE.dpToPx(12.0);
            toolbar.findViewById(R.id.logoImageView).setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            view.findViewById(R.id.textBannerTopLayout1).setVisibility(View.VISIBLE);
        }

         // The toolbar becomes the activity's action bar and its title is hidden, so only the
         // custom toolbar content shows.
         mActivity.setSupportActionBar(toolbar);
         mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

         pager_main_banner = view.findViewById(R.id.pager_main_banner);

        mButtonSearch = view.findViewById(R.id.ll_search);
        mButtonAccount = view.findViewById(R.id.ll_account);
        notificationAlertLayout = view.findViewById(R.id.notificationAlertLayout);

        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);

        quickSearchLayout = view.findViewById(R.id.quickSearchLayout);
        quickSearchBackground = view.findViewById(R.id.quickSearchBackground);
        imgSearchIcon = view.findViewById(R.id.img_search_icon);
        imgDeleteIcon = view.findViewById(R.id.img_delete_icon);
        quickSearchProductRecyclerView = view.findViewById(R.id.quickSearchProductRecyclerView);
        shimmerLayout = view.findViewById(R.id.shimmer_layout);
        showMoreButton = view.findViewById(R.id.showMoreButton);

        imgSearchIcon.setOnClickListener(this);
        imgDeleteIcon.setOnClickListener(this);
        showMoreButton.setOnClickListener(this);

        // The adapter gets a setting from shared preferences at construction, so a change to it
        // takes effect only when the view is rebuilt.
        pagedProductLightArrayAdapter = new SearchAdapter(getActivity(), apiProductLightArrayList, pageSize,
                mUserHelper, sharedPreference.getBooleanValue("is_aok_enabled", false));
        pagedProductLightArrayAdapter.setCallback(this);
        pagedProductLightArrayAdapter.setOnItemCallback(this);
        // The casts pick which callback interface each SearchPresenter reports to: one for full
        // search results, one for quick search results.
        mSearchPresenter = new SearchPresenter((SearchPresenter.SearchCallback) this);
        quickSearchPresenter = new SearchPresenter((SearchPresenter.QuickSearchCallback) this);

        // Quick search runs only while this flag is true, that is while the field has focus; every
        // focus change, gained or lost, also sends the home-search analytics event.
        edtSearch.setOnFocusChangeListener((view, hasFocus) -> {
            isQuickSearchActive = hasFocus;
            FirebaseEventHelper.Companion.homeSearchTapped();
        });

        // A tap on a quick-search row hands the adapter's reported value straight to gotoProduct.
        quickSearchAdapter = new QuickSearchAdapter(position -> gotoProduct(position, false));
        quickSearchProductRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        quickSearchProductRecyclerView.setAdapter(quickSearchAdapter);

        mButtonAccount.setOnClickListener(v -> startActivity(new Intent(getActivity(), MyAccountActivity.class)));
        mButtonSearch.setOnClickListener(v -> SearchActivity.start(getActivity(), null));
        notificationAlertLayout.setOnClickListener(v -> goNotificationSettings());
        // On phones the separate search and account buttons are hidden; only tablets show them.
        if (!isTablet()) {
            mButtonSearch.setVisibility(View.GONE);
            mButtonAccount.setVisibility(View.GONE);
        }
        userPresenter = new UserPresenter(this);
        int width, bannerHeight;
        Display display;
        display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        // Height keeps a fixed aspect ratio to the screen width: on a phone 1080px wide it is 375
        // * 1080 / 800 = 506 (integer division), on a tablet 1600px wide 221 * 1600 / 800 = 442.
        bannerHeight = (isTablet() ? 221 : 375) * width / 800;
        ViewGroup.LayoutParams params = pager_main_banner.getLayoutParams();
        params.height = bannerHeight;
        params.width = width;
        pager_main_banner.setLayoutParams(params);
        // One presenter serves both the banner callback and the product-list refresh callback;
        // banners are requested right away and arrive in onGetBanners.
        mHomePresenter = new HomePresenter((HomePresenter.HomeCallback) this, (HomePresenter.HomeProductListCallback) this);
        mHomePresenter.getBannerList(isTablet());

        viewPager = view.findViewById(R.id.pager);
        circlePageIndicator = view.findViewById(R.id.indicator);
        // Tabs are built from the product groups already held by mUserHelper, not from a fresh
        // request.
        createTabsAndSetAdapter();

        return view;
    }

    private void initFirebaseListeners() {
        // Watches one Firestore document; each change or local write calls onEvent, including once
        // right after registration with the current state.
        eventListener = db.collection("action").document("homepage_needs_refresh")
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("Firebase", "Listen failed.", e);
                            return;
                        }

                        // A snapshot with pending writes comes from this device's cache before the
                        // server confirms it; the label is used only for logging.
                        String source = documentSnapshot != null && documentSnapshot.getMetadata().hasPendingWrites()
                                ? "Local" : "Server";

                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            Log.d("Firebase", source + " data: " + documentSnapshot.getData());
                            try {
                                Timestamp timestamp = (Timestamp) documentSnapshot.getData().get("updated_time");
                                Long prevUpdateTime = sharedPreference.getLongValue("HOME_PAGE_UPDATE_TIME", 0L);
                                // A refresh is requested only when a previous time was stored and
                                // the new one is later, e.g. stored 1000, new 1200 gives a
                                // refresh; with nothing stored (0) the first event only records
                                // the time.
                                if (prevUpdateTime != 0L && timestamp != null && timestamp.getSeconds() > prevUpdateTime) {
                                    mHomePresenter.getHomePageProductList();
                                }
                                // The latest seconds value is stored on every event that reaches
                                // here, so the next comparison is against it; a missing or wrongly
                                // typed field is caught below and logged.
                                sharedPreference.setLong("HOME_PAGE_UPDATE_TIME", timestamp.getSeconds());
                            } catch (ClassCastException | NullPointerException exception) {
                                Log.e("Firebase", "Error in parsing data", exception);
                            }
                        } else {
                            Log.d("Firebase", source + " data: null");
                        }
                    }
                });
    }

    private void goNotificationSettings() {
        isNotificationAlertVisible = false;
        sharedPreference.setBoolean("is_notification_alert_shown", true);

        // From Android O the app's own notification settings screen can be opened directly; older
        // versions open the general app details screen for this package.
        final Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName())
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the flag computed in onCreate now that the alert layout exists.
        notificationAlertLayout.setVisibility(isNotificationAlertVisible ? View.VISIBLE : View.GONE);

        // In-app message buttons are routed through DeeplinkRouter with no title or extra data.
        InAppButtonInterface iabi = link -> DeeplinkRouter.parseDeeplink(link, null, null);
        Visilabs.CallAPI().setInAppButtonInterface(iabi);
        // Routing happens only when both stored deeplink values are present and the observed value
        // is true; posting false afterward stops the same deeplink from routing again when the
        // observer fires later.
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), needToRoute -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && needToRoute) {
                DeeplinkRouter.route(HomeFragment.this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
                DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
            }
        });

        // Opens the order detail for the first entry in the selected order data, then clears the
        // flag so it opens only once.
        if (SuppApplication.NEED_TO_OPEN_ORDER_DETAIL) {
            String selectedOrderId = String.valueOf(mUserHelper.getSelectedOrderData().get(0).getId());
            replaceFragment(OrderDetailFragment.Companion.newInstance(selectedOrderId), null);
            SuppApplication.NEED_TO_OPEN_ORDER_DETAIL = false;
        }
    }

    private void createTabsAndSetAdapter() {
        tabLayout = view.findViewById(R.id.tab_layout);
        // Existing tabs are removed so a rebuild does not duplicate them.
        tabLayout.removeAllTabs();
        List<HomepageProductGroupLight> list = mUserHelper.getHomepageProductGroupLight();
        List<Integer> groupIdList = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            // Sorts the list held by mUserHelper in place, so later readers such as
            // getTabGroupName see it in sort order too.
            list.sort(Comparator.comparingInt(HomepageProductGroupLight::getSortOrder));
            for (HomepageProductGroupLight group : list) {
                // Groups with no items get no tab; groupIdList stays parallel to the tabs, so tab
                // i shows group groupIdList.get(i).
                if (group.getItems() != null && !group.getItems().isEmpty()) {
                    tabLayout.addTab(tabLayout.newTab().setText(group.getName()));
                    groupIdList.add(group.getGroupId());
                }
            }
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tablets use fixed tabs sharing the width; phones keep the layout's mode.
        if (isTablet())
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The first tab starts in bold to match the pager's first page.
        changeTabsFont(0);
        setAdapter(groupIdList);
    }

    private void changeTabsFont(int pos) {
        Log.d("tabpos", "" + pos);
        // The TabLayout's first child is the strip holding one view per tab, in tab order; the
        // loop assumes each is a LinearLayout.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = tabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            LinearLayout vgTab = (LinearLayout) vg.getChildAt(j);
            // The tab's title label is the second child of the tab view
            View tabViewChild = vgTab.getChildAt(1);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(j == pos ? typefaceBold : typefaceReg);
                ((TextView) tabViewChild).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()), 1);
            }
        }
    }

    @Override
    public void onGetBanners(ApiBanner apiBanner) {
        initBanner(apiBanner);
    }

    private void setAdapter(List<Integer> groupIdList) {
        // One page per tab; the adapter builds all its fragments at once from groupIdList.
        adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), groupIdList);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.i("<*>DK", "page selected " + position);
                // Tells the newly shown page's fragment that it is now visible.
                adapter.fragments.get(position).showFragmentPage();
            }
        });
        if (mUserHelper.getHomepageProductGroupLight() != null) {
            // Keeps every other page alive: with 4 groups the limit is 3, so switching tabs does
            // not recreate pages.
            viewPager.setOffscreenPageLimit(mUserHelper.getHomepageProductGroupLight().size() - 1);
        }
        viewPager.setAdapter(adapter);

        // The pager drives the tab indicator while the listener below drives the pager, keeping
        // both in step in either direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                changeTabsFont(tab.getPosition());
                // Broadcasts the selected tab index under "home_tab_selector" for other local
                // receivers.
                Intent intent = new Intent("home_tab_selector");
                intent.putExtra("home_selected_position", tab.getPosition());
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // An initial broadcast with index 0 reports the starting tab, since no selection event
        // fires for it.
        Intent intent = new Intent("home_tab_selector");
        intent.putExtra("home_selected_position", 0);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
    }

    @Override
    public void onPassChanged(PasswordRecoveryConfirmModel passwordRecoveryConfirmModel) {
        Intent intent;
        intent = new Intent(mActivity, ChangePasswordActivity.class);
        // Opens the password change screen with the token and cguid returned by the recovery
        // confirm call started in the push handler.
        intent.putExtra("token", passwordRecoveryConfirmModel.getToken());
        intent.putExtra("cguid", passwordRecoveryConfirmModel.getCguid());
        mActivity.startActivity(intent);
    }

    @Override
    public void onPassChanged() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field empties results and resets the search state, including hiding the
        // quick-search panel.
        if (s.length() == 0) {
            apiProductLightArrayList.clear();
            showHistoryList();
            resetSearch();
        } else {
            // Quick search starts only from three characters and only while the field has focus:
            // "vi" does nothing, "vit" searches.
            if (s.length() >= 3 && isQuickSearchActive)
                searchTextQuick(edtSearch.getText().toString());

            // Any non-empty text shows the delete icon; resetSearch hides it again.
            imgDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    private void searchTextQuick(String text) {
        isQuickSearchActive = true;
        searchText(text, true, true, true);
        // The panel is resized on every quick search, even before results arrive.
        setRecyclerViewHeight();
    }

    private void setRecyclerViewHeight() {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        ViewGroup.LayoutParams params = quickSearchLayout.getLayoutParams();
        // One third of the display height, e.g. 2400px gives 800px.
        params.height = outMetrics.heightPixels / 3;
        quickSearchLayout.setLayoutParams(params);
        view.requestLayout();
        quickSearchBackground.requestLayout();
    }

    private void searchText(String query, boolean useLimit, boolean deleteAttr, boolean isQuickSearch) {
        mSearchText = query;
        mUserHelper.setSearchQuery(query);
        // Each new query restarts at the first page with default sort order.
        sortOrder = 0;
        pageIndex = 0;

        apiProductLightArrayList.clear();
        pagedProductLightArrayAdapter.notifyDataSetChanged();
        // Dropping filters sets the list to null, which makes loadMoreLight send no attribute ids.
        if (deleteAttr)
            attrListMain = null;

        if (isQuickSearch) {
            pageSize = 10;
            quickSearchPresenter.searchProductsWithoutFilter(mSearchText, sortOrder, pageIndex, pageSize, false, false);
        } else {
            // Clearing focus also sets isQuickSearchActive to false through the focus listener, so
            // later typing does not reopen the quick panel until the field is focused again.
            edtSearch.clearFocus();
            pageSize = 20;
            loadMoreLight(pageIndex, pageSize);
        }
    }

    private void showHistoryList() {

    }

    private void resetSearch() {
        imgDeleteIcon.setVisibility(View.GONE);
        showOrHideQuickSearchLayout(false);
        mSearchText = null;
        // A fresh empty list, not null, so filters collected later have a list to live in.
        attrListMain = new ArrayList<>();
    }

    @Override
    public void addToCartClick(ConstraintLayout buttonLayout, Product products, ApiProductLight pagedListItemSubDto) {

    }

    private void showOrHideQuickSearchLayout(Boolean show) {
        quickSearchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        quickSearchBackground.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMoreLight(int pageIndex, int pageSize) {
        brandNameInner = "";
        String attrIds = "";
        if (attrListMain != null) {
            for (ProductSpecification specs : attrListMain) {
                for (ProductSpecification sub : specs.getItemList()) {
                    // Builds a comma-separated id list without duplicates by wrapping both sides
                    // in commas before the check; checked ids 5, 9 and 5 again give ",5", then "5"
                    // after the leading comma is stripped, then "5,9", and the second 5 is skipped
                    // because ",5,9," contains ",5,".
                    if (sub.isItemChecked() && !("," + attrIds + ",").contains(String.format(",%d,", sub.getId())))
                        attrIds += String.format(",%d", sub.getId());
                    if (sub.isItemChecked() && !("," + brandNameInner).contains(String.format(",%s,", sub.getName())))
                        brandNameInner += String.format("%s,", sub.getName());
                    // Strips the leading comma added by the first append, so the result never
                    // starts with a comma.
                    if (attrIds != "") {
                        if (attrIds.charAt(0) == ',')
                            attrIds = attrIds.replaceFirst(",", "");
                    }
                }
            }
        }
        // The request takes the pageIndex and pageSize fields, which searchText has just set, and
        // the query saved in mSearchText.
        mSearchPresenter.searchProducts(mSearchText, attrIds, sortOrder, this.pageIndex, this.pageSize, true);
    }

    @Override
    public void onSearchResult(List<ApiProductLight> apiProductLightList, List<ProductSpecification> specificationList, int recordCount) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action with non-empty text starts a full search, which drops
        // filters.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !edtSearch.getText().toString().isEmpty()
                && edtSearch.getText().toString() != "") {
            searchText(edtSearch.getText().toString(), true, true, false);
        }

        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_delete_icon) {
            // Setting empty text also runs onTextChanged with length 0, which resets too.
            edtSearch.setText("");
            resetSearch();
        } else if (view.getId() == R.id.showMoreButton) {
            showOrHideQuickSearchLayout(false);
            // Opens the full search screen through a deeplink built from the last query.
            DeeplinkRouter.parseDeeplink("supp://search/" + mSearchText, null, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onQuickSearchResult(List<ApiProductLight> apiProductLightArrayList) {
        setQuickSearchResult(apiProductLightArrayList);
    }

    private void setQuickSearchResult(List<ApiProductLight> pagedListItemDtoList) {

        // An empty result leaves the panel as it was rather than hiding it.
        if (!pagedListItemDtoList.isEmpty()) {

            showOrHideQuickSearchLayout(true);
            // The cast requires the presenter to deliver an ArrayList; another List type would
            // throw here.
            quickSearchAdapter.setList((ArrayList<ApiProductLight>) pagedListItemDtoList);
        }
    }

    @Override
    public void onShowShimmerEffect() {
        // Shimmer and the results list swap visibility, and the show-more button is hidden until
        // loading ends.
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        showMoreButton.setVisibility(View.GONE);
        quickSearchProductRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onHideShimmerEffect() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        showMoreButton.setVisibility(View.VISIBLE);
        quickSearchProductRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBarcodeSearchResult(List<Product> productList, String barcode) {

    }

    @Override
    public void onGetProductList(List<HomepageProductGroupLight> homePageProductList) {
        // The fragment argument is not used; tabs are rebuilt from mUserHelper. Detaching and
        // reattaching the "home" fragment makes onCreateView run again, and clearing the cached
        // view first stops it from returning the old one.
        Fragment frg = getParentFragmentManager().findFragmentByTag("home");
        if (frg != null) {
            view = null;
            // Detach and attach are committed as two transactions, in that order, so the view is
            // torn down before it is recreated.
            getParentFragmentManager().beginTransaction().detach(frg).commit();
            getParentFragmentManager().beginTransaction().attach(frg).commit();
        }
    }

    private String getTabGroupName(int tabIndex) {
        int pos = 0;
        for (HomepageProductGroupLight group : mUserHelper.getHomepageProductGroupLight()) {
            // Counts only groups with items, matching how tabs were created; pos advances only for
            // those groups because the check is short-circuited. With groups A (items), B (empty),
            // C (items), tab index 1 gives C's name; an index past the last tab gives null.
            if (group.getItems() != null && !group.getItems().isEmpty() && pos++ == tabIndex)
                return group.getName();
        }
        return null;
    }

    private boolean checkIfAlreadyhavePermission() {
        int result = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:5550123"));
        startActivity(intent);
    }

    private void requestForSpecificPermission() {
        // Request code 1 ties the answer back to the check in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);  // requestcode=1
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, counts as denied and
            // shows the message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                AppAlertDialog.showMessage(mActivity, "Arama yapabilmeniz için bu izni kabul etmeniz gerekmektedir.");
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initBanner(ApiBanner apiBanner) {
        List<ApiBannerContent> bannerContentList = apiBanner.getBannerContents();
        BannerAdapter adapter = new BannerAdapter(mActivity, bannerContentList, this);
        pager_main_banner.setAdapter(adapter);
        // The indicator is bound after the adapter is set so it can read the page count.
        circlePageIndicator.setViewPager(pager_main_banner);
        circlePageIndicator.setRadius(10.0F);
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackingManager.trackEventHomePage();

        // Only hides the alert here; showing it happens in onViewCreated.
        if (!isNotificationAlertVisible)
            notificationAlertLayout.setVisibility(View.GONE);
        // Registers a new snapshot listener on each resume; onPause removes it, keeping at most
        // one active.
        initFirebaseListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once the prompt has been visible and the fragment stops, it is recorded as shown so it
        // does not appear again.
        if (isNotificationAlertVisible) {
            isNotificationAlertVisible = false;
            sharedPreference.setBoolean("is_notification_alert_shown", true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreate so the receiver does not outlive the attachment.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onClickBanner(ApiBannerContent bannerContent) {
        bannerContent.getLinkMode();
        // Routes the banner's link, passing its title along, then sends analytics for the click.
        DeeplinkRouter.parseDeeplink(bannerContent.getLinkValue(), bannerContent.getTitle(), null);

        FirebaseEventHelper.Companion.bannerClick(bannerContent.getTitle(), bannerContent.getLinkValue());
        VisilabsWrapper.sendBanner(mActivity, bannerContent.getTitle(), mUserHelper);
    }


    public class PagerAdapter extends FragmentPagerAdapter {
        int mNumOfTabs;
        List<HomeProductListFragment> fragments;
        List<Integer> groupIdList;

        /**
         * groupIdList must hold at least NumOfTabs entries, one per tab, since page i takes
         * groupIdList.get(i).
         */
        public PagerAdapter(FragmentManager fm, int NumOfTabs, List<Integer> groupIdList) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
            this.groupIdList = groupIdList;
            this.fragments = new ArrayList<>();
            for (int i = 0; i < NumOfTabs; i++) {
                // Each page gets its tab index, group id and the group name found by counting only
                // groups with items.
                HomeProductListFragment homeProductListFragment = HomeProductListFragment.newInstance(i, groupIdList.get(i), getTabGroupName(i));
                if (i == 0) {
                    homeProductListFragment.isOneTabPage = isOneTabPage;
                }
                fragments.add(homeProductListFragment);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes the pager recreate pages whenever the adapter
            // is notified of changes.
            return POSITION_NONE;
        }
    }

    public void gotoCategory(String categoryId, String title) {
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        // Passes the category id, a fixed back-button title and the screen title to the category
        // product list.
        arguments.putString("backbuttontitle", "ANASAYFA");
        arguments.putString("title", title);
        Fragment fragment = new CategoryDetailProductListFragment();
        replaceFragment(fragment, arguments);
    }

    private void getPushNotificationIntent(Intent intent) {
        // A broadcast with no extras is ignored.
        if (intent == null || intent.getExtras() == null)
            return;

        HashMap<String, String> parameters = new HashMap<>();
        Bundle extra = intent.getExtras();
        String title = extra.getString("title", "");
        String message = extra.getString("message", "");
        String keywords = extra.getString("keywords", null);
        String id = extra.getString("id", null);
        String categoryId = extra.getString("categoryId", null);
        String filterSpecsList = extra.getString("filterSpecsList", null);
        String cartId = extra.getString("cart", null);
        String landingPage = extra.getString("landingPage", null);
        String utm_source = extra.getString("utm_source", null);
        String utm_campaign = extra.getString("utm_campaign", null);
        String utm_medium = extra.getString("utm_medium", null);
        String brandId = extra.getString("brandId", null);
        String shortcutSearch = extra.getString("shortcut_search", null);
        String shortcutMyorders = extra.getString("shortcut_myorders", null);
        String shortcutCall = extra.getString("shortcut_call", null);
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("LASTPUSH", Context.MODE_PRIVATE);
        // The "SHOWED" flag in the "LASTPUSH" preferences gates the dialog and several actions
        // below, so once set those actions do not repeat for later pushes.
        boolean isShowed = sharedPreferences.getBoolean("SHOWED", false);
        String token = extra.getString("token", null);
        String cguid = extra.getString("cguid", null);
        boolean showPushNotificationDialog = false;

        FirebaseEventHelper.Companion.readPush(title);
        // Sends the push event only when a "message" extra exists; it is read as a Message object.
        if (extra.get("message") != null)
            FirebaseEventHelper.Companion.sendPushEvent((Message) extra.get("message"));

        // Both token and cguid are needed to start password recovery; the result arrives in
        // onPassChanged.
        if (token != null && cguid != null) {
            PasswordRecoveryConfirmModel confirmModel = new PasswordRecoveryConfirmModel(token, cguid);
            userPresenter.passwordRecoveryConfirm(confirmModel);
            showPushNotificationDialog = true;
        }

        // The keyword search opens only if no push dialog was shown before.
        if (keywords != null) {
            if (!isShowed) {
                showSearchPage(keywords, null);
                parameters.put("keywords", keywords);
                showPushNotificationDialog = true;
            }
        }

        if (id != null) {
            // Ids containing "SP" are passed as text with product id 0; other ids must be
            // non-empty digits to be parsed as a number. Either way an id marks the push as
            // handled, so the dialog is suppressed.
            if (id.contains("SP")) {
                gotoProduct(0, false, id);
                parameters.put("id", id);
            } else if (!id.isEmpty() && TextUtils.isDigitsOnly(id)) {
                gotoProduct(Integer.parseInt(id), false);
                parameters.put("id", id);
            }
            showPushNotificationDialog = true;
        }

        // Category, filter and shortcut actions also require that no push dialog was shown before;
        // landing page and brand actions do not check it.
        if (categoryId != null && !isShowed && TextUtils.isDigitsOnly(categoryId)) {
            gotoCategory(categoryId, "Kategori");
            parameters.put("categoryId", categoryId);
            showPushNotificationDialog = true;
        }

        if (filterSpecsList != null && !isShowed) {
            GetProductDto getProductDto = new GetProductDto();
            getProductDto.setFilterSpecsList(filterSpecsList);
            gotoFilterSpec(getProductDto);
            parameters.put("filterSpecsList", filterSpecsList);
            showPushNotificationDialog = true;
        }

        if (landingPage != null) {
            gotoLandingPage(landingPage, null);
            showPushNotificationDialog = true;
        }

        // A brand id must be all digits; the brand opens with an empty title.
        if (brandId != null && TextUtils.isDigitsOnly(brandId)) {
            goToBrand(Integer.valueOf(brandId), "", null);
            parameters.put("brandId", brandId);
            showPushNotificationDialog = true;
        }

        // Shortcuts open the matching screen on tablets and switch the main activity's bottom tab
        // by index on phones.
        if (shortcutSearch != null && !isShowed) {
            if (isTablet())
                SearchActivity.start(getActivity(), "");
            else
                ((SuppMainActivity) mActivity).clickTab(2);
        }

        if (shortcutMyorders != null && !isShowed) {
            if (isTablet())
                startActivity(new Intent(mActivity, MyAccountActivity.class));
            else {
                ((SuppMainActivity) mActivity).clickTab(3);
                if (mUserHelper.getCurrentUser() != null)
                    SuppMainActivity.isShortcutOrderList = true;
            }
        }

        // Calls directly when the call permission is already granted, otherwise asks and continues
        // in onRequestPermissionsResult.
        if (shortcutCall != null && !isShowed) {
            if (checkIfAlreadyhavePermission())
                callPhone();
            else
                requestForSpecificPermission();
        }

        if (cartId != null && !isShowed) {
            if (isTablet())
                startActivity(new Intent(mActivity, CheckoutActivity.class));
            else
                ((SuppMainActivity) mActivity).clickTab(4);
        }

        parameters.put("title", title);

        // Trimmed title and message must both be non-empty, and no dialog shown before, for the
        // dialog, analytics and UTM tracking to run.
        if (title != null && message != null) {
            title = title.trim();
            message = message.trim();
            if (!isShowed && title.length() > 0 && message.length() > 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SHOWED", true);
                // commit writes synchronously, so the flag is stored before the dialog appears.
                editor.commit();
                AlertDialog alertDialog = new AlertDialog.Builder(
                        mActivity).setTitle(title).setMessage("\r\n" + message + "\r\n").setPositiveButton(getString(R.string.okay), (dialog, which) -> dialog.dismiss()).create();
                // The dialog shows only when no action above handled the push; the flag is still
                // set either way.
                if (!showPushNotificationDialog)
                    alertDialog.show();

                // The custom event carries only the parameters of the actions that ran, plus the
                // title.
                Visilabs.CallAPI().customEvent("Push", parameters, mActivity);
                sendUtmTracking(utm_source, utm_medium, utm_campaign, mActivity);
            }
        }


    }

    private void sendUtmTracking(String utmSource, String utmMedium, String utmCampaign, BaseActivity mActivity) {
        try {
            // Tracking is sent only if at least one UTM value is non-empty, and only non-empty
            // values are included.
            if ((utmSource != null && !utmSource.isEmpty()) || (utmMedium != null && !utmMedium.isEmpty()) ||
                    (utmCampaign != null && !utmCampaign.isEmpty())) {
                HashMap<String, String> params = new HashMap<String, String>();
                if (utmSource != null && !utmSource.isEmpty())
                    params.put("utm_source", utmSource);
                if (utmMedium != null && !utmMedium.isEmpty())
                    params.put("utm_medium", utmMedium);
                if (utmCampaign != null && !utmCampaign.isEmpty())
                    params.put("utm_campaign", utmCampaign);


                // A logged-in user's user name is added as the visitor id.
                if (mUserHelper.getCurrentUser() != null)
                    params.put("OM.exVisitorID", mUserHelper.getCurrentUser().getUserName());

                Visilabs.CallAPI().sendCampaignParameters(params, mActivity);
            }
        } catch (Exception e) {
            // Any failure while sending is printed and swallowed, so the push handler continues.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the snapshot listener added in onResume, so no refreshes arrive while the
        // fragment is paused.
        if (eventListener != null)
            eventListener.remove();
    }
}
