/*
 * Adds a fixed offset to another CornerSize's result and clamps the sum at zero. A chain of
 * adjustments is stored as one wrapped size plus a total offset.
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class AdjustedCornerSize implements CornerSize {
   public final CornerSize wrapped;
   public final float offset;

   public AdjustedCornerSize(float offset, CornerSize wrapped) {
      // Flatten nested wrappers into one wrapped size and a summed offset.
      while(wrapped instanceof AdjustedCornerSize) {
         AdjustedCornerSize nested = (AdjustedCornerSize)wrapped;
         wrapped = nested.wrapped;
         offset += nested.offset;
      }

      // Example: AdjustedCornerSize(2, AdjustedCornerSize(3, x)) stores x with offset 5, so chains stay one level deep.
      this.wrapped = wrapped;
      this.offset = offset;
   }

   @Override
   public float getSize(RectF bounds) {
      // Negative totals clamp to zero: a wrapped size of 4 with offset -6 gives 0, not -2, and
      // with offset 3 gives 7.
      return Math.max(0.0F, this.wrapped.getSize(bounds) + this.offset);
   }

   @Override
   public void citrus() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdjustedCornerSize)) {
         return false;
      } else {
         AdjustedCornerSize that = (AdjustedCornerSize)other;
         // Because the constructor flattens chains, a nested adjustment and a single-level one
         // with the same base and total offset compare equal here.
         if (!this.wrapped.equals(that.wrapped)) {
            return false;
         } else {
            return this.offset == that.offset;
         }
      }
   }

   @Override
   public int hashCode() {
      Object[] values = new Object[]{this.wrapped, this.offset};
      return Arrays.hashCode(values);
   }
}
