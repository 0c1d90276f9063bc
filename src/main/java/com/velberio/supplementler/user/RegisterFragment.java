/*
 * Drives the sign-up screen. It collects name, surname, e-mail, two passwords, a gender choice and
 * a single consent tick, validates them when the register button is pressed, and hands them to
 * LoginPresenter. The Facebook button instead revokes any existing Facebook session, starts a
 * fresh login and passes the resulting token to the same presenter. The presenter answers through
 * onRegister(MobileUser) or onFacebookLogin, which build the stored User, merge the guest cart
 * into the new session token, save that token and close the screen. Tapping a consent label opens
 * its contract page through UserContractFragment.
 */
package com.velberio.supplementler.user;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel;
import com.velberio.supplementler.droidlib.security.User;
import com.velberio.supplementler.helpers.CustomEditText;
import com.velberio.supplementler.helpers.EditTextWatcher;
import com.velberio.supplementler.helpers.EuroMessageWrapper;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, LoginPresenter.LoginCallback {
    /**
     * Argument key for whether the host shows this fragment's toolbar; onCreate reads it back.
     */
    private static final String KEY_APP_BAR_VISIBLE = "APP_BAR_VISIBLE";

    /**
     * Filled by the Facebook login callback and used again when the presenter reports the Facebook
     * login result.
     */
    private String facebookAccessToken, facebookId;
    private LoginPresenter mPresenter;
    /**
     * genderStr holds "M" or "F" as set by the gender buttons, and is "M" from onCreateView on,
     * because choosenMan runs there.
     */
    private String genderStr, oldToken,authToken ;
    private CustomEditText edt_name,edt_surname,edt_mail;
    private EditText edt_pass,edt_pass2;
    private Button btn_man,btn_woman;
    private FrameLayout btn_facebook_login;
    /**
     * Consent value sent with registration; the layout_check_terms click handler sets it from the
     * current visibility of img_check_terms.
     */
    boolean check_terms = true;
    private FrameLayout layout_check_terms;
    private ImageView img_check_terms;
    private TextView txt_terms;
    private View mView;
    private TextView text_consent_info, text_consent_info_2;
    /**
     * When false, the toolbar is hidden and a finish button closes the activity instead.
     */
    private boolean mAppBarVisible = true;

    public RegisterFragment() {
    }

    /**
     * Puts the app-bar flag in the arguments bundle, so the choice survives when the framework
     * re-creates the fragment.
     */
    public static RegisterFragment newInstance(boolean appBarVisible) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_APP_BAR_VISIBLE, appBarVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisilabsWrapper.CreateAPI(mActivity);
        if (getArguments() != null) {
            // Defaults to true when the key is missing, which matches the field's initial value.
            mAppBarVisible = getArguments().getBoolean(KEY_APP_BAR_VISIBLE, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_layout, container, false);
        mView = view;
        setToolbarTitle(view, "ÜYE OL", true, "GİRİŞ/ÜYE OL");

        btn_facebook_login = mView.findViewById(R.id.btn_facebook_login);

        text_consent_info = mView.findViewById(R.id.text_consent_info);
        // Each consent text gets one clickable phrase; the last argument becomes the contract key
        // that UserContractFragment loads.
        setClicableTextView(text_consent_info, getString(R.string.text_consent_info_key),
                getString(R.string.customer_clarification_text), "aydinlatmametni");
        text_consent_info_2 = mView.findViewById(R.id.text_consent_info_2);
        setClicableTextView(text_consent_info_2,getString(R.string.text_consent_info_key_2),
                "Üyelik Sözleşmesi", "uyeliksozlesmesi");
        Button btn_register= mView.findViewById(R.id.btn_register);
        btn_man= mView.findViewById(R.id.btn_man);
        btn_woman= mView.findViewById(R.id.btn_woman);
        btn_register.setOnClickListener(this);
        btn_man.setOnClickListener(this);
        btn_woman.setOnClickListener(this);

        edt_name= mView.findViewById(R.id.edt_name);
        edt_surname= mView.findViewById(R.id.edt_surname);
        edt_mail= mView.findViewById(R.id.edt_mail);
        edt_pass=mView.findViewById(R.id.edt_pass);
        edt_pass2=mView.findViewById(R.id.edt_pass2);

        TextInputLayout password = view.findViewById(R.id.inputLayout_password);
        edt_pass.addTextChangedListener(new EditTextWatcher(edt_pass, password));
        TextInputLayout password2 = view.findViewById(R.id.inputLayout_password2);
        edt_pass2.addTextChangedListener(new EditTextWatcher(edt_pass2, password2));


        txt_terms=view.findViewById(R.id.txt_terms);
        setClicableTextView(txt_terms, getString(R.string.text_consent_info_key_check),
                    getString(R.string.consent_text), "iletisimmetni");
        // setupFb and choosenMan use btn_facebook_login, btn_man and btn_woman, so they run only
        // after those views are looked up above.
        setupFb();
        choosenMan();
        layout_check_terms=view.findViewById(R.id.layout_check_terms);
        layout_check_terms.setOnClickListener(this);
        img_check_terms=view.findViewById(R.id.img_check_terms);
        ImageView btn_finish = view.findViewById(R.id.btn_finish);
        // With an app bar, back navigation belongs to the toolbar; without it the toolbar is
        // removed and btn_finish finishes the whole activity.
        if (mAppBarVisible) {
            btn_finish.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.toolbar).setVisibility(View.GONE);
            btn_finish.setOnClickListener(view1 -> getActivity().finish());
        }


        // The presenter gets this fragment as its LoginCallback, so its results arrive in
        // onRegister, onFacebookLogin and onError.
        mPresenter = new LoginPresenter(this);
        FirebaseEventHelper.Companion.userSignUpStart();

        return view;
    }

    /**
     * Makes the first occurrence of itemKey inside term clickable; a tap opens
     * UserContractFragment with url as the contract key and itemKey as the page title. itemKey
     * must occur in term: if indexOf returns -1, setSpan gets a negative start and throws. For
     * example, with url "aydinlatmametni" the target fragment sees neither isWebView nor an https
     * .docx address, so it fetches the contract through UserPresenter.
     */
    private void setClicableTextView(TextView consentInfo, String term, String itemKey, String url) {
        SpannableString ss = new SpannableString(term);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                UserContractFragment userContractFragment = UserContractFragment.newInstance(url, itemKey , "ÜYE OL", false);
                replaceFragment(userContractFragment, null);
            }
        };
        int startIndex = term.indexOf(itemKey);
        ss.setSpan(clickableSpan, startIndex, startIndex + itemKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        consentInfo.setText(ss);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span would only be
        // styled, not clickable.
        consentInfo.setMovementMethod(LinkMovementMethod.getInstance());
        consentInfo.setLinkTextColor(Color.parseColor("#0000FF"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Checks run in order. If name, surname or e-mail is blank after trimming, one message
            // stops the flow; otherwise the two passwords must match exactly. Passwords are
            // compared untrimmed, so two empty password fields count as equal and go on to
            // handleRegister.
            case R.id.btn_register:
                if(edt_name.getText().toString().trim().isEmpty()
                        ||edt_surname.getText().toString().trim().isEmpty()
                        ||edt_mail.getText().toString().trim().isEmpty()
                ){
                    ShowCrouton("Lütfen tüm alanları doldurun!",true);
                }else if(edt_pass.getText().toString().equals(edt_pass2.getText().toString())){
                    handleRegister();
                }else {
                    ShowCrouton("Lütfen 2 şifreyi aynı giriniz!",true);
                }
                break;

            case R.id.btn_woman:
                choosenWoman();
                break;
            case R.id.btn_man:
                choosenMan();
                break;

            case R.id.layout_check_terms:
                // The flag is derived from the checkmark's current visibility, so each tap flips
                // the tick shown and the value sent with registration together.
                if(img_check_terms.getVisibility()==View.VISIBLE){
                    check_terms =false;
                    img_check_terms.setVisibility(View.GONE);
                }else{
                    check_terms =true;
                    img_check_terms.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_terms:
                showUserAccount();
                break;
        }
    }

    /**
     * Requires at least one ASCII letter, at least one digit, only ASCII letters and digits, and a
     * length of 8 or more. For example, "abc12345" matches, "abcdefgh" fails because it has no
     * digit, and "abc1234!" fails because '!' is outside the allowed class.
     */
    public boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;
        final String passwordPattern = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$";
            pattern = Pattern.compile(passwordPattern);
            matcher = pattern.matcher(password);
            return matcher.matches();
    }

    /**
     * The no-argument constructor leaves UserContractFragment on its defaults, so it shows the
     * membership contract key with its default titles.
     */
    private void showUserAccount() {
        replaceFragment(new UserContractFragment(), null);
    }

    /**
     * Highlights the male button and greys the female one; the border drawables change only in the
     * "vit" flavor, while other flavors change text colour alone.
     */
    private void choosenMan(){
        btn_woman.setTextColor(getResources().getColor(R.color.warm_grey));
        btn_man.setTextColor(getResources().getColor(R.color.bright_app_color));
        if("vit".equals(SuppApplication.VIT_FLAVOR)) {
            btn_man.setBackgroundResource(R.drawable.border_green);
            btn_woman.setBackgroundResource(R.drawable.border_light_grey);
        }
        genderStr="M";
    }

    private void choosenWoman(){
        btn_man.setTextColor(getResources().getColor(R.color.warm_grey));
        btn_woman.setTextColor(getResources().getColor(R.color.bright_app_color));
        if("vit".equals(SuppApplication.VIT_FLAVOR)) {
            btn_woman.setBackgroundResource(R.drawable.border_green);
            btn_man.setBackgroundResource(R.drawable.border_light_grey);
        }
        genderStr="F";
    }

    /**
     * Wires the Facebook button and registers the login result callback on the host activity's
     * CallbackManager.
     */
    private void setupFb(){
        btn_facebook_login.setOnClickListener(view -> {
            // If a Facebook session already exists, its granted permissions are revoked with a
            // DELETE on /me/permissions/ and the local token is cleared before the new login
            // starts. Either branch logs out first and then asks for email and public_profile.
            if (AccessToken.getCurrentAccessToken() != null) {
                GraphRequest delPermRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse graphResponse) {
                        AccessToken.setCurrentAccessToken(null);
                        LoginManager.getInstance().logOut();
                        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
                    }
                });
                delPermRequest.executeAsync();
            } else {
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
            }
        });

        // Only SuppMainActivity and RegisterActivity2 supply a CallbackManager; under any other
        // host no callback is registered and Facebook results never reach this fragment.
        CallbackManager callbackManager = null;
        if (getActivity() instanceof SuppMainActivity) {
            callbackManager = ((SuppMainActivity) getActivity()).getCallbackManager();
        } else if (getActivity() instanceof RegisterActivity2) {
            callbackManager = ((RegisterActivity2) getActivity()).getCallbackManager();
        }
        if(callbackManager != null ) {
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            facebookAccessToken = loginResult.getAccessToken().getToken();
                            facebookId = loginResult.getAccessToken().getUserId();
                            // Token and user id are stored in fields before the presenter call, so
                            // onFacebookLogin can use them when the server answers.
                            handleLogin(facebookAccessToken, facebookId);
                            FirebaseEventHelper.Companion.userFacebookLogin(true, false , facebookAccessToken, null);
                        }

                        @Override
                        public void onCancel() {
                            FirebaseEventHelper.Companion.userFacebookLogin(false, true , null, null);
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            FirebaseEventHelper.Companion.userFacebookLogin(false, false , null, exception.getMessage());
                        }
                    });
        }
    }

    /**
     * Clears the stored user and mobile user before authenticating, then sends oldToken together
     * with the Facebook token to the presenter.
     */
    public void handleLogin(String facebookAccessToken,String facebookId) {

        mUserHelper.setCurrentUser(null);
        mUserHelper.setCurrentMobileUser(null);

        mUserHelper.setCurrentUser(null);
        mUserHelper.setCurrentMobileUser(null);

        mPresenter.authenticateWithFacebook(oldToken, facebookAccessToken);
    }

    @Override
    public void onError(SupError error) {
        // After the base class handles the error, the Visilabs session is logged out as well.
        super.onError(error);
        VisilabsWrapper.logOut();

    }

    @Override
    public void onLoginSuccess(MobileUser user) {

    }

    /**
     * Completes a Facebook-based sign-in: it merges carts, stores the new token and leaves the
     * screen with RESULT_OK. mergeCarts must run before saveAuthToken, because
     * sharedPreference.getAuthToken() still returns the previous session token at that point;
     * saving first would pass the new token as both arguments.
     */
    public void onRegister(String email, String authToken, String facebookAccessToken) {
        mPresenter.mergeCarts(authToken, sharedPreference.getAuthToken());
        sharedPreference.saveAuthToken(authToken);
        sharedPreference.setAuthorizationStatus(true);
        sharedPreference.saveAuthTokenTime();
        EuroMessageWrapper.setInfo(getActivity(), email, facebookAccessToken);
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.onBackPressed();
        // Falls back to an empty name when there is no helper or mobile user, so the welcome
        // message is still shown.
        String userDisplayName = mUserHelper != null && mUserHelper.getCurrentMobileUser() != null
                ? mUserHelper.getCurrentMobileUser().getUserDisplayName()
                : "";
        ShowCrouton(mActivity.getString(R.string.login_msg, userDisplayName), false);
    }

    /**
     * Sends the form values as typed (not trimmed) with the device token, or an empty string when
     * mUserHelper is null. The single consent flag check_terms is passed for all three consent
     * parameters.
     */
    public void handleRegister() {

        String devicetoken= mUserHelper != null ? mUserHelper.getToken():"";
        String username=edt_mail.getText().toString();
        String password =edt_pass.getText().toString();
        String name =edt_name.getText().toString();
        String surname =edt_surname.getText().toString();

        mPresenter.register(devicetoken, username, password, name, surname,
                genderStr,
                check_terms, check_terms, check_terms, "");
    }

    @Override
    public void onRegister(MobileUser user) {
        // A null user or an empty mobile token ends the method silently: nothing is stored and no
        // event is logged.
        if(user !=null){
            String mobileToken = user.getMobileToken();
            if(mobileToken !=null && mobileToken.length()>0){
                mUserHelper.setCurrentMobileUser(user);
                VisilabsWrapper.signedUp(requireActivity(), user.getEmail());
                User currentUser=new User();
                currentUser.setFirstName(user.getName());
                currentUser.setDisplayName(user.getName());
                currentUser.setUserName(user.getEmail());
                currentUser.setUserId(String.valueOf(user.getId()));
                currentUser.setMobileToken(mobileToken);
                currentUser.setProvider("SiteLogin");
                currentUser.setProviderDisplayName("SiteLogin");
                currentUser.setFbLogin(false);
                currentUser.setCreateTokenTime();
                // Server attributes override the name taken from the user record.
                // user.getAttributes() is iterated without a null check, so it must return a list.
                // Gender "M" maps to "Erkek" and any other value to "Kadın".
                List<GenericKeyValue> userAttrList= user.getAttributes();
                for (int i = 0; i < userAttrList.size(); i++) {
                    GenericKeyValue attr = userAttrList.get(i);
                    if(attr != null && attr.getKey() !=null && attr.getValue()!=null) {
                        if (attr.getKey().equals("FirstName"))
                            currentUser.setFirstName(attr.getValue());
                        if (attr.getKey().equals("LastName"))
                            currentUser.setLastName(attr.getValue());
                        if (attr.getKey().equals("DateOfBirth")) {
                            currentUser.setDateOfBirth(attr.getValue());
                        }
                        if (attr.getKey().equals("Gender")){
                            if(attr.getValue().equals("M")){
                                currentUser.setGender("Erkek");
                            } else {
                                currentUser.setGender("Kadın");
                            }
                        }
                    }
                }

                EuroMessageWrapper.setInfo(getActivity(), user.getEmail(), "");
                mUserHelper.setCurrentUser(currentUser);

                // Same ordering as in onRegister(String, ...): the cart is merged from the
                // previously saved token before the new mobile token replaces it.
                mPresenter.mergeCarts(currentUser.getMobileToken(), sharedPreference.getAuthToken());
                sharedPreference.saveAuthToken(currentUser.getMobileToken());
                sharedPreference.setAuthorizationStatus(true);
                if (mActivity != null) {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();

                    // On phones hosted by SuppMainActivity, a new main activity is started after
                    // this one finishes; tablets and other hosts only finish.
                    if (!isTablet() && getActivity() instanceof SuppMainActivity) {
                        SuppMainActivity.start(mActivity, true);
                    }
                }

                // These events are logged only on the successful path, after the user and token
                // are stored.
                FirebaseEventHelper.Companion.userRegistered(currentUser, "");
                FirebaseEventHelper.Companion.userSignUpCompleted();
            }
        }
    }

    @Override
    public void onFacebookLogin(MobileUser user) {

        // A null or empty token is treated as a failed login and clears any current user; the
        // Firebase login event below is logged in both cases.
        authToken = user.getMobileToken();

        if(authToken !=null && authToken.length()>0){

            mUserHelper.setCurrentMobileUser(user);
            User currentUser=new User();
            VisilabsWrapper.login(user.getEmail());
            currentUser.setFirstName(user.getName());
            currentUser.setDisplayName(user.getName());
            currentUser.setUserName(user.getEmail());
            currentUser.setUserId(String.valueOf(user.getId()));
            currentUser.setMobileToken(authToken);
            currentUser.setProvider("SiteLogin");
            currentUser.setProviderDisplayName("SiteLogin");

            mUserHelper.setCurrentUser(currentUser);
            // True once the Facebook callback in setupFb has stored a user id in facebookId.
            currentUser.setFbLogin(facebookId != null);
            currentUser.setCreateTokenTime();

            EuroMessageWrapper.setInfo(getActivity(), user.getEmail(), facebookId);

            VisilabsWrapper.signedUp(requireActivity(), user.getEmail());

            // Passes the cart merge, token storage and screen exit to onRegister with an empty
            // e-mail; EuroMessageWrapper was already given the real e-mail and facebookId just
            // above.
            onRegister("", authToken, facebookAccessToken);

        } else {

            mUserHelper.setCurrentUser(null);
            mUserHelper.setCurrentMobileUser(null);
        }
        FirebaseEventHelper.Companion.userLogin(user, "facebook");
    }

    @Override
    public void setupTabletView(View view) {
        // In the tablet layout, the login button closes the hosting activity.
        View btn_login = view.findViewById(R.id.btn_login);
        btn_login.setOnClickListener(view1 -> {
            finishActivity();
        });
    }

    @Override
    public void onRegisterWithOTP(SignupOTPResponseModel response) {

    }
}
