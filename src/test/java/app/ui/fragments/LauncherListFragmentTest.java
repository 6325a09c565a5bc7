/*
 * Robolectric tests of the Apply section's launcher list. Each test registers a package named like
 * ADW's with the shadow package manager and opens MainActivity at APPLY. It then works through the
 * fragment's launchers list, its RecyclerView and the LauncherAdapter. The tests cover the
 * installed mark and what a row tap starts. They also cover the 500 ms tap guard kept in the
 * adapter's lastClickTime, a view rebuild that must not duplicate rows, and each row's colour
 * strip.
 */
package app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.ui.adapters.LauncherAdapter;

import com.lornetro.vinty.MainActivity;
import com.lornetro.vinty.MainActivityTest;
import com.lornetro.vinty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherListFragmentTest {
    MainActivity main;
    LauncherListFragment list;
    LauncherAdapter adapter;

    /** Installs ADW (the first launcher of the list) and opens the Apply section. */
    void openWithAdwInstalled() throws InterruptedException {
        PackageInfo adw = new PackageInfo();
        adw.packageName = "org.adw.launcher";
        // Only this package is installed, so every other launcher in the list counts as missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(adw);
        main = MainActivityTest.open(MainActivity.APPLY);
        list = (LauncherListFragment) MainActivityTest.section(main);
        // Kept so tests can reset lastClickTime and bind rows themselves.
        adapter = (LauncherAdapter) list.launcherRecycler.getAdapter();
    }

    View row(int position) {
        // Only rows the RecyclerView has laid out have a holder; a position that is off screen
        // gives null here.
        return list.launcherRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void installedLauncherIsMarkedAndATapAppliesThePack() throws Exception {
        openWithAdwInstalled();
        assertTrue(list.launchers.get(0).isSelected());
        for (int i = 1; i < list.launchers.size(); i++) {
            assertFalse(list.launchers.get(i).getName(), list.launchers.get(i).isSelected());
        }
        // Apex is not installed: its tap does nothing
        adapter.lastClickTime = 0;
        row(2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Zeroing lastClickTime puts the last tap far in the past, so this tap is not dropped by
        // the 500 ms guard.
        adapter.lastClickTime = 0;
        row(0).performClick();
        Intent apply = shadowOf(main).getNextStartedActivity();
        // A tap on the installed ADW row starts ADW's apply action, with this app's package as the
        // theme name.
        assertEquals("org.adw.launcher.SET_THEME", apply.getAction());
        assertEquals(main.getPackageName(), apply.getStringExtra("org.adw.launcher.theme.NAME"));
    }

    @Test
    public void recreatedViewListsEachLauncherOnce() throws Exception {
        openWithAdwInstalled();
        int count = list.launchers.size();
        // As when the section comes back from the back stack: the same fragment gets a new view
        main.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        // The launchers list belongs to the fragment and outlives its view, so building a new view
        // must not append the launchers again.
        assertEquals(count, list.launchers.size());
        assertEquals(count, list.launcherRecycler.getAdapter().getItemCount());
    }

    @Test
    public void secondTapWithin500msIsDropped() throws Exception {
        openWithAdwInstalled();
        // 600 ms ago is outside the 500 ms window, so the first tap goes through and becomes the
        // new last tap.
        adapter.lastClickTime = System.currentTimeMillis() - 600;
        row(0).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        // An immediate repeat falls within 500 ms of the tap just accepted and starts nothing.
        row(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Moving the accepted tap 500 ms into the past opens the window again, so this tap is
        // accepted.
        adapter.lastClickTime -= 500;
        row(0).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachTitleGetsItsColourStrip() throws Exception {
        openWithAdwInstalled();
        // In the order of R.array.launchers_titles; both Holo launchers share one colour
        int[] colours = {R.color.ADW, R.color.ADWEX, R.color.Apex, R.color.Evie, R.color.GO, R.color.Holo, R.color.Holo,
                R.color.Launchair, R.color.Lucid, R.color.Next, R.color.Nova, R.color.Oneplus, R.color.Posidon,
                R.color.Smart, R.color.SmartPro, R.color.Solo};
        // 16 colours for 16 titles; the counts must match for the pairing by index to hold.
        assertEquals(colours.length, adapter.getItemCount());
        for (int i = 0; i < colours.length; i++) {
            // Holders are made and bound by hand, so every position is checked whether or not it
            // is on screen.
            LauncherAdapter.LauncherViewHolder holder = adapter.createViewHolder(list.launcherRecycler, 0);
            adapter.bindViewHolder(holder, i);
            // The launcher's name labels the assertion if it fails.
            assertEquals(adapter.items.get(i).getName(), main.getColor(colours[i]),
                    ((ColorDrawable) holder.colorView.getBackground()).getColor());
        }
    }
}
