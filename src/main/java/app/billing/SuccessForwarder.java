/*
 * Adapts a Play services OnSuccessListener to BillingActivity.forwardSuccess, handing the stored
 * Kotlin function and the successful task's result to that static method.
 */
package app.billing;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class SuccessForwarder implements OnSuccessListener {
   public final Function1 target;

   public SuccessForwarder(Function1 target) {
      this.target = target;
   }

   public void citrus() {
   }

   @Override
   public final void onSuccess(Object result) {
      BillingActivity.forwardSuccess(this.target, result);
   }
}
