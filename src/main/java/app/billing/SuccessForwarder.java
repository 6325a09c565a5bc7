package app.billing;

import g4.c_2;
import x9.l_2;

/**
 * Passes each success result and the stored target to BillingActivity.
 */
public final class SuccessForwarder implements c_2 {
   public final l_2 target;

   public SuccessForwarder(l_2 target) {
      this.target = target;
   }

   @Override
   public void citrus() {
   }

   @Override
   public final void onSuccess(Object result) {
      BillingActivity.forwardSuccess(this.target, result);
   }
}
