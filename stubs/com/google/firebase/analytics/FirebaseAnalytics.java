// Stand-in for Firebase Analytics (not served): one per process; it keeps the collection flag
// and logs it. Nothing is collected or sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    public static FirebaseAnalytics instance;
    public boolean collectionEnabled;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.d(TAG, "Analytics collection " + (enabled ? "enabled" : "disabled"));
    }

    public void citrus() {}
}
