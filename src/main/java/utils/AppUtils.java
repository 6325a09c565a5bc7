package utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.lornetro.vinty.R;

public class AppUtils {

    /**
     * R.string.installed when the package is on the device, else R.string.not_installed.
     */
    public static String getInstallStatus(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return context.getString(R.string.installed);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getString(R.string.not_installed);
        }
    }

    /**
     * Applies this icon pack in the launcher whose localized name is given, through that
     * launcher's own apply action. A launcher with no such action is opened instead, and the pack
     * is picked in its own settings.
     */
    public static void openLauncher(Context context, String launcherName) {
        String pack = context.getPackageName();
        Intent intent;
        if (launcherName.equals(context.getString(R.string.launcher_adw)) || launcherName.equals(context.getString(R.string.launcher_adwex))) {
            intent = new Intent("org.adw.launcher.SET_THEME");
            intent.putExtra("org.adw.launcher.theme.NAME", pack);
        } else if (launcherName.equals(context.getString(R.string.launcher_apex))) {
            intent = new Intent("com.anddoes.launcher.SET_THEME");
            intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", pack);
        } else if (launcherName.equals(context.getString(R.string.launcher_lucid))) {
            intent = new Intent("com.powerpoint45.action.APPLY_THEME");
            intent.putExtra("icontheme", pack);
        } else if (launcherName.equals(context.getString(R.string.launcher_nova))) {
            intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
            intent.setPackage("com.teslacoilsw.launcher");
            intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
            intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", pack);
        } else if (launcherName.equals(context.getString(R.string.launcher_smart)) || launcherName.equals(context.getString(R.string.launcher_smart_pro))) {
            intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
            intent.putExtra("package", pack);
        } else if (launcherName.equals(context.getString(R.string.launcher_go)) || launcherName.equals(context.getString(R.string.launcher_next))) {
            // GO and Next take the theme by broadcast; the launcher is then opened.
            Intent theme = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
            theme.putExtra("type", 1);
            theme.putExtra("pkgname", pack);
            context.sendBroadcast(theme);
            intent = launchIntentOf(context, launcherName);
        } else if (launcherName.equals(context.getString(R.string.launcher_solo))) {
            Intent theme = new Intent("home.solo.launcher.free.APPLY_THEME");
            theme.putExtra("EXTRA_PACKAGENAME", pack);
            theme.putExtra("EXTRA_THEMENAME", context.getString(R.string.app_name));
            context.sendBroadcast(theme);
            intent = launchIntentOf(context, launcherName);
        } else {
            intent = launchIntentOf(context, launcherName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The launch intent of the launcher's package, found at the name's index in the parallel
     * arrays launchers_titles and launcher_packages.
     */
    public static Intent launchIntentOf(Context context, String launcherName) {
        Resources res = context.getResources();
        String[] titles = res.getStringArray(R.array.launchers_titles);
        String[] packages = res.getStringArray(R.array.launcher_packages);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(launcherName)) {
                return context.getPackageManager().getLaunchIntentForPackage(packages[i]);
            }
        }
        return null;
    }

    public void citrus() {}
}
