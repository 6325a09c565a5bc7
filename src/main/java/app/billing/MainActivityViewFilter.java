package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

import com.mikepenz.materialdrawer.Drawer;

/**
 * Stateless; the boolean answer comes straight from MainActivity.filterView.
 */
public final class MainActivityViewFilter implements Drawer.OnDrawerNavigationListener {
   public MainActivityViewFilter() {
   }

   @Override
   public final boolean onNavigationClickListener(View view) {
      return MainActivity.filterView(view);
   }

   public void citrus() {
   }
}
