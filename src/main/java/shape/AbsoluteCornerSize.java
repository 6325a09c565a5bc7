/*
 * Holds one fixed corner size and returns it for any bounds. Equality and hash depend only on that
 * value, so separately built instances with the same size compare equal.
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * Constant size that ignores the bounds passed to getSize().
 */
public final class AbsoluteCornerSize implements CornerSize {
   public final float size;

   public AbsoluteCornerSize(float size) {
      this.size = size;
   }

   @Override
   public float getSize(RectF bounds) {
      return this.size;
   }

   @Override
   public void citrus() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AbsoluteCornerSize)) {
         return false;
      } else {
         AbsoluteCornerSize that = (AbsoluteCornerSize)other;
         return this.size == that.size;
      }
   }

   @Override
   public int hashCode() {
      // Boxes the size into a one-element array so the hash follows the same value that equals
      // compares.
      Object[] values = new Object[]{this.size};
      return Arrays.hashCode(values);
   }
}
