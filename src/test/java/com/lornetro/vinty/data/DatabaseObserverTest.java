/*
 * Starts MainActivity, hands it one successful purchase update and pumps the main looper until the
 * DatabaseObserver tag logs. It then checks that the failed push was reported exactly once, both
 * there and through CrashReporter.
 */
package com.lornetro.vinty.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lornetro.vinty.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** No stub server runs in this class: the purchase API can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseObserverTest {

    @Test
    public void unreachablePurchaseApiIsReported() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The purchase is built from its JSON with an empty signature.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0002\",\"productIds\":[\"vinty_2\"],\"purchaseState\":1,"
                + "\"purchaseToken\":\"token-2\"}", "");
        // The OK response code makes the activity take the list as a real purchase update.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        // This polls up to 200 times, about five seconds in all, and stops as soon as a
        // DatabaseObserver entry appears. The sleep lets real time pass for work that is not on
        // the main looper.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("DatabaseObserver").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // These are exact counts, so a duplicate report fails just like a missing one.
        assertEquals(1, ShadowLog.getLogsForTag("DatabaseObserver").size());
        assertEquals(1, ShadowLog.getLogsForTag("CrashReporter").size());
    }
}
