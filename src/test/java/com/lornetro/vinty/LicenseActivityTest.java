/*
 * Drives the licence gate under Robolectric, where the check refuses unless the stored preference
 * says licensed. It checks the refusal dialog's texts, what each button does, the retry path and
 * the direct hand-off to MainActivity. The helpers start the activity, fetch the showing dialog
 * and click a button, each idling the main looper afterwards. That idling lets callbacks queued by
 * the check or the click run before the assertions read the screen.
 */
package com.lornetro.vinty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {

    /** Starts the gate and lets the refusing licence check answer. */
    static LicenseActivity start() {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // Idling lets the check's answer, queued on the main looper, reach the activity before any
        // dialog is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static MaterialDialog dialog() {
        // Takes the dialog most recently shown in this test and fails at once if it has already
        // been dismissed.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static void click(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedCheckShowsUnlicensedDialog() {
        start();
        MaterialDialog dialog = dialog();
        assertEquals("Not licensed", dialog.getTitleView().getText().toString());
        assertEquals("This copy of the app could not be verified. Buy it from the store to use it.",
                dialog.getContentView().getText().toString());
        assertEquals("Buy", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
    }

    @Test
    public void negativeButtonFinishes() {
        LicenseActivity activity = start();
        click(dialog(), DialogAction.NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void positiveButtonOpensStorePageAndFinishes() {
        LicenseActivity activity = start();
        click(dialog(), DialogAction.POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://market.android.com/details?id=com.lornetro.vinty", intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryReasonOffersRetryThatChecksAgain() {
        LicenseActivity activity = start();
        activity.b(291);
        // The dialog shown after that call must offer Retry and a connection message rather than
        // Buy.
        MaterialDialog retry = dialog();
        assertEquals("Retry", retry.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("The licence could not be checked. Check your connection and try again.",
                retry.getContentView().getText().toString());
        click(retry, DialogAction.POSITIVE);
        // The check ran again and was refused again: a new dialog, the screen stays
        assertNotSame(retry, dialog());
        // Unlike Buy and Cancel, Retry keeps the screen open and starts nothing.
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedLicenceGoesStraightToMain() {
        // Storing the licence flag before the activity starts skips the check: MainActivity is
        // launched and, as the last assertion shows, no dialog was shown at all in this test.
        ThemeApp.getInstance().getPrefs().setLicensed(true);
        LicenseActivity activity = start();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
