/*
 * An Application singleton that, at process start, publishes itself and the application context in
 * static fields. It sets Firebase Analytics collection from the stored preference and starts an
 * asynchronous download of the wallpaper manifest. It also configures the shared image loader with
 * an unlimited disk cache in an external cache folder. Its static helpers build external-storage
 * paths from three string resources: the main folder, the theme folder, then a cache, wallpaper or
 * icon-request folder. They use these paths to measure or delete files, and helpers that read the
 * static context must not run before onCreate assigns it.
 */
package com.lornetro.vinty;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.google.firebase.analytics.FirebaseAnalytics;

import icons.IconLists;
import data.ThemeManager;

import cz.msebera.android.httpclient.Header;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import org.json.JSONObject;

import crash.CrashReporter;

import utils.Preferences;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import wallpaper.WallpaperList;
import wallpaper.WallpaperManifestParser;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class ThemeApp extends Application
{
    public final String tag = "ThemeApp";

    public static ThemeManager themeManager;
    public static Context context;
    public static ThemeApp instance;
    public static ImageLoader imageLoader = ImageLoader.getInstance();
    public File cacheFolder;

    /**
     * Deletes depth-first: children go before their directory because File.delete fails on a
     * non-empty directory. The first child that fails to delete stops the walk with false and
     * leaves the remaining entries in place. For a plain file it just calls delete.
     */
    public static boolean deleteRecursive(final File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            final String[] children = fileOrDirectory.list();
            for (final String child : children) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }
    public static Context getContext() {
        return ThemeApp.context;
    }
    /**
     * Adds the lengths of the direct entries of the internal cache dir and the external cache
     * folder. Subdirectories are not walked, so their contents are not counted. A missing external
     * folder makes listFiles return null and adds 0.
     */
    public static long getCacheSize() {
        long cacheSize = 0L;
        for (final File file : ThemeApp.context.getCacheDir().listFiles()) {
            cacheSize += file.length();
        }
        long oldCacheSize = 0L;
        final File[] listFiles = new File(Environment.getExternalStorageDirectory(), ThemeApp.context.getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.cache_external_storage_folder)).listFiles();
        if (listFiles != null) {
            for (final File file : listFiles) {
                oldCacheSize += file.length();
            }
        }
        return cacheSize + oldCacheSize;
    }
    /**
     * Uses the same shallow sum over the wallpaper and icon-request folders. For example,
     * wallpaper files of 2,000 and 3,000 bytes plus one icon file of 500 bytes give 5,500.
     */
    public static long getWallpaperAndIconSize() {
        long wallpaperSize = 0L;
        long iconSize = 0L;
        final File wallpaperDir = new File(Environment.getExternalStorageDirectory(), ThemeApp.context.getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.wallpaper_external_storage_folder));
        final File iconDir = new File(Environment.getExternalStorageDirectory(), ThemeApp.context.getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.iconrequest_external_storage_folder));
        final File[] wallpaperFiles = wallpaperDir.listFiles();
        if (wallpaperFiles != null) {
            for (final File file : wallpaperFiles) {
                wallpaperSize += file.length();
            }
        }
        final File[] iconFiles = iconDir.listFiles();
        if (iconFiles != null) {
            for (final File file : iconFiles) {
                iconSize += file.length();
            }
        }
        return wallpaperSize + iconSize;
    }
    public static synchronized ThemeApp getInstance() {
        return ThemeApp.instance;
    }
    /**
     * Only a successful JSON response changes anything: it replaces WallpaperList's contents with
     * the parsed manifest. Failures are ignored, so WallpaperList is left as it was.
     */
    public static void fetchWallpaperManifest() {
        final String wallpaperManifestUrl = ThemeApp.context.getResources().getString(R.string.config_wallpaper_manifest_url);
        final AsyncHttpClient client = new AsyncHttpClient();
        client.get(wallpaperManifestUrl, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
                final WallpaperManifestParser parser = new WallpaperManifestParser();
                WallpaperList.setWallpapers(parser.parse(response));
            }
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final Throwable e, final JSONObject errorResponse) {   }
            public void citrus() {}
            @Override
            public void onRetry(final int percent) {   }
            @Override
            public void onStart() {   }
        });
    }

    /**
     * Deletes the internal and external cache folders. An exception from that file work is
     * printed, and it is also reported when analytics are enabled. The image loader's memory and
     * disk caches are still cleared afterwards, but only if the loader has been initialised.
     */
    public static void clearCache(final Context context) {
        try {
            final File cacheDirectory = context.getCacheDir();
            if (cacheDirectory != null && cacheDirectory.isDirectory()) {
                deleteRecursive(cacheDirectory);
            }
            final File externalCacheDir = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.main_external_storage_folder) + "/" + context.getResources().getString(R.string.theme_external_storage_folder) + "/" + context.getResources().getString(R.string.cache_external_storage_folder));
            if (externalCacheDir.isDirectory()) {
                deleteRecursive(externalCacheDir);
            }
        }
        catch (Exception e) {
            final Preferences prefs = Preferences.getInstance(ThemeApp.instance);
            e.printStackTrace();
            if (prefs.isAnalyticsEnabled()) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }
    /**
     * An exception while handling the wallpaper folder skips the icon folder and is reported in
     * the same way as in clearCache.
     */
    public static void clearWallpaperCache() {
        try {
            final File wallpaperPath = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.main_external_storage_folder) + "/" + context.getResources().getString(R.string.theme_external_storage_folder) + "/" + context.getResources().getString(R.string.wallpaper_external_storage_folder));
            if (wallpaperPath.isDirectory()) {
                deleteRecursive(wallpaperPath);
            }
            final File iconPath = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.main_external_storage_folder) + "/" + context.getResources().getString(R.string.theme_external_storage_folder) + "/" + context.getResources().getString(R.string.iconrequest_external_storage_folder));
            if (iconPath.isDirectory()) {
                deleteRecursive(iconPath);
            }
        }
        catch (Exception e) {
            final Preferences prefs = Preferences.getInstance(ThemeApp.instance);
            e.printStackTrace();
            if (prefs.isAnalyticsEnabled()) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
    public void citrus() {}

    /**
     * This reads the static context, so it works only after onCreate has assigned it.
     */
    public Preferences getPrefs() {
        return Preferences.getInstance(getContext());
    }
    /**
     * The isInited check makes repeat calls do nothing. Images are cached in memory and on disk in
     * cacheFolder, which onCreate must set first, using MD5 file names and three threads in FIFO
     * order. They are loaded unscaled as ARGB_8888 bitmaps, with the wallpaper placeholder shown
     * for empty or failed URIs.
     */
    public void initImageLoader(final Context context) {
        if (!imageLoader.isInited()) {
            final DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image).showImageOnFail(R.drawable.app_ic_wallpaper_item_image);
            final ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3).threadPriority(3).diskCache(new UnlimitedDiskCache(this.cacheFolder)).diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.FIFO).writeDebugLogs().defaultDisplayImageOptions(options.build());
            ImageLoader.getInstance().init(config.build());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is published first so getInstance works for everything started below.
        ThemeApp.instance = this;
        // Java evaluates arguments left to right, so context is assigned inside the first argument
        // before the second argument's path string reads it.
        this.cacheFolder = StorageUtils.getOwnCacheDirectory(ThemeApp.context = this.getApplicationContext(), ThemeApp.context.getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.context.getResources().getString(R.string.cache_external_storage_folder));
        AnalyticsManager.initialize(this);
        // Collection is set explicitly on every start, so it always follows the stored preference.
        if (getPrefs().isAnalyticsEnabled()) {
            FirebaseAnalytics.getInstance(ThemeApp.context).setAnalyticsCollectionEnabled(true);
        }
        else {
            FirebaseAnalytics.getInstance(ThemeApp.context).setAnalyticsCollectionEnabled(false);
        }
        // The manifest fetch and ThemeManager need context, and initImageLoader needs the
        // cacheFolder set above.
        fetchWallpaperManifest();
        ThemeApp.themeManager = ThemeManager.getInstance(ThemeApp.context);
        this.initImageLoader(this.getApplicationContext());
        IconLists.init(ThemeApp.context);
    }
}
