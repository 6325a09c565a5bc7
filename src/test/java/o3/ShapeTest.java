package o3;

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
      assertEquals(3f, new a_2(3).a(SMALL), 0f);
      assertEquals(3f, new a_2(3).a(WIDE), 0f);

      a_2 four = new a_2(4);
      b_2 nested = new b_2(2, new b_2(3, four));
      assertSame(four, nested.a);
      assertEquals(5f, nested.b, 0f);
      assertEquals(9f, nested.a(SMALL), 0f);
      assertEquals(0f, new b_2(-6, four).a(SMALL), 0f);

      b_2 flat = new b_2(5, new a_2(4));
      assertEquals(flat, nested);
      assertEquals(flat.hashCode(), nested.hashCode());
      assertEquals(new a_2(3).hashCode(), new a_2(3).hashCode());
      assertNotEquals(new a_2(3), new a_2(4));
      assertNotEquals(new b_2(6, four), nested);
   }

   @Test
   public void cornerTreatmentResolvesSizeAgainstBoundsAndDrawsToTheEdge() {
      ShapePath path = new ShapePath();
      // A size that depends on the bounds: a quarter of the width, 10 here, scaled by 2.
      new e_2().b(path, 90, 2, WIDE, bounds -> bounds.width() / 4);
      assertEquals(0f, path.startX, 1e-4f);
      assertEquals(20f, path.startY, 1e-4f);
      assertEquals(20f, path.endX, 1e-4f);
      assertEquals(0f, path.endY, 1e-4f);
   }

   @Test
   public void edgeTreatmentLinesToTheLength() {
      ShapePath path = new ShapePath(0, 0);
      new f_2().c(7, 3, 0.5f, path);
      assertEquals(7f, path.endX, 0f);
      assertEquals(0f, path.endY, 0f);
   }
}
