package app.billing;

import com.lornetro.vinty.MainActivity;

import io.reactivex.functions.Action;

/**
 * Runs MainActivity.runStarterAction on the captured activity each time it is invoked.
 */
public final class MainActivityStarter implements Action {
   public final MainActivity activity;

   public MainActivityStarter(MainActivity activity) {
      this.activity = activity;
   }

   public void citrus() {
   }

   @Override
   public final void run() {
      MainActivity.runStarterAction(this.activity);
   }
}
