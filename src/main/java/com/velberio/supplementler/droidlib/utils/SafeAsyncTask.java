/*
 * Lets a subclass run blocking work in call() off the main thread and handle the outcome on it.
 * execute hands the work to a shared thread pool, captures either the result or the thrown
 * exception, and posts one runnable to the main looper that dispatches to the hooks.
 */
package com.velberio.supplementler.droidlib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs call() on a background thread, then onSuccess or onException and finally onFinally on the
 * main thread. An exception thrown by onSuccess also goes to onException.
 */
public abstract class SafeAsyncTask<ResultT> implements Callable<ResultT> {

    /**
     * Shared by every task; it starts threads on demand and reuses idle ones, so tasks run at the
     * same time rather than queueing.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper when the task object is created, so a task built on any thread
     * still reports on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void execute() {
        EXECUTOR.execute(() -> {
            // result stays null when call throws; the final copies below exist so the posted
            // lambda can capture them.
            ResultT result = null;
            Exception error = null;
            try {
                result = call();
            } catch (Exception e) {
                error = e;
            }
            final ResultT finalResult = result;
            final Exception finalError = error;
            mainHandler.post(() -> {
                try {
                    if (finalError == null) {
                        onSuccess(finalResult);
                    } else {
                        onException(finalError);
                    }
                } catch (Exception e) {
                    // If onException itself throws, it is called a second time with that
                    // exception. A throw from that second call still runs onFinally and then
                    // escapes on the main thread.
                    onException(e);
                } finally {
                    onFinally();
                }
            });
        });
    }

    protected void onSuccess(ResultT result) throws Exception {
    }

    protected void onException(Exception e) throws RuntimeException {
    }

    protected void onFinally() throws RuntimeException {
    }
}
