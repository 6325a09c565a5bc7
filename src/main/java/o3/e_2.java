package o3;

import com.google.android.material.shape.ShapePath;

public class e_2 extends d_2 {
   public float a = -1.0F;

   public e_2() {
   }

   @Override
   public void a(ShapePath path, float angle, float scale, float size) {
      float scaledSize = size * scale;
      path.reset(0.0F, scaledSize, 180.0F, 180.0F - angle);
      double sin = Math.sin(Math.toRadians((double)angle));
      double sizeValue = (double)size;
      double scaleValue = (double)scale;
      // Endpoint is (sin angle, sin(90 - angle)) times size*scale; angle 90 gives (size*scale, 0).
      path.lineTo((float)(sin * sizeValue * scaleValue), (float)(Math.sin(Math.toRadians((double)(90.0F - angle))) * sizeValue * scaleValue));
   }

   @Override
   public void citrus() {
   }
}
