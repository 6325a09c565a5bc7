/*
 * Checks the corner sizes and treatments against fixed bounds. Constant sizes ignore the bounds.
 * Offset sizes flatten when nested, add their offset and stop at zero, and compare by value. A cut
 * corner resolves its size from the bounds before drawing.
 */
package shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShapeTest {
   static final RectF SMALL = new RectF(0, 0, 10, 10);
   static final RectF WIDE = new RectF(0, 0, 40, 10);

   @Test
   public void cornerSizesKeepConstantsFlattenOffsetsAndClampAtZero() {
      assertEquals(3f, new AbsoluteCornerSize(3).getSize(SMALL), 0f);
      assertEquals(3f, new AbsoluteCornerSize(3).getSize(WIDE), 0f);

      AbsoluteCornerSize four = new AbsoluteCornerSize(4);
      // Nesting flattens: the offsets 2 and 3 add to 5 around the inner constant, so the size is 4
      // + 5 = 9.
      AdjustedCornerSize nested = new AdjustedCornerSize(2, new AdjustedCornerSize(3, four));
      assertSame(four, nested.wrapped);
      assertEquals(5f, nested.offset, 0f);
      assertEquals(9f, nested.getSize(SMALL), 0f);
      // 4 - 6 = -2, which is clamped to 0.
      assertEquals(0f, new AdjustedCornerSize(-6, four).getSize(SMALL), 0f);

      AdjustedCornerSize flat = new AdjustedCornerSize(5, new AbsoluteCornerSize(4));
      // A flattened nest equals a single offset of 5 around an equal constant, and the hashes
      // match too.
      assertEquals(flat, nested);
      assertEquals(flat.hashCode(), nested.hashCode());
      assertEquals(new AbsoluteCornerSize(3).hashCode(), new AbsoluteCornerSize(3).hashCode());
      assertNotEquals(new AbsoluteCornerSize(3), new AbsoluteCornerSize(4));
      assertNotEquals(new AdjustedCornerSize(6, four), nested);
   }

   @Test
   public void cornerTreatmentResolvesSizeAgainstBoundsAndDrawsToTheEdge() {
      ShapePath path = new ShapePath();
      // A size that depends on the bounds: a quarter of the width, 10 here, scaled by 2.
      new CutCornerTreatment().getCornerPath(path, 90, 2, WIDE, bounds -> bounds.width() / 4);
      // The cut size is 20, so the cut runs from (0, 20) on one edge to (20, 0) on the other.
      assertEquals(0f, path.startX, 1e-4f);
      assertEquals(20f, path.startY, 1e-4f);
      assertEquals(20f, path.endX, 1e-4f);
      assertEquals(0f, path.endY, 1e-4f);
   }

   @Test
   public void edgeTreatmentLinesToTheLength() {
      ShapePath path = new ShapePath(0, 0);
      // Neither the center 3 nor the interpolation 0.5 moves the end, which lands at the full
      // length.
      new EdgeTreatment().getEdgePath(7, 3, 0.5f, path);
      assertEquals(7f, path.endX, 0f);
      assertEquals(0f, path.endY, 0f);
   }
}
