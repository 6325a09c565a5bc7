package app.billing;

import com.lornetro.vinty.MainActivity;

import z8.a_2;

/**
 * Runs MainActivity.runStarterAction on the captured activity each time it is invoked.
 */
public final class MainActivityStarter implements a_2 {
   public final MainActivity activity;

   public MainActivityStarter(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void citrus() {
   }

   @Override
   public final void run() {
      MainActivity.runStarterAction(this.activity);
   }
}
