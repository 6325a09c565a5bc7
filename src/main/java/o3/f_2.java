package o3;

import com.google.android.material.shape.ShapePath;

public class f_2 {
   public f_2() {
   }

   public boolean a() {
      return false;
   }

   /**
    * Base form ignores center and interpolation and passes only length to path.lineTo.
    */
   public void c(float length, float center, float interpolation, ShapePath path) {
      path.lineTo(length, 0.0F);
   }

   public void citrus() {
   }
}
