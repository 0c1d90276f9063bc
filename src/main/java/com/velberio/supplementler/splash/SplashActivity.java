/*
 * Runs the launch screen. It first handles any push-message or carousel link in the launch intent,
 * then shows either a full-screen special image or the animated logo, and starts authentication
 * once the network is reachable. Authentication goes through SplashPresenter: a stored token leads
 * to a customer fetch, otherwise a new token is requested. Either way ConfigPresenter fetches the
 * remote config, which is written to shared preferences. When the presenter finishes its preload
 * chain it calls onStartMainActivity, which runs the version check and then opens the store page,
 * the welcome screen or the main screen, carrying over the launch extras and URI.
 */
package com.velberio.supplementler.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ConfigCallback;
import com.velberio.supplementler.base.ConfigPresenter;
import com.velberio.supplementler.base.NetworkConnectionTryAgainListener;
import com.velberio.supplementler.base.NetworkErrorBottomSheetDialog;
import com.velberio.supplementler.base.RemoteConfigManager;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.criteo.CriteoManager;
import com.velberio.supplementler.droidlib.security.User;
import com.velberio.supplementler.droidlib.utils.UIUtils;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.helpers.EuroMessageWrapper;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VirtualStoreManager;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.helpers.WelcomeActivity;
import com.velberio.supplementler.network.coreapi.ForceUpdateResponse;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.service.Config;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.velberio.supplementler.util.RemoteConfig;
import com.google.firebase.Timestamp;

import euromsg.com.euromobileandroid.EuroMobileManager;
import euromsg.com.euromobileandroid.model.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Splash Page
 * Call webservice to use VisilabsAPI and get token.
 */

public class SplashActivity extends BaseActivity implements SplashPresenter.SplashCallback, ConfigCallback {

    /**
     * Shared-preference keys written by onGetConfigs; they are public so other screens can read
     * the same flags under the same names.
     */
    public static final String IS_NEW_PRODUCT_DETAIL_ACTIVE = "is_new_product_detail_active";
    public static final String EMAIL_VERIFICATION_REWARD_AMOUNT = "emailVerificationRewardAmount";
    public static final String EMAIL_VERIFICATION_REWARDS_POINTS = "emailVerificationRewardPoints";
    public static final String IS_AOK_ENABLED = "is_aok_enabled";
    public static final String SHOW_FACEBOOK_COMMENTS = "show_facebook_comments";
    public static final String SHOW_FACEBOOK_LOGIN_BUTTON = "show_facebook_login_button";
    public static final String IS_OTP_ENABLED = "otpEnabledAnd";

    public static final String FCM_TOKEN = "fcm_token";
    /**
     * Latest mobile token. getToken sets it from preferences, onGetToken from a fresh auth
     * response and setUserData from the customer record.
     */
    String authToken;
    private SplashPresenter mPresenter;
    private ConfigPresenter mConfigPresenter;
    /**
     * The listener and the dialog are kept as fields so the retry lambda can dismiss the same
     * dialog instance it was created for.
     */
    NetworkConnectionTryAgainListener networkConnectionTryAgainListener;
    NetworkErrorBottomSheetDialog networkErrorBottomSheetDialog;
    // DeepL
    String[] singleDeepLinkArr = {"productId", "keywords", "categoryId", "filterSpecsList",
            "filter", "cart", "landingPage"};
    String key = null, value = null;
    /**
     * Created while the activity is constructed on the main thread, so delayed runnables posted
     * here run on the UI thread.
     */
    Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics API and the remote-config singleton are prepared before the intent is
        // handled; the getInstance result is discarded and the call is made only for its side
        // effect.
        VisilabsWrapper.CreateAPI(this);
        RemoteConfigManager.getInstance();
        // Dynamic shortcuts are published again on every launch and replace any existing ones.
        this.initShortcut();

        Intent launchIntent = getIntent();
        RemoteConfig.INSTANCE.fetchConfig();

