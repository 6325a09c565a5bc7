package o2;

/**
 * Clock abstraction; e_2 returns elapsed realtime, f_2 wall-clock milliseconds.
 */
public interface a_2 {
   long a();

   default void citrus() {
   }
}
