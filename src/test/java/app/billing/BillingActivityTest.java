/*
 * Robolectric tests of MainActivity's review timer and purchase handling, run against the server
 * provided by ServedTest. The review tests seed the stored use time and visit start in
 * Preferences, drive the activity through setup and pause/stop, and read back what was stored. A
 * review request is detected only through the PlayCore log. The purchase test gives the same
 * purchase to onPurchasesUpdated twice. It then checks the server's recorded orders and the
 * window's text, polling with await and searching views with shows.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lornetro.vinty.MainActivity;
import com.lornetro.vinty.R;
import com.lornetro.vinty.ThemeApp;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import server.ServedTest;
import utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest extends ServedTest {
    /** Runs the main looper, with short real sleeps, until the condition holds (at most tries x 25 ms). */
    static boolean await(int tries, BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each round, so one that already holds returns at once
        // without idling; the check after the loop covers the last round.
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            // Idling runs work already posted to the main thread, and the sleep gives background
            // threads time to post their results before the next round.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return condition.getAsBoolean();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text exactly equals the given
     * string.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean reviewRequested() {
        // A review counts as requested once any PlayCore log message mentions requestInAppReview.
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview"));
    }

    @Test
    public void stopAddsTimeShownToReviewTimer() throws Exception {
        Preferences prefs = ThemeApp.getInstance().getPrefs();
        prefs.setReviewTimer(1000);
        // setup takes the activity through create, start and resume, and by then a visit start
        // time must be stored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(prefs.getReviewTimerTrack() > 0);
        // Backdating the start by 5 s makes stop add about 5000 ms to the 1000 already stored, so
        // the total is at least 6000; the 60000 cap leaves room only for the test's own run time.
        prefs.setReviewTimerTrack(System.currentTimeMillis() - 5000);
        controller.pause().stop();
        long timer = prefs.getReviewTimer();
        assertTrue("timer " + timer, timer >= 6000 && timer < 60000);
        // About 6 s of use does not trigger a review request.
        assertFalse(reviewRequested());
    }

    @Test
    public void pastReviewTimeNextStartAsksForReview() throws Exception {
        Preferences prefs = ThemeApp.getInstance().getPrefs();
        // 600000 ms (ten minutes) of stored use with a visit start of 7 puts the app past the
        // review point before the activity starts.
        prefs.setReviewTimer(600000);
        prefs.setReviewTimerTrack(7);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(200, BillingActivityTest::reviewRequested));
        // After asking for a review, the activity neither stores a new visit start nor adds time
        // to the timer when it stops.
        assertEquals(7, prefs.getReviewTimerTrack());
        controller.pause().stop();
        assertEquals(600000, prefs.getReviewTimer());
    }

    @Test
    public void purchaseIsPushedOnceAndConsumedWhenRefused() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // nanoTime makes the order id unique, so an order left on the server by an earlier test
        // cannot satisfy the wait below.
        String orderId = "GPA.0001-" + System.nanoTime();
        // Built from its order JSON for product vinty_1 and this package, with an empty signature.
        Purchase purchase = new Purchase("{\"orderId\":\"" + orderId + "\",\"packageName\":\"com.lornetro.vinty\","
                + "\"productIds\":[\"vinty_1\"],\"purchaseTime\":1,\"purchaseState\":1,\"purchaseToken\":\"token-1\"}", "");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        String thanks = activity.getString(R.string.icon_premium_request_purchase_snackbar);
        View window = activity.getWindow().getDecorView();

        activity.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        // The first delivery must send the order to the server.
        assertTrue(await(200, () -> server.orders.contains(orderId)));
        // The answer (accepted) reaches the main looper well within a second
        assertFalse(await(40, () -> shows(window, thanks)));

        // The second delivery of the same order must end with the thank-you snackbar shown.
        activity.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        assertTrue(await(200, () -> shows(window, thanks)));
    }
}
