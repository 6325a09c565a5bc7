/*
 * Robolectric tests of SettingsFragment inside SettingsActivity. They cover the summaries for the
 * version and folder sizes, what clicking the cache and directory entries deletes, the pages
 * opened for privacy and terms, and the size formatter. Files of known byte counts are written to
 * the app cache directory and to folders under Vinty/IconPack on external storage before the
 * activity opens. click performs a preference click and then runs the main looper, so the summary
 * read afterwards reflects the click.
 */
package app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;

import com.lornetro.vinty.R;
import com.lornetro.vinty.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Summary prefixes; the tests add the formatted size after them, as in 2.0 kB.
     */
    static final String CACHE = "Clear locally cached image content. Currently: ";
    static final String DIRECTORY = "Clear local app directory content. Currently: ";

    SettingsActivity activity;
    SettingsFragment fragment;

    /**
     * Creates any missing parent folders and fills the file with the given number of zero bytes,
     * so its size is exact.
     */
    static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** A file in the app's folder on external storage, e.g. folder R.string.cache_external_storage_folder. */
    static File external(int folder, String name) {
        // Path is external storage, then Vinty/IconPack, then the folder name read from the string
        // resource, then the file name.
        return new File(Environment.getExternalStorageDirectory(), "Vinty/IconPack/"
                + RuntimeEnvironment.getApplication().getString(folder) + "/" + name);
    }

    void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    Preference click(int key) {
        Preference preference = fragment.findPreference(activity.getString(key));
        preference.performClick(fragment.getPreferenceScreen());
        // Runs work posted by the click, so the cleared size is in the summary before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return preference;
    }

    @Test
    public void showsVersionAndFolderSizes() throws Exception {
        write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.bin"), 1500);
        write(external(R.string.cache_external_storage_folder, "b.bin"), 500);
        write(external(R.string.wallpaper_external_storage_folder, "w.png"), 1200);
        write(external(R.string.iconrequest_external_storage_folder, "i.png"), 100);
        open();
        assertEquals("1.0", fragment.findPreference("pref_version").getSummary());
        // The cache entry sums the internal cache (1500 B) and the external cache folder (500 B),
        // and 2000 B at 1000-byte units shows as 2.0 kB.
        assertEquals(CACHE + "2.0 kB", fragment.findPreference("pref_cache").getSummary());
        // The directory entry sums the wallpaper (1200 B) and icon request (100 B) folders but not
        // the external cache folder, so 1300 B shows as 1.3 kB.
        assertEquals(DIRECTORY + "1.3 kB", fragment.findPreference("pref_directory").getSummary());
    }

    @Test
    public void clickingCacheClearsBothCacheFolders() throws Exception {
        // The file sits in the subfolder x, so clearing must reach into subfolders.
        File internal = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x/a.bin"), 1500);
        File outer = write(external(R.string.cache_external_storage_folder, "b.bin"), 500);
        File wallpaper = write(external(R.string.wallpaper_external_storage_folder, "w.png"), 1200);
        open();
        assertEquals(CACHE + "0 B", click(R.string.pref_cache).getSummary());
        assertFalse(internal.exists());
        assertFalse(outer.exists());
        // The wallpaper folder belongs to the directory entry and must survive a cache clear.
        assertEquals(true, wallpaper.exists());
    }

    @Test
    public void clickingDirectoryClearsAppFolders() throws Exception {
        File wallpaper = write(external(R.string.wallpaper_external_storage_folder, "w.png"), 1200);
        File icon = write(external(R.string.iconrequest_external_storage_folder, "i.png"), 100);
        File cached = write(external(R.string.cache_external_storage_folder, "b.bin"), 500);
        open();
        assertEquals(DIRECTORY + "0 B", click(R.string.pref_directory).getSummary());
        assertFalse(wallpaper.exists());
        assertFalse(icon.exists());
        // The external cache folder sits under the same app folder, yet a directory clear leaves
        // it to the cache entry.
        assertEquals(true, cached.exists());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        open();
        click(R.string.pref_privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Each page opens as a VIEW intent on the address held in the app's strings.
        assertEquals(activity.getString(R.string.app_privacy), privacy.getDataString());
        click(R.string.pref_tos);
        Intent tos = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tos.getAction());
        assertEquals(activity.getString(R.string.app_tos), tos.getDataString());
    }

    @Test
    public void formatSizeUsesUnitPrefixesAndRounds() {
        // The second argument true uses 1000-byte steps with kB, MB and GB, and false uses
        // 1024-byte steps with KiB and MiB; below one step the size stays in whole bytes, so 1000
        // with false is 1000 B.
        assertEquals("999 B", SettingsFragment.formatSize(999, true));
        assertEquals("1000 B", SettingsFragment.formatSize(1000, false));
        assertEquals("1.0 kB", SettingsFragment.formatSize(1000, true));
        assertEquals("1.5 KiB", SettingsFragment.formatSize(1536, false));
        // One decimal, rounded: 1999 B is 1.999 kB, shown as 2.0 kB.
        assertEquals("2.0 kB", SettingsFragment.formatSize(1999, true));
        // 1234567890 divided by 1000 cubed is about 1.23, shown as 1.2 GB.
        assertEquals("1.2 GB", SettingsFragment.formatSize(1_234_567_890L, true));
        // 3 << 20 is 3 × 1048576 bytes, exactly 3.0 MiB.
        assertEquals("3.0 MiB", SettingsFragment.formatSize(3L << 20, false));
    }
}
