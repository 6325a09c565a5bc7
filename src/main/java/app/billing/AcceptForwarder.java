package app.billing;

import x9.l_2;
import z8.c_2;

/**
 * Passes each accepted value and the stored target to BillingActivity.
 */
public final class AcceptForwarder implements c_2 {
   public final l_2 target;

   public AcceptForwarder(l_2 target) {
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      BillingActivity.forwardAccepted(this.target, value);
   }

   @Override
   public void citrus() {
   }
}
