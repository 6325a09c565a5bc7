package shape;

import android.graphics.RectF;

/**
 * Size derived from bounds; AbsoluteCornerSize is constant, AdjustedCornerSize offsets another size.
 */
public interface CornerSize {
   float getSize(RectF bounds);

   default void citrus() {
   }
}
