/*
 * Shows a single e-mail field for password recovery. The reset button sends the address to
 * UserPresenter.getPassword, and the presenter's reply arrives through onGetPass, which shows the
 * returned message. The back and exit areas both perform back navigation.
 */
package com.velberio.supplementler.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.EditTextWatcher;

public class RememberPasswordFragment extends BaseFragment implements View.OnClickListener, UserPresenter.GetPassCallback {

    EditText edt_mail;

    public RememberPasswordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remember_pass_layout, container, false);
        edt_mail= view.findViewById(R.id.edt_mail);
        edt_mail.addTextChangedListener(new EditTextWatcher(edt_mail));

        Button btn_reset_password = view.findViewById(R.id.btn_reset_password);
        LinearLayout layout_back = view.findViewById(R.id.layout_back);
        LinearLayout layout_exit = view.findViewById(R.id.layout_exit);

        btn_reset_password.setOnClickListener(this);
        layout_back.setOnClickListener(this);
        layout_exit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_reset_password:
                resetPassword();
                break;
            case R.id.layout_back:
            case R.id.layout_exit:
                mActivity.onBackPressed();
                break;
        }
    }

    private void resetPassword() {

        String mail=edt_mail.getText().toString();
        // Only a completely empty field is rejected; whitespace is not trimmed, so a blank-looking
        // address still goes to the presenter.
        if(mail.isEmpty()){
            ShowCrouton("Lütfen e-mailinizi giriniz.",true);

        }else{
            // Each request creates a new presenter with this fragment as its GetPassCallback.
            UserPresenter userPresenter=new UserPresenter(this);
            userPresenter.getPassword(mail);
        }

    }

    @Override
    public void onGetPass(String msg) {
        ShowCrouton(msg,false);
    }
}
