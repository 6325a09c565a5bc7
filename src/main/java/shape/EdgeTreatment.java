package shape;

import com.google.android.material.shape.ShapePath;

public class EdgeTreatment {
   public EdgeTreatment() {
   }

   public boolean forceIntersection() {
      return false;
   }

   /**
    * Base form ignores center and interpolation and passes only length to path.lineTo.
    */
   public void getEdgePath(float length, float center, float interpolation, ShapePath path) {
      path.lineTo(length, 0.0F);
   }

   public void citrus() {
   }
}
