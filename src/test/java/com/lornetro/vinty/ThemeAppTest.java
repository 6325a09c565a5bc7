/*
 * Checks two things ThemeApp does. At app start it fetches the wallpaper manifest from the served
 * data. deleteRecursive removes a folder tree and reports false at the first entry it cannot
 * delete, leaving the rest in place.
 */
package com.lornetro.vinty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import models.Wallpaper;
import server.ServedTest;
import wallpaper.WallpaperList;

@RunWith(RobolectricTestRunner.class)
public class ThemeAppTest extends ServedTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startFetchesWallpaperManifest() throws Exception {
        // The app's onCreate has sent the request; its answer lands on the main looper
        WallpaperList.setWallpapers(new ArrayList<>());
        // Up to 200 rounds of idling with 25 ms sleeps, about 5 s of real time, before the size
        // check fails.
        for (int i = 0; i < 200 && WallpaperList.getWallpapers().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        ArrayList<Wallpaper> wallpapers = WallpaperList.getWallpapers();
        assertEquals(3, wallpapers.size());
        assertEquals("Dawn", wallpapers.get(0).name);
        assertEquals("http://127.0.0.1:18080/wallpapers/dawn.png", wallpapers.get(0).url);
        assertEquals("Night", wallpapers.get(2).name);
    }

    @Test
    public void deleteRecursiveDeletesNestedFolders() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "a/b").mkdirs();
        new File(root, "a/b/c.txt").createNewFile();
        new File(root, "d.txt").createNewFile();
        // Both the nested file and the folders holding it must go for the root itself to be
        // deleted and true returned.
        assertTrue(ThemeApp.deleteRecursive(root));
        assertFalse(root.exists());
    }

    @Test
    public void deleteRecursiveStopsAtFirstFailure() throws Exception {
        File dir = tmp.newFolder("dir");
        File kept = new File(dir, "kept.txt");
        kept.createNewFile();
        // "gone" can't be deleted (it has vanished), so nothing after it is touched
        File root = new File(dir.getPath()) {
            @Override
            public String[] list() {
                return new String[] {"gone", "kept.txt"};
            }
        };
        assertFalse(ThemeApp.deleteRecursive(root));
        assertTrue(kept.exists());
        assertTrue(dir.exists());
    }
}
