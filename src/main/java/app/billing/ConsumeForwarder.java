package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Passes the result and purchase token to BillingActivity together with the owning activity.
 */
public final class ConsumeForwarder implements ConsumeResponseListener {
   public final BillingActivity owner;

   public ConsumeForwarder(BillingActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onConsumeResponse(BillingResult result, String purchaseToken) {
      BillingActivity.onPurchaseConsumed(this.owner, result, purchaseToken);
   }

   public void citrus() {
   }
}
