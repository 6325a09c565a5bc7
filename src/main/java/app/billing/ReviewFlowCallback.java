package app.billing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stateless; every task goes to BillingActivity.onReviewFlowDone with no extra context.
 */
public final class ReviewFlowCallback implements OnCompleteListener<Void> {
   public ReviewFlowCallback() {
   }

   @Override
   public final void onComplete(Task<Void> task) {
      BillingActivity.onReviewFlowDone(task);
   }

   public void citrus() {
   }
}
