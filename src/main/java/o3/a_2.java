package o3;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * Constant size that ignores the bounds passed to a().
 */
public final class a_2 implements c_2 {
   public final float a;

   public a_2(float size) {
      this.a = size;
   }

   @Override
   public float a(RectF bounds) {
      return this.a;
   }

   @Override
   public void citrus() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof a_2)) {
         return false;
      } else {
         a_2 that = (a_2)other;
         return this.a == that.a;
      }
   }

   @Override
   public int hashCode() {
      // Hash uses the same single field that equals compares.
      Object[] values = new Object[]{this.a};
      return Arrays.hashCode(values);
   }
}
