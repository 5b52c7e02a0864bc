/*
 * Handles clicks on the two entry buttons of the detection screen, chosen by a code fixed at
 * construction. Code 0 belongs to the storage button and any other code to the detect button. Each
 * click first logs a button-click event under the same label, using the parameters that
 * AnalyticsEvents returns for that button. It then asks the owning fragment's ScanViewModel to
 * switch screens. The view model must be set on the fragment before any click, or the click throws
 * an uninitialized-property exception after the event has been logged.
 */
package vallavik;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvents;

import app.event.EventType;
import kotlin.jvm.internal.Intrinsics;

import com.dorvira.alyac.event.Event;

// 보관함/감지 버튼을 눌렀을 때 이동할 화면을 담당
public final class ScanButtonClickListener implements View.OnClickListener {
   public final int action;
   public final VallaVikFragment fragment;

   public ScanButtonClickListener(VallaVikFragment fragment, int flowTarget) {
      this.action = flowTarget;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0 -> {
            Bundle param = AnalyticsEvents.INSTANCE.getParam("Sd_Card_Box_Clicked");
            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
            VallaVikFragment owner = this.fragment;
            // The event is started before navigation, so it is logged even if the view model is
            // missing.
            CustomLabelEvent event = new CustomLabelEvent("MF16_Sensitive_Detection", param);
            event.startAction(new Event(EventType.OnBtnClicked));
            ScanViewModel viewModel = owner.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
               viewModel = null;
            }

            // Storage button leads to the STORAGE screen.
            viewModel.navigateTo(ScanViewModel.Screen.STORAGE);
         }
         // Any code other than 0, not just 1, is treated as the detect button, which leads to
         // PREPARE.
         default -> {
            Bundle param = AnalyticsEvents.INSTANCE.getParam("Sd_Card_Detect_Clicked");
            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
            VallaVikFragment owner = this.fragment;
            CustomLabelEvent event = new CustomLabelEvent("MF16_Sensitive_Detection", param);
            event.startAction(new Event(EventType.OnBtnClicked));
            ScanViewModel viewModel = owner.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
               viewModel = null;
            }

            viewModel.navigateTo(ScanViewModel.Screen.PREPARE);
         }
      }
   }
}
