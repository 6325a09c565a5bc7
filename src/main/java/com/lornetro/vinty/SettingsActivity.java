/*
 * Shows SettingsFragment under a toolbar with an up arrow, after setting the stored theme type
 * from the themetype resource and applying it.
 */
package com.lornetro.vinty;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.fragments.SettingsFragment;

import utils.ThemeHelper;

public class SettingsActivity extends AppCompatActivity
{
    public Toolbar toolbar;
    public final String tag = "SettingsActivity";
    public void initViews() {

    }
    public void citrus() {}

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The theme is set and applied before super.onCreate and setContentView so the layout
        // inflates with it. A themetype of 0 or 1 overwrites the stored type; any other value
        // leaves it unchanged.
        if (this.getResources().getInteger(R.integer.themetype) == 0) {
            ThemeHelper.setThemeType(this, 0);
        }
        else if (this.getResources().getInteger(R.integer.themetype) == 1) {
            ThemeHelper.setThemeType(this, 1);
        }
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle("   ");
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.toolbar.setTitle(R.string.drawer_settings);
        this.initViews();

        // The fragment is added only on first creation; on recreation, replacing again would
        // discard the fragment the framework restored.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
        }

    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default:
                return super.onOptionsItemSelected(menuItem);
            // The toolbar's up arrow just closes this activity.
            case android.R.id.home:
                this.finish();
                return true;
        }
    }
}
