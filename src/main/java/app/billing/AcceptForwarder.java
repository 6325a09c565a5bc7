/*
 * Adapts an RxJava Consumer to a static BillingActivity call, handing over the stored Kotlin
 * function with each accepted value.
 */
package app.billing;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class AcceptForwarder implements Consumer {
   public final Function1 target;

   public AcceptForwarder(Function1 target) {
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      BillingActivity.forwardAccepted(this.target, value);
   }

   public void citrus() {
   }
}
