/*
 * Adapts a Play services OnSuccessListener to BillingActivity.forwardSecondarySuccess, passing the
 * stored Kotlin function and the task's result; only successful tasks trigger it.
 */
package app.billing;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class SecondarySuccessForwarder implements OnSuccessListener {
   public final Function1 target;

   public SecondarySuccessForwarder(Function1 target) {
      this.target = target;
   }

   public void citrus() {
   }

   @Override
   public final void onSuccess(Object result) {
      BillingActivity.forwardSecondarySuccess(this.target, result);
   }
}
