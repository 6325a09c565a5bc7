/*
 * Holds the MainActivity that MainActivity.onPremiumRequired passes in when it builds the
 * premium-unavailable snackbar; tapping the snackbar's action sends a feedback email with the
 * purchase subject.
 */
package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

/**
 * Like MainActivityClickListener, but clicks go to MainActivity.onContactClicked instead.
 */
public final class MainActivityContactListener implements View.OnClickListener {
   public final MainActivity activity;

   public MainActivityContactListener(MainActivity activity) {
      this.activity = activity;
   }

   public void citrus() {
   }

   @Override
   public final void onClick(View view) {
      // The view argument is passed along, but onContactClicked uses only the activity.
      MainActivity.onContactClicked(this.activity, view);
   }
}
