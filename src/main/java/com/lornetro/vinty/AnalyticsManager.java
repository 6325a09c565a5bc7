/*
 * Keeps one process-wide holder for analytics trackers. initialize must run exactly once, before
 * any getInstance call: getInstance throws until it has run, and a second initialize throws too.
 * getTracker creates the FirebaseAnalytics object for a Target on its first request and returns
 * the cached one on later calls, all under the instance lock.
 */
package com.lornetro.vinty;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsManager {

    /**
     * Written only by initialize and read by getInstance; both are static synchronized, so they
     * share the class lock.
     */
    public static AnalyticsManager instance;

    public enum Target {
        APP
    }

    public final Context appContext;
    public final Map<Target, FirebaseAnalytics> trackers = new HashMap<>();

    /**
     * Keeps the application context rather than the one passed in, so the singleton does not hold
     * an activity.
     */
    public AnalyticsManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsManager(context);
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    public synchronized FirebaseAnalytics getTracker(Target target) {
        if (!trackers.containsKey(target)) {
            FirebaseAnalytics tracker;
            switch (target) {
                case APP:
                    tracker = FirebaseAnalytics.getInstance(this.appContext);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            trackers.put(target, tracker);
        }

        return trackers.get(target);
    }

    public void citrus() {
    }

}
