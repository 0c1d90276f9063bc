/*
 * Password change form. onCreate reads once whether the current mobile user may skip the old
 * password, and the view hides that field when so. Input is checked in two stages, first for empty
 * fields and then for match, length and strength, before the old and both new passwords go to
 * UserPresenter. The button, the hardware Enter key and the keyboard Done action on the repeat
 * field all run the same checks. The presenter reports success through onPassChanged.
 */
package com.velberio.supplementler.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.data.remote.model.user.password.PasswordRecoveryConfirmModel;
import com.velberio.supplementler.helpers.EditTextWatcher;
import com.velberio.supplementler.util.UtilKt;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public class ChangePasswordFragment extends BaseFragment implements UserPresenter.ChangePassCallback {

	EditText passwordText, passwordText2, oldPasswordText;
	TextInputLayout inputLayout_password, inputLayout_password2, inputLayout_oldpassword;
	LinearLayout layout_old_password;
	Button btnChangePass;
	/**
	 * Set in onCreate, which runs before onCreateView, so the field's visibility and the checks in
	 * changePass use the same value.
	 */
	boolean isOldPasswordNotRequired;
	private UserPresenter mPresenter;

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		// Expects a current mobile user to be present when the fragment is created.
		isOldPasswordNotRequired = mUserHelper.getCurrentMobileUser().isOldPasswordNotRequired();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.change_password_layout, container, false);
        setToolbarTitle(view, getString(R.string.change_password), true, getString(R.string.account));
		passwordText = view.findViewById(R.id.et_password);
		passwordText2 = view.findViewById(R.id.et_password2);
		oldPasswordText = view.findViewById(R.id.et_oldpassword);
		layout_old_password = view.findViewById(R.id.layout_old_password);
		inputLayout_password = view.findViewById(R.id.inputLayout_password);
		inputLayout_password2 = view.findViewById(R.id.inputLayout_password2);
		inputLayout_oldpassword = view.findViewById(R.id.inputLayout_oldpassword);
		passwordText.addTextChangedListener(new EditTextWatcher(passwordText, inputLayout_password));
		passwordText2.addTextChangedListener(new EditTextWatcher(passwordText2, inputLayout_password2));
		oldPasswordText.addTextChangedListener(new EditTextWatcher(oldPasswordText, inputLayout_oldpassword));
		if (isOldPasswordNotRequired)
			layout_old_password.setVisibility(View.GONE);
		else
			layout_old_password.setVisibility(View.VISIBLE);

		btnChangePass = view.findViewById(R.id.btn_change_password);
		// Enter on the repeat field submits only on ACTION_DOWN, so the matching key-up does not
		// submit twice. It also submits only while the button is enabled.
		passwordText2.setOnKeyListener((v, keyCode, event) -> {

			if (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)
					&& btnChangePass.isEnabled()) {
				changePass();
				return true;
			}
			return false;
		});
		// The soft keyboard's Done action takes the same path; returning true consumes it.
		passwordText2.setOnEditorActionListener((v, actionId, event) -> {

			if (actionId == EditorInfo.IME_ACTION_DONE && btnChangePass.isEnabled()) {
				changePass();
				return true;
			} else
				return false;
		});
		btnChangePass.setOnClickListener( v -> changePass() );
		mPresenter = new UserPresenter(this);
		return view;
	}

	/**
	 * Checks emptiness only. The old password is checked only when it is required, then both new
	 * fields. Any empty field shows the fill-in-all-fields message and stops.
	 */
	private void changePass() {

		if (!isOldPasswordNotRequired) {
			if (oldPasswordText.getText().toString().isEmpty()) {
				ShowCrouton("Lütfen bütün alanları doldurunuz.", true);
				return;
			}
		}
		if (passwordText.getText().toString().isEmpty() || passwordText2.getText().toString().isEmpty()) {
			ShowCrouton("Lütfen bütün alanları doldurunuz.", true);
		} else {
			 handleChangePassword();
		}
	}

	/**
	 * Checks run in order: the two new passwords must match, then the password must be at least 8
	 * characters, then it must pass UtilKt.checkPassword. The first failure shows its message and
	 * nothing is sent. For example, 7 matching characters fail the length check, while 8 move on
	 * to checkPassword.
	 */
	public void handleChangePassword() {

		// Read even when the old-password field is hidden, and passed to the presenter as is.
		final String oldPassword = oldPasswordText.getText().toString();
		final String password = passwordText.getText().toString();
		final String password2 = passwordText2.getText().toString();
		if (!password.equals(password2)) {
			ShowCrouton("Girdiğiniz şifreler uyuşmuyor. Lütfen kontrol edip tekrar deneyiniz!", true);
		} else if (password.length() < 8) {
			ShowCrouton(getString(R.string.signup_password_info), true );
		} else if (!UtilKt.INSTANCE.checkPassword(password)) {
			ShowCrouton( getString( R.string.password_info_1 ), true );
		} else {
			mPresenter.changePassword(oldPassword, password, password2);
		}
	}

	@Override
	public void setupTabletView(View view) {
		hideToolBar(view);
	}

	@Override
	public void onPassChanged(PasswordRecoveryConfirmModel model) {

	}

	@Override
	public void onPassChanged() {
		// Success only shows a message; the form fields are left as they are.
		ShowCrouton("Şifre değiştirildi.", false);
	}
}
