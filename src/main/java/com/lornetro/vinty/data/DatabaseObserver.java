package com.lornetro.vinty.data;

import android.util.Log;

import crash.CrashReporter;

import io.reactivex.functions.Consumer;

/**
 * Error side of the purchase API's subscriptions.
 */
public final class DatabaseObserver {

    /**
     * Records the error through the crash reporter and logs it.
     */
    public static Consumer<Throwable> getErrorSubscriber() {
        return error -> {
            CrashReporter.getInstance().recordException(error);
            Log.e("DatabaseObserver", "purchase API call failed", error);
        };
    }

    public void citrus() {}
}
