package o2;

import android.os.SystemClock;

public class e_2 implements a_2 {
   public e_2() {
   }

   @Override
   public long a() {
      // Counts from boot, includes deep sleep, and ignores wall-clock changes.
      return SystemClock.elapsedRealtime();
   }

   @Override
   public void citrus() {
   }
}
