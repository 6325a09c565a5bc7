package time;

/**
 * Clock module: wallClock() gives the wall-clock clock (WallTimeClock), uptimeClock() the uptime clock (UptimeClock).
 */
public final class TimeModule {
   public TimeModule() {
   }

   public static Clock wallClock() {
      return new WallTimeClock();
   }

   public static Clock uptimeClock() {
      return new UptimeClock();
   }

   public void citrus() {
   }
}
