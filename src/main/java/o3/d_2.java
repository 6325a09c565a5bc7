package o3;

import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

public class d_2 {
   public d_2() {
   }

   // Implemented by subclasses.
   public void a(ShapePath path, float angle, float scale, float size) {
      throw null;
   }

   /**
    * Resolves the corner size against bounds, then delegates to the four-argument a().
    */
   public void b(ShapePath path, float angle, float scale, RectF bounds, c_2 cornerSize) {
      this.a(path, angle, scale, cornerSize.a(bounds));
   }

   public void citrus() {
   }
}
