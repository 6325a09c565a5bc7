package app.billing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stateless; every task goes to BillingActivity.handleActionResult with no extra context.
 */
public final class ActionCallback implements OnCompleteListener<Void> {
   public ActionCallback() {
   }

   @Override
   public final void onComplete(Task<Void> task) {
      BillingActivity.handleActionResult(task);
   }

   public void citrus() {
   }
}
