package app.billing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Holds both source and owning activity so the static handler receives them with each task.
 */
public final class ActionForwarder implements OnCompleteListener<ReviewInfo> {
   public final ReviewManager source;
   public final BillingActivity owner;

   public ActionForwarder(ReviewManager source, BillingActivity owner) {
      this.source = source;
      this.owner = owner;
   }

   @Override
   public final void onComplete(Task<ReviewInfo> task) {
      BillingActivity.forwardActionResult(this.source, this.owner, task);
   }

   public void citrus() {
   }
}
