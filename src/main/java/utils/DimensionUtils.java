/*
 * Converts dp to whole pixels by the display's density scale, so 10 dp at density 1.5 gives 15 px.
 */
package utils;

import android.content.Context;

public class DimensionUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public void citrus() {}
}
