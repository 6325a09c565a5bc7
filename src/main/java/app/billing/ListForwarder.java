/*
 * Receives Play Billing purchase-query results and passes them, with the captured reference
 * holder, to a static method on BillingActivity's query coroutine.
 */
package app.billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Ref;

public final class ListForwarder implements PurchasesResponseListener {
   /**
    * Kotlin ObjectRef holder, passed on unchanged with each response.
    */
   public final Ref.ObjectRef source;

   public ListForwarder(Ref.ObjectRef source) {
      this.source = source;
   }

   @Override
   public final void onQueryPurchasesResponse(BillingResult result, List list) {
      BillingActivity.QueryPurchasesCoroutine.forwardList(this.source, result, list);
   }

   public void citrus() {
   }
}
