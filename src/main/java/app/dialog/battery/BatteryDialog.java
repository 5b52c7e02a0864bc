/*
 * Shows the battery-consumption dialog and records analytics for its two buttons. The close
 * button, wired in bindInfo through CloseButtonClickListener, cancels the dialog and logs a close
 * touch. The positive button runs the base action, logs a go touch and opens the main activity's
 * drawer. Both analytics actions share one label and differ only in the action string passed to
 * getParam.
 */
package app.dialog.battery;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import app.actions.ActionItem;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.EventType;
import app.event.ParamMap;

import intents.ActionType;

import java.lang.annotation.Annotation;

/**
 * 전력 소모 다이얼로그.
 */
public class BatteryDialog extends DialogResponder {

	public BatteryDialog(@NonNull Context context) {
		super(context);
	}

	@Override
	public final void bindInfo(@NonNull DialogInfo info) {

		bodyView.findViewById(R.id.image_view_close_button).setOnClickListener(new CloseButtonClickListener(this));

		// Padding follows whether DialogInfo marks the content as scrollable.
		setContentPadding(info.isContentScrollAble());
	}


	public void onClickClose() {
		BatteryDialog.this.cancel();
		new CloseTouchAnalyticsAction().startAction(new Event(EventType.OnBtnClicked));
	}

	@FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class CloseTouchAnalyticsAction extends ActionItem {
		@Override
		public Bundle getParameter(Event event, Annotation annotation) {
			// Parameters are built only for a FirebaseEvent annotation; any other annotation gets
			// null.
			if (annotation instanceof FirebaseEvent) {
				return AnalyticsEvents.INSTANCE.getParam("Dialog", AnalyticsEvents.INSTANCE.concatString("Tip_Drawer_Close", "Touch"), AnalyticsEvents.INSTANCE.concatString("D", "Touch"));
			}
			return null;
		}
	}
	@FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class GoTouchAnalyticsAction extends ActionItem {
		@Override
		public Bundle getParameter(Event event, Annotation annotation) {
			if (annotation instanceof FirebaseEvent) {
				return AnalyticsEvents.INSTANCE.getParam("Dialog", AnalyticsEvents.INSTANCE.concatString("Tip_Drawer_Go", "Touch"), AnalyticsEvents.INSTANCE.concatString("D", "Touch"));
			}
			return null;
		}
	}

	@Override
	public final void onClickPositiveButton() {
		super.onClickPositiveButton();
        new GoTouchAnalyticsAction().startAction(new Event(EventType.OnBtnClicked));
        // The drawer-open event carries a ParamMap built from this dialog's class.
        ActionType.OpenMainActivityDrawer.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		super.onShow(dialogInterface);
	}
}
