/*
 * Hosts the registration screen. It applies the app theme on non-tablet devices and shows a
 * standalone RegisterFragment. It owns a Facebook CallbackManager, exposes it through a getter,
 * and forwards activity results to it.
 */
package com.velberio.supplementler.user;

import android.content.Intent;
import android.os.Bundle;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.facebook.CallbackManager;

public class RegisterActivity2 extends BaseActivity {
    private CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets keep the theme from the manifest; other devices switch to AppTheme before the
        // layout is inflated.
        if (!isTablet()) {
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_register2);
        // Created before the fragment is added, so the fragment can fetch it through
        // getCallbackManager.
        callbackManager = CallbackManager.Factory.create();
        // Only on first creation; after recreation the restored fragment is kept, so no second
        // copy is added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, RegisterFragment.newInstance(false)).commitAllowingStateLoss();
        }
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so Facebook login responses reach callbacks registered on this manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
