/*
 * Clock returning epoch milliseconds, which can jump when the system time changes.
 */
package time;

public class WallTimeClock implements Clock {
   public WallTimeClock() {
   }

   @Override
   public long getTime() {
      return System.currentTimeMillis();
   }

   @Override
   public void citrus() {
   }
}
