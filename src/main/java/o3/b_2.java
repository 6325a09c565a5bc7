package o3;

import android.graphics.RectF;

import java.util.Arrays;

public final class b_2 implements c_2 {
   public final c_2 a;
   public final float b;

   public b_2(float offset, c_2 wrapped) {
      // Flatten nested wrappers into one wrapped size and a summed offset.
      while(wrapped instanceof b_2) {
         b_2 nested = (b_2)wrapped;
         wrapped = nested.a;
         offset += nested.b;
      }

      // Example: b_2(2, b_2(3, x)) stores x with offset 5, so chains stay one level deep.
      this.a = wrapped;
      this.b = offset;
   }

   @Override
   public float a(RectF bounds) {
      // Clamped at zero; wrapped size 4 with offset -6 gives 0, not -2.
      return Math.max(0.0F, this.a.a(bounds) + this.b);
   }

   @Override
   public void citrus() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof b_2)) {
         return false;
      } else {
         b_2 that = (b_2)other;
         if (!this.a.equals(that.a)) {
            return false;
         } else {
            return this.b == that.b;
         }
      }
   }

   @Override
   public int hashCode() {
      Object[] values = new Object[]{this.a, this.b};
      return Arrays.hashCode(values);
   }
}
