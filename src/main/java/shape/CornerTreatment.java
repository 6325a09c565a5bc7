package shape;

import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

public class CornerTreatment {
   public CornerTreatment() {
   }

   // Implemented by subclasses.
   public void getCornerPath(ShapePath path, float angle, float scale, float size) {
      throw null;
   }

   /**
    * Resolves the corner size against bounds, then delegates to the four-argument getCornerPath().
    */
   public void getCornerPath(ShapePath path, float angle, float scale, RectF bounds, CornerSize cornerSize) {
      this.getCornerPath(path, angle, scale, cornerSize.getSize(bounds));
   }

   public void citrus() {
   }
}
