/*
 * Gates entry to MainActivity behind a license check. When the licensecheck integer resource is 0
 * and the stored preference says unlicensed, onCreate shows the donate layout and starts a
 * LicenseChecker. The checker's callbacks either save the licensed flag and forward to
 * MainActivity, or show a dialog that offers retry or purchase. In every other case onCreate
 * forwards straight to MainActivity and finishes. The checker field links performLicenseCheck with
 * onDestroy, and the theme field must be set before any callback builds the dialog.
 */
package com.lornetro.vinty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import licensing.AESObfuscator;
import licensing.LicenseChecker;
import licensing.LicenseCheckerCallback;
import licensing.ServerManagedPolicy;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import utils.ThemeHelper;

public class LicenseActivity extends Activity implements LicenseCheckerCallback {


    public Theme theme;
    public LicenseChecker checker;
    public final void performLicenseCheck() {
        // Construct the LicenseChecker with a obfuscator.
        final String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        checker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(), deviceId)),
                "YOUR_BASE64_PUBLIC_KEY");
        checker.checkAccess(this);
    }
    // Salt for the obfuscator; fill in random bytes.
    public static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0};

    /**
     * The dialog's retry button calls this to run the whole check again on the given activity.
     */
    public static void retryLicenseCheck(LicenseActivity activity) {
        activity.performLicenseCheck();
    }
    /**
     * If the activity is already finishing, a late result does nothing. Otherwise the licensed
     * flag is saved first, so later launches skip the check in onCreate. Then MainActivity starts
     * with LICENSED=1 and CLEAR_TOP, and this activity finishes.
     */
    @Override
    public void a(final int reason) {
        Integer.toString(reason);
        if (isFinishing()) {
            return;
        }
        // Should allow user access.
        ThemeApp.getInstance().getPrefs().setLicensed(Boolean.TRUE);
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("LICENSED", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the unlicensed dialog unless the activity is finishing. A reason of exactly 291 picks
     * the retry variant; any other value picks the purchase variant.
     */
    @Override
    public void b(final int reason) {
        Integer.toString(reason);
        if (isFinishing()) {
            return;
        }
        showUnlicensedDialog(reason == 291);
    }

    /**
     * Handled the same way as b.
     */
    @Override
    public void c(final int reason) {
        Integer.toString(reason);
        if (isFinishing()) {
            return;
        }
        // Show unlicensed dialog
        showUnlicensedDialog(reason == 291);
    }

    @Override
    public void citrus() {}

    /**
     * The dialog uses the theme chosen in onCreate. retry picks both the positive label and the
     * body text, and Cancel finishes the activity.
     */
    public final void showUnlicensedDialog(final boolean retry) {
        new MaterialDialog.Builder(this)

                .title(R.string.unlicensed_dialog_title)
                .iconRes(R.drawable.ic_launcher)
                .theme(theme)
                .positiveText(retry ? R.string.retry : R.string.purchase)
                .content(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
                .negativeText("Cancel")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        finish();
                    }

                    public void citrus() {}

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Retry posts a new check to the UI thread and keeps the activity open, so
                        // the next result can show the dialog again. Purchase instead opens a view
                        // intent on the store page for this package, then finishes.
                        if (retry) {
                            runOnUiThread(new Runnable() {
                                public void citrus() {}

                                @Override
                                public void run() {
                                    retryLicenseCheck(LicenseActivity.this);

                                }
                            });
                        }else {
                            final Intent goPurchase = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://market.android.com/details?id=" + getPackageName()));
                            startActivity(goPurchase);
                            finish();
                        }


                    }
                }).build().show();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeApp app = ThemeApp.getInstance();
        Boolean licensed = app.getPrefs().isLicensed();
        // Checking happens only when licensecheck is 0 and no licensed flag is stored; every other
        // path forwards at once.
        if (getResources().getInteger(R.integer.licensecheck) == 0) {
            if (!licensed) {
                setContentView(R.layout.activity_donate);
                // This must come before performLicenseCheck because the callbacks read theme.
                // ThemeHelper type 0 gives LIGHT; any other value gives DARK.
                theme = ThemeHelper.getThemeType(this) == 0 ? Theme.LIGHT : Theme.DARK;
                performLicenseCheck();
            } else {
                final Intent main = new Intent(this, MainActivity.class);
                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main);
                finish();
            }
        } else {
            final Intent main = new Intent(this, MainActivity.class);
            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
            finish();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // checker stays null when onCreate skipped the check, hence the guard.
        if (checker != null)
            checker.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
