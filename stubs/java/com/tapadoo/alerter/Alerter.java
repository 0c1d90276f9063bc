// Stand-in for Tapadoo Alerter (not served by the registry): shows the title and text in a coloured
// banner laid over the top of the activity's window for three seconds, or until it is tapped; a new
// alert replaces the one showing.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Alerter {
    private static final String TAG = "alerter";
    private static final long DURATION_MS = 3000;
    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int backgroundColorRes;
    private Typeface titleTypeface = Typeface.DEFAULT_BOLD;
    private Typeface textTypeface;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        return this;
    }

    public Alerter setTextTypeface(Typeface typeface) {
        textTypeface = typeface;
        return this;
    }

    /**
     * Unlike the library, whose show returns the Alert it displays, this show returns nothing, and
     * the banner appears and disappears at once, without the library's slide-in and slide-out
     * animation.
     */
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup showing = decor.findViewWithTag(TAG);
        if (showing != null)
            decor.removeView(showing);
        LinearLayout alert = new LinearLayout(activity);
        alert.setTag(TAG);
        alert.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(padding, padding, padding, padding);
        alert.setBackgroundColor(backgroundColorRes != 0 ? ContextCompat.getColor(activity, backgroundColorRes) : Color.DKGRAY);
        addLine(alert, title, titleTypeface);
        addLine(alert, text, textTypeface);
        alert.setOnClickListener(decor::removeView);
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.postDelayed(() -> decor.removeView(alert), DURATION_MS);
    }

    private void addLine(LinearLayout alert, CharSequence line, Typeface typeface) {
        if (TextUtils.isEmpty(line))
            return;
        TextView view = new TextView(activity);
        view.setText(line);
        view.setTextColor(Color.WHITE);
        if (typeface != null)
            view.setTypeface(typeface);
        alert.addView(view);
    }
}
