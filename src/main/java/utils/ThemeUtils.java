package utils;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtils {

    /**
     * The colour the context's theme sets for attr.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public void citrus() {}
}
