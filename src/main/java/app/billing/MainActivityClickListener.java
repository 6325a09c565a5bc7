/*
 * Routes view clicks to the static MainActivity.onViewClicked, supplying the captured activity
 * since a static handler has no receiver of its own.
 */
package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public MainActivityClickListener(MainActivity activity) {
      this.activity = activity;
   }

   public void citrus() {
   }

   @Override
   public final void onClick(View view) {
      MainActivity.onViewClicked(this.activity, view);
   }
}
