/*
 * Runs the login screen for email and password and for Facebook sign-in, either embedded in
 * another screen or as the content of its own activity. The listeners check the input, then
 * handleLogin passes the credentials and the token held before login to LoginPresenter, which
 * answers through onLoginSuccess, onFacebookLogin or onError. afterLogin turns the returned
 * MobileUser into a stored User, and onLogin refreshes the cart count. When that refresh
 * completes, carts are merged, the new token is saved and the screen leaves. mIsInFragment decides
 * throughout whether leaving means replacing this fragment or finishing the host activity.
 */
package com.velberio.supplementler.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.UpdateCartItemsCount;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel;
import com.velberio.supplementler.droidlib.security.User;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.helpers.CustomEditText;
import com.velberio.supplementler.helpers.EuroMessageWrapper;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.util.Constants;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import euromobileandroid.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class LoginSiteFragment extends BaseFragment implements LoginPresenter.LoginCallback {

    /**
     * Bundle key for the embedded flag that onCreate copies into mIsInFragment; when it is true
     * the app bar is hidden.
     */
    private static final String KEY_APP_BAR_VISIBLE = "APP_BAR_VISIBLE";
    Button loginButton;
    EditText edt_pass;
    CustomEditText edt_mail;
    FrameLayout btn_facebook_login;
    private LoginPresenter mPresenter;
    private String mEmail;
    /**
     * Token that was current when the view was built; both presenter authenticate calls receive it
     * along with the new credentials.
     */
    private String mOldToken;
    private String mAuthToken;
    /**
     * Defaults to true, so a fragment created without arguments behaves as embedded.
     */
    private boolean mIsInFragment = true;
    private String mFacebookId;
    private String mFacebookAccessToken;
    private MobileUser loginResponse;
    /**
     * Only the value "comment" changes behaviour: after login the activity then finishes with
     * result code 1003 instead of a plain finish.
     */
    private String cameFrom = "";
    private OnRememberMeClickListener mRememberMeClickListener;

    /**
     * Stores both values in the arguments bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static LoginSiteFragment newInstance(boolean isInFragment, String cameFrom) {
        LoginSiteFragment fragment = new LoginSiteFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_APP_BAR_VISIBLE, isInFragment);
        args.putString(Constants.KEY_CAME_FROM, cameFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsInFragment = getArguments().getBoolean(KEY_APP_BAR_VISIBLE, true);
            cameFrom = getArguments().getString(Constants.KEY_CAME_FROM, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginsite_layout, container, false);
        // Clears the Visilabs identity each time the view is built; afterLogin logs it in again
        // with the returned email.
        VisilabsWrapper.logOut();
        // Read once per view creation, so handleLogin keeps sending this value even if the stored
        // token changes later.
        mOldToken = mUserHelper.getToken();

        loginButton = view.findViewById(R.id.loginButton);
        Button btnRegister = view.findViewById(R.id.btn_register);

        // Embedded, registration replaces this fragment. Standalone, RegisterActivity2 is started
        // with request code 10001, and onActivityResult finishes this activity when it returns
        // RESULT_OK.
        btnRegister.setOnClickListener(v -> {
            if (mIsInFragment) {
                replaceFragment(new RegisterFragment(), null);
            } else {
                startActivityForResult(new Intent(mActivity, RegisterActivity2.class), 10001);
            }
        });
        btn_facebook_login = view.findViewById(R.id.btn_facebook_login);
        edt_mail = view.findViewById(R.id.edt_mail);
        edt_pass = view.findViewById(R.id.edt_pass);
        loginButton.setOnClickListener(v -> {
            // Checks run from most to least missing input, so each case gets one message. An email
            // that fails the format check is rejected here, as on the keyboard paths.
            if (!UserHelper.isEmailValid(edt_mail.getText().toString()) && edt_mail.getText().toString().isEmpty() && edt_pass.getText().toString().isEmpty()) {
                ShowCrouton(
                        "Lütfen e-posta adresi ve şifrenizi giriniz", true);
            } else if (!UserHelper.isEmailValid(edt_mail.getText().toString()) || edt_mail.getText().toString().isEmpty()) {
                ShowCrouton(
                        "Lütfen e-posta adresinizi giriniz", true);
            } else if (edt_pass.getText().toString().isEmpty()) {
                ShowCrouton(
                        "Lütfen şifrenizi giriniz", true);
            } else {
                handleLogin(null, false, null, null);
            }
        });
        // Handles a hardware Enter key only on ACTION_DOWN, so one press starts one login, and
        // returns true to consume the key.
        edt_pass.setOnKeyListener((v, keyCode, event) -> {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // While the login button is disabled, the key is left to default handling and no
                // login starts.
                if (!loginButton.isEnabled()) {
                    return false;
                }
                // Login starts only when the email is valid and non-empty and the password is
                // non-empty; any other case shows one combined message.
                if (!(!UserHelper.isEmailValid(edt_mail.getText()
                        .toString()) || edt_mail.getText()
                        .toString()
                        .isEmpty() || edt_pass.getText()
                        .toString()
                        .isEmpty())) {
                    handleLogin(null, false, null, null);
                } else {
                    ShowCrouton("Lütfen e-mail ve şifrenizi girin.",
                            true); // Please enter email and password.
                }
                return true;
            }
            return false;
        });
        // Soft-keyboard Done action, with the same validation and the same combined message as the
        // Enter-key path.
        edt_pass.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!loginButton.isEnabled()) {
                    return false;
                }
                if (!UserHelper.isEmailValid(edt_mail.getText().toString()) || edt_mail.getText().toString().isEmpty() || edt_pass.getText().toString().isEmpty()) {
                    ShowCrouton("Lütfen e-mail ve şifrenizi girin.", true); // Please enter email and password.
                } else {
                    handleLogin(null, false, null, null);
                }
                return true;
            }
            return false;
        });
        TextView remPass = view.findViewById(R.id.txt_remember_pass);
        // Standalone, the click is forwarded to the host activity, and only when onAttach found
        // that the host implements OnRememberMeClickListener.
        remPass.setOnClickListener(v -> {
            if (mIsInFragment) {
                replaceFragment(new RememberPasswordFragment(), null);
            } else {
                if (mRememberMeClickListener != null) {
                    mRememberMeClickListener.onRememberMeClicked();
                }
            }
        });
        FrameLayout appbar = view.findViewById(R.id.layout_top);
        // Embedded, the app bar is hidden; standalone, tapping it finishes the host activity.
        if (mIsInFragment) {
            appbar.setVisibility(View.GONE);
        } else {
            appbar.setOnClickListener(v -> getActivity().finish());
        }
        setupFb();

        ImageView imgSuppLogo = view.findViewById(R.id.img_supp_logo);
        imgSuppLogo.setOnClickListener(v -> showAppInfoDialog());

        mPresenter = new LoginPresenter(this);
        return view;
    }

    /**
     * Wires the Facebook button and registers the login result callback on the host activity's
     * CallbackManager.
     */
    private void setupFb() {
        btn_facebook_login.setOnClickListener(view -> {
            // With an existing Facebook token, its granted permissions are deleted through the
            // Graph API first; the session is then cleared and a fresh login asks for email and
            // public_profile.
            if (AccessToken.getCurrentAccessToken() != null) {
                new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, response -> {
                    AccessToken.setCurrentAccessToken(null);
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
                }).executeAsync();
            } else {
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
            }
        });
        // The CallbackManager belongs to the host. Only SuppMainActivity and LoginActivity2 supply
        // one; under any other host no callback is registered and this fragment never receives
        // Facebook results.
        CallbackManager callbackManager = null;
        if (getActivity() instanceof SuppMainActivity) {
            callbackManager = ((SuppMainActivity) getActivity()).getCallbackManager();
        } else if (getActivity() instanceof LoginActivity2) {
            callbackManager = ((LoginActivity2) getActivity()).getCallbackManager();
        }
        if (callbackManager != null) {
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // mFacebookId is read later: afterLogin marks the user as a Facebook login
                    // when it is non-null and passes it to EuroMessageWrapper.
                    mFacebookAccessToken = loginResult.getAccessToken().getToken();
                    mFacebookId = loginResult.getAccessToken().getUserId();
                    // The presenter receives the old token and the Facebook token.
                    handleLogin(null, true, mFacebookAccessToken, mFacebookId);
                    FirebaseEventHelper.Companion.userFacebookLogin(true, false, mFacebookAccessToken, null);
                }

                @Override
                public void onCancel() {
                    FirebaseEventHelper.Companion.userFacebookLogin(false, true, null, null);
                }

                @Override
                public void onError(FacebookException exception) {
                    FirebaseEventHelper.Companion.userFacebookLogin(false, false, null, exception.getMessage());
                }
            });
        }
    }

    /**
     * Both current-user slots are emptied before the request, so no user is current until
     * afterLogin stores the new one.
     */
    public void handleLogin(View v, boolean isFbLogin, String fbToken, String fbId) {
        mUserHelper.setCurrentUser(null);
        mUserHelper.setCurrentMobileUser(null);

        // The email is taken from the field even on the Facebook path, where it may be empty;
        // onLogin receives this value.
        mEmail = edt_mail.getText().toString();
        String password = edt_pass.getText().toString();
        mUserHelper.setCurrentUser(null);
        mUserHelper.setCurrentMobileUser(null);
        if (isFbLogin) {
            mPresenter.authenticateWithFacebook(mOldToken, fbToken);
        } else {
            mPresenter.authenticate(mOldToken, mEmail, password);
        }
    }

    /**
     * Registration results are not used on this screen.
     */
    @Override
    public void onRegister(MobileUser mobileUser) {

    }

    @Override
    public void onRegisterWithOTP(SignupOTPResponseModel responseModel) {
        // nothing to do here
    }

    @Override
    public void onLoginSuccess(MobileUser mobileUser) {
        afterLogin(mobileUser);
        FirebaseEventHelper.Companion.userLogin(mobileUser, "E-mail");
    }

    @Override
    public void onFacebookLogin(MobileUser mobileUser) {
        afterLogin(mobileUser);
        FirebaseEventHelper.Companion.userLogin(mobileUser, "Facebook");
    }

    /**
     * Takes the token right away but builds the session inside a Runnable posted to a Handler on
     * the calling thread's looper, so it runs after the current callback returns.
     */
    private void afterLogin(MobileUser loginResponse) {

        mAuthToken = loginResponse.getMobileToken();
        this.loginResponse = loginResponse;

        new Handler().post(() -> {
                    // A null or empty token counts as a failed login: both user slots are cleared
                    // instead of stored.
                    if (mAuthToken != null && mAuthToken.length() > 0) {

                        mUserHelper.setCurrentMobileUser(this.loginResponse);

                        User user = new User();
                        VisilabsWrapper.login(this.loginResponse.getEmail());
                        user.setFirstName(this.loginResponse.getName());
                        user.setDisplayName(this.loginResponse.getName());
                        user.setUserName(this.loginResponse.getEmail());
                        user.setUserId(String.valueOf(this.loginResponse.getId()));
                        user.setMobileToken(mAuthToken);
                        user.setProvider("SiteLogin");
                        user.setProviderDisplayName("SiteLogin");
                        user.setFbLogin(mFacebookId != null);
                        user.setCreateTokenTime();

                        // Attributes override the name taken from getName; for example, a
                        // FirstName entry replaces the first name set just above. Entries with a
                        // null key or value are skipped.
                        List<GenericKeyValue> keyValueList = loginResponse.getAttributes();
                        for (int i = 0; i < keyValueList.size(); i++) {
                            GenericKeyValue keyValue = keyValueList.get(i);
                            if (keyValue != null && keyValue.getKey() != null && keyValue.getValue() != null) {
                                if (keyValue.getKey().equals("FirstName")) {
                                    user.setFirstName(keyValue.getValue());
                                }
                                if (keyValue.getKey().equals("LastName")) {
                                    user.setLastName(keyValue.getValue());
                                }
                                if (keyValue.getKey().equals("DateOfBirth")) {
                                    user.setDateOfBirth(keyValue.getValue());
                                }
                                if (keyValue.getKey().equals("Gender")) {
                                    String genderValue = keyValue.getValue();
                                    // Gender "M", or any value containing "Erkek", is stored as
                                    // "Erkek"; any other value, such as "F", is stored as "Kadın".
                                    if (genderValue.equals("M") || genderValue.contains("Erkek"))
                                        user.setGender("Erkek");
                                    else user.setGender("Kadın");
                                }
                            }
                        }

                        // The user is stored only after every attribute is applied, so readers
                        // never see a partly filled user.
                        mUserHelper.setCurrentUser(user);

                        // Passes an empty string as the Facebook id for email logins.
                        EuroMessageWrapper.setInfo(getActivity(), this.loginResponse.getEmail(), mFacebookId == null ? "" : mFacebookId);

                        onLogin(mEmail, mAuthToken, mFacebookAccessToken);

                        String deviceId = Utils.getDeviceId(mActivity);
                        Log.d("deviceIDDD", deviceId);

                    } else {
                        mUserHelper.setCurrentUser(null);
                        mUserHelper.setCurrentMobileUser(null);
                    }
                }
        );
    }

    /**
     * Shows the server message, clears the analytics identity and empties only the password field;
     * the email is kept for a retry.
     */
    @Override
    public void onError(SupError error) {
        ShowCrouton(error.getMessage(), true);
        VisilabsWrapper.logOut();
        edt_pass.setText(null, TextView.BufferType.EDITABLE);
    }

    /**
     * Starts the cart refresh, reports first-login data once, and on SuppMainActivity starts the
     * rating timer at 90 * 1000 = 90000 ms.
     */
    public void onLogin(final String email, final String authToken, final String fbToken) {
        callCartUpdateService(email, authToken, fbToken);

        // The flag is set before the report is sent, so later logins skip this block even if the
        // report fails.
        if (!sharedPreference.isFirstLogin()) {
            sharedPreference.setFirstLogin();
            String firstTime = sharedPreference.getFirstOpenAppTime();
            String lastTime = sharedPreference.getOpenAppTime();
            String deviceId = Utils.getDeviceId(mActivity);
            String device = Utils.getDeviceName();

            mPresenter.updateAppFirstLoginData(firstTime, lastTime, deviceId, device);
        }

        if (getActivity() instanceof SuppMainActivity) {
            ((SuppMainActivity) mActivity).startTimerAppRating(90 * 1000L);
        }
    }

    /**
     * Every post-login step, including navigation, runs in the completion callback of
     * UpdateCartItemsCount, after the cart count request finishes.
     */
    private void callCartUpdateService(final String email, final String authToken, final String fbToken) {
        UpdateCartItemsCount updateCartItemsCount = new UpdateCartItemsCount(mUserHelper, bootstrapService, mActivity, () -> {
            // The cast throws under a host other than SuppMainActivity; the exception is swallowed
            // so the remaining steps still run.
            try {
                ((SuppMainActivity) mActivity).notifyBadge(SuppMainActivity.badgeCount);
            } catch (Exception ignored) {
            }
            // Gets the previously saved token before saveAuthToken overwrites it on the next line;
            // swapping these steps would merge the new token with itself.
            mPresenter.mergeCarts(authToken, sharedPreference.getAuthToken());
            sharedPreference.saveAuthToken(authToken);
            sharedPreference.setAuthorizationStatus(true);
            sharedPreference.saveAuthTokenTime();
            EuroMessageWrapper.setInfo(getActivity(), email, fbToken);
            String userDisplayName = "";
            if (mUserHelper != null && mUserHelper.getCurrentMobileUser() != null)
                userDisplayName = mUserHelper.getCurrentMobileUser().getUserDisplayName();
            // Falls back to an empty display name when no mobile user is stored.
            ShowCrouton(mActivity.getString(R.string.login_msg, userDisplayName), false);
            closeKeyboard();
            if (mIsInFragment) {
                replaceFragment(new UserFragment(), false, null);
            } else {
                if ("comment".equals(cameFrom)) {
                    finishActivityWithResultCode(1003);
                } else {
                    finishActivity();
                }
            }

        });
        updateCartItemsCount.execute();
    }

    /**
     * Hides the soft keyboard only when some view has focus, since the window token is taken from
     * that view.
     */
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getWindow()
                    .getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * Only RESULT_OK is handled: 1003 is passed on to this activity's caller, 10001 (registration)
     * finishes the activity, and other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    finishActivityWithResultCode(1003);
                    break;
                case 10001:
                    finishActivity();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a user is already current on return to an embedded screen, the profile fragment
        // replaces the login form.
        if (mUserHelper.getCurrentUser() != null && mIsInFragment) {
            replaceFragment(new UserFragment(), false, null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements the interface; onDetach drops it so
        // the fragment no longer holds the activity.
        if (context instanceof OnRememberMeClickListener) {
            mRememberMeClickListener = (OnRememberMeClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRememberMeClickListener = null;
    }

    /**
     * Implemented by host activities that show password recovery themselves when the fragment is
     * standalone.
     */
    interface OnRememberMeClickListener {
        void onRememberMeClicked();
    }

}
