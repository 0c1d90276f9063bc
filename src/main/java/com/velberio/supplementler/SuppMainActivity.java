package com.velberio.supplementler;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.checkout.CheckoutFragment;
import com.velberio.supplementler.helpers.ReclickableTabHost;
import com.velberio.supplementler.home.HomeFragment;
import com.velberio.supplementler.menu.MenuDetailFragment;
import com.velberio.supplementler.menu.MenuFragment;
import com.velberio.supplementler.search.SearchFragmentKt;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.facebook.CallbackManager;

/**
 * The main screen: five tabs (home, menu, search, account, basket), each its own screen stack in a
 * BaseContainerFragment tagged "tab1".."tab5". Back pops the current tab's stack before leaving,
 * and a tap on the selected tab returns it to its root.
 */
public class SuppMainActivity extends BaseActivity implements MenuFragment.TabletMenuItemSelectListener {

    /**
     * Items in the cart, shown on the basket tab; written by whoever refreshes the cart.
     */
    public static int badgeCount;
    /**
     * Set when the account tab should open the order list (the "my orders" shortcut).
     */
    public static boolean isShortcutOrderList;
    public static int cartCount;

    private static final String EXTRA_FROM_LOGIN = "fromLogin";
    private static final int BASKET_TAB = 4;

    private ReclickableTabHost mTabHost;
    private TextView mBadge;
    private CallbackManager callbackManager;

    /**
     * Starts the main screen as a new task. After a login or registration (isFromLogin) it opens on
     * the account tab, otherwise on home.
     */
    public static void start(Context context, boolean isFromLogin) {
        Intent intent = new Intent(context, SuppMainActivity.class);
        intent.putExtra(EXTRA_FROM_LOGIN, isFromLogin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        callbackManager = CallbackManager.Factory.create();

        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        mTabHost.setTabbackHandler(new Handler(Looper.getMainLooper(), msg -> {
            BaseContainerFragment container = getContainer(msg.getData().getInt("index"));
            if (container != null) {
                container.popToRoot();
            }
            return true;
        }));
        addTab(R.string.main_tab_home, HomeFragment.class, "home");
        addTab(R.string.main_tab_menu, MenuFragment.class, null);
        addTab(R.string.main_tab_search, SearchFragmentKt.class, null);
        // No fixed root: the stack shows UserFragment or AuthFragment by the login state.
        addTab(R.string.main_tab_account, null, null);
        addTab(R.string.main_tab_basket, CheckoutFragment.class, null);
        mBadge = mTabHost.getTabWidget().getChildTabViewAt(BASKET_TAB).findViewById(R.id.main_tab_badge);
        notifyBadge(badgeCount);
        new UpdateCartItemsCount(mUserHelper, bootstrapService, this, null).execute();

        if (savedInstanceState == null) {
            handleLaunchIntent();
        }
    }

    private void addTab(int titleRes, Class<? extends Fragment> root, String rootTag) {
        View indicator = getLayoutInflater().inflate(R.layout.main_tab_indicator, mTabHost.getTabWidget(), false);
        TextView title = indicator.findViewById(R.id.main_tab_title);
        title.setText(titleRes);
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFF2E7D32, 0xFF616161}));
        Bundle args = new Bundle();
        if (root != null) {
            args.putString(BaseContainerFragment.ARG_ROOT, root.getName());
        }
        args.putString(BaseContainerFragment.ARG_ROOT_TAG, rootTag);
        String tag = "tab" + (mTabHost.getTabWidget().getTabCount() + 1);
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(indicator), BaseContainerFragment.class, args);
    }

    /**
     * Extras from the splash (push, shortcut, password-recovery and virtual-store keys) go to
     * HomeFragment as the "custom-event-name" broadcast once it exists to receive them; a deep link
     * under "uri" goes to the DeeplinkRouter, whose observers in the tab screens route it.
     */
    private void handleLaunchIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_FROM_LOGIN)) {
            if (intent.getBooleanExtra(EXTRA_FROM_LOGIN, false)) {
                changeTab(3);
            }
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        DeeplinkRouter.parseDeeplink(extras.getString("uri"), null, null);
        // HomeFragment registers its receiver in onCreate, so the extras are sent right after it.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle state) {
                if (f instanceof HomeFragment) {
                    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    LocalBroadcastManager.getInstance(SuppMainActivity.this)
                            .sendBroadcast(new Intent("custom-event-name").putExtras(extras));
                }
            }
        }, true);
    }

    private BaseContainerFragment getContainer(int index) {
        return (BaseContainerFragment) getSupportFragmentManager().findFragmentByTag("tab" + (index + 1));
    }

    /**
     * Selects the tab as a tap would: selecting the current tab again returns it to its root.
     */
    public void clickTab(int index) {
        mTabHost.setCurrentTab(index);
    }

    /**
     * Switches to the tab, keeping the screen it shows.
     */
    public void changeTab(int index) {
        if (mTabHost.getCurrentTab() != index) {
            mTabHost.setCurrentTab(index);
        }
    }

    public void notifyBadge(int count) {
        mBadge.setText(String.valueOf(count));
        mBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the bottom bar when isActive is true and hides it otherwise.
     */
    public void hideBottomBar(boolean isActive) {
        mTabHost.getTabWidget().setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets a Facebook login started from a tab screen finish.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        BaseContainerFragment container = getContainer(mTabHost.getCurrentTab());
        if (container == null || !container.popFragment()) {
            super.onBackPressed();
        }
    }

    /**
     * Tablets: a menu entry opens its list over the left edge.
     */
    @Override
    public void onMenuItemSelected(int selectedMenuItem) {
        Bundle args = new Bundle();
        args.putInt("item", selectedMenuItem);
        MenuDetailFragment fragment = new MenuDetailFragment();
        fragment.setArguments(args);
        findViewById(R.id.main_left_menu).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_left_menu, fragment)
                .commitAllowingStateLoss();
    }

    public void hideLeftMenu() {
        findViewById(R.id.main_left_menu).setVisibility(View.GONE);
    }

    /**
     * Tablets: opens the fragment on the home tab's stack.
     */
    public void replaceHomeFragment(Fragment fragment) {
        changeTab(0);
        BaseContainerFragment home = getContainer(0);
        if (home != null) {
            home.replaceFragment(fragment, true);
        }
    }
}
