package com.velberio.supplementler.util;

import android.os.Handler;

/**
 * Job that runs in the Handler thread after a certain delay.<br/>
 * <br/>
 * Useful as an alternative to checking elapsed time against a certain timeout length. <br/>
 */
public class DelayedJob {
    private final Runnable mRunnable;
    private Handler mHandler;

    /**
     * Creates a DelayedJob. Make sure to call {@link #run(long)} to use it!
     */
    public DelayedJob(Runnable runnable) {
        mRunnable = runnable;
        // The no-argument Handler binds to the Looper of the constructing thread, so build this on
        // a thread that has one, such as the main thread.
        mHandler = new Handler();
    }

    /**
     * Run the job on the handler, in <code>delayMs</code> milliseconds.
     */
    public void run(long delayMs) {
        // Calling run again before the delay ends posts another copy; removeCallback removes all
        // pending copies.
        mHandler.postDelayed(mRunnable, delayMs);
    }

    /**
     * Removes the callback that launches the Runnable.
     */
    public void removeCallback() {
        mHandler.removeCallbacks(mRunnable);
    }
}
