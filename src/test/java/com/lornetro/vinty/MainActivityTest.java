/*
 * Exercises MainActivity's drawer sections under Robolectric. Each test opens a section as a
 * drawer tap would, then checks the fragment placed in the main frame, its tabs, lists and
 * buttons, or the intent started for items that leave the screen. Background work is waited for
 * with until, which advances the main looper's clock and sleeps briefly in real time. Text on
 * screen is found with shows, a recursive search of visible TextViews. Other test classes reuse
 * open, until, section and shows.
 */
package com.lornetro.vinty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.IconsAdapter;
import app.ui.fragments.IconRequestFragment;
import app.ui.fragments.IconsFragment;
import app.ui.fragments.LauncherListFragment;
import app.ui.fragments.PremiumRequestFragment;
import app.ui.fragments.WallpaperListFragment;

import com.google.android.material.tabs.TabLayout;

import fragments.IconsGridFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity and opens a drawer section the way a tap on its item does. */
    public static MainActivity open(long section) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so the drawer
        // exists before a section is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.drawer.setSelection(section, true);
        idle();
        return main;
    }

    /** Runs the main looper with its clock (and short real sleeps for background work) until done. */
    public static void until(BooleanSupplier done, int rounds) throws InterruptedException {
        // The condition is checked before each round, so the loop ends as soon as done returns
        // true; with 100 rounds the wait is at most 10 s of looper time and about 2 s of real
        // sleep.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work on other threads time to post its result before the next
            // round runs the looper.
            Thread.sleep(20);
        }
    }

    public static void idle() throws InterruptedException {
        // A condition that never holds runs exactly three rounds: 300 ms of looper time and about
        // 60 ms of sleep.
        until(() -> false, 3);
    }

    public static Fragment section(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    public static boolean shows(View view, String text) {
        // isShown also requires the view's ancestors to be visible, and the text must match
        // exactly, so hidden views or a longer string containing the text do not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test sits in the loop condition so plain views skip the loop; the search
        // is depth first and returns at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startsOnIconSectionsWithTheirTabsAndGrid() throws Exception {
        MainActivity main = open(MainActivity.ICONS);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        int[] titles = {R.string.icon_section1, R.string.icon_section2, R.string.icon_section3, R.string.icon_section4,
                R.string.icon_section5, R.string.icon_section6, R.string.icon_section7};
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(main.getString(titles[i]), tabs.getTabAt(i).getText().toString());
        }
        // The first page shows section 1 (res/values/icons.xml) as a grid
        IconsFragment icons = (IconsFragment) section(main);
        IconsGridFragment grid = (IconsGridFragment) icons.getChildFragmentManager().getFragments().get(0);
        IconsAdapter adapter = (IconsAdapter) grid.iconsRecycler.getAdapter();
        assertEquals(3, grid.iconsRecycler.getChildCount());
        assertEquals(R.drawable.icon_red_circle, adapter.items.get(0).getIconRes());
        assertEquals(R.drawable.icon_amber_diamond, adapter.items.get(2).getIconRes());
    }

    @Test
    public void drawerItemsOpenTheirSections() throws Exception {
        MainActivity main = open(MainActivity.ICONS);
        // ids and shown are parallel arrays, and main.section must follow each selection. The loop
        // ends on ICONS, so every earlier section is left for another. Settings, contact and rate
        // are left out because they start other activities instead of replacing the section.
        long[] ids = {MainActivity.WALLPAPERS, MainActivity.APPLY, MainActivity.ICON_REQUEST, MainActivity.PREMIUM_REQUEST, MainActivity.ICONS};
        Class<?>[] shown = {WallpaperListFragment.class, LauncherListFragment.class, IconRequestFragment.class,
                PremiumRequestFragment.class, IconsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            main.drawer.setSelection(ids[i], true);
            idle();
            assertTrue(shown[i].getSimpleName(), shown[i].isInstance(section(main)));
            assertEquals(ids[i], main.section);
        }
    }

    @Test
    public void settingsContactAndRateLeaveTheScreen() throws Exception {
        MainActivity main = open(MainActivity.SETTINGS);
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // intent started by the following selection.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, SettingsActivity.class), settings.getComponent());

        main.drawer.setSelection(MainActivity.CONTACT, true);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(main.getString(R.string.main_contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        main.drawer.setSelection(MainActivity.RATE, true);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("/store/apps/details?id=" + main.getPackageName()));
        // None of the three items replaced the section: the frame still holds the icon section,
        // although open was given SETTINGS.
        assertTrue(section(main) instanceof IconsFragment);
    }

    @Test
    public void tapOnAppRowTogglesItsCheck() throws Exception {
        MainActivity main = open(MainActivity.ICON_REQUEST);
        // The request list is ready once the progress bar is no longer visible; up to 100 rounds
        // are allowed for the load.
        until(() -> main.progressBar.getVisibility() != View.VISIBLE, 100);
        IconRequestFragment request = (IconRequestFragment) section(main);
        assertFalse(request.adapter.items.isEmpty());
        RecyclerView list = request.getView().findViewById(R.id.recycler_view);
        // Idling here gives the recycler a pass to lay out its rows, so getChildAt(0) has a view
        // to click.
        idle();
        list.getChildAt(0).performClick();
        idle();
        // The click must update both the model item and the row's CheckBox; the second click
        // returns both to unchecked.
        assertTrue(request.adapter.items.get(0).isChecked());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.app_checked)).isChecked());
        list.getChildAt(0).performClick();
        idle();
        assertFalse(request.adapter.items.get(0).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.app_checked)).isChecked());
    }

    @Test
    public void premiumPageListsFaqAndWithoutBillingAsksForPremium() throws Exception {
        MainActivity main = open(MainActivity.PREMIUM_REQUEST);
        PremiumRequestFragment premium = (PremiumRequestFragment) section(main);
        String[] questions = main.getResources().getStringArray(R.array.faq_questions);
        String[] answers = main.getResources().getStringArray(R.array.faq_answers);
        assertEquals(questions.length, premium.recyclerView.getAdapter().getItemCount());
        View row = premium.recyclerView.getChildAt(0);
        assertEquals(questions[0], ((TextView) row.findViewById(R.id.faq_question)).getText().toString());
        assertEquals(answers[0], ((TextView) row.findViewById(R.id.faq_answer)).getText().toString());

        String message = main.getString(R.string.main_premium_unavailable);
        // Checked before the click, so the later true result comes from the click and not from
        // earlier screen state.
        assertFalse(shows(main.getWindow().getDecorView(), message));
        premium.purchaseButton2.performClick();
        // Five rounds of 100 ms give the click's result time to appear; with billing not marked
        // ready, the button ends in the unavailable message.
        until(() -> false, 5);
        assertTrue(shows(main.getWindow().getDecorView(), message));
    }

    @Test
    public void premiumButtonWithBillingReadyStartsTheBillingFlow() throws Exception {
        // A Play billing service the client can find but not bind: each connection attempt is a bind
        ComponentName billing = new ComponentName("com.android.vending", "com.android.vending.billing.Service");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(billing);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(billing,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Declaring the action unbindable makes binds for it fail, so the client never connects
        // and each connect attempt leaves one recorded connection to count.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        MainActivity main = open(MainActivity.PREMIUM_REQUEST);
        PremiumRequestFragment premium = (PremiumRequestFragment) section(main);
        assertSame(main, premium.listener);
        // Bindings made while the activity started are counted first, so only the one caused by
        // the click is measured.
        int binds = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();

        // Marking billing ready in preferences is what sends the click into the billing flow
        // instead of the unavailable message seen in the previous test.
        Preferences.getInstance(main).setBillingReady(true);
        premium.purchaseButton4.performClick();
        until(() -> false, 5);
        // The client is not connected under Robolectric, so the billing flow starts by reconnecting
        assertEquals(binds + 1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertFalse(shows(main.getWindow().getDecorView(), main.getString(R.string.main_premium_unavailable)));
    }
}
