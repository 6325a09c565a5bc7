/*
 * Clock reading milliseconds since boot, including deep sleep, and unaffected by wall-clock
 * changes.
 */
package time;

import android.os.SystemClock;

public class UptimeClock implements Clock {
   public UptimeClock() {
   }

   @Override
   public long getTime() {
      return SystemClock.elapsedRealtime();
   }

   @Override
   public void citrus() {
   }
}
