/*
 * Click listener for the report screen's primary button that forwards every click to the
 * fragment's onClickBottomButton.
 */
package app.progress;

import android.view.View;

public final class BottomButtonClickListener implements View.OnClickListener {
   public final ReportFragment fragment;

   public BottomButtonClickListener(ReportFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      this.fragment.onClickBottomButton();
   }
}
