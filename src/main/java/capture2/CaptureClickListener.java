/*
 * Routes a view click to one of two BatteryGuidanceDialog handlers, chosen by the type fixed when
 * the listener is built. Type 0 calls the add-capture handler; any other value closes the image
 * view.
 */
package capture2;

import android.view.View;

public final class CaptureClickListener implements View.OnClickListener {
   public final int clickType;
   public final BatteryGuidanceDialog dialog;

   public CaptureClickListener(BatteryGuidanceDialog dialog, int clickType) {
      this.clickType = clickType;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      BatteryGuidanceDialog target = this.dialog;
      switch (this.clickType) {
         case 0:
            target.onClickAddCaptureButton();
            return;
         default:
            target.onClickCloseImageView();
            return;
      }
   }
}
