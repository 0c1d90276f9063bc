/*
 * Shared base for the app's activities. onCreate sets a fixed orientation from resources, receives
 * the injected user helper and service, and starts listening to the accelerometer. The class also
 * offers helpers for the toolbar, fragment swaps, loading and error dialogs, keyboard hiding and a
 * delayed rating popup. BaseCallback's loading and error callbacks route into these dialog
 * helpers. A shake, detected from a filtered acceleration magnitude, opens a report prompt and
 * captures the screen into the static bmp. onCreate must run before onResume and the sensor
 * callback, because they use the sensor manager, sharedPreference and appCompatActivity it sets.
 */
package com.velberio.supplementler.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.NetworkConnectionTryAgainListener;
import com.velberio.supplementler.base.NetworkErrorBottomSheetDialog;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.droidlib.utils.UIUtils;
import com.velberio.supplementler.helpers.AppRatingDialogFragment;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.service.BootstrapService;
import com.velberio.supplementler.report.ErrorReportActivity;
import com.velberio.supplementler.util.AuthUtils;
import com.velberio.supplementler.util.DelayedJob;
import com.velberio.supplementler.util.SharedPreference;
import com.tapadoo.alerter.Alerter;
import com.visilabs.Visilabs;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class BaseActivity extends AppCompatActivity implements BaseCallback {

  /**
   * Holds the latest screen capture from takeScreenShot. Because it is static, it outlives the
   * activity that took it, and each new capture replaces it.
   */
  public static Bitmap bmp;

  static {
    // Runs once when the class loads, before any subclass inflates a layout, so AppCompat can load
    // vector drawables from resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Bottom sheet for network errors. It is kept so onError can skip showing a second sheet while
   * this one is still added.
   */
  NetworkErrorBottomSheetDialog networkErrorBottomSheetDialog;
  /**
   * Shake report prompt. showReportAlert returns early while it is showing, so repeated shake
   * events open at most one prompt at a time.
   */
  Dialog alertDialog;
  /**
   * Set to this activity in onCreate. The sensor callback uses it to find the content view, and
   * the report button uses it as the intent context.
   */
  public AppCompatActivity appCompatActivity;
  /**
   * Loading dialog. showDialog creates a new one on each call, so dismissDialog and onDestroy
   * reach only the most recent one.
   */
  Dialog dialog;
  NetworkConnectionTryAgainListener networkConnectionTryAgainListener;
  @Inject protected UserHelper mUserHelper;
  @Inject protected BootstrapService bootstrapService;
  /**
   * Pending rating popup job; onPause calls removeCallback on it.
   */
  private DelayedJob mShowRatingPopupJob;
  public SharedPreference sharedPreference;

  @Override protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d("CurrentActivityName", this.getClass().getName());

    // Creates the Visilabs API only when CallAPI returns none, so later activities leave the
    // existing one in place.
    if (Visilabs.CallAPI() == null) {
      VisilabsWrapper.CreateAPI(this);
    }

    ((SuppApplication) getApplication()).getNetComponent().inject(this);

    // Injection has run just before this line, so mUserHelper and bootstrapService are set from
    // here on. mIsTablet stays false until this line.
    mIsTablet = getResources().getBoolean(R.bool.isTablet);

    // Portrait when portrait_only is true, otherwise landscape. Any exception leaves the
    // orientation as it was.
    try {
      if (getResources().getBoolean(R.bool.portrait_only)) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    } catch (Exception ex) {

    }

    appCompatActivity = BaseActivity.this;

    sharedPreference = SharedPreference.getInstance(BaseActivity.this);

      // Creates mSensorManager, which onResume and onPause dereference, so this call has to happen
      // in onCreate.
      initSensorListener();

      // Passes the signed-in user to FirebaseEventHelper; this is skipped when no user is signed
      // in.
      if (mUserHelper != null && mUserHelper.getCurrentUser() != null) {
          FirebaseEventHelper.Companion.setUser(mUserHelper.getCurrentUser());
      }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Hides the keyboard when a touch that arrived while an EditText had focus ends outside that
   * view's bounds.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    try {
      View v = getCurrentFocus();
      // Focus is read before and after dispatch. v is the view that was focused when the touch
      // arrived, and w is the view focused after the touch was handled.
      boolean ret = super.dispatchTouchEvent(ev);
      if (v instanceof EditText) {
        View w = getCurrentFocus();
        int[] scrcoords = new int[2];
        w.getLocationOnScreen(scrcoords);
        // Converts raw screen coordinates into w's parent coordinates so they can be compared with
        // its left, right, top and bottom. Example: w sits at screen x 100 with left 20. A touch
        // at raw x 50 gives x = 50 + 20 - 100 = -30, which is below 20, so an ACTION_UP there
        // closes the keyboard.
        float x = ev.getRawX() + w.getLeft() - scrcoords[0];
        float y = ev.getRawY() + w.getTop() - scrcoords[1];
        if (ev.getAction() == MotionEvent.ACTION_UP
            && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
          closeKeyboard();
        }
        // Also makes any later touch on the previously focused EditText close the keyboard.
        // Returning false lets the EditText still handle that touch.
        v.setOnTouchListener(new View.OnTouchListener() {
          @Override public boolean onTouch(View v, MotionEvent event) {
            closeKeyboard();
            return false;
          }
        });
      }
      return ret;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Hides the soft keyboard only when some view has focus, using that view's window token.
   * HIDE_NOT_ALWAYS leaves the keyboard shown if the user opened it explicitly.
   */
  public void closeKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    View view = getCurrentFocus();
    if (view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Expects the layout to contain a toolbar with id toolbar that holds layout_back and
   * txt_back_title. The title goes into the custom txt_title view because the action bar's own
   * title is turned off. When visibilityLeft is true, the back area shows leftTitle and triggers
   * onBackPressed.
   */
  public void setToolbarTitle(String title, boolean visibilityLeft, String leftTitle) {
    Toolbar toolbar = findViewById(R.id.toolbar);
    TextView txt_title = toolbar.findViewById(R.id.txt_title);
    if (txt_title != null) {
      txt_title.setText(title);
    }
    LinearLayout lblleft = toolbar.findViewById(R.id.layout_back);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    if (visibilityLeft) {
      lblleft.setVisibility(View.VISIBLE);
      TextView leftText = toolbar.findViewById(R.id.txt_back_title);
      leftText.setText(leftTitle);
      lblleft.setOnClickListener(view -> onBackPressed());
    } else {
      lblleft.setVisibility(View.GONE);
    }
  }

  /**
   * With isAllowedToBackStack false, earlier back stack entries are popped first and no new entry
   * is added, so back leaves the screen instead of returning. When data is given, it becomes the
   * fragment's arguments. commitAllowingStateLoss lets the swap go through even after state is
   * saved, though the swap may then be lost on restore.
   */
  public void setFragment(Fragment fragment, int layoutResource, boolean isAllowedToBackStack,
      Bundle data) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    if (isAllowedToBackStack) {
      ft.addToBackStack(null);
    } else {
      removeAllBackStack();
    }
    if (data != null) {
      fragment.setArguments(data);
    }
    ft.replace(layoutResource, fragment);
    ft.commitAllowingStateLoss();
  }

  /**
   * Pops once for each entry counted at the start. popBackStack is asynchronous, so the entries
   * are removed when the manager next runs its pending operations.
   */
  public void removeAllBackStack() {
    FragmentManager fm = getSupportFragmentManager();
    int backStackCount = fm.getBackStackEntryCount();
    for (int i = 0; i < backStackCount; i++) {
      fm.popBackStack();
    }
  }

  /**
   * Shows a non-cancelable transparent dialog with the loading GIF, and does nothing while the
   * activity is finishing. The no-title feature is requested before setContentView, which the
   * framework requires.
   */
  public void showDialog() {
    if (!isFinishing()) {

      dialog = new Dialog(BaseActivity.this);
      if (dialog.getWindow() != null) {
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      }
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setContentView(R.layout.dialog);
      dialog.setCancelable(false);
      ImageView image = dialog.findViewById(R.id.img);
      playGif(image);
      if (!dialog.isShowing()) {
        dialog.show();
      }
    }
  }

  /**
   * Loads the loading GIF into image with no disk cache and a circular crop, tied to the base
   * context.
   */
  public void playGif(ImageView image) {

    Glide.with(getBaseContext())
        .asGif()
        .load(R.drawable.loading_gif)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
        .apply(RequestOptions.circleCropTransform())
        .into(image);
  }

  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * Shows message either as a modal dialog with a fixed title and an OK button, or as a green
   * Alerter banner with an empty title. Both are skipped while the activity is finishing.
   */
  public void ShowCrouton(String message, boolean showAsDialog) {
    if (!isFinishing()) {
      if (showAsDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle("Hata");
        builder.setPositiveButton(getString(R.string.okay),
            (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
      } else {
        Alerter.create(this)
            .setTitle("")
            .setText(message)
            .setBackgroundColorRes(R.color.apple_green)
            .show();
      }
    }
  }

  /**
   * Opens the shake report prompt and captures rootView into bmp right after showing it. The open
   * button starts ErrorReportActivity and closes the prompt; the other button only closes it.
   */
  public void showReportAlert(final View rootView) {

    if (alertDialog != null && alertDialog.isShowing()) {
      return;
    }

    if (isFinishing()) {
      return;
    }

     alertDialog = new Dialog(BaseActivity.this);
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    alertDialog.setContentView(R.layout.alert_shake);
    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    alertDialog.show();
    alertDialog.setCancelable(false);
    takeScreenShot(rootView);

    Button btnShowReport = alertDialog.findViewById(R.id.btn_open);
    Button btnDismiss = alertDialog.findViewById(R.id.btn_dismiss);

    btnShowReport.setOnClickListener(view -> {
      Intent intent = new Intent(appCompatActivity, ErrorReportActivity.class);
      startActivity(intent);
      alertDialog.dismiss();
    });

    btnDismiss.setOnClickListener(view -> alertDialog.dismiss());
  }

  /**
   * Builds an ARGB bitmap the size of rootView and clears the band from the status-bar height down
   * to the same distance above the bottom. It then renders rootView onto the bitmap and stores the
   * result in bmp. rootView must already be laid out, because a zero width or height makes
   * createBitmap throw.
   */
  private void takeScreenShot(View rootView) {
    Bitmap bm = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
    Paint paint = new Paint();
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    Canvas canvas = new Canvas(bm);
    canvas.drawRect(0, getStatusBarHeight(), rootView.getWidth(), rootView.getHeight() - getStatusBarHeight(), paint);
    rootView.draw(canvas);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bm.compress(Bitmap.CompressFormat.JPEG, 1, stream);
    bmp = bm;
  }

  /**
   * Shows a cancelable tutorial dialog whose only button closes it. The dialog is a local
   * variable, so dismissDialog and onDestroy do not touch it.
   */
  public void showAlertSallaGonderTutorial() {
    Dialog dialog = new Dialog(BaseActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.sallagonder_tutorial_layout);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(true);

    Button btnDismiss = dialog.findViewById(R.id.btn_dismiss);
    btnDismiss.setOnClickListener(view -> dialog.dismiss());

    dialog.show();
  }

  // Sallagonder Shake Alert
  private float mAccel; // acceleration apart from gravity
  /**
   * mAccelCurrent and mAccelLast hold the acceleration magnitudes of the latest two readings, in
   * m/s²; mAccel accumulates their differences.
   */
  private float mAccelCurrent; // current acceleration including gravity
  private float mAccelLast; // last acceleration including gravity
  private SensorManager mSensorManager;

  /**
   * Registers the accelerometer listener each time the activity resumes. It relies on
   * mSensorManager having been created in onCreate.
   */
  @Override protected void onResume() {
    super.onResume();
    mSensorManager.registerListener(mSensorListener,
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_NORMAL);

      AuthUtils.reLoginIfTokenDied(this, mUserHelper);
  }

  /**
   * Stops sensor updates and cancels any pending rating popup before the superclass pauses.
   */
  @Override protected void onPause() {
    mSensorManager.unregisterListener(mSensorListener);

    if (mShowRatingPopupJob != null) {
      mShowRatingPopupJob.removeCallback();
    }

    super.onPause();
  }

  private void initSensorListener() {
    mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    mSensorManager.registerListener(mSensorListener,
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_NORMAL);
    mAccel = 0.00f;
    // Both magnitudes start at standard gravity, so the first reading of a phone at rest gives a
    // delta near zero rather than a jump from zero.
    mAccelCurrent = SensorManager.GRAVITY_EARTH;
    mAccelLast = SensorManager.GRAVITY_EARTH;
  }

  /**
   * Shake detector registered and unregistered by onCreate, onResume and onPause.
   */
  private final SensorEventListener mSensorListener = new SensorEventListener() {

    public void onSensorChanged(SensorEvent se) {
      float x = se.values[0];
      float y = se.values[1];
      float z = se.values[2];
      mAccelLast = mAccelCurrent;
      // Uses the length of the acceleration vector, so the result does not depend on how the phone
      // is held.
      mAccelCurrent = (float) Math.sqrt(x * x + y * y + z * z);
      float delta = mAccelCurrent - mAccelLast;
      // Each reading keeps 90% of the previous mAccel and adds the new change, so a steady tilt
      // fades out while a sharp jolt stands out. Example: at rest mAccel is about 0. A reading
      // whose magnitude jumps from 9.81 to 26 gives a delta of 16.19, so mAccel becomes 16.19.
      // That is above 15, so the prompt opens.
      mAccel = mAccel * 0.9f + delta; // perform low-cut filter
      // Also requires a signed-in user and the shake feature enabled in preferences.
      if (mAccel > 15
          && mUserHelper.getCurrentUser() != null && sharedPreference.getStatusSallaGonder()) {
        Log.d("Shaking accuracy", mAccel + "");
        showReportAlert(appCompatActivity.findViewById(android.R.id.content));
      }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
  };

  /**
   * Schedules the rating popup only while the general flag is on, a user is signed in, and the
   * user name does not contain facebook.com. Any exception while scheduling is ignored.
   */
  public void startTimerAppRating(long timeInMillis) {
      if (sharedPreference.isShowAppRatingGeneral() && mUserHelper.getCurrentUser() != null
              && !mUserHelper.getCurrentUser().getUserName().contains("facebook.com")) {
          try {
              showRatingPopup(timeInMillis);
          } catch (Exception ignored) {
          }
      }
  }
  public void showOtomatPopup(){

  }

  /**
   * The flag is cleared just before the dialog is shown, so startTimerAppRating will not schedule
   * the popup again. The job is stored so onPause can cancel it. The dialog uses the platform
   * fragment manager, not the support one.
   */
  public void showRatingPopup(long timeInMillis) {
    Runnable showRatingPopupRunnable = () -> {
      sharedPreference.setShowAppRatingGeneral(false);
        AppRatingDialogFragment.newInstance(mUserHelper, bootstrapService)
        .show(getFragmentManager(), "apprating");
    };
    mShowRatingPopupJob = new DelayedJob(showRatingPopupRunnable);
    mShowRatingPopupJob.run(timeInMillis);
  }

  /**
   * Looks up the platform status_bar_height dimension by name. getIdentifier returns 0 when the
   * resource is absent, and the result is then 0.
   */
  public int getStatusBarHeight() {
    int result = 0;
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * Both loading callbacks map onto the single loading dialog.
   */
  @Override public void onShowLoading() {
    showDialog();
  }

  @Override public void onHideLoading() {
    dismissDialog();
  }

  /**
   * ERROR_CODE_NETWORK shows a bottom sheet with retry instead of an error dialog. Retry dismisses
   * it only when connected, and on SuppMainActivity it first selects tab 0. The sheet is skipped
   * once state is saved, because show() would throw there.
   */
  @Override public void onError(SupError error) {
    if (error.getCode() != SupError.ERROR_CODE_NETWORK) {
      ShowCrouton(createErrorMessage(BaseActivity.this, error), true);
    } else {
      // Returns while a sheet is still added, so repeated network errors do not stack sheets.
      if (networkErrorBottomSheetDialog != null && networkErrorBottomSheetDialog.isAdded()) {
        return;
      }
      // Retrying with no connection leaves the sheet open.
      networkConnectionTryAgainListener = () -> {
        if (UIUtils.isNetworkConnected(BaseActivity.this)) {
          if (this instanceof SuppMainActivity){
            ((SuppMainActivity) BaseActivity.this).clickTab(0);
          }

          networkErrorBottomSheetDialog.dismiss();
        }
      };

      networkErrorBottomSheetDialog =
          new NetworkErrorBottomSheetDialog(networkConnectionTryAgainListener);
      networkErrorBottomSheetDialog.setCancelable(false);
      if (!getSupportFragmentManager().isStateSaved()) {
        // showNow commits synchronously, so isAdded is already true when the next error arrives.
        networkErrorBottomSheetDialog.showNow(getSupportFragmentManager(), "Network Error BottomSheet");
      }
    }
  }

  private boolean mIsTablet;

  /**
   * Value read from resources in onCreate; false before then.
   */
  public boolean isTablet() {
    return mIsTablet;
  }

  /**
   * Uses fixed texts by code when the message is null or empty. For ERROR_CODE_CART_NO_VARIANT
   * with a message, the message is replaced by a template whose %s is returned unformatted.
   */
  public static String createErrorMessage(Context context, SupError error) {
    String errorMessage = error.getMessage();

    if (errorMessage == null || errorMessage.equals("")) {
      switch (error.getCode()) {
        case SupError.ERROR_CODE_NO_VARIANT:
          errorMessage = "Sistemsel bir hata nedeniyle ürün görüntülenemiyor.";
          break;
        case SupError.ERROR_CODE_NETWORK:
          errorMessage = context.getString(R.string.network_connection_error);
          break;
        default:
          errorMessage = "Bir hata oluştu";
          break;
      }
    } else {
      switch (error.getCode()) {
        case SupError.ERROR_CODE_CART_NO_VARIANT:
          errorMessage =
              "%s - ürünü stoklarımızda mevcut değildir. Sepetinizdeki bu ürünü sildikten sonra işleminize devam edebilirsiniz.";
          break;
      }
    }

    return errorMessage;
  }

  /**
   * Derives the sibling package by swapping vitaminler and supplementler in this package name,
   * based on the flavor. It then reads authToken from that package's Supplementler preferences.
   * Example: with flavor vit, a name containing vitaminler is rewritten to contain supplementler.
   * A name without the searched word stays unchanged, so this app's own preferences are read.
   * Returns null when the key is absent or the package context cannot be created.
   */
  public String getOtherAppToken() {
    String otherPackage = "vit".equals(SuppApplication.VIT_FLAVOR) ? this.getPackageName().replace(
        "vitaminler", "supplementler") : this.getPackageName().replace("supplementler", "vitaminler");

    try {
      Context otherContext = this.createPackageContext(otherPackage, 0);
      SharedPreferences prefs =
          otherContext.getSharedPreferences("Supplementler", Context.MODE_PRIVATE);
      return prefs.getString("authToken", null);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Uses the same package swap. Putting null removes the key, apply writes in the background, and
   * failures are only logged.
   */
  public void deleteOtherAppToken() {
    String otherPackage = "vit".equals(SuppApplication.VIT_FLAVOR) ? this.getPackageName().replace(
        "vitaminler", "supplementler") : this.getPackageName().replace("supplementler", "vitaminler");

    try {
      Context otherContext = this.createPackageContext(otherPackage, 0);
      SharedPreferences prefs =
          otherContext.getSharedPreferences("Supplementler", Context.MODE_PRIVATE);
      prefs.edit().putString("authToken", null).apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
