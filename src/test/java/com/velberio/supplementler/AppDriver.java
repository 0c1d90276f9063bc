package com.velberio.supplementler;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.splash.SplashActivity;
import com.velberio.supplementler.util.SharedPreference;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopapi.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone and its user for the start command and the tests: starts the stand-in shop
 * API, points the app's own settings at it, launches the launcher activity through the manifest's
 * application, keeps the activity stack as Android would (explicit intents start the app's
 * activities, results go back to the caller, other intents are recorded as handed to the host),
 * and carries out the user's actions.
 */
public class AppDriver {
  private static class Entry {
    ActivityController<? extends Activity> controller;
    Intent intent;
    Activity caller;
    boolean stopped;
  }

  public ShopServer server;
  private final List<Entry> stack = new ArrayList<>();
  public final List<Intent> hostIntents = new ArrayList<>();
  private final Application app = RuntimeEnvironment.getApplication();
  private android.widget.Toast lastToast;
  private Bitmap frame;
  private String lastSms = "";
  private final java.util.Map<Integer, NetworkInfo> phoneNetworks = new java.util.HashMap<>();

  /** Starts the stand-in, points the app at it and opens the app from the launcher. */
  public static AppDriver start() throws IOException {
    AppDriver d = new AppDriver();
    // As on a phone, an exception no one catches ends the app (Crashlytics would hand it on to no one).
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
      throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    });
    // A phone's screen (Robolectric's default is a small 320x470dp one, too short for the home page's lists).
    RuntimeEnvironment.setQualifiers("w411dp-h891dp");
    // The phone shows the SMS the stand-in "sends": the driver keeps the code of the last one.
    java.io.PrintStream console = System.out;
    System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
      private final StringBuilder line = new StringBuilder();

      @Override
      public void write(int b) {
        console.write(b);
        if (b != '\n') {
          line.append((char) b);
          return;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\[sms\\].* code=(\\d+)").matcher(line);
        if (m.find()) d.lastSms = m.group(1);
        line.setLength(0);
      }
    }, true));
    d.startProviders();
    // The phone's accelerometer (Robolectric's phone has no sensors).
    shadowOf(d.app.getSystemService(android.hardware.SensorManager.class)).addSensor(
        org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
    // Android 13+ keeps a new install's notifications off until POST_NOTIFICATIONS is granted (the app targets 34 and never asks).
    shadowOf(d.app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
    d.server = ShopServer.start(0);
    d.pointAppAtServer();
    d.launch(d.launcherIntent());
    return d;
  }

  /** The content providers of the manifest, which the phone creates as the app's process starts. */
  @SuppressWarnings("unchecked")
  private void startProviders() {
    try {
      PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
      if (info.providers == null) return;
      for (ProviderInfo p : info.providers) {
        Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
      }
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  private void pointAppAtServer() {
    SharedPreference prefs = SharedPreference.getInstance(app);
    prefs.setBaseAPIs(server.baseUrl(), server.baseUrl(), "custom");
    prefs.set3DUrl(server.pay3dUrl());
    // SuppApplication reads base_url once, in onCreate, which ran before this setting was written.
    SuppApplication.BASE_URL = prefs.getBaseURL();
    ((SuppApplication) app).initDagger(SuppApplication.BASE_URL);
  }

  private Intent launcherIntent() {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setComponent(new ComponentName(app, SplashActivity.class));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  // ---- the activity stack ----

  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
  }

  @SuppressWarnings("unchecked")
  private void launch(Intent intent) {
    Class<? extends Activity> cls;
    try {
      cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("No activity " + intent.getComponent(), e);
    }
    Activity caller = top();
    boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
    if (clearTop) {
      int i = indexOf(cls);
      while (i >= 0 && stack.size() > i) {
        destroy(stack.remove(stack.size() - 1));
      }
    }
    if (!clearTask && !stack.isEmpty()) {
      Entry below = stack.get(stack.size() - 1);
      if (!below.stopped) {
        below.controller.pause().stop();
        below.stopped = true;
      }
    }
    Entry e = new Entry();
    e.intent = intent;
    e.caller = caller;
    e.controller = Robolectric.buildActivity(cls, intent);
    if (clearTask) {
      while (!stack.isEmpty()) {
        destroy(stack.remove(stack.size() - 1));
      }
    }
    stack.add(e);
    e.controller.setup();
  }

  private int indexOf(Class<?> cls) {
    for (int i = 0; i < stack.size(); i++) {
      if (stack.get(i).controller.get().getClass() == cls) return i;
    }
    return -1;
  }

  private void destroy(Entry e) {
    if (!e.stopped) e.controller.pause().stop();
    e.stopped = true;
    e.controller.destroy();
  }

  /** Starts what the app asked to start and removes what it finished. */
  private boolean processActivities() {
    boolean changed = false;
    ShadowApplication shadowApp = shadowOf(app);
    Intent next;
    while ((next = shadowApp.getNextStartedActivity()) != null) {
      changed = true;
      ComponentName c = next.getComponent();
      if (c == null) {
        c = next.resolveActivity(app.getPackageManager());
      }
      if (c != null && c.getPackageName().equals(app.getPackageName()) && isOwnActivity(c.getClassName())) {
        Intent explicit = new Intent(next).setComponent(c);
        launch(explicit);
        stack.get(stack.size() - 1).intent = next;
      } else {
        hostIntents.add(next);
        System.out.println("[host] " + describe(next));
      }
    }
    for (int i = stack.size() - 1; i >= 0; i--) {
      Entry e = stack.get(i);
      Activity a = e.controller.get();
      if (!a.isFinishing() && !a.isDestroyed()) continue;
      changed = true;
      stack.remove(i);
      destroy(e);
      if (e.caller != null && stack.contains(entryOf(e.caller))) {
        ShadowActivity sa = shadowOf(a);
        try {
          shadowOf(e.caller).receiveResult(e.intent, sa.getResultCode(), sa.getResultIntent());
        } catch (NullPointerException plainStart) {
          // started without startActivityForResult: no result to hand back
        }
      }
    }
    if (!stack.isEmpty()) {
      Entry t = stack.get(stack.size() - 1);
      if (t.stopped) {
        t.stopped = false;
        t.controller.restart().resume();
        changed = true;
      }
    }
    return changed;
  }

  private Entry entryOf(Activity a) {
    for (Entry e : stack) if (e.controller.get() == a) return e;
    return null;
  }

  private boolean isOwnActivity(String className) {
    try {
      return Activity.class.isAssignableFrom(Class.forName(className));
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  private static String describe(Intent i) {
    StringBuilder sb = new StringBuilder(String.valueOf(i.getAction()));
    if (i.getData() != null) sb.append(' ').append(i.getData());
    if (i.getComponent() != null) sb.append(' ').append(i.getComponent().getClassName());
    if (i.getExtras() != null) {
      for (String k : i.getExtras().keySet()) {
        Object v = i.getExtras().get(k);
        if (v instanceof Intent) v = describe((Intent) v);
        sb.append(' ').append(k).append('=').append(v);
      }
    }
    return sb.toString();
  }

  // ---- letting time pass ----

  private static boolean networkBusy() {
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      // OkHttp names its dispatcher thread after the call it is running.
      if (t.isAlive() && t.getName().startsWith("OkHttp http")) return true;
    }
    return false;
  }

  /** Runs the main thread, the network calls and the app's timers for up to simMs of app time. */
  public void settle(long simMs) {
    long realDeadline = System.currentTimeMillis() + 60_000;
    long simulated = 0;
    while (System.currentTimeMillis() < realDeadline) {
      shadowOf(Looper.getMainLooper()).idle();
      if (processActivities()) continue;
      if (networkBusy()) {
        sleep(5);
        continue;
      }
      sleep(15);
      if (networkBusy() || !shadowOf(Looper.getMainLooper()).isIdle()) continue;
      if (simulated >= simMs) break;
      long step = Math.min(100, simMs - simulated);
      shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
      simulated += step;
      drawFrames();
    }
    noteToast();
  }

  /**
   * The phone draws each window that changed, a frame for each step of app time (Robolectric lays
   * windows out but never draws them): what moves only while it is drawn, as a pager sliding to
   * the tab picked, goes on.
   */
  private void drawFrames() {
    for (View w : windows()) {
      if (!w.isDirty() || w.getWidth() == 0 || w.getHeight() == 0) continue;
      if (frame == null || frame.getWidth() != w.getWidth() || frame.getHeight() != w.getHeight()) {
        frame = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
      }
      w.draw(new Canvas(frame));
    }
  }

  private void noteToast() {
    android.widget.Toast t = ShadowToast.getLatestToast();
    if (t != null && lastToast != t) {
      lastToast = t;
      System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
    }
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  // ---- what the screen shows ----

  /** The windows on screen, the activity's first and dialogs after it. */
  private List<View> windows() {
    List<View> result = new ArrayList<>();
    Activity top = top();
    if (top == null) return result;
    View decor = top.getWindow().getDecorView();
    result.add(decor);
    Object global = ReflectionHelpers.callStaticMethod(
        ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
    List<View> views = ReflectionHelpers.getField(global, "mViews");
    for (View v : new ArrayList<>(views)) {
      if (v == decor || isActivityDecor(v) || !v.isShown()) continue;
      result.add(v);
    }
    return result;
  }

  private boolean isActivityDecor(View v) {
    for (Entry e : stack) {
      if (e.controller.get().getWindow().peekDecorView() == v) return true;
    }
    return false;
  }

  public String screen() {
    StringBuilder sb = new StringBuilder();
    Activity top = top();
    if (top == null) return "(no activity)\n";
    sb.append("activity: ").append(top.getClass().getSimpleName()).append('\n');
    if (top instanceof FragmentActivity) {
      StringBuilder f = new StringBuilder();
      fragments(((FragmentActivity) top).getSupportFragmentManager().getFragments(), f, 1);
      if (f.length() > 0) sb.append("fragments:\n").append(f);
    }
    List<View> w = windows();
    for (int i = 0; i < w.size(); i++) {
      sb.append(i == 0 ? "window:\n" : "dialog:\n");
      dump(w.get(i), 1, sb);
    }
    return sb.toString();
  }

  private void fragments(List<Fragment> list, StringBuilder sb, int depth) {
    for (Fragment f : list) {
      if (!f.isAdded() || f.isHidden() || (f.getView() != null && !f.getView().isShown()
          && !(f instanceof androidx.fragment.app.DialogFragment))) continue;
      sb.append("  ".repeat(depth)).append(f.getClass().getSimpleName());
      if (f.getTag() != null) sb.append(" [").append(f.getTag()).append(']');
      sb.append('\n');
      fragments(f.getChildFragmentManager().getFragments(), sb, depth + 1);
    }
  }

  private void dump(View v, int depth, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) return;
    String line = describe(v);
    boolean shown = line != null;
    if (shown) sb.append("  ".repeat(depth)).append(line).append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), shown ? depth + 1 : depth, sb);
    }
  }

  /** One line for a view, or null for a plain wrapper that shows nothing itself. */
  private String describe(View v) {
    String id = idName(v);
    StringBuilder sb = new StringBuilder();
    if (id != null) sb.append(id).append(' ');
    sb.append(v.getClass().getSimpleName());
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      if (t.getText() != null && t.getText().length() > 0) {
        sb.append(" \"").append(t.getText().toString().replace('\n', ' ')).append('"');
      } else if (t.getHint() != null) {
        sb.append(" hint=\"").append(t.getHint()).append('"');
      }
    }
    if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
    if (!v.isEnabled()) sb.append(" [disabled]");
    if (v.isSelected()) sb.append(" [selected]");
    if (v.getWidth() == 0 || v.getHeight() == 0) sb.append(" (no size)");
    boolean plain = id == null && !(v instanceof TextView) && v instanceof ViewGroup && !v.hasOnClickListeners();
    return plain ? null : sb.toString();
  }

  private String idName(View v) {
    if (v.getId() == View.NO_ID || v.getId() == 0) return null;
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  // ---- the user's actions ----

  /**
   * Finds a view a finger can reach by id name or, in quotes, by its text; the topmost window
   * first. A view with no size (or inside a parent with none) is passed over; one out of sight in
   * a scrolling parent is first scrolled into view, as a user scrolls.
   */
  public View find(String target) {
    // "<id>#n" / "\"<text>\"#n": the n-th such view in screen order (the delete button of a list's second row).
    java.util.regex.Matcher nth = java.util.regex.Pattern.compile("^(.+)#(\\d+)$").matcher(target);
    int[] skip = {nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0};
    if (nth.matches()) target = nth.group(1);
    boolean byText = target.startsWith("\"") && target.endsWith("\"") && target.length() >= 2;
    String key = byText ? target.substring(1, target.length() - 1) : target;
    List<View> w = windows();
    for (int i = w.size() - 1; i >= 0; i--) {
      View found = find(w.get(i), key, byText, skip);
      if (found != null) return found;
    }
    return null;
  }

  private boolean reachable(View v) {
    android.graphics.Rect r = new android.graphics.Rect();
    if (v.getGlobalVisibleRect(r) && !r.isEmpty()) return true;
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
      if (p.getWidth() == 0 || p.getHeight() == 0) return false;
    }
    v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
    settle(300);
    return v.getGlobalVisibleRect(r) && !r.isEmpty();
  }

  private View find(View v, String key, boolean byText, int[] skip) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if ((byText ? v instanceof TextView && (key.equals(String.valueOf(((TextView) v).getText()).trim())
            || v instanceof EditText && ((TextView) v).length() == 0 && key.equals(String.valueOf(((TextView) v).getHint())))
        : key.equals(idName(v))) && reachable(v) && skip[0]-- == 0) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), key, byText, skip);
        if (f != null) return f;
      }
    }
    return null;
  }

  public boolean tap(String target) {
    View v = find(target);
    if (v == null) return false;
    View clickable = v;
    while (clickable != null && !clickable.isClickable()) {
      if (clickable.getParent() instanceof AdapterView) break;
      clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
    }
    if (clickable != null && clickable.getParent() instanceof AdapterView && !clickable.isClickable()) {
      AdapterView<?> list = (AdapterView<?>) clickable.getParent();
      int pos = list.getPositionForView(clickable);
      list.performItemClick(clickable, pos, list.getItemIdAtPosition(pos));
    } else {
      (clickable != null ? clickable : v).performClick();
    }
    settle(1000);
    return true;
  }

  /** Touches the middle of star stars[i] of the i-th visible rating bar with that id (screen order); returns the bars touched. */
  public int rate(String id, int... stars) {
    List<View> bars = new ArrayList<>();
    for (View w : windows()) findAll(w, id, bars);
    int n = Math.min(bars.size(), stars.length);
    for (int i = 0; i < n; i++) {
      android.widget.RatingBar b = (android.widget.RatingBar) bars.get(i);
      float x = b.getPaddingLeft() + (b.getWidth() - b.getPaddingLeft() - b.getPaddingRight()) * (stars[i] - 0.5f) / b.getNumStars();
      for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, x, b.getHeight() / 2f, 0);
        b.dispatchTouchEvent(e);
        e.recycle();
      }
    }
    settle(500);
    return n;
  }

  private void findAll(View v, String id, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (id.equals(idName(v))) out.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), id, out);
    }
  }

  public boolean type(String target, String text) {
    View v = find(target);
    if (v instanceof android.widget.NumberPicker) {
      // The user turns the wheel to that value: the picker tells its listener.
      android.widget.NumberPicker p = (android.widget.NumberPicker) v;
      int old = p.getValue();
      p.setValue(Integer.parseInt(text));
      android.widget.NumberPicker.OnValueChangeListener l = shadowOf(p).getOnValueChangeListener();
      if (l != null) l.onValueChange(p, old, p.getValue());
      settle(1000);
      return true;
    }
    if (!(v instanceof EditText)) return false;
    EditText e = (EditText) v;
    e.requestFocus();
    e.setText("");
    for (char c : text.toCharArray()) {
      int at = Math.max(e.getSelectionEnd(), 0);
      e.getText().insert(at, String.valueOf(c));
    }
    settle(1000);
    return true;
  }

  public void back() {
    List<View> w = windows();
    if (w.size() > 1) {
      android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      if (dialog != null && dialog.isShowing()) {
        dialog.onBackPressed();
        settle(1000);
        return;
      }
    }
    Activity top = top();
    if (top != null) top.onBackPressed();
    settle(1000);
  }

  public void open(String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    intent.setComponent(new ComponentName(app, SplashActivity.class));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    launch(intent);
    settle(3000);
  }

  /** The user picks the app's shortcut with that label on the launcher's icon (the shortcuts the app set). */
  public boolean shortcut(String label) {
    for (android.content.pm.ShortcutInfo info : app.getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts()) {
      if (!label.equals(String.valueOf(info.getShortLabel()))) continue;
      launch(new Intent(info.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      settle(3000);
      return true;
    }
    return false;
  }

  /** The system rebuilds the screen in front, as Android does after the phone's settings change (dark theme, font size). */
  public void recreate() {
    stack.get(stack.size() - 1).controller.recreate();
    settle(2000);
  }

  /** Closes the app and starts it again from the launcher, as a later start on the phone. */
  public void restart() {
    while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
    launch(launcherIntent());
    settle(3000);
  }

  /**
   * The host starts a declared activity of the app by an explicit intent (class name, or relative
   * to the app's package), with string extras given as key=value (as a push or link hands them on).
   */
  public void startActivity(String cls, String... extras) {
    Intent intent = new Intent().setClassName(app, cls.startsWith("com.") ? cls : app.getPackageName() + "." + cls.replaceFirst("^\\.", ""));
    for (String e : extras) intent.putExtra(e.substring(0, e.indexOf('=')), e.substring(e.indexOf('=') + 1));
    launch(intent);
    stack.get(stack.size() - 1).caller = null; // the host, not an activity of the app, started it
    settle(2000);
  }

  /**
   * The user allows a permission the app asked for, and the app is told as Android tells it: the
   * host's permission dialog covered the activity, which gets the answer and then resumes.
   */
  private void allow(String... permissions) {
    boolean had = app.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED;
    shadowOf(app).grantPermissions(permissions);
    ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
    if (!had && r != null && java.util.Arrays.asList(r.requestedPermissions).contains(permissions[0])) {
      int[] granted = new int[r.requestedPermissions.length];
      for (int i = 0; i < granted.length; i++) granted[i] = app.checkSelfPermission(r.requestedPermissions[i]);
      ActivityController<? extends Activity> c = stack.get(stack.size() - 1).controller;
      c.pause();
      top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
      c.resume();
    }
  }

  /** The user swipes the scrolling view (id or text, as tap) to its end; its scroll listeners run. */
  public boolean scroll(String target) {
    View v = find(target);
    if (v instanceof androidx.recyclerview.widget.RecyclerView) {
      // A list is swiped to its last item, which its scroll listeners see (the next page loads there).
      androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
      if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      settle(1000);
      return true;
    }
    if (!(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0) return false;
    v.scrollTo(0, Math.max(0, ((ViewGroup) v).getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()));
    settle(1000);
    return true;
  }

  /** The location provider reports the device at lat/lon (the user allows location if the app asks). */
  public void location(double lat, double lon) {
    android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
    android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    l.setLatitude(lat);
    l.setLongitude(lon);
    l.setTime(System.currentTimeMillis());
    shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    shadowOf(lm).simulateLocation(l);
    allow(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    settle(1000);
  }

  /** The camera sees a code: the visible scanner view hands its text to the app as the scanner library does. */
  public boolean scan(String text) {
    allow(android.Manifest.permission.CAMERA);
    settle(500);
    for (View w : windows()) {
      me.dm7.barcodescanner.zxing.ZXingScannerView v = scanner(w);
      me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler h = v == null ? null : ReflectionHelpers.getField(v, "mResultHandler");
      if (h == null) continue;
      ReflectionHelpers.setField(v, "mResultHandler", null);
      h.handleResult(new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE));
      settle(1000);
      return true;
    }
    return false;
  }

  private static me.dm7.barcodescanner.zxing.ZXingScannerView scanner(View v) {
    if (v instanceof me.dm7.barcodescanner.zxing.ZXingScannerView && v.isShown()) return (me.dm7.barcodescanner.zxing.ZXingScannerView) v;
    if (!(v instanceof ViewGroup)) return null;
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      me.dm7.barcodescanner.zxing.ZXingScannerView f = scanner(((ViewGroup) v).getChildAt(i));
      if (f != null) return f;
    }
    return null;
  }

  /**
   * The user shakes the phone: the accelerometer reports the phone at rest, then two jolts, each
   * back to rest, to the listeners of the sensor.
   */
  public void shake() {
    android.hardware.SensorManager sm = app.getSystemService(android.hardware.SensorManager.class);
    android.hardware.Sensor sensor = sm.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
    for (float x : new float[] {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 25f, 0f, -25f, 0f}) {
      shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
          .setSensor(sensor).setValues(new float[] {x, 9.81f, 0f}).setTimestamp(System.nanoTime()).build(), sensor);
      settle(50);
    }
    settle(1000);
  }

  /** The stand-in goes off the network and the phone with it (the app checks the phone's network). */
  public void serverStop() {
    server.stop();
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
      phoneNetworks.put(type, cm.getNetworkInfo(type));
      shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
    }
  }

  public void serverStart() throws IOException {
    server.restart();
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    phoneNetworks.forEach((type, info) -> shadowOf(cm).setNetworkInfo(type, info));
  }

  public void shot(String file) throws IOException {
    View root = windows().get(windows().size() - 1);
    Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    try (FileOutputStream out = new FileOutputStream(file)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** The shop's remote settings (Firebase Remote Config) hand the app a value, as a fetch and activation would. */
  public void remoteConfig(String key, String value) throws Exception {
    com.google.firebase.remoteconfig.internal.ConfigCacheClient activated = ReflectionHelpers.getField(
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(), "activatedConfigsCache");
    com.google.android.gms.tasks.Task<?> put = activated.put(com.google.firebase.remoteconfig.internal.ConfigContainer.newBuilder()
        .replaceConfigsWith(java.util.Map.of(key, value)).build());
    while (!put.isComplete()) sleep(5);
  }

  /**
   * The user types text into the first field of the web page shown (e.g. the bank's 3D Secure page;
   * "sms" types the code of the last [sms] line) and sends its form. The driver plays the WebView's
   * engine: it hands each address (the form's, then each redirect) to the page's WebViewClient, and
   * loads it unless the page's activity finished.
   */
  public boolean web(String text) throws IOException {
    android.webkit.WebView web = find(top().getWindow().getDecorView(), android.webkit.WebView.class);
    if (web == null) return false;
    String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
    java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", java.util.regex.Pattern.DOTALL).matcher(html);
    if (!form.find()) return false;
    StringBuilder url = new StringBuilder(form.group(1)).append('?');
    boolean typed = false;
    java.util.regex.Matcher in = java.util.regex.Pattern.compile("<input([^>]*)>").matcher(form.group(2));
    while (in.find()) {
      java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(in.group(1));
      java.util.regex.Matcher value = java.util.regex.Pattern.compile("value=\"([^\"]*)\"").matcher(in.group(1));
      if (!name.find()) continue;
      String v = in.group(1).contains("type=\"hidden\"") || typed ? (value.find() ? value.group(1) : "") : text.equals("sms") ? lastSms : text;
      typed |= !in.group(1).contains("type=\"hidden\"");
      url.append(name.group(1)).append('=').append(java.net.URLEncoder.encode(v, "UTF-8")).append('&');
    }
    String next = url.toString();
    for (int hops = 0; next != null && hops < 10 && !top().isFinishing(); hops++) {
      android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
      if (client != null && client.shouldOverrideUrlLoading(web, next) || top().isFinishing()) break;
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(next).openConnection();
      c.setInstanceFollowRedirects(false);
      next = c.getHeaderField("Location");
      if (next == null) web.loadDataWithBaseURL(c.getURL().toString(), new String(c.getInputStream().readAllBytes(), "UTF-8"), "text/html", "UTF-8", null);
    }
    settle(2000);
    return true;
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View v, Class<T> cls) {
    if (cls.isInstance(v) && v.isShown()) return (T) v;
    if (!(v instanceof ViewGroup)) return null;
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      T f = find(((ViewGroup) v).getChildAt(i), cls);
      if (f != null) return f;
    }
    return null;
  }

  public void close() {
    while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
    if (server != null) server.stop();
  }
}
