/*
 * Builds and shows an AlertDialog from an activity, with an optional title, up to three buttons
 * and a Handler for each button. The three shorter overloads fill the missing arguments with null
 * and pass them on to the ten-argument version, which does all the work. A click dismisses the
 * dialog and then posts an empty message with what 0 to that button's Handler, if it has one.
 * Callers therefore tell buttons apart by passing different Handlers, not by reading the message.
 */
package com.velberio.supplementler.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velberio.supplementler.R;

public class AppAlertDialog {
    
    /**
     * Message-only form: the title is the app name, the dialog is cancelable, and there is a
     * single default-labelled positive button with no Handler.
     */
    public static void showMessage(final Activity activity, final String message) {

        AppAlertDialog.showMessage(activity, null, message, true, null, null, null, null);
    }

    public static void showMessage(final Activity activity, final String title, final String message, boolean cancelable, final String positiveBtnText, final Handler positiveBtnHandler) {
        AppAlertDialog.showMessage(activity, title, message, cancelable, positiveBtnText, null, positiveBtnHandler, null);
    }

    public static void showMessage(final Activity activity, final String title, final String message, boolean cancelable, final String positiveBtnText,
                                   final String negativeBtntxt, final Handler positiveBtnHandler, final Handler negativeBtnHandler) {
        AppAlertDialog.showMessage(activity, title, message, cancelable, positiveBtnText, negativeBtntxt, positiveBtnHandler, negativeBtnHandler, null, null);
    }

    public static void showMessage(final Activity activity, final String title, final String message, boolean cancelable, final String positiveBtnText,
                                   final String negativeBtntxt, final Handler positiveBtnHandler, final Handler negativeBtnHandler,
                                   final String neutralBtntxt, final Handler neutralBtnHandler) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(cancelable);
        // A null title falls back to the app name string, and a null positive label falls back to
        // the okay string, so the positive button is always present.
        if (title == null)
            builder.setTitle(activity.getResources().getString(R.string.app_name));
        else
            builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveBtnText == null ? activity.getString(R.string.okay) : positiveBtnText, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (positiveBtnHandler != null) positiveBtnHandler.sendEmptyMessage(0);
        });
        // Negative and neutral buttons are added only when their label is non-null. A button with
        // a label but a null Handler still closes the dialog.
        if (negativeBtntxt != null)
            builder.setNegativeButton(negativeBtntxt, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                if (negativeBtnHandler != null) negativeBtnHandler.sendEmptyMessage(0);
            });
        if (neutralBtntxt != null)
            builder.setNeutralButton(neutralBtntxt, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                if (neutralBtnHandler != null) neutralBtnHandler.sendEmptyMessage(0);
            });
        Dialog dialog = builder.create();
        // Views are looked up here because AlertDialog installs its layout only when it is shown.
        // Each null check skips a view that the layout did not create.
        dialog.setOnShowListener(dialogInterface -> {
        TextView msgTxt = dialog.findViewById(android.R.id.message);
        TextView titleTxt = dialog.findViewById(android.R.id.title);
        TextView btn1 = dialog.findViewById(android.R.id.button1);
        TextView btn2 = dialog.findViewById(android.R.id.button2);
        if (titleTxt != null)
            titleTxt.setTypeface(FontExtensionsKt.fontFromStringResId(activity, R.string.font_bold));
        if (msgTxt != null)
            msgTxt.setTypeface(FontExtensionsKt.fontFromStringResId(activity, R.string.font_medium));
        if (btn1 != null)
            btn1.setTypeface(FontExtensionsKt.fontFromStringResId(activity, R.string.font_medium));
        if (btn2 != null)
            btn2.setTypeface(FontExtensionsKt.fontFromStringResId(activity, R.string.font_medium));
        });
        // runOnUiThread lets callers on any thread use this method; when the caller is already on
        // the UI thread, the show runs at once.
        activity.runOnUiThread(() -> dialog.show());
    }
}
