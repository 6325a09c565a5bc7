package app.billing;

import g4.c_2;
import x9.l_2;

/**
 * Like SuccessForwarder, but results go to BillingActivity.forwardSecondarySuccess instead.
 */
public final class SecondarySuccessForwarder implements c_2 {
   public final l_2 target;

   public SecondarySuccessForwarder(l_2 target) {
      this.target = target;
   }

   @Override
   public void citrus() {
   }

   @Override
   public final void onSuccess(Object result) {
      BillingActivity.forwardSecondarySuccess(this.target, result);
   }
}
