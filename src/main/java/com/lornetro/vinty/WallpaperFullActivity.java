/*
 * Shows one wallpaper full-screen and lets the user save it or pass it to a cropper to apply it.
 * onCreate loads the URL into a PhotoView through Universal Image Loader and shows a progress
 * dialog only when the image is not cached on disk. Once the image loads, the bars take a Palette
 * colour and scaleForDevice fills scaledBitmap and the target size. Save and Apply both read
 * scaledBitmap: saveToGallery writes it to the gallery off the UI thread, and ApplyWallpaperTask
 * writes a file and starts Crop at the target aspect.
 */
package com.lornetro.vinty;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import androidx.palette.graphics.Palette;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.snackbar.Snackbar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import crash.CrashReporter;

import models.Wallpaper;

import state.ViewerState;

import utils.DensityUtils;
import utils.ThemeHelper;

import util.BitmapUtils;
import util.NetworkUtils;
import util.WallpaperSize;

public class WallpaperFullActivity extends AppCompatActivity {
    /**
     * Folder under external storage built from three string resources; below Q it receives both
     * saved and applied copies.
     */
    public File storageDir;
    /**
     * originalBitmap is the image as loaded; scaledBitmap is what scaleForDevice chose for the
     * device, and it stays null until loading completes.
     */
    public Bitmap originalBitmap, scaledBitmap;
    public View bottomBar;
    public FrameLayout fullLayout;
    /**
     * True only while the uncached download dialog is up; the loading callbacks check it before
     * touching progressDialog, which is null until a download starts.
     */
    public Boolean isDownloading = false;
    public Wallpaper wallpaperData;
    public PhotoView wallpaperView;
    /**
     * Pixel size chosen by scaleForDevice; ApplyWallpaperTask copies it into WallpaperSize for the
     * crop aspect.
     */
    public int targetWidth, targetHeight;
    /**
     * Built in onLoadingStarted only when the image is missing from the disk cache.
     */
    public MaterialDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Before we initialize
        if(getResources().getInteger(R.integer.themetype)==0){
            ThemeHelper.setThemeType(this, 0);
        }else if(getResources().getInteger(R.integer.themetype)==1){
            ThemeHelper.setThemeType(this, 1);
        }
        // The theme is chosen and applied before super.onCreate and setContentView, so the
        // inflated layout already uses it; any themetype other than 0 or 1 skips setThemeType.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Only built here; the directories are created later, by whichever save or apply path
        // needs them.
        storageDir = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.main_external_storage_folder) + "/" +
                        getResources().getString(R.string.theme_external_storage_folder) + "/" +
                        getResources().getString(R.string.wallpaper_external_storage_folder));

        //After we initialize
        setContentView(R.layout.activity_wallpaper_full);
        initExtras();
        wallpaperView = findViewById(R.id.wp_image);
        // CENTER_CROP fills the whole view with the image, cropping the overflow instead of
        // letting it box.
        wallpaperView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Button wallSave, wallApply, wallBack;
        bottomBar = findViewById(R.id.wp_bottom_bar);
        fullLayout = findViewById(R.id.full_layout);
        wallSave = findViewById(R.id.wp_save);
        wallApply = findViewById(R.id.wp_apply);
        wallBack = findViewById(R.id.wp_back);
        // One state spec and one colour, so every button gets a single flat tint until Palette
        // replaces it.
        ColorStateList tint = new ColorStateList(new int[][]{new int[]{0}}, new int[]{getResources().getColor(R.color.navbar_bg)});
        wallSave.setBackgroundTintList(tint);
        wallBack.setBackgroundTintList(tint);
        wallApply.setBackgroundTintList(tint);
        // Marks the viewer as open; the Back button sets this false again after finishing.
        ViewerState.setOpen(true);

        //The wallpaper data
        wallpaperData = (Wallpaper) getIntent().getSerializableExtra("wallpaper_activity_data");

        // With no connection only the dialog is shown and the activity finishes on OK, so the
        // buttons never get click listeners in that case.
        if(!NetworkUtils.isConnected(this)) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.noconnection))
                    .content(getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new MaterialDialog.ButtonCallback() {
                        public void citrus() {}

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                            WallpaperFullActivity.this.finish();
                        }
                    })
                    .theme(getThemeMode())
                    .build().show();
        } else {
            final ImageLoader manager = ImageLoader.getInstance();
            // The progress listener passed last feeds the dialog byte counts; all callbacks arrive
            // on the UI thread.
            manager.displayImage(wallpaperData.url, wallpaperView, null,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                            // A cached image never raised the dialog, so it is dismissed only if a
                            // download was in progress.
                            if (isDownloading) {
                                progressDialog.dismiss();
                                isDownloading = false;
                            }
                            // Palette works asynchronously, so the colours change after
                            // scaleForDevice has already run below.
                            Palette.from(loadedImage).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                @TargetApi(21)
                                public void onGenerated(Palette palette) {
                                    // Colour order is the vibrant swatch, then the muted one, then the app theme colour.
                                    Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                                    Palette.Swatch mutedSwatch = palette.getMutedSwatch();
                                    int color;
                                    if (vibrantSwatch != null) {
                                        color = vibrantSwatch.getRgb();
                                    } else if (mutedSwatch != null) {
                                        color = mutedSwatch.getRgb();
                                    } else {
                                        color = getResources().getColor(R.color.theme);
                                    }
                                    Window window = getWindow();
                                    // Drawing the system bar backgrounds must be enabled before
                                    // the status and navigation bar colours take effect; both
                                    // calls need API 21.
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                    window.setNavigationBarColor(color);
                                    window.setStatusBarColor(color);
                                    ColorStateList tint = new ColorStateList(new int[][]{new int[]{0}}, new int[]{color});
                                    wallSave.setBackgroundTintList(tint);
                                    wallBack.setBackgroundTintList(tint);
                                    wallApply.setBackgroundTintList(tint);
                                    bottomBar.setBackgroundColor(color);
                                }

                                public void citrus() {}
                            });
                            // Fills scaledBitmap and the target size; until this runs, Save and
                            // Apply have no bitmap to write.
                            scaleForDevice(loadedImage);
                            YoYo.with(Techniques.FadeIn)
                                    .duration(500)
                                    .playOn(wallpaperView);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // A file in the disk cache means the image will load locally, so no
                            // progress dialog is needed.
                            final File file = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiskCache());
                            if (file == null) {
                                //There is no cached Image, show Progress dialog UI
                                isDownloading = true;
                                // Not cancelable by back or outside taps, so the only way out is
                                // Cancel, which stops the display task and closes the activity.
                                progressDialog = new MaterialDialog.Builder(WallpaperFullActivity.this)
                                        .title("Grabbing wall from cloud")
                                        .negativeText("Cancel")
                                        .customView(R.layout.dialog_loading_full, false)
                                        .callback(new MaterialDialog.ButtonCallback() {
                                            @Override
                                            public void onNegative(MaterialDialog dialog) {
                                                super.onNegative(dialog);
                                                dialog.dismiss();
                                                manager.cancelDisplayTask(wallpaperView);
                                                WallpaperFullActivity.this.finish();
                                            }

                                            public void citrus() {}
                                        })
                                        .cancelable(false)
                                        .theme(getThemeMode())
                                        .build();
                                // The bar starts at zero and stays hidden until the first progress
                                // update makes it visible.
                                ProgressBar progressBar = progressDialog.getCustomView().findViewById(R.id.progressHorizontal);
                                progressBar.setProgress(0);
                                progressDialog.show();
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (isDownloading) {
                                progressDialog.dismiss();
                                isDownloading = false;
                            }
                            Snackbar.make(findViewById(android.R.id.content), "Something Went Wrong, Please Try Again!",
                                    Snackbar.LENGTH_SHORT).show();
                        }

                        public void citrus() {}
                    }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // Updates arrive for cached loads too; only a dialog created for a download is
                    // touched.
                    if (isDownloading) {
                        View dialogView = progressDialog.getCustomView();
                        TextView currentTV = dialogView.findViewById(R.id.current),
                                totalTV = dialogView.findViewById(R.id.total),
                                slashTV = dialogView.findViewById(R.id.slash);
                        ProgressBar progressHorizontal = dialogView.findViewById(R.id.progressHorizontal);
                        currentTV.setVisibility(View.VISIBLE);
                        totalTV.setVisibility(View.VISIBLE);
                        slashTV.setVisibility(View.VISIBLE);
                        progressHorizontal.setVisibility(View.VISIBLE);
                        // The percent is computed in float and rounded: 250000 of 1000000 bytes
                        // gives 25.
                        progressHorizontal.setProgress(Math.round(100.0f * current / total));
                        if(getResources().getInteger(R.integer.themetype)==0){
                            currentTV.setTextColor(getResources().getColor(R.color.textdark));
                            totalTV.setTextColor(getResources().getColor(R.color.textdark));
                        }else{
                            currentTV.setTextColor(getResources().getColor(R.color.textlight));
                            totalTV.setTextColor(getResources().getColor(R.color.textlight));
                        }
                        // Sizes use 1000 bytes per KB with integer division, so 250999 bytes shows
                        // as 250 KB.
                        int currentKb = current / 1000, totalKb = total / 1000;
                        currentTV.setText(currentKb + " KB");
                        totalTV.setText(totalKb + " KB");

                        View progressSpinner = dialogView.findViewById(R.id.wall_progressSpinner);
                        // The indeterminate spinner is hidden once more than 5 bytes have arrived,
                        // leaving only the bar.
                        if (current > 5) {
                            progressSpinner.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                public void citrus() {}
            });

            wallSave.setOnClickListener(new View.OnClickListener() {
                public void citrus() {}

                @Override
                public void onClick(View v) {
                    // The runtime write permission is needed only on API 23–28. Below 23 it is
                    // granted at install, and from 29 on the file goes through MediaStore. Request
                    // code 2 must match onRequestPermissionsResult. A result other than
                    // PERMISSION_GRANTED triggers the request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        saveWallpaper();
                    } else if (ContextCompat.checkSelfPermission(WallpaperFullActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    } else {
                        saveWallpaper();
                    }
                }
            });

            // Same permission split as Save, with request code 3 so onRequestPermissionsResult
            // restarts the apply task.
            wallApply.setOnClickListener(new View.OnClickListener() {
                public void citrus() {}

                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        applyWallpaper();
                    } else if (ContextCompat.checkSelfPermission(WallpaperFullActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                3);
                    } else {
                        applyWallpaper();
                    }
                }
            });

            wallBack.setOnClickListener(new View.OnClickListener() {
                public void citrus() {}

                @TargetApi(21)
                @Override
                public void onClick(View v) {
                    // The activity is finished first and the viewer state reset after; both run in
                    // the same click.
                    WallpaperFullActivity.this.finish();
                    ViewerState.setOpen(false);
                }
            });
        }
    }

    /**
     * Each call runs a new task; onPreExecute runs on the UI thread before the background write
     * starts.
     */
    public void applyWallpaper() {
        new ApplyWallpaperTask().execute();
    }

    public void saveWallpaper() {
        // The source may have to be downloaded, which must not run on the UI thread.
        AsyncTask.execute(this::saveToGallery);
    }

    /**
     * Runs on a worker thread, so every Snackbar is posted back with runOnUiThread. Any exception,
     * including a null scaledBitmap, ends in the error Snackbar; a null source stream ends
     * silently with no message.
     */
    public void saveToGallery() {
        // Index 0 is the primary external storage of this app; this raw copy needs no runtime
        // permission.
        File externalFilesDir = ContextCompat.getExternalFilesDirs(getApplicationContext(), null)[0];
        final File imageFile = new File(externalFilesDir, wallpaperData.name + ".png");
        try {
            // Looks up the cached file by URL so an image already shown is not downloaded a second
            // time.
            File wallCacheFile = ImageLoader.getInstance().getDiskCache().get(wallpaperData.url);
            InputStream wallIS;
            if (wallCacheFile != null && wallCacheFile.exists()) {
                wallIS = new FileInputStream(wallCacheFile);
            } else {
                // Without a cached file the URL is streamed directly; this blocking call is why
                // the method runs off the UI thread.
                final BaseImageDownloader wallDownloader = new BaseImageDownloader(this);
                wallIS = wallDownloader.getStream(wallpaperData.url, null);
            }
            if (wallIS != null) {
                // The untouched source bytes go to the app's own folder, while the gallery copy
                // written below comes from scaledBitmap.
                OutputStream wallOS = new FileOutputStream(imageFile);
                IoUtils.copyStream(wallIS, wallOS, null);
                wallIS.close();
                wallOS.close();
                OutputStream fOutputStream;
                // Below Q the gallery is told of the file once it has been written.
                Intent scanIntent = null;
                // From Q on, MediaStore is used instead of a file path, which is why no write
                // permission is requested there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //Android Q+
                    ContentResolver resolver = getContentResolver();
                    Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, wallpaperData.name + ".png");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    // Stores the image under a subfolder of the shared Pictures collection, named
                    // with the display name plus .png.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "PixelAtelier");
                    Uri imageUri = resolver.insert(imageCollection, contentValues);
                    // insert() can return null. requireNonNull then throws, and the catch below
                    // reports it.
                    fOutputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                } else {
                    // Below Q the file goes into storageDir, created on first use.
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    // An existing file with the same wallpaper name is overwritten by
                    // FileOutputStream.
                    final File file = new File(storageDir, wallpaperData.name + ".png");
                    fOutputStream = new FileOutputStream(file);
                    if (Build.VERSION.SDK_INT <= 4.3) {
                        scanIntent = new Intent(
                                Intent.ACTION_MEDIA_MOUNTED,
                                Uri.parse("file://" + file));
                    } else if (Build.VERSION.SDK_INT >= 4.4) {
                        scanIntent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + file));
                    }
                }
                // PNG is lossless, so the quality value 100 is ignored by the encoder.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                Objects.requireNonNull(fOutputStream).close();
                if (scanIntent != null) {
                    sendBroadcast(scanIntent);
                }
                // Reached only after both streams are closed and any scan broadcast has been sent.
                runOnUiThread(() -> Snackbar.make(getWindow().findViewById(android.R.id.content), "Wallpaper Saved Successfully!",
                        Snackbar.LENGTH_LONG).show());
            }
        } catch (Exception e) {
            // The stack trace is printed and the user sees a generic message; the exception is not
            // rethrown.
            e.printStackTrace();
            runOnUiThread(() -> Snackbar.make(findViewById(android.R.id.content), "Something Went Wrong, Please Try Again!",
                    Snackbar.LENGTH_SHORT).show());
        }
    }

    /**
     * Writes scaledBitmap to a file in the background and returns two URIs: the source at index 0
     * and the crop destination at index 1. An empty list means nothing was written.
     */
    public class ApplyWallpaperTask extends AsyncTask<Void, Void, List<Uri>> {

        /**
         * Shown from onPreExecute and dismissed in onPostExecute, both on the UI thread.
         */
        public MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            // Not cancelable by back; Cancel only dismisses the dialog, and onPostExecute still
            // runs when the background write finishes.
            dialog = new MaterialDialog.Builder(WallpaperFullActivity.this)
                    .title("Applying Wallpaper")
                    .negativeText("Cancel")
                    .customView(R.layout.dialog_loading, false)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            ApplyWallpaperTask.this.dialog.dismiss();
                        }

                        public void citrus() {}
                    })
                    .cancelable(false)
                    .theme(getThemeMode())
                    .build();
            dialog.show();
        }

        @Override
        public List<Uri> doInBackground(Void... params) {
            List<Uri> uris = new ArrayList<>();
            // Before the image has loaded there is nothing to write; the empty list reports it.
            if (scaledBitmap == null) {
                return uris;
            }
            File wallpaperDir;
            // From Q on the app's internal files dir is used, which needs no storage permission;
            // below Q the shared folder is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wallpaperDir = getFilesDir();
            } else {
                wallpaperDir = storageDir;
            }
            try {
                if (!wallpaperDir.exists()) {
                    wallpaperDir.mkdirs();
                }
                // Both names derive from the wallpaper name, so applying the same wallpaper again
                // reuses the same two paths.
                final File imageFile = new File(wallpaperDir, wallpaperData.name + ".png");
                final File croppedImageFile = new File(wallpaperDir, wallpaperData.name + "_crop.png");
                // A previous image and its crop are removed together so Crop starts from fresh
                // files; the crop is removed only when the image exists.
                if (imageFile.exists()) {
                    imageFile.delete();
                    croppedImageFile.delete();
                }
                // Written in full and closed before the URIs are built, so the cropper reads a
                // complete file.
                OutputStream outputStream = new FileOutputStream(imageFile);
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                Uri wallpaperUri = Uri.parse("file://" + imageFile.toString());
                Uri croppedWallUri = Uri.parse("file://" + croppedImageFile.toString());
                uris.add(0, wallpaperUri);
                uris.add(1, croppedWallUri);
                // The target size is kept in WallpaperSize for onPostExecute, which runs on
                // the UI thread after this method returns.
                WallpaperSize.setHeight(targetHeight);
                WallpaperSize.setWidth(targetWidth);
            } catch (IOException e) {
                runOnUiThread(() -> Snackbar.make(findViewById(android.R.id.content), "Something Went Wrong, Please Try Again!",
                        Snackbar.LENGTH_SHORT).show());
                e.printStackTrace();
                // Besides the Snackbar, the failure is handed to the crash reporter.
                CrashReporter.getInstance().recordException(e);
            }
            return uris;
        }

        @Override
        public void onPostExecute(List<Uri> uris) {
            // The dialog is dismissed before any branch, on success and failure alike.
            if (dialog != null) {
                dialog.dismiss();
            }
            // An empty list comes from the IOException path above, or from a tap before the image loaded.
            if (uris.size() != 0) {
                // A non-empty list always holds both entries, added together in doInBackground.
                Uri imageUri = uris.get(0);
                Uri croppedImageUri = uris.get(1);
                // Aspect and maximum size both use the target size, so for 1080 by 1920 the crop
                // is locked to 1080:1920 and no larger than that.
                Crop.of(imageUri, croppedImageUri)
                        .withAspect(WallpaperSize.getWidth(), WallpaperSize.getHeight())
                        .withMaxSize(WallpaperSize.getWidth(), WallpaperSize.getHeight())
                        .start(WallpaperFullActivity.this);
                // The activity finishes right after launching the cropper.
                WallpaperFullActivity.this.finish();
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Something Went Wrong, Please Try Again!",
                        Snackbar.LENGTH_SHORT).show();
            }
        }

        public void citrus() {}
    }

    /**
     * Scales the bitmap, keeping its ratio, until it covers target_width by target_height, then
     * centre-crops only when the height overflows. Example: 1000x2000 to 1080x1920 gives
     * scalePercent 8 and height 2160; if the result is 1080 by 2160, the crop starts at y=120 and
     * keeps 1080 by 1920.
     */
    public final Bitmap scaleAndCrop(Bitmap originalBitmap, int target_width, int target_height) {
        //Detect Initial Proportions
        float scalePercent, scaledByWidthHeight, scaledByWidthWidth, originalHeight, originalWidth;
        originalWidth = originalBitmap.getWidth();
        originalHeight = originalBitmap.getHeight();

        //Stretch to the target width, keeping the ratio (scale expressed in percent)
        scalePercent = (target_width - originalBitmap.getWidth()) / originalWidth * 100.0f;
        // Same as originalHeight * target_width / originalWidth, written as a percent change: 1000
        // to 1080 wide is +8%, so 2000 high becomes 2160.
        scaledByWidthHeight = scalePercent * originalHeight / 100.0f + originalHeight;
        // Width matches the target exactly in this first pass.
        scaledByWidthWidth = target_width;

        //If the stretched height falls short of the target height, keep scaling until it reaches it
        if (scaledByWidthHeight < target_height) {
            // Adds the extra percent needed for the height: for 2000x1000 to 1080x1920, -46% gives
            // height 540, then +138% more gives 92%, so the height becomes 1920 and the width
            // 3840.
            scalePercent = scalePercent + (target_height - scaledByWidthHeight) / originalHeight * 100.0f;
            scaledByWidthHeight = scalePercent * originalHeight / 100.0f + originalHeight;
            // Width follows the same percent, so the ratio is kept and the width now exceeds the
            // target.
            scaledByWidthWidth = originalWidth + scalePercent * originalWidth / 100.0f;
        }

        //Scale
        Bitmap scaled = BitmapUtils.resize(originalBitmap, (int) scaledByWidthHeight, (int) scaledByWidthWidth);

        //Center-crop to the target size if the height overflowed
        if (scaled.getHeight() > target_height) {
            // Half the overflow on each side centres the crop; integer division drops an odd
            // leftover pixel.
            int spanDiff = (scaled.getWidth() - target_width) / 2;
            int verticalDiff = (scaled.getHeight() - target_height) / 2;
            // The crop is exactly the target size, taken from the centre of the scaled bitmap.
            scaled = Bitmap.createBitmap(scaled, spanDiff, verticalDiff, target_width, target_height);
        }
        // When only the width overflows, the height test above fails and the result keeps its
        // extra width.
        return scaled;
    }

    /**
     * Picks a target size from integer resources by screen size and density, then sets targetWidth
     * and targetHeight and stores the result in scaledBitmap. Branches are tested in order and the
     * first match wins; the strings from DensityUtils are compared ignoring case.
     */
    public void scaleForDevice(Bitmap defaultBitmap) {
        int VMAXH = getResources().getInteger(R.integer.wall_max_height), VMAXW = getResources().getInteger(R.integer.wall_max_width);
        int VXHDPI = getResources().getInteger(R.integer.wall_large_width), VXHDPIH = getResources().getInteger(R.integer.wall_large_height);
        int VHDPI = getResources().getInteger(R.integer.wall_medium_width), VHDPIH = getResources().getInteger(R.integer.wall_medium_height);
        int VTABW = getResources().getInteger(R.integer.wall_small_width), VTABH = getResources().getInteger(R.integer.wall_small_height);
        // The untouched bitmap is kept, and the max-size branches reuse it without scaling.
        originalBitmap = defaultBitmap;

        // Small or normal screens at hdpi or mdpi share the smallest target size.
        if (DensityUtils.getScreenSize(this).equalsIgnoreCase("small") &&
                (DensityUtils.getDensity(this).equalsIgnoreCase("hdpi") || DensityUtils.getDensity(this).equalsIgnoreCase("mdpi")) ||
                DensityUtils.getScreenSize(this).equalsIgnoreCase("normal") &&
                        (DensityUtils.getDensity(this).equalsIgnoreCase("hdpi") || DensityUtils.getDensity(this).equalsIgnoreCase("mdpi"))) {
            //Tablet or Small Phones (HDPI, MDPI)
            targetHeight = VTABH;
            targetWidth = VTABW;
            defaultBitmap = scaleAndCrop(originalBitmap, VTABW, VTABH);
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("normal") &&
                DensityUtils.getDensity(this).equalsIgnoreCase("xhdpi")) {
            //Normal Phones (XHDPI)
            targetHeight = VHDPIH;
            targetWidth = VHDPI;
            defaultBitmap = scaleAndCrop(originalBitmap, VHDPI, VHDPIH);
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("normal") &&
                DensityUtils.getDensity(this).equalsIgnoreCase("xxhdpi")) {
            //Normal Phones (XXHDPI)
            targetHeight = VXHDPIH;
            targetWidth = VXHDPI;
            defaultBitmap = scaleAndCrop(originalBitmap, VXHDPI, VXHDPIH);
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("normal") &&
                DensityUtils.getDensity(this).equalsIgnoreCase("xxxhdpi")) {
            //Normal Phones (XXXHDPI)
            targetHeight = VMAXH;
            // At the max size the loaded bitmap is used as it is, with no scaling or cropping.
            targetWidth = VMAXW;
            defaultBitmap = originalBitmap;
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("large") &&
                DensityUtils.getDensity(this).equalsIgnoreCase("hdpi")) {
            //Large screens (HDPI)
            targetHeight = VHDPIH;
            targetWidth = VHDPI;
            defaultBitmap = scaleAndCrop(originalBitmap, VHDPI, VHDPIH);
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("large") &&
                (DensityUtils.getDensity(this).equalsIgnoreCase("xxhdpi") || DensityUtils.getDensity(this).equalsIgnoreCase("xhdpi"))) {
            //Large screens (XHDPI, XXHDPI)
            targetHeight = VXHDPIH;
            targetWidth = VXHDPI;
            defaultBitmap = scaleAndCrop(originalBitmap, VXHDPI, VXHDPIH);
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("large") &&
                (DensityUtils.getDensity(this).equalsIgnoreCase("xxxhdpi") || DensityUtils.getDensity(this).equalsIgnoreCase("xxhdpi"))) {
            // Same max-size handling as the normal xxxhdpi branch.
            targetHeight = VMAXH;
            targetWidth = VMAXW;
            defaultBitmap = originalBitmap;
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("xlarge") &&
                DensityUtils.getDensity(this).equalsIgnoreCase("hdpi")) {
            //Extra large screens (HDPI)
            targetHeight = VHDPIH;
            targetWidth = VHDPI;
            defaultBitmap = scaleAndCrop(originalBitmap, VHDPI, VHDPIH);
        } else if (DensityUtils.getScreenSize(this).equalsIgnoreCase("xlarge") &&
                (DensityUtils.getDensity(this).equalsIgnoreCase("xxhdpi") || DensityUtils.getDensity(this).equalsIgnoreCase("xhdpi"))) {
            targetHeight = VXHDPIH;
            targetWidth = VXHDPI;
            defaultBitmap = scaleAndCrop(originalBitmap, VXHDPI, VXHDPIH);
        } else {
            //Any other combination keeps the original at the maximum size
            targetHeight = VMAXH;
            // Any combination not listed above, such as xlarge xxxhdpi, falls here.
            targetWidth = VMAXW;
            defaultBitmap = originalBitmap;
        }

        // Every branch assigns defaultBitmap, so scaledBitmap is always set once this returns.
        scaledBitmap = defaultBitmap;
    }

    /**
     * themetype 0 gives the light dialog theme; any other value gives the dark one.
     */
    public final Theme getThemeMode() {
        if(getResources().getInteger(R.integer.themetype)==0){
            return Theme.LIGHT;
        }else{
            return Theme.DARK;
        }
    }

    public void initExtras() {

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 comes from the Save button and code 3 from Apply; they retry the same action once
        // permission is granted.
        if (requestCode == 2) {
            // Permission counts as granted only with exactly one result equal to
            // PERMISSION_GRANTED; an empty array, such as from an interrupted request, shows the
            // denial message.
            if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                saveWallpaper();
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Permission was Denied",
                        Snackbar.LENGTH_LONG).show();
            }
        }
        if (requestCode == 3) {
            if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                new ApplyWallpaperTask().execute();
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Permission was Denied",
                        Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public void citrus() {}
}
