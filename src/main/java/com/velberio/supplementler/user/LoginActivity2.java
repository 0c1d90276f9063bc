/*
 * Login host screen. It shows AuthFragment and swaps in the password reminder on request. On login
 * or sign-up success it either opens the main activity or returns a result code to its caller,
 * depending on the "requestCode" extra, which also steers the back key. Activity results are
 * forwarded to a Facebook CallbackManager that is created here and exposed to the fragments.
 */
package com.velberio.supplementler.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ui.BaseFragmentReplaceActivity;
import com.velberio.supplementler.user.auth.AuthFragment;
import com.velberio.supplementler.user.auth.AuthViewModel;
import com.velberio.supplementler.util.Constants;
import com.facebook.CallbackManager;

public class LoginActivity2 extends BaseFragmentReplaceActivity implements
		LoginSiteFragment.OnRememberMeClickListener {

	private CallbackManager callbackManager;
	private String cameFrom = "";
	private AuthViewModel viewModel;
	/**
	 * Taken from the "requestCode" extra; 0 when the extra is absent.
	 */
	private int requestCode = 0;

	public static final String KEY_GO_TO_ACCOUNT = "GO_TO_ACCOUNT";

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		viewModel = new ViewModelProvider(this).get(AuthViewModel.class);
		requestCode = getIntent().getIntExtra("requestCode", 0);
		// On success, 0 opens the main activity, 1 or 2 set result 1, and any other value sets
		// result 1003. Every case then finishes this activity.
		viewModel.setLoginRegisterSuccessListener(() -> {
			if (requestCode == 0) {
				SuppMainActivity.start(LoginActivity2.this, true);
			} else if (requestCode == 1 || requestCode == 2) {
				setResult(1);
			} else {
				setResult(1003);
			}
			finish();
		});

		// The theme is set before setContentView so the layout inflates with it; this happens only
		// on phones.
		if (!isTablet()) {
			setTheme(R.style.AppTheme);
		}
		setContentView(R.layout.activity_register2);
		callbackManager = CallbackManager.Factory.create();

		if (getIntent().getExtras() != null) {
			cameFrom = getIntent().getExtras().getString(Constants.KEY_CAME_FROM);
		}

		replaceFragment(new AuthFragment());
	}

	public CallbackManager getCallbackManager() {
		return callbackManager;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so callbacks registered with this CallbackManager receive the Facebook login
		// result.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Zero animation resources turn off the transition animation as this activity pauses.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onRememberMeClicked() {
        replaceFragment(new RememberPasswordFragment());
	}

	public void replaceFragment(Fragment fragment) {
		replaceFragment(R.id.container, fragment);
	}

	@Override
	public void onBackPressed() {
		if (requestCode == 1) {
			finishAffinity();
		} else if (requestCode == 2) {
			setResult(2);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected boolean enableFragmentBackStack() {
		return true;
	}
}
