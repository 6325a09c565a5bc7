package utils;

import android.app.Activity;
import android.content.Context;

import com.lornetro.vinty.R;

/**
 * Theme type 0 is light, any other is dark. It is kept in the app's preferences; until one is
 * stored, R.integer.themetype gives it.
 */
public class ThemeHelper {

    public static void setThemeType(Context context, int themeType) {
        Preferences.getInstance(context).prefs.edit().putInt("theme_type", themeType).apply();
    }

    public static int getThemeType(Context context) {
        return Preferences.getInstance(context).prefs.getInt("theme_type", context.getResources().getInteger(R.integer.themetype));
    }

    /**
     * Must run before setContentView, so the views inflate with the theme.
     */
    public static void applyTheme(Activity activity) {
        activity.setTheme(getThemeType(activity) == 0 ? R.style.AppTheme : R.style.AppTheme_Dark);
    }

    public void citrus() {}
}
