package o2;

/**
 * Clock module: a() gives the wall-clock clock (f_2), b() the uptime clock (e_2).
 */
public final class b_2 {
   public b_2() {
   }

   public static a_2 a() {
      return new f_2();
   }

   public static a_2 b() {
      return new e_2();
   }

   public void citrus() {
   }
}
