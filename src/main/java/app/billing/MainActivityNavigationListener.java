/*
 * Registered in MainActivity.onCreate as the drawer's navigation listener. onNavigationClicked
 * unwraps the view's context down to the MainActivity, returns false in the icons section so the
 * drawer opens, and otherwise switches to icons and returns true.
 */
package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

import com.mikepenz.materialdrawer.Drawer;

/**
 * Stateless; the boolean answer comes straight from MainActivity.onNavigationClicked.
 */
public final class MainActivityNavigationListener implements Drawer.OnDrawerNavigationListener {
   public MainActivityNavigationListener() {
   }

   @Override
   public final boolean onNavigationClickListener(View view) {
      return MainActivity.onNavigationClicked(view);
   }

   public void citrus() {
   }
}
