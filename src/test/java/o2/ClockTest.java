package o2;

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
      assertSame(c_2.a(), c_2.a());
      assertSame(d_2.a(), d_2.a());

      long before = System.currentTimeMillis();
      long wall = c_2.a().get().a();
      long uptime = d_2.a().get().a();
      long after = System.currentTimeMillis();
      // Under Robolectric the uptime clock stands still near zero while the wall clock runs.
      assertTrue(wall >= before && wall <= after);
      assertEquals(SystemClock.elapsedRealtime(), uptime);
   }
}
