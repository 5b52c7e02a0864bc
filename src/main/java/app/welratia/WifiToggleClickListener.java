/*
 * A click listener that forwards every click to its WifiStatusView's onWifiToggleButtonClick and
 * ignores the clicked view.
 */
package app.welratia;

import android.view.View;

public final class WifiToggleClickListener implements View.OnClickListener {
   public final WifiStatusView presenter;

   public WifiToggleClickListener(WifiStatusView presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onClick(View view) {
      this.presenter.onWifiToggleButtonClick();
   }
}
