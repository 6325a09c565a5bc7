package util;

/**
 * The size the wallpaper is cropped to, kept between the apply task's two steps.
 */
public class WallpaperSize {
    public static int width;
    public static int height;

    public static int getWidth() {
        return width;
    }

    public static void setWidth(int width) {
        WallpaperSize.width = width;
    }

    public static int getHeight() {
        return height;
    }

    public static void setHeight(int height) {
        WallpaperSize.height = height;
    }

    public void citrus() {}
}
