/*
 * Application entry point that, on creation, loads the saved base URL, starts the Adjust
 * attribution SDK, builds the Dagger network component against that URL, loads native libraries
 * through SoLoader, registers with the EuroMessage push service, and initialises the virtual store
 * manager. Several values are held in static fields so code without a Context can reach them.
 * initDagger is public, so the component can be rebuilt for a different base URL, and each rebuild
 * injects this object again.
 */
package com.velberio.supplementler.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.velberio.supplementler.R;
import com.velberio.supplementler.dagger.AppModule;
import com.velberio.supplementler.dagger.DaggerNetComponent;
import com.velberio.supplementler.dagger.NetComponent;
import com.velberio.supplementler.dagger.NetModule;
import com.velberio.supplementler.network.coreapi.GetProductDto;
import com.velberio.supplementler.util.SharedPreference;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.facebook.soloader.SoLoader;
import com.google.firebase.messaging.FirebaseMessaging;

import euromsg.com.euromobileandroid.EuroMobileManager;

import javax.inject.Inject;

public class SuppApplication extends MultiDexApplication {
    public static String VIT_FLAVOR = "vit";
    public static String FIT_FLAVOR = "fit";
    public static String SUPP_FLAVOR = "supp";
    private static final String PUSH_SENDER_ID = "YOUR_PUSH_SENDER_ID";
    private static EuroMobileManager euroMobileManager;
    /**
     * Set in onCreate; getContext returns null before that.
     */
    public static Context mContext;
    public static boolean NEED_TO_OPEN_ORDER_DETAIL = false;
    /**
     * Empty until onCreate copies the base URL from SharedPreference.
     */
    public static String BASE_URL = "";
    public static String deeplinkParam;
    public static GetProductDto deeplinkGetProductDto;

    //flipper
    @Inject
    NetworkFlipperPlugin networkFlipperPlugin;

    private final String FIREBASE_APP_ALIAS = "vit_app";
    private final String HUAWEI_APP_ALIAS = "euromsg-huawei";
    private NetComponent mNetComponent;
    private SharedPreference sharedPreference;
    private String errorMessage;

    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }

    /**
     * Read-once: returns the stored message and clears it, so a second call returns null until
     * setErrorMessage is called again.
     */
    public String getErrorMessage(){
        String message = this.errorMessage;
        this.errorMessage = null;
        return message;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreference = SharedPreference.getInstance(this);
        // BASE_URL must be loaded before initDagger, since the network module is built with it.
        BASE_URL = sharedPreference.getBaseURL();
        mContext = this;
        initAdjust();
        initDagger(BASE_URL);
        initFlipper();
        initializeEuroMessage();
        VirtualStoreManager.getInstance().init(this);
    }

    private void initFlipper() {
        SoLoader.init(this, /* native exopackage */ false);
    }

    private void initializeEuroMessage() {
        euroMobileManager = EuroMobileManager.init(getString(R.string.euro_message_app_alias), HUAWEI_APP_ALIAS, this);

        euroMobileManager.registerToFCM(getBaseContext());
        euroMobileManager.setPushIntent("euromobileandroid.splash.SplashActivity", this);

        // The current Firebase token is fetched only when checkPlayService reports that Play
        // services are present.
        if (EuroMobileManager.checkPlayService(getApplicationContext())) {
            setExistingFirebaseTokenToEuroMessage();
        }
    }

    private void setExistingFirebaseTokenToEuroMessage() {
        // Runs asynchronously; a failed task is ignored, and on success the token is both
        // subscribed to EuroMessage and kept in VisilabsWrapper.tokenID for other callers.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }

            String firebaseToken = task.getResult();
            euroMobileManager.subscribe(firebaseToken, getApplicationContext());
            VisilabsWrapper.tokenID = firebaseToken;
        });
    }

    public void initDagger(String baseUrl){
        // Each call replaces the previous component, so getNetComponent returns null until the
        // first call from onCreate.
        mNetComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(this,baseUrl))
                .build();
        // Fills the injected networkFlipperPlugin field from the new component.
        getNetComponent().inject(this);
    }

    public NetComponent getNetComponent() {
        return mNetComponent;
    }

    private void initAdjust() {
        String appToken = getString(R.string.adjust_token);
        AdjustConfig config;
        // The production environment is always used, with SDK logging suppressed.
        config = new AdjustConfig(this, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.SUPPRESS);
        Adjust.initSdk(config);
        registerActivityLifecycleCallbacks(new SuppApplication.AdjustLifecycleCallbacks());
    }

    public static Context getContext(){
        return mContext;
    }

    /**
     * Forwards activity resume and pause to Adjust for session tracking; other lifecycle events
     * are ignored.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }
    }
}
