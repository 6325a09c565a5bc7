package util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Height comes before width, as WallpaperFullActivity.scaleAndCrop passes them.
     */
    public static Bitmap resize(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void citrus() {}
}
