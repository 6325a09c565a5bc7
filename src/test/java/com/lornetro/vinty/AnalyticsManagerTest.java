/*
 * Checks the once-per-process analytics holder. The app's start makes it, and a second initialize
 * is refused. getInstance fails when nothing was made, and a tracker for a target is looked up
 * once and then reused.
 */
package com.lornetro.vinty;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void secondInitializeThrows() {
        // The app's onCreate made the first call
        AnalyticsManager first = AnalyticsManager.getInstance();
        assertThrows(IllegalStateException.class, () -> AnalyticsManager.initialize(RuntimeEnvironment.getApplication()));
        assertSame(first, AnalyticsManager.getInstance());
    }

    @Test
    public void getInstanceBeforeInitializeThrows() {
        // Clearing the static field gives the state of a process in which initialize never ran;
        // TestThemeApp clears it again before the next test's app start.
        AnalyticsManager.instance = null;
        assertThrows(IllegalStateException.class, AnalyticsManager::getInstance);
    }

    @Test
    public void trackerIsMadeOncePerTarget() {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        FirebaseAnalytics tracker = manager.getTracker(AnalyticsManager.Target.APP);
        // A new lookup would now give another object; the cached one is returned
        FirebaseAnalytics.instance = null;
        assertSame(tracker, manager.getTracker(AnalyticsManager.Target.APP));
    }
}
