/*
 * Draws a corner as a straight cut. The path starts size × scale along one edge and runs one line
 * to the matching point on the other. It is usually reached through CornerTreatment's overload
 * that resolves a CornerSize against bounds.
 */
package shape;

import com.google.android.material.shape.ShapePath;

public class CutCornerTreatment extends CornerTreatment {
   public float size = -1.0F;

   public CutCornerTreatment() {
   }

   @Override
   public void getCornerPath(ShapePath path, float angle, float scale, float size) {
      // For example, size 8 at scale 0.5 starts the path at (0, 4).
      float scaledSize = size * scale;
      // The start angle is 180 and the sweep is 180 − angle, so a 90° corner sweeps 90.
      path.reset(0.0F, scaledSize, 180.0F, 180.0F - angle);
      double sin = Math.sin(Math.toRadians(angle));
      // Endpoint is (sin angle, sin(90 - angle)) times size*scale; angle 90 gives (size*scale, 0).
      path.lineTo((float)(sin * size * scale), (float)(Math.sin(Math.toRadians(90.0F - angle)) * size * scale));
   }

   @Override
   public void citrus() {
   }
}
