package com.lornetro.vinty;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.billing.BillingActivity;
import app.billing.MainActivityClickListener;
import app.billing.MainActivityItemClickListener;
import app.billing.MainActivityRefreshTask;
import app.billing.MainActivityAppsLoadedAction;
import app.billing.MainActivityContactListener;
import app.billing.MainActivityUpdateTask;
import app.billing.MainActivityNavigationListener;
import app.ui.adapters.AppItem;
import app.ui.fragments.IconRequestFragment;
import app.ui.fragments.IconsFragment;
import app.ui.fragments.LauncherListFragment;
import app.ui.fragments.PremiumRequestFragment;
import app.ui.fragments.WallpaperListFragment;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import state.RefreshFlags;
import wallpaper.WallpaperList;

/**
 * The main screen: a drawer with one item per section; the sections are shown in R.id.main_frame.
 * The icons are the top level.
 */
public class MainActivity extends BillingActivity implements PremiumRequestFragment.PurchaseListener {
    // Drawer item identifiers, one per section
    public static final long ICONS = 1;
    public static final long WALLPAPERS = 2;
    public static final long APPLY = 3;
    public static final long ICON_REQUEST = 4;
    public static final long PREMIUM_REQUEST = 5;
    public static final long SETTINGS = 6;
    public static final long CONTACT = 7;
    public static final long RATE = 8;

    public Toolbar toolbar;
    public ProgressBar progressBar;
    public Drawer drawer;
    public long section;
    public ArrayList<AppItem> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.base_progressSpinner);
        setSupportActionBar(toolbar);
        // The up arrow becomes the drawer toggle's icon below the top level
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setOnClickListener(new MainActivityClickListener(this));

        drawer = new DrawerBuilder().withActivity(this).withToolbar(toolbar)
                .addDrawerItems(
                        new PrimaryDrawerItem().withIdentifier(ICONS).withName(R.string.drawer_icons),
                        new PrimaryDrawerItem().withIdentifier(WALLPAPERS).withName(R.string.drawer_wallpapers),
                        new PrimaryDrawerItem().withIdentifier(APPLY).withName(R.string.drawer_apply),
                        new PrimaryDrawerItem().withIdentifier(ICON_REQUEST).withName(R.string.drawer_icon_request),
                        new PrimaryDrawerItem().withIdentifier(PREMIUM_REQUEST).withName(R.string.drawer_premium_request),
                        new PrimaryDrawerItem().withIdentifier(SETTINGS).withName(R.string.drawer_settings).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(CONTACT).withName(R.string.drawer_contact).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(RATE).withName(R.string.drawer_rate).withSelectable(false))
                .withOnDrawerItemClickListener(new MainActivityItemClickListener(this))
                .withOnDrawerNavigationListener(new MainActivityNavigationListener())
                .build();
        showSection(ICONS);
    }

    /**
     * Shows the section of a drawer item in the frame; Settings, Contact and Rate leave this screen.
     */
    public void showSection(long id) {
        if (id == SETTINGS) {
            startActivity(new Intent(this, SettingsActivity.class));
            return;
        }
        if (id == CONTACT) {
            sendFeedbackEmail(getString(R.string.main_contact_email), getString(R.string.main_contact_subject));
            return;
        }
        if (id == RATE) {
            openUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
            return;
        }
        Fragment fragment;
        if (id == WALLPAPERS) {
            Bundle args = new Bundle();
            args.putSerializable("WallpaperFrag_data", WallpaperList.getWallpapers());
            fragment = new WallpaperListFragment();
            fragment.setArguments(args);
        } else if (id == APPLY) {
            fragment = new LauncherListFragment();
        } else if (id == ICON_REQUEST) {
            fragment = new IconRequestFragment();
        } else if (id == PREMIUM_REQUEST) {
            fragment = new PremiumRequestFragment();
        } else {
            fragment = new IconsFragment();
        }
        section = id;
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(id == ICONS);
        // Sections are not restored (onCreate opens the icons), so a posted task may commit late
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commitAllowingStateLoss();

        if (id == ICON_REQUEST) {
            // Lists the installed apps off the main thread; MainActivityAppsLoadedAction hands them over
            progressBar.setVisibility(View.VISIBLE);
            Completable.fromAction(() -> apps = IconRequestFragment.installedApps(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MainActivityAppsLoadedAction(this));
        }
        if (id == WALLPAPERS && WallpaperList.getWallpapers().isEmpty()) {
            // The manifest may still be on its way: MainActivityUpdateTask looks again
            toolbar.postDelayed(new MainActivityUpdateTask(this), 2000);
        }
    }

    @Override
    public void launchPurchase(String productId) {
        startBillingFlow(productId);
    }

    @Override
    public void onPremiumRequired() {
        Snackbar.make(findViewById(R.id.main_frame), R.string.main_premium_unavailable, Snackbar.LENGTH_LONG)
                .setAction(R.string.drawer_contact, new MainActivityContactListener(this))
                .show();
    }

    /**
     * MainActivityClickListener, the toolbar's click: reloads the open section, the icon pages
     * (MainActivityRefreshTask) or the wallpapers (MainActivityUpdateTask).
     */
    public static void onViewClicked(MainActivity activity, View view) {
        if (activity.section == ICONS) {
            view.post(new MainActivityRefreshTask(activity));
        } else if (activity.section == WALLPAPERS) {
            view.post(new MainActivityUpdateTask(activity));
        }
    }

    /**
     * MainActivityItemClickListener, the drawer's item clicks: opens the item's section.
     */
    public static boolean onItemClicked(MainActivity activity, View view, int position, IDrawerItem item) {
        activity.showSection(item.getIdentifier());
        activity.drawer.closeDrawer();
        return false;
    }

    /**
     * MainActivityRefreshTask: the icon pages are rebuilt when IconsFragment resumes.
     */
    public static void runRefresh(MainActivity activity) {
        RefreshFlags.setShouldRefresh(true);
        activity.showSection(ICONS);
    }

    /**
     * MainActivityAppsLoadedAction, once the installed apps are loaded: they fill the icon request list if
     * it is still open.
     */
    public static void onAppsLoaded(MainActivity activity) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        if (fragment instanceof IconRequestFragment) {
            ((IconRequestFragment) fragment).adapter.updateItems(activity.apps);
        }
    }

    /**
     * MainActivityContactListener, the action of the premium-required snackbar: mails the developer.
     */
    public static void onContactClicked(MainActivity activity, View view) {
        activity.sendFeedbackEmail(activity.getString(R.string.main_contact_email), activity.getString(R.string.main_purchase_subject));
    }

    /**
     * MainActivityUpdateTask: once the manifest has arrived, the open wallpaper list is shown
     * again with its wallpapers.
     */
    public static void runUpdate(MainActivity activity) {
        if (activity.section == WALLPAPERS && !WallpaperList.getWallpapers().isEmpty()) {
            activity.showSection(WALLPAPERS);
        }
    }

    /**
     * MainActivityNavigationListener, the toolbar's arrow below the top level: goes back to the icons.
     * Returns false at the top level, where the drawer opens.
     */
    public static boolean onNavigationClicked(View view) {
        Context context = view.getContext();
        while (!(context instanceof MainActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        MainActivity activity = (MainActivity) context;
        if (activity.section == ICONS) {
            return false;
        }
        activity.drawer.setSelection(ICONS, false);
        activity.showSection(ICONS);
        return true;
    }

    public void citrus() {}
}
