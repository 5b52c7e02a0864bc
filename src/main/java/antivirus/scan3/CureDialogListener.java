/*
 * Button handler for the scan cure dialog. The negative button opens the app-update dialog when an
 * update is needed. Otherwise it runs onFinish and logs a finish-click analytics event. The
 * positive button only logs an ok-click event.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import app.dialog.action.BaseRequestDialog;
import app.event.EventType;
import app.event.ParamMap;
import app.notify.AppUpdateChecker;
import app.progress.SolvingFragment;
import intents.ActionType;

class CureDialogListener extends BaseRequestDialog {
	public final VirusScanFragment fragment;
	public final Runnable onFinish;


	public CureDialogListener(VirusScanFragment fragment, Runnable onFinish) {
		this.fragment = fragment;
		this.onFinish = onFinish;
	}


	@Override
	public void onClickNegativeButton(Event event) {
		super.onClickNegativeButton(event);

		if (AppUpdateChecker.isNeedAppUpdate()) {
			ActionType.ShowAppUpdateAlarmDialog.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
		} else {
			// onFinish is skipped once the fragment is detached, but the analytics event is still
			// sent.
			if (fragment.isAdded()) {
				onFinish.run();
			}
			SolvingFragment.sendActionEvent(AnalyticsEvents.INSTANCE.getParam("Scan_CureDialog_Finish_Clicked"), "MF01_Scan");
		}
	}


	@Override
	public void onClickPositiveButton(Event event) {
		super.onClickPositiveButton(event);
		SolvingFragment.sendActionEvent(AnalyticsEvents.INSTANCE.getParam("Scan_CureDialog_Ok_Clicked"), "MF01_Scan");
	}
}
