package app.billing;

import com.lornetro.vinty.MainActivity;

import io.reactivex.functions.Action;

/**
 * Runs MainActivity.onAppsLoaded on the captured activity each time it is invoked.
 */
public final class MainActivityAppsLoadedAction implements Action {
   public final MainActivity activity;

   public MainActivityAppsLoadedAction(MainActivity activity) {
      this.activity = activity;
   }

   public void citrus() {
   }

   @Override
   public final void run() {
      MainActivity.onAppsLoaded(this.activity);
   }
}
