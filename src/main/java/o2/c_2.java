package o2;

public final class c_2 implements dagger.internal.Factory<o2.a_2> {
   public c_2() {
   }

   public static c_2 a() {
      return c_2.a_2.a();
   }

   public static o2.a_2 b() {
      return dagger.internal.Preconditions.checkNotNull(b_2.a(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public o2.a_2 get() {
      return b();
   }

   public void citrus() {
   }

   // Lazily initialised singleton holder.
   public static final class a_2 {
      /**
       * Built when this holder class is first loaded, so a() needs no locking.
       */
      public static final c_2 a = new c_2();

      public static c_2 a() {
         return a;
      }
   }
}
