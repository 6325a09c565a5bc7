package utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Names for the device's screen size and density bucket, read from its configuration.
 */
public class DensityUtils {

    public static String getScreenSize(Context context) {
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "normal";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                return "undefined";
        }
    }

    /**
     * A density between two buckets takes the higher one (tvdpi 213 gives hdpi, 420 gives xxhdpi).
     */
    public static String getDensity(Context context) {
        int dpi = context.getResources().getConfiguration().densityDpi;
        if (dpi <= 120) {
            return "ldpi";
        } else if (dpi <= 160) {
            return "mdpi";
        } else if (dpi <= 240) {
            return "hdpi";
        } else if (dpi <= 320) {
            return "xhdpi";
        } else if (dpi <= 480) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    public void citrus() {}
}
