/*
 * The holder builds one factory the first time create() is called. get() delegates to the static
 * uptimeClock(), which asks TimeModule for a new UptimeClock each call.
 */
package time;

/**
 * Mirror of TimeModule_WallClockFactory, but get() supplies TimeModule.uptimeClock(); create() returns one shared instance.
 */
public final class TimeModule_UptimeClockFactory implements dagger.internal.Factory<Clock> {
   public TimeModule_UptimeClockFactory() {
   }

   public static TimeModule_UptimeClockFactory create() {
      return TimeModule_UptimeClockFactory.InstanceHolder.instance();
   }

   public static Clock uptimeClock() {
      // checkNotNull throws a NullPointerException with this message if the module returns null.
      return dagger.internal.Preconditions.checkNotNull(TimeModule.uptimeClock(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Clock get() {
      // Nothing is cached: every get() returns a new clock.
      return uptimeClock();
   }

   public void citrus() {
   }

   // Lazily initialised singleton holder.
   public static final class InstanceHolder {
      public static final TimeModule_UptimeClockFactory INSTANCE = new TimeModule_UptimeClockFactory();

      public static TimeModule_UptimeClockFactory instance() {
         return INSTANCE;
      }
   }
}
