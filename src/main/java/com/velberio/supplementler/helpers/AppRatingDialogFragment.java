/*
 * Shows a vote prompt that back presses and outside taps cannot close, with three image choices
 * and a cancel button, all routed to one onClick. Two of the images open the app's store page. The
 * third sends a feedback report through a UserPresenter and closes the dialog; the presenter is
 * built in onCreateView with this fragment as its callback. The report body combines the current
 * user's details, when there is a user, with a device description built by getDeviceName and
 * capitalize.
 */
package com.velberio.supplementler.helpers;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.service.BootstrapService;
import com.velberio.supplementler.user.UserPresenter;

import java.util.HashMap;

public class AppRatingDialogFragment extends DialogFragment implements View.OnClickListener, UserPresenter.SendReportCallback {

    UserHelper mUserHelper;
    BootstrapService bootstrapService;
    UserPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    public AppRatingDialogFragment() {

    }

    /**
     * The collaborators are plain fields, not fragment arguments, so a fragment rebuilt through
     * the empty constructor has them null. In that case sendReport sends empty user fields.
     */
    public static AppRatingDialogFragment newInstance(UserHelper userHelper, BootstrapService mService) {
        AppRatingDialogFragment f = new AppRatingDialogFragment();
        f.bootstrapService = mService;
        f.mUserHelper = userHelper;
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_app_rating_popup, container, false);

        setCancelable(false);

        Button btnCancel = v.findViewById(R.id.btn_cancel);
        ImageView zayifImg = v.findViewById(R.id.img_zayif);
        ImageView fitImg = v.findViewById(R.id.img_fit);
        ImageView kasliImg = v.findViewById(R.id.img_kasli);

        btnCancel.setOnClickListener(this);
        zayifImg.setOnClickListener(this);
        fitImg.setOnClickListener(this);
        kasliImg.setOnClickListener(this);

        // Created together with the view, so clicks, which need the view, always find the
        // presenter set.
        mPresenter = new UserPresenter(this);

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Remove dialog title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onClick(View v) {

        // img_fit and img_kasli share the store branch and leave the dialog open. img_zayif closes
        // the dialog right after handing the report to the presenter, without waiting for
        // onReportSent.
        switch (v.getId()) {
            case R.id.img_fit:
            case R.id.img_kasli:
                launchMarket();
                break;

            case R.id.img_zayif:
                sendReport();
                dismiss();
                break;

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {

        }
    }


    private void sendReport() {
        // Both stay empty strings when there is no helper or no current user, and the request is
        // still sent.
        String userId = "";
        String mail = "";
        if (mUserHelper != null && mUserHelper.getCurrentUser() != null) {
            userId = mUserHelper.getCurrentUser().getUserId();
            mail = mUserHelper.getCurrentUser().getUserName();
        }
        String deviceType = "Android";
        // Example: manufacturer "maker", model "X1" and release "13" give "Maker X1-13".
        String deviceInfo = getDeviceName() + "-" + Build.VERSION.RELEASE;

        String customerVote = "Amatör";

        HashMap<String, Object> body = new HashMap<>();
        body.put("CustomerVote", customerVote);
        body.put("CustomerId", userId);
        body.put("CustomerEmail", mail);
        body.put("DeviceType", deviceType);
        body.put("DeviceInfo", deviceInfo);

        mPresenter.sendReport(body);

    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already starts with it: manufacturer "Maker"
        // and model "Maker X1" give "Maker X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }

    }

    private String capitalize(String s) {
        // null or "" gives ""; "maker" gives "Maker"; a string that already starts upper-case is
        // returned unchanged.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }

    }

    /**
     * The loading and error callbacks do nothing, so a failed report shows no message.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onError(SupError error) {
    }

    /**
     * A successful send reported by the presenter also calls dismiss.
     */
    @Override
    public void onReportSent() {
        dismiss();
    }

}
