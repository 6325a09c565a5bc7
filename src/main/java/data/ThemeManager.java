/*
 * Lazily creates one shared manager. getInstance is synchronized, so concurrent first calls create
 * only one, and only the first call's context is used.
 */
package data;

import android.content.Context;

/**
 * One per process; it holds the application context only.
 */
public class ThemeManager {
    public static ThemeManager instance;

    public final Context context;

    public ThemeManager(Context context) {
        // Only the application context is kept, so no Activity stays referenced for the life of
        // the process.
        this.context = context.getApplicationContext();
    }

    public static synchronized ThemeManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeManager(context);
        }
        return instance;
    }

    public void citrus() {}
}
