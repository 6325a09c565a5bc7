package o3;

public class f_2 {
   public f_2() {
   }

   public boolean a() {
      return false;
   }

   /**
    * Base form ignores center and interpolation and passes only length to path.m.
    */
   public void c(float length, float center, float interpolation, m_2 path) {
      path.m(length, 0.0F);
   }

   public void citrus() {
   }
}
