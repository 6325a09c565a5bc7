/*
 * Tests the wallpaper list and the full-screen viewer against wallpapers served by the local
 * server. It covers list rows and taps, a reused row after a failed image, the no-connection
 * dialog, and loading and scaling. It also covers saving to the gallery on current and older
 * Android versions, the hand-off to the crop screen and the scaling helpers. viewer builds the
 * viewer for Dawn, loaded waits until its scaled bitmap exists, and offline removes the active
 * network.
 */
package com.lornetro.vinty;

import static com.lornetro.vinty.MainActivityTest.shows;
import static com.lornetro.vinty.MainActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import app.ui.adapters.WallListAdapter;
import app.ui.fragments.WallpaperListFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import models.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.ServedTest;
import server.StubServer;
import wallpaper.WallpaperList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFullActivityTest extends ServedTest {
    static WallpaperFullActivity viewer() {
        Wallpaper dawn = new Wallpaper("Dawn", "http://127.0.0.1:" + StubServer.PORT + "/wallpapers/dawn.png");
        Intent intent = new Intent().putExtra("wallpaper_activity_data", dawn);
        // The viewer reads its wallpaper from the wallpaper_activity_data extra, the same key the
        // list's tap sends, as the first test checks.
        return Robolectric.buildActivity(WallpaperFullActivity.class, intent).setup().get();
    }

    static WallpaperFullActivity loaded() throws InterruptedException {
        WallpaperFullActivity viewer = viewer();
        // Waits on scaledBitmap, the bitmap the save and apply tests write out, for up to 100
        // rounds.
        until(() -> viewer.scaledBitmap != null, 100);
        return viewer;
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the viewer opens on its no-connection dialog, as the offline test
        // shows.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void listShowsTheServedWallpapersAndATapOpensOne() throws Exception {
        // The list is filled by the app's start-up fetch, so the section is opened only after it
        // has arrived.
        until(() -> !WallpaperList.getWallpapers().isEmpty(), 100);
        MainActivity main = MainActivityTest.open(MainActivity.WALLPAPERS);
        WallpaperListFragment list = (WallpaperListFragment) MainActivityTest.section(main);
        // A row's title shows once its image has loaded
        until(() -> shows(list.getView(), "Night"), 100);
        assertEquals(3, list.wallpaperRecycler.getAdapter().getItemCount());
        assertTrue(shows(list.getView(), "Dawn"));
        assertTrue(shows(list.getView(), "Forest"));

        // Row 1 is Forest, the middle of the three served entries, so the started intent must
        // carry that wallpaper.
        list.wallpaperRecycler.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, WallpaperFullActivity.class), open.getComponent());
        assertEquals("Forest", ((Wallpaper) open.getSerializableExtra("wallpaper_activity_data")).name);
    }

    @Test
    public void recycledRowShowsTheTitleOfAWallpaperWhoseImageFails() throws Exception {
        String host = "http://127.0.0.1:" + StubServer.PORT + "/wallpapers/";
        // The second entry names gone.png, whose image fails to load.
        WallListAdapter adapter = new WallListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new Wallpaper("Dawn", host + "dawn.png"), new Wallpaper("Gone", host + "gone.png")));
        // The holder is created against a bare FrameLayout parent and bound by hand, so one holder
        // can be bound twice, as a recycled row would be.
        WallListAdapter.WallViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        until(() -> row.titleView.getText().toString().equals("Dawn"), 100);
        // Waiting for the bar alpha of 150 puts the holder in the state Dawn's load leaves behind
        // before it is rebound.
        until(() -> row.barView.getBackground().getAlpha() == 150, 100);
        adapter.onBindViewHolder(row, 1);
        until(() -> row.titleView.getText().toString().equals("Gone"), 100);
        assertEquals("Gone", row.titleView.getText().toString());
        // After rebinding to the failed image, the title is Gone and the bar falls back to the
        // plain navbar_bg colour instead of keeping Dawn's look.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.navbar_bg), ((ColorDrawable) row.barView.getBackground()).getColor());
    }

    @Test
    public void offlineViewerShowsNoConnectionDialogWhoseButtonFinishes() {
        offline();
        WallpaperFullActivity viewer = viewer();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(viewer.getString(R.string.noconnection), dialog.getTitleView().getText().toString());
        // No looper idle is needed here: the click dismisses the dialog and finishes the activity
        // before the assertions run.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void onlineViewerLoadsTheImage() throws Exception {
        WallpaperFullActivity viewer = loaded();
        // The served image is 90x160; Robolectric's normal-mdpi screen takes the small size
        assertEquals(90, viewer.originalBitmap.getWidth());
        assertEquals(160, viewer.originalBitmap.getHeight());
        // Both sides grow by the same factor of 8: 90x160 becomes 720x1280, the size taken for
        // this screen.
        assertEquals(720, viewer.scaledBitmap.getWidth());
        assertEquals(1280, viewer.scaledBitmap.getHeight());
    }

    @Test
    public void saveWritesTheWallpaperToTheGallery() throws Exception {
        WallpaperFullActivity viewer = loaded();
        // The stand-in resolver answers an insert with the collection's first row
        ShadowContentResolver resolver = shadowOf(viewer.getContentResolver());
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Bytes written to that row's URI are captured in gallery, so the saved image can be
        // decoded afterwards.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        viewer.findViewById(R.id.wp_save).performClick();
        // The wait needs both the written bytes and the confirmation text, since either may arrive
        // first.
        until(() -> gallery.size() > 0 && shows(viewer.getWindow().getDecorView(), "Wallpaper Saved Successfully!"), 100);
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("Dawn.png", insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/png", insert.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        assertEquals(720, saved.getWidth());
        assertEquals(1280, saved.getHeight());
        assertTrue(shows(viewer.getWindow().getDecorView(), "Wallpaper Saved Successfully!"));
    }

    @Test
    public void saveBelowQCreatesTheWallpaperFolder() throws Exception {
        WallpaperFullActivity viewer = loaded();
        // Write access to external storage is granted first, as the older save path writes a file
        // into storageDir.
        shadowOf(viewer.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 28, one below Android Q, and restored in finally so later tests see
        // the real version even if the wait fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            viewer.findViewById(R.id.wp_save).performClick();
            until(() -> shows(viewer.getWindow().getDecorView(), "Wallpaper Saved Successfully!"), 100);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        File[] saved = viewer.storageDir.listFiles();
        assertEquals(1, saved.length);
        assertEquals(720, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    @Test
    public void applyWritesThePngAndStartsTheCropScreenWithTheTargetSize() throws Exception {
        WallpaperFullActivity viewer = loaded();
        viewer.findViewById(R.id.wp_apply).performClick();
        // The viewer finishes once it has written the PNG and started the crop screen.
        until(viewer::isFinishing, 100);
        File png = new File(viewer.getFilesDir(), "Dawn.png");
        assertTrue(png.length() > 0);
        Intent crop = shadowOf(viewer).getNextStartedActivity();
        assertEquals(new ComponentName(viewer, CropImageActivity.class), crop.getComponent());
        assertEquals(png.getPath(), crop.getData().getPath());
        // Both the maximum and the aspect extras equal the target size, so the crop is held to
        // 720x1280.
        assertEquals(720, crop.getIntExtra("max_x", 0));
        assertEquals(1280, crop.getIntExtra("max_y", 0));
        assertEquals(720, crop.getIntExtra("aspect_x", 0));
        assertEquals(1280, crop.getIntExtra("aspect_y", 0));
    }

    @Test
    public void applyBeforeTheImageHasLoadedReportsItAndStays() throws Exception {
        Wallpaper gone = new Wallpaper("Gone", "http://127.0.0.1:" + StubServer.PORT + "/wallpapers/gone.png");
        WallpaperFullActivity viewer = Robolectric.buildActivity(WallpaperFullActivity.class,
                new Intent().putExtra("wallpaper_activity_data", gone)).setup().get();
        viewer.findViewById(R.id.wp_apply).performClick();
        MaterialDialog applying = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The progress dialog must close on the error, with the screen left open and the error
        // text shown.
        until(() -> !applying.isShowing(), 100);
        assertFalse(applying.isShowing());
        assertFalse(viewer.isFinishing());
        assertTrue(shows(viewer.getWindow().getDecorView(), "Something Went Wrong, Please Try Again!"));
    }

    @Test
    public void scaleAndCropCoversTheTargetAndCropsExtraHeight() {
        WallpaperFullActivity viewer = Robolectric.buildActivity(WallpaperFullActivity.class).get();
        // Taller than wide: to 1080x2160, then 120 px cropped off top and bottom each
        Bitmap tall = viewer.scaleAndCrop(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888), 1080, 1920);
        assertEquals(1080, tall.getWidth());
        assertEquals(1920, tall.getHeight());
        // Wider than tall: scaled until the height reaches the target, the width stays 3840
        Bitmap wide = viewer.scaleAndCrop(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888), 1080, 1920);
        assertEquals(3840, wide.getWidth());
        assertEquals(1920, wide.getHeight());
    }

    @Test
    public void scaleForDevicePicksTheTargetByDensity() {
        // Offline first, as in the no-connection test, so the viewer is built without a working
        // network and the sizes are read after the direct scaleForDevice call.
        offline();
        String[] densities = {"mdpi", "xhdpi", "xxhdpi", "xxxhdpi"};
        int[][] sizes = {{720, 1280}, {1080, 1920}, {1440, 2560}, {2160, 3840}};
        Bitmap image = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < densities.length; i++) {
            // The leading + adds the size and density to the current qualifiers, and each viewer
            // built afterwards sees the new screen.
            RuntimeEnvironment.setQualifiers("+normal-" + densities[i]);
            WallpaperFullActivity viewer = viewer();
            viewer.scaleForDevice(image);
            // The density name is the assertion message, so a failure names the density that
            // broke.
            assertEquals(densities[i], sizes[i][0], viewer.targetWidth);
            assertEquals(densities[i], sizes[i][1], viewer.targetHeight);
            if (i < 3) {
                assertEquals(sizes[i][0], viewer.scaledBitmap.getWidth());
                assertEquals(sizes[i][1], viewer.scaledBitmap.getHeight());
            } else {
                // The largest screens keep the image as loaded
                assertSame(image, viewer.scaledBitmap);
            }
        }
    }
}
