/*
 * Lets a user set a new password using the token and cguid extras from the launching intent. A
 * watcher on the second field turns the hint under it red while it differs from the first field.
 * The button sends the password to UserPresenter.recoverPassword once both fields are filled and
 * equal. When the presenter reports success through the no-argument onPassChanged, the screen logs
 * the user out and asks a second presenter for a fresh token, which onGetToken then stores. The
 * background and logo styling depend on the build flavor constants in SuppApplication.
 */
package com.velberio.supplementler.user.password;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.data.remote.model.user.password.PasswordRecoveryConfirmModel;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.user.UserPresenter;

public class ChangePasswordActivity extends BaseActivity implements UserPresenter.ChangePassCallback, UserPresenter.GetTokenCallback {
    private ImageView bgImage;
    TextView btnReplacePassword = null;
    String token = null;
    String cguid = null;
    TextView input_password2Alert = null;
    EditText input_password1 = null;
    EditText input_password2 = null;
    private UserPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
         this.token = getIntent().getStringExtra("token");
         this.cguid = getIntent().getStringExtra("cguid");
        // The cast fixes this activity's role as a ChangePassCallback for this presenter. The
        // token request in onPassChanged uses a separate presenter built with the GetTokenCallback
        // role.
        mPresenter = new UserPresenter((UserPresenter.ChangePassCallback) this);
        input_password1 = findViewById(R.id.input_password1);
        input_password2 = findViewById(R.id.input_password2);

        btnReplacePassword = findViewById(R.id.btnReplacePassword);

        input_password2Alert = findViewById(R.id.input_password2_alert);
        btnReplacePassword.setOnClickListener(v -> changePass());
        // Only edits to the second field run the comparison, so the hint colour stays as last set
        // until that field changes again.
        input_password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares against the first field's current text, so typing "abc" into both
                // fields gives the gray colour, and "abd" in the second gives red.
                if (input_password1.getText().toString().equals(s.toString()))
                    input_password2Alert.setTextColor(getResources().getColor(R.color.gray_e5e5e5_96));
                else
                    input_password2Alert.setTextColor(Color.RED);

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bgImage = findViewById(R.id.splashImage);
        // With SUPP_FLAVOR equal to "vit" the drawable background is shown. Otherwise the image is
        // cleared and tinted white, and the logo is tinted black only when FIT_FLAVOR equals
        // "vit".
        if("vit".equals(SuppApplication.SUPP_FLAVOR)){
            bgImage.setImageResource(R.drawable.bg);
        } else {
            bgImage.setImageResource(0);
            if("vit".equals(SuppApplication.FIT_FLAVOR)) {
                ImageView splashLogo = findViewById(R.id.splashLogo);
                splashLogo.setColorFilter(getResources().getColor(R.color.black));
            }
            bgImage.setColorFilter(getResources().getColor(R.color.white));
        }
    }
    private void changePass(){
        // Empty fields stop here with a message, so handlePass only runs with both fields
        // non-empty.
        if (!(input_password1.getText().toString().isEmpty()) && !(input_password2.getText().toString().isEmpty())) {
            handlePass();
        } else {
            ShowCrouton("Lütfen bütün alanları doldurunuz.", true);
        }
    }
    public void handlePass() {
        String pass1 = input_password1.getText().toString();
        String pass2 = input_password2.getText().toString();
        // The presenter gets the first field's text only when it equals the second; any mismatch
        // shows a message and sends nothing.
        if (pass1 != "" && pass1.equals(pass2)) {
            mPresenter.recoverPassword(token, cguid, pass1);

        } else {
            ShowCrouton("Girilen şifreler birbirinden farklı. Şifrenizi yenilemek için her iki şifre de aynı olmalıdır.", true);
        }
    }
    @Override
    public void onPassChanged(PasswordRecoveryConfirmModel profileResponse) {

    }
    @Override
    public void onPassChanged() {
        // Runs in this order: end the current session through the presenter, start a fresh token
        // request, then record the logout event.
        mPresenter.logout(sharedPreference);
        new UserPresenter((UserPresenter.GetTokenCallback) this).getToken();
        FirebaseEventHelper.Companion.userLogout();
    }

    @Override
    public void onGetToken(MobileUser user) {
        // The new mobile token goes to both the shared preferences and the user helper, so both
        // hold the same value.
        sharedPreference.saveAuthToken(user.getMobileToken());
        mUserHelper.setToken(user.getMobileToken());
    }

}
