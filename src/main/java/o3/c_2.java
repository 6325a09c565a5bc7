package o3;

import android.graphics.RectF;

/**
 * Size derived from bounds; a_2 is constant, b_2 offsets another size.
 */
public interface c_2 {
   float a(RectF bounds);

   default void citrus() {
   }
}
