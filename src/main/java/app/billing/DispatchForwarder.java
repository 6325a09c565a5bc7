package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Passes the result and string to BillingActivity together with the owning activity.
 */
public final class DispatchForwarder implements ConsumeResponseListener {
   public final BillingActivity owner;

   public DispatchForwarder(BillingActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onConsumeResponse(BillingResult result, String value) {
      BillingActivity.handleDispatch(this.owner, result, value);
   }

   public void citrus() {
   }
}
