/*
 * Hosts the app in Robolectric for a manual look at one screen. settle runs before the activity is
 * built, so the list fetched at app start is there when the viewer needs its first entry. It runs
 * again afterwards, so images and fetches have finished before the screen is read. Then the
 * visible texts of the window and of a showing dialog are printed, and both are drawn into one
 * PNG.
 */
package com.lornetro.vinty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.ServedTest;
import wallpaper.WallpaperList;

/**
 * The start command (README): Robolectric hosts the app the way a phone would. With no argument
 * it starts the launcher activity; -Dstart=icons|wallpapers|apply|iconrequest|premium starts
 * MainActivity on that drawer section, -Dstart=wallpaper the viewer on the first served wallpaper.
 * It prints the texts of the window and of any dialog and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServedTest {
    @Test
    public void start() throws Exception {
        String start = System.getProperty("start", "");
        settle();
        Activity activity;
        if (start.isEmpty()) {
            activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        } else if (start.equals("wallpaper")) {
            // get(0) throws if the served list is still empty, so this path depends on the first
            // settle.
            Intent intent = new Intent().putExtra("wallpaper_activity_data", WallpaperList.getWallpapers().get(0));
            activity = Robolectric.buildActivity(WallpaperFullActivity.class, intent).setup().get();
        } else {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The array position becomes the drawer item id: "icons" gives 1 and "premium" gives
            // 5. The leading empty entry keeps the names from starting at 0, and an unknown name
            // gives -1.
            String[] sections = {"", "icons", "wallpapers", "apply", "iconrequest", "premium"};
            main.drawer.setSelection(java.util.Arrays.asList(sections).indexOf(start), true);
            activity = main;
        }
        settle();
        View window = activity.getWindow().getDecorView();
        System.out.println("== window: " + activity.getClass().getSimpleName());
        printTexts(window);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed and drawn; a latest dialog that was dismissed is
        // ignored.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("== dialog");
            printTexts(dialogView);
        }
        // The bitmap matches the laid-out window size; the NATIVE graphics mode on the class is
        // what lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (dialogView != null) {
            // The dialog is centred by shifting the canvas by half the size difference: a 480 px
            // wide window and a 400 px dialog give a 40 px offset.
            canvas.translate((window.getWidth() - dialogView.getWidth()) / 2f, (window.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory, so a target folder must already exist
        // there or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/start.png");
    }

    /** Runs the main looper, with the clock, while background work (fetches, image loads) ends. */
    static void settle() throws InterruptedException {
        // Forty rounds give 4 s of looper time and about 2 s of real time, whether or not the work
        // has finished.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children, so nothing hidden
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
