package o2;

/**
 * Mirror of c_2, but get() supplies b_2.b(); a() returns one shared instance.
 */
public final class d_2 implements dagger.internal.Factory<o2.a_2> {
   public d_2() {
   }

   public static d_2 a() {
      return d_2.a_2.a();
   }

   public static o2.a_2 c() {
      return dagger.internal.Preconditions.checkNotNull(b_2.b(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public o2.a_2 get() {
      return c();
   }

   public void citrus() {
   }

   // Lazily initialised singleton holder.
   public static final class a_2 {
      public static final d_2 a = new d_2();

      public static d_2 a() {
         return a;
      }
   }
}
