package app.billing;

import n1.f_2;
import n1.h_2;

/**
 * Passes the result and string to BillingActivity together with the owning activity.
 */
public final class DispatchForwarder implements h_2 {
   public final BillingActivity owner;

   public DispatchForwarder(BillingActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void a(f_2 result, String value) {
      BillingActivity.handleDispatch(this.owner, result, value);
   }

   @Override
   public void citrus() {
   }
}
