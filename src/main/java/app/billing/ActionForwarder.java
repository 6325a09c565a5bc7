package app.billing;

import d4.b_2;
import g4.a_2;
import g4.e_2;

/**
 * Holds both source and owning activity so the static handler receives them with each task.
 */
public final class ActionForwarder implements a_2 {
   public final b_2 source;
   public final BillingActivity owner;

   public ActionForwarder(b_2 source, BillingActivity owner) {
      this.source = source;
      this.owner = owner;
   }

   @Override
   public final void a(e_2 task) {
      BillingActivity.forwardActionResult(this.source, this.owner, task);
   }

   @Override
   public void citrus() {
   }
}
