package o2;

public class f_2 implements a_2 {
   public f_2() {
   }

   @Override
   public long a() {
      // Wall-clock time; it can jump when the user or network changes it.
      return System.currentTimeMillis();
   }

   @Override
   public void citrus() {
   }
}
