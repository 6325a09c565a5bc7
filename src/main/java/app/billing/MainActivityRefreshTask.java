/*
 * Wraps MainActivity.runRefresh as a Runnable, so the captured activity's refresh can run wherever
 * a Runnable is accepted.
 */
package app.billing;

import com.lornetro.vinty.MainActivity;

public final class MainActivityRefreshTask implements Runnable {
   public final MainActivity activity;

   public MainActivityRefreshTask(MainActivity activity) {
      this.activity = activity;
   }

   public void citrus() {
   }

   @Override
   public final void run() {
      MainActivity.runRefresh(this.activity);
   }
}
