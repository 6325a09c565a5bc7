/*
 * Checks that each time factory returns one shared instance. It also checks that the wall clock
 * reads the current wall time and the uptime clock reads the elapsed realtime.
 */
package time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClockTest {
   @Test
   public void factoriesGiveTheWallAndTheUptimeClock() {
      // Repeated create calls must return the same instance.
      assertSame(TimeModule_WallClockFactory.create(), TimeModule_WallClockFactory.create());
      assertSame(TimeModule_UptimeClockFactory.create(), TimeModule_UptimeClockFactory.create());

      // Bracketing the read between two wall-time samples tolerates the time that passes in
      // between.
      long before = System.currentTimeMillis();
      long wall = TimeModule_WallClockFactory.create().get().getTime();
      long uptime = TimeModule_UptimeClockFactory.create().get().getTime();
      long after = System.currentTimeMillis();
      // Under Robolectric the uptime clock stands still near zero while the wall clock runs.
      assertTrue(wall >= before && wall <= after);
      // Exact equality holds because the uptime reading does not move between the two calls.
      assertEquals(SystemClock.elapsedRealtime(), uptime);
   }
}
