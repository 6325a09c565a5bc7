package app.billing;

import android.view.View;

import com.lornetro.vinty.MainActivity;

import i6.d_2;

/**
 * Stateless; the boolean answer comes straight from MainActivity.filterView.
 */
public final class MainActivityViewFilter implements d_2.c_2 {
   public MainActivityViewFilter() {
   }

   @Override
   public final boolean a(View view) {
      return MainActivity.filterView(view);
   }

   @Override
   public void citrus() {
   }
}
