/*
 * Forwards a view click to the static BillingActivity.onSnackbarClick, together with the Snackbar
 * captured at construction, which the static handler otherwise could not reach.
 */
package app.billing;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarClickListener implements View.OnClickListener {
   public final Snackbar snackbar;

   public SnackbarClickListener(Snackbar snackbar) {
      this.snackbar = snackbar;
   }

   public void citrus() {
   }

   @Override
   public final void onClick(View view) {
      BillingActivity.onSnackbarClick(this.snackbar, view);
   }
}
