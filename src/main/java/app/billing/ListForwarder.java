package app.billing;

import java.util.List;

import n1.f_2;
import n1.k_2;
import y9.p_2;

/**
 * Routes the result and list, with the captured source, into QueryPurchasesCoroutine.forwardList.
 */
public final class ListForwarder implements k_2 {
   public final p_2 source;

   public ListForwarder(p_2 source) {
      this.source = source;
   }

   @Override
   public final void a(f_2 result, List list) {
      BillingActivity.QueryPurchasesCoroutine.forwardList(this.source, result, list);
   }

   @Override
   public void citrus() {
   }
}
