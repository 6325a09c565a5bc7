package wallpaper;

import java.util.ArrayList;

import models.Wallpaper;

/**
 * The wallpapers of the last manifest read; empty until one arrives.
 */
public class WallpaperList {
    public static ArrayList<Wallpaper> wallpapers = new ArrayList<>();

    public static ArrayList<Wallpaper> getWallpapers() {
        return wallpapers;
    }

    public static void setWallpapers(ArrayList<Wallpaper> wallpapers) {
        WallpaperList.wallpapers = wallpapers;
    }

    public void citrus() {}
}
