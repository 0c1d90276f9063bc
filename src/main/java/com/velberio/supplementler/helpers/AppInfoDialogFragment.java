/*
 * Fills a framework DialogFragment with app and session details: the installed version name, the
 * build time, the base and 3D URLs from SharedPreference, and the auth token with its create and
 * update times. newInstance hands in the three collaborators, and onCreate closes the fragment
 * when the UserHelper is missing. onCreateView reads every value once into the layout.
 * onCreateDialog strips the window title and background so that only the layout is drawn.
 */
package com.velberio.supplementler.helpers;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velberio.supplementler.BuildConfig;
import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.service.BootstrapService;
import com.velberio.supplementler.util.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppInfoDialogFragment extends DialogFragment {

    UserHelper mUserHelper;
    BootstrapService bootstrapService;
    SharedPreference sharedPreference;

    public AppInfoDialogFragment() {

    }

    /**
     * Create it through this factory. These fields are not stored in the fragment's arguments, so
     * a fragment rebuilt through the empty constructor has them null and closes in onCreate.
     */
    public static AppInfoDialogFragment newInstance(UserHelper userHelper, BootstrapService mService, SharedPreference sharedPreference) {
        AppInfoDialogFragment f = new AppInfoDialogFragment();
        f.bootstrapService = mService;
        f.mUserHelper = userHelper;
        f.sharedPreference = sharedPreference;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment recreated without newInstance. Only the UserHelper is checked
        // here.
        if (mUserHelper == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.app_info_dialog_layout, container, false);

        // Back presses and outside taps do not close the dialog, so btn_cancel is the way out.
        setCancelable(false);

        // Stays empty if the package lookup fails, so the version text is blank instead of the
        // view failing to build.
        String versionName = "";
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView versionTxt = v.findViewById(R.id.txt_app_version);
        TextView buildDateTxt = v.findViewById(R.id.txt_builddate);
        TextView serviceUrlTxt = v.findViewById(R.id.txt_service_url);
        TextView threeDUrlTxt = v.findViewById(R.id.txt_3d_url);
        TextView tokenTxt = v.findViewById(R.id.txt_token);
        TextView tokenCreateTxt = v.findViewById(R.id.txt_token_create);
        TextView tokenUpdateTxt = v.findViewById(R.id.txt_token_update);

        versionTxt.setText(versionName);
        Date buildTime = BuildConfig.buildTime;
        // Day.month.year with a 24-hour time, using the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        String date = dateFormat.format(buildTime);
        buildDateTxt.setText(date);

        serviceUrlTxt.setText(sharedPreference.getBaseURL());
        threeDUrlTxt.setText(sharedPreference.get3DUrl());
        tokenTxt.setText(mUserHelper.getToken());
        String tokenCreate;
        String tokenUpdate;
        // With a current user, the create time comes from SharedPreference and the update time
        // from the user's token create time. Otherwise both come from the mobile user's token
        // create time.
        if (mUserHelper.getCurrentUser() != null){
            tokenCreate = sharedPreference.getAuthTokenTime();
            tokenUpdate = mUserHelper.getCurrentUser().getCreateTokenTime();
        }
        else{
            tokenCreate = mUserHelper.getCurrentMobileUser().getCreateTokenTime();
            tokenUpdate = mUserHelper.getCurrentMobileUser().getCreateTokenTime();
        }
        tokenCreateTxt.setText(tokenCreate);
        tokenUpdateTxt.setText(tokenUpdate);
        Button btnCancel = v.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(view -> dismiss());

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Remove dialog title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Fully transparent, so only the inflated layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
}
