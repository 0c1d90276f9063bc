package com.velberio.supplementler.network.coreapi;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * An Otto bus bound to the main thread that also accepts posts from other threads: those events
 * are handed to the main thread before delivery.
 */
public class PostFromAnyThreadBus extends Bus {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public PostFromAnyThreadBus() {
    super(ThreadEnforcer.MAIN);
  }

  @Override public void post(final Object event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.post(event);
    } else {
      mainHandler.post(() -> super.post(event));
    }
  }
}
