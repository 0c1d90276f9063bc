package com.facebook.soloader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's SoLoader: the served one unpacks and loads native libraries, which a
 * JVM host without the app's native library folder cannot do (it fails at init). Here init only
 * records that the app asked for it; Flipper's network plugin, the only Flipper part the app
 * uses, needs no native code.
 */
public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
    Log.i("SoLoader", "init (no native libraries on this host)");
  }
}
