package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

/**
 * Like MainActivityClickListener, but clicks go to MainActivity.onViewTapped instead.
 */
public final class MainActivityTapListener implements View.OnClickListener {
   public final MainActivity activity;

   public MainActivityTapListener(MainActivity activity) {
      this.activity = activity;
   }

   public void citrus() {
   }

   @Override
   public final void onClick(View view) {
      MainActivity.onViewTapped(this.activity, view);
   }
}
