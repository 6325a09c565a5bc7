package app.billing;

import g4.a_2;
import g4.e_2;

/**
 * Stateless; every task goes to BillingActivity.handleActionResult with no extra context.
 */
public final class ActionCallback implements a_2 {
   public ActionCallback() {
   }

   @Override
   public final void a(e_2 task) {
      BillingActivity.handleActionResult(task);
   }

   @Override
   public void citrus() {
   }
}
