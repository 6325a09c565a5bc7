/*
 * Forwards Material Drawer item clicks, with view, position and item, to a static MainActivity
 * handler together with the captured activity.
 */
package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public final class MainActivityItemClickListener implements Drawer.OnDrawerItemClickListener {
   public final MainActivity activity;

   public MainActivityItemClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onItemClick(View view, int position, IDrawerItem item) {
      // The handler's boolean is returned unchanged, and Drawer reads true as the click being
      // consumed.
      return MainActivity.onItemClicked(this.activity, view, position, item);
   }

   public void citrus() {
   }
}
