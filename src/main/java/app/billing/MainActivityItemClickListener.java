package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

import i6.d_2;
import m6.a_2;

/**
 * Forwards item clicks with position and item; the boolean from MainActivity.onItemClicked is
 * returned unchanged.
 */
public final class MainActivityItemClickListener implements d_2.a_2 {
   public final MainActivity activity;

   public MainActivityItemClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean a(View view, int position, a_2 item) {
      return MainActivity.onItemClicked(this.activity, view, position, item);
   }

   @Override
   public void citrus() {
   }
}
