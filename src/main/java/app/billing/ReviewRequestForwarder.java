package app.billing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Holds both review manager and owning activity so the static handler receives them with each task.
 */
public final class ReviewRequestForwarder implements OnCompleteListener<ReviewInfo> {
   public final ReviewManager manager;
   public final BillingActivity owner;

   public ReviewRequestForwarder(ReviewManager manager, BillingActivity owner) {
      this.manager = manager;
      this.owner = owner;
   }

   @Override
   public final void onComplete(Task<ReviewInfo> task) {
      BillingActivity.onReviewRequested(this.manager, this.owner, task);
   }

   public void citrus() {
   }
}
