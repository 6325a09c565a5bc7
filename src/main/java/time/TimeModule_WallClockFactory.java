/*
 * A factory for the wall clock. create() always returns the one instance held by InstanceHolder.
 * get() calls wallClock(), which takes a fresh WallTimeClock from TimeModule and rejects null.
 */
package time;

public final class TimeModule_WallClockFactory implements dagger.internal.Factory<Clock> {
   public TimeModule_WallClockFactory() {
   }

   public static TimeModule_WallClockFactory create() {
      return TimeModule_WallClockFactory.InstanceHolder.instance();
   }

   public static Clock wallClock() {
      // If TimeModule.wallClock() returned null, this throws a NullPointerException carrying the
      // message.
      return dagger.internal.Preconditions.checkNotNull(TimeModule.wallClock(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Clock get() {
      // Each call yields a separate clock object.
      return wallClock();
   }

   public void citrus() {
   }

   // Lazily initialised singleton holder.
   public static final class InstanceHolder {
      /**
       * Built when this holder class is first loaded, so instance() needs no locking.
       */
      public static final TimeModule_WallClockFactory INSTANCE = new TimeModule_WallClockFactory();

      public static TimeModule_WallClockFactory instance() {
         return INSTANCE;
      }
   }
}
