/*
 * A click listener that forwards every click to its WifiStatusView's onWifiGradeGuide and ignores
 * the clicked view.
 */
package app.welratia;

import android.view.View;

public final class WifiGradeGuideClickListener implements View.OnClickListener {
   public final WifiStatusView presenter;

   public WifiGradeGuideClickListener(WifiStatusView presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onClick(View view) {
      this.presenter.onWifiGradeGuide();
   }
}