        // A serialized "message" extra marks a push-notification open. Its URL is routed as a deep
        // link, and an open event is reported. If no message manager instance exists yet, one is
        // first initialized with the application context.
        if (launchIntent != null && launchIntent.getExtras() != null) {
            Message item = (Message) getIntent().getExtras().getSerializable("message");
            if (item != null) {
                DeeplinkRouter.parseDeeplink(item.getUrl(), null, null);
                CriteoManager.sendDeepLink(getIntent().getData());
                if (EuroMobileManager.getInstance() == null) {
                    EuroMobileManager en = EuroMobileManager.init(
                            getString(R.string.euro_message_app_alias),
                            "euromsg-huawei",
                            this.getApplicationContext());
                    en.sendOpenRequest(item);
                } else {
                    EuroMobileManager.getInstance().sendOpenRequest(item);
                }
            } else {
                // Without a message, a carousel click URL is opened with ACTION_VIEW in a new task
                // if it is present and non-empty. Any failure to parse or start it is only logged,
                // and the splash flow continues.
                String cimUrl = launchIntent.getExtras().getString("CarouselItemClickedUrl");
                if (cimUrl != null && !cimUrl.equals("")) {
                    try {
                        final Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse(cimUrl));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        //End DeepL
        mPresenter = new SplashPresenter(this);
        // Both presenters must exist before getToken runs, because their results come back to this
        // activity through the callback interfaces.
        mConfigPresenter = new ConfigPresenter(this);
        sharedPreference.saveFirstOpenAppTime();

        setContentView(R.layout.splash);
        ImageView ivSplashLogo = findViewById(R.id.splashLogo);
        ImageView ivGif = findViewById(R.id.img);
        Date c = new Date();
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime(c);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        boolean isTodaySpecial;
        // The special splash shows only during January and February of 2024.
        if (cal.get(Calendar.YEAR) == 2024
                && (cal.get(Calendar.MONTH) == Calendar.FEBRUARY || cal.get(Calendar.MONTH) == Calendar.JANUARY)) {
            isTodaySpecial = true;
        } else {
            isTodaySpecial = false;
        }
        // The vit flavor in the special period hides the logo and GIF and shows the splash
        // drawable with the status and navigation bars hidden. Every other case shows the animated
        // logo with the legacy fullscreen window flag.
        if ("vit".equals(SuppApplication.VIT_FLAVOR) && isTodaySpecial) {
            ImageView splashImage = findViewById(R.id.splashImage);
            ivSplashLogo.setVisibility(View.INVISIBLE);
            splashImage.setImageResource(R.drawable.splash);
            ivGif.setVisibility(View.INVISIBLE);
            // Set fullscreen mode
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            // The window is first laid out edge to edge, so once the bars are hidden the image
            // also covers the space they used.
            WindowInsetsControllerCompat windowInsetsController =
                    new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            // Hide the status bar and the navigation bar
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            ivSplashLogo.setVisibility(View.VISIBLE);
            ivGif.setVisibility(View.VISIBLE);
            playGif(ivGif);
            //Set full screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // internet is not connected, show information bottom sheet
        if (!UIUtils.isNetworkConnected(getApplicationContext())) {
            // Offline, authentication does not start here; it waits for the retry action of the
            // bottom sheet.
            showNetworkError();
        } else {
            if ("vit".equals(SuppApplication.VIT_FLAVOR) && isTodaySpecial) {
                // The special splash stays visible for one second before authentication starts;
                // the delayed call runs on the main thread through splashHandler.
                Runnable runnable = this::getToken;
                splashHandler.postDelayed(runnable, 1000);
            } else {
                getToken();
            }

        }

        FirebaseEventHelper.Companion.userAppStart();
        // Stores the current time in whole epoch seconds under the home page update key.
        long nowSeconds = Timestamp.now().getSeconds();
        sharedPreference.setLong("HOME_PAGE_UPDATE_TIME", nowSeconds);
    }

    /**
     * Shows a bottom sheet that cannot be cancelled. Its retry action checks connectivity again,
     * and only when connected does it start getToken and dismiss the sheet, so a retry while still
     * offline leaves the sheet open.
     */
    private void showNetworkError() {
        networkConnectionTryAgainListener = () -> {
            if (UIUtils.isNetworkConnected(SplashActivity.this)) {
                getToken();
                networkErrorBottomSheetDialog.dismiss();
            }
        };
        networkErrorBottomSheetDialog =
                new NetworkErrorBottomSheetDialog(networkConnectionTryAgainListener);
        networkErrorBottomSheetDialog.setCancelable(false);
        networkErrorBottomSheetDialog
                .show(getSupportFragmentManager(), "Network Error BottomSheet");
    }

    /**
     * On each resume, if the message manager recognizes the intent as a notification, the message
     * URL is routed as a deep link again. A notification launch is therefore routed both in
     * onCreate and here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getExtras() != null) {
            Message item;
            if (EuroMobileManager.getInstance() != null
                    && EuroMobileManager.getInstance().getNotification(getIntent()) != null) {
                item = (Message) getIntent().getExtras().getSerializable("message");
                //Notification Open Event
                String url = item.getUrl();
                DeeplinkRouter.parseDeeplink(url, null, null);
            }
        }
    }


    /**
     * Sends the installed version name to the update check. If the package info cannot be read,
     * the check is skipped and navigation continues directly.
     */
    private void checkForceUpdate() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // String concatenation turns a null version name into the text "null" instead of
            // passing null.
            mPresenter.checkAppUpdate("" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            callCartUpdateService();
        }
    }

    /**
     * With the force flag set, a dialog is shown with two labels and two handlers. The update
     * handler opens the store app's details page, falls back to the web store page if no activity
     * handles the store URI, and then finishes. The dismiss handler finishes when the response's
     * recommend-update flag is true and otherwise continues. Without the force flag, navigation
     * continues at once.
     */
    @Override
    public void onCheckAppUpdate(ForceUpdateResponse data) {
        final boolean willForceUpdate = data.getForceUpdate();
        final boolean isUpdateMandatory = data.getRecommendUpdate();
        String message = data.getMessage();
        if (willForceUpdate) {
            // Both handlers are created on the main thread, so their handleMessage runs on the UI
            // thread and may start activities and call finish.
            Handler updateHandler = new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    final String appPackageName = getPackageName(); // package name of the app
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    finish();
                }
            };

            Handler dismissHandler = new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    if (isUpdateMandatory) {
                        //Close the app if update is mandatory
                        finish();
                    } else {
                        callCartUpdateService();
                    }
                }
            };
            AppAlertDialog.showMessage(appCompatActivity, null, message, false, "Güncelle", "Hayır", updateHandler, dismissHandler);
        } else {
            callCartUpdateService();
        }
    }

    @Override
    public void onShowLoading() {
    }

    /**
     * Called only after a fresh, non-empty token is issued. On first open with a known mobile
     * user, an install event is sent with that user's id. The token is then persisted and the
     * config fetch starts, while the presenter continues its own preload chain in parallel.
     */
    @Override
    public void onGetToken(String token) {
        if (sharedPreference.isFirstOpenApp() && mUserHelper.getCurrentMobileUser() != null) {
            VisilabsWrapper.sendAppInstallEvent(mUserHelper.getCurrentMobileUser().getId());
        }
        sharedPreference.saveAuthToken(token);
        authToken = token;
        mConfigPresenter.getAllConfig();
    }


    /**
     * A null customer means the stored token yielded no user, so a new token is requested with an
     * empty auth request.
     */
    @Override
    public void onGetMobileUser(MobileUser data) {
        if (data != null) {
            setUserData(data);
        } else {
            mPresenter.getToken();
        }

    }

    /**
     * Reached at the end of the presenter's preload chain; the version check always comes before
     * any navigation.
     */
    @Override
    public void onStartMainActivity() {
        checkForceUpdate();
    }

    /**
     * A stored token is reused: it is set on the user helper, and then the customer fetch and the
     * config fetch run side by side without waiting for each other. Without a stored token, the
     * presenter authenticates first, and onGetToken starts the config fetch later.
     */
    private void getToken() {
        if (sharedPreference.getAuthToken() != null) {
            authToken = sharedPreference.getAuthToken();
            mUserHelper.setToken(authToken);
            mPresenter.getCustomer();
            mConfigPresenter.getAllConfig();
        } else {
            mPresenter.getToken();
        }
    }

    /**
     * Stores the mobile user as the current user if the user is authorized
     * and has a mobile token.
     */
    private void setUserData(MobileUser data) {
        // Only when the session is authorized and the customer has a non-empty token is the user
        // copied. Name and email fill the base fields. The attribute list can then override the
        // first name and add last name, birth date and gender. Entries that are null or have a
        // null key or value are skipped.
        authToken = data == null ? "" : data.getMobileToken();
        if (sharedPreference.isAuthorized()) {
            if (authToken != null && authToken.length() > 0) {
                mUserHelper.setCurrentMobileUser(data);
                User user = new User();
                user.setFirstName(data.getName());
                user.setDisplayName(data.getName());
                user.setUserName(data.getEmail());
                user.setUserId(String.valueOf(data.getId()));
                user.setMobileToken(authToken);
                user.setProvider("SiteLogin");
                user.setProviderDisplayName("SiteLogin");
                user.setFbLogin(false);
                user.setCreateTokenTime();
                List<GenericKeyValue> OptionList = data.getAttributes();
                for (int i = 0; i < OptionList.size(); i++) {
                    GenericKeyValue option = OptionList.get(i);
                    if (option != null) {
                        if (option.getKey() != null && option.getValue() != null) {
                            if (option.getKey().equals("FirstName")) {
                                user.setFirstName(option.getValue());
                            }
                            if (option.getKey().equals("LastName")) {
                                user.setLastName(option.getValue());
                            }
                            if (option.getKey().equals("DateOfBirth")) {
                                user.setDateOfBirth(option.getValue());
                            }
                            if (option.getKey().equals("Gender")) {
                                // Gender "M" maps to Erkek; any other non-null value, including
                                // lowercase "m", maps to Kadın.
                                if (option.getValue().equals("M"))
                                    user.setGender("Erkek");
                                else
                                    user.setGender("Kadın");
                            }
                        }
                    }
                }
                mUserHelper.setCurrentUser(user);
                VisilabsWrapper.login(data.getEmail());
                EuroMessageWrapper.setInfo(this, data.getEmail(), "");
            }
        }
    }

    /**
     * Opens the welcome page on first launch, otherwise the main page
     * with the incoming extras and deep link.
     */

    private void callCartUpdateService() {
        // On first open the welcome screen replaces the splash. Otherwise the main screen starts
        // in a cleared new task, so back does not return here. The launch extras are forwarded,
        // and only when there are none is a virtual store link turned into an id extra.
        if (sharedPreference.isFirstOpenApp() && !"vit".equals(SuppApplication.FIT_FLAVOR)) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            this.startActivity(intent);
            finish();
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                extras = handleDetectVirtualStore();
            }
            Intent intent = new Intent(SplashActivity.this, SuppMainActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // The launch URI is forwarded as the string extra "uri" and reported to the deep link
            // tracker, whether or not it was a virtual store link.
            if (getIntent().getData() != null) {
                intent.putExtra("uri", getIntent().getData().toString());
                CriteoManager.sendDeepLink(getIntent().getData());
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Returns null unless the launch URI is a virtual store link. In that case the bundle holds
     * the parsed product id under "id", and the parsed store id is set on the manager. A home link
     * only logs a QR event, using an empty string when vsId is missing.
     */
    private Bundle handleDetectVirtualStore() {
        Bundle extras = null;
        Intent intent = getIntent();
        if (intent != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            if (VirtualStoreManager.getInstance().isHomeLink(uri)) {
                String vsId = uri.getQueryParameter("vsId");
                if(vsId == null) {
                    vsId = "";
                }
                FirebaseEventHelper.Companion.trackQrFromDeeplink("home",vsId);
            } else if (VirtualStoreManager.getInstance().isVirtualStoreLink(uri.toString())) {
                extras = new Bundle();
                String virtualProductId = VirtualStoreManager.getInstance().
                        parseProductId(uri.toString());
                String storeId = VirtualStoreManager.getInstance().
                        parseStoreId(uri.toString());
                extras.putString("id", virtualProductId);
                VirtualStoreManager.getInstance().setStoreId(storeId);

            }
        }
        return extras;
    }


    private void initShortcut() {
        // ShortcutManager exists only from API 25, so older devices get no shortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            createShorcut();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void createShorcut() {

        // Publishes three dynamic shortcuts: search, orders and customer service. Each one
        // relaunches this activity.
        final ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcutList = new ArrayList<>();
        shortcutList.add(createShortcutItem("shortcut_search", "search",
                "shortcut_search", "Ürün Ara", R.drawable.icn_shortcut_search));
        shortcutList.add(createShortcutItem("shortcut_myorders", "myorders",
                "shortcut_myorders", "Siparişlerim", R.drawable.icn_shortcut_order));
        shortcutList.add(createShortcutItem("shortcut_call", "call",
                "shortcut_call", "Müşteri Hizmetleri", R.drawable.icn_shortcut_call_center));
        shortcutManager.setDynamicShortcuts(shortcutList);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private ShortcutInfo createShortcutItem(String item, String operation,
                                            String shortcutId,
                                            String shortText, int icon) {
        // Each shortcut intent puts the item name as the extra key and the operation as its value.
        // For example, shortcut_search carries search. Because the launch extras are non-null,
        // callCartUpdateService forwards them to the main screen, unless this is the first open.
        Intent shortcutIntent = new Intent(getApplicationContext(), SplashActivity.class);
        shortcutIntent.putExtra(item, operation);
        shortcutIntent.setAction(Intent.ACTION_VIEW);

        return new ShortcutInfo.Builder(this, shortcutId)
                .setIntent(shortcutIntent)
                .setLongLabel(shortText)
                .setShortLabel(shortText)
                .setIcon(Icon.createWithResource(this, icon))
                .build();
    }


    @Override
    public void onGetConfigs(Config configs) {
        // Nullable flags are stored only when present, so a missing value keeps the previous
        // preference. The two reward strings are always written as received, and the OTP flag
        // falls back to false when missing.
        if (configs.isNewProductDetailActive() != null) {
            sharedPreference.setBoolean(IS_NEW_PRODUCT_DETAIL_ACTIVE, configs.isNewProductDetailActive());
        }
        if (configs.getShowFacebookComments() != null) {
            sharedPreference.setBoolean(SHOW_FACEBOOK_COMMENTS, configs.getShowFacebookComments());
        }
        if (configs.getAokEnabled() != null) {
            sharedPreference.setBoolean(IS_AOK_ENABLED, configs.getAokEnabled());
        }

        if (configs.getShowFacebookComments() != null) {
            sharedPreference.setBoolean(SHOW_FACEBOOK_COMMENTS, configs.getShowFacebookComments());
        }

        if (configs.getShowFacebookLoginButton() != null) {
            sharedPreference.setBoolean(SHOW_FACEBOOK_LOGIN_BUTTON, configs.getShowFacebookLoginButton());
        }

        sharedPreference.setString(EMAIL_VERIFICATION_REWARDS_POINTS, configs.getEmailVerificationRewardPoints());
        sharedPreference.setString(EMAIL_VERIFICATION_REWARD_AMOUNT, configs.getEmailVerificationRewardAmount());
        sharedPreference.setBoolean(IS_OTP_ENABLED, configs.getOtpEnabled() != null ? configs.getOtpEnabled() : false);

    }

}
