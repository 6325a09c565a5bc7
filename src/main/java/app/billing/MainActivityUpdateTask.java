/*
 * Packages MainActivity.runUpdate for the captured activity as a Runnable, usable by any API that
 * takes one.
 */
package app.billing;

import com.lornetro.vinty.MainActivity;

public final class MainActivityUpdateTask implements Runnable {
   public final MainActivity activity;

   public MainActivityUpdateTask(MainActivity activity) {
      this.activity = activity;
   }

   public void citrus() {
   }

   @Override
   public final void run() {
      MainActivity.runUpdate(this.activity);
   }
}
