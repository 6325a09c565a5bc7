package time;

/**
 * Clock abstraction; UptimeClock returns elapsed realtime, WallTimeClock wall-clock milliseconds.
 */
public interface Clock {
   long getTime();

   default void citrus() {
   }
}
