/*
 * Builds the settings screen from preferences XML and wires up four entries. Two of them clear
 * on-disk content and show its current size; the other two open the privacy and terms pages
 * through a view intent. Sizes come from ThemeApp and are shown through formatSize in decimal
 * units. Each clear handler recomputes its summary after clearing, so the displayed size stays
 * current. onCreateView only tints the list background according to the themetype integer
 * resource.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lornetro.vinty.R;
import com.lornetro.vinty.ThemeApp;
import com.google.android.material.snackbar.Snackbar;

import crash.CrashReporter;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // Each lookup uses the key from a string resource. The preferences are used below without
        // further checks, so these keys must exist in the preferences XML.
        Preference cachePref = findPreference(getString(R.string.pref_cache));
        Preference directoryPref = findPreference(getString(R.string.pref_directory));
        Preference versionPref = findPreference(getString(R.string.pref_version));
        Preference privacyPref = findPreference(getString(R.string.pref_privacy));
        Preference tosPref = findPreference(getString(R.string.pref_tos));
        PackageManager manager = getActivity().getPackageManager();
        // If the package lookup fails, versionName stays null and the version summary is set to
        // null. The exception is reported only when the app preferences enable crash reporting.
        String versionName = null;
        if (manager != null) {
            try {
                final PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {

                e.printStackTrace();
                if (ThemeApp.getInstance().getPrefs().isCrashReportingEnabled()) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
        }
        versionPref.setSummary(versionName);

        long cacheSize = ThemeApp.getCacheSize();
        long dirSize = ThemeApp.getWallpaperAndIconSize();

        cachePref.setSummary("Clear locally cached image content. Currently: " + formatSize(cacheSize, true));
        directoryPref.setSummary("Clear local app directory content. Currently: " + formatSize(dirSize, true));
        cachePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The listener is bound to this one preference, so the check matches cachePref.
                // Returning false leaves the click unconsumed.
                if (preference.equals(cachePref)) {
                    ThemeApp.clearCache(getActivity());
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Cache Cleared Successfully", Snackbar.LENGTH_LONG).show();
                    cachePref.setSummary("Clear locally cached image content. Currently: " + formatSize(ThemeApp.getCacheSize(), true));
                }

                return false;
            }

        });

        directoryPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference.equals(directoryPref)) {
                    ThemeApp.clearWallpaperCache();
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Directory Cleared Successfully", Snackbar.LENGTH_LONG).show();
                    directoryPref.setSummary("Clear local app directory content. Currently: " + formatSize(ThemeApp.getWallpaperAndIconSize(), true));
                }

                return false;

            }
        });

        privacyPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference.equals(privacyPref)) {
                    // The page address comes from a string resource. If no activity can handle the
                    // view intent, a toast is shown instead of letting the exception propagate.
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.app_privacy)));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });

        tosPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference.equals(tosPref)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.app_tos)));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A themetype of 0 selects the light background and 1 the dark one; any other value keeps
        // the view's existing background.
        if (getResources().getInteger(R.integer.themetype) == 0) {
            view.setBackgroundColor(getResources().getColor(R.color.background_light));
        }

        if (getResources().getInteger(R.integer.themetype) == 1) {
            view.setBackgroundColor(getResources().getColor(R.color.background_dark));
        }

        return view;
    }

    /**
     * Formats a byte count with one decimal place and a unit prefix, using powers of 1000 when si
     * is set and 1024 otherwise. exp is the floor of log base unit of bytes. For example, 1500
     * with si gives exp 1, prefix "k" and "1.5 kB", while 1536 without si gives "Ki" and "1.5
     * KiB". Values below unit return plain bytes, such as "999 B". Long.MAX_VALUE reaches exp 6,
     * the last prefix, so charAt stays in range for non-negative input.
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
