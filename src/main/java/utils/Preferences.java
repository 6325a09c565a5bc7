package utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's stored settings, in one SharedPreferences file, so they last across launches.
 */
public class Preferences {
    public static Preferences instance;

    public final Context context;
    public final SharedPreferences prefs;

    public Preferences(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; a new application (as in each test) gets a new one.
     */
    public static synchronized Preferences getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public Boolean isLicensed() {
        return prefs.getBoolean("licensed", false);
    }

    public void setLicensed(Boolean licensed) {
        prefs.edit().putBoolean("licensed", licensed).apply();
    }

    public boolean isAnalyticsEnabled() {
        return prefs.getBoolean("analytics_enabled", true);
    }

    public boolean isCrashReportingEnabled() {
        return prefs.getBoolean("crash_reporting_enabled", true);
    }

    public boolean isBillingReady() {
        return prefs.getBoolean("billing_ready", false);
    }

    public void setBillingReady(boolean billingReady) {
        prefs.edit().putBoolean("billing_ready", billingReady).apply();
    }

    // Time the app has been in use (ms), summed over visits, toward the review request.
    public long getReviewTimer() {
        return prefs.getLong("review_timer", 0L);
    }

    public void setReviewTimer(long reviewTimer) {
        prefs.edit().putLong("review_timer", reviewTimer).apply();
    }

    // When the current visit started (ms since the epoch).
    public long getReviewTimerTrack() {
        return prefs.getLong("review_timer_track", 0L);
    }

    public void setReviewTimerTrack(long reviewTimerTrack) {
        prefs.edit().putLong("review_timer_track", reviewTimerTrack).apply();
    }

    /**
     * Made on first use and kept from then on.
     */
    public String getUserId() {
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    public void citrus() {}
}
