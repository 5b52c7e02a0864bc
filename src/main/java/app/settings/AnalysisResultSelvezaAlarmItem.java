/*
 * Settings toggle for the Selveza result alarm flag kept in SelvezaPref. A tap flips the flag only
 * when notifications are enabled, may start the separate permission request action, and then runs
 * the parent's notification checks and redraw. getUiState combines the same flag with the
 * notification and permission status, and getParameter sends the negated flag to analytics.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.EventType;
import intents.ActionType;
import app.prefs.SelvezaPref;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

/**
 * 문자 검사 - 결과 유지하기 '악성 URL 차단 알림' 설정값.
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class AnalysisResultSelvezaAlarmItem extends NotificationPermissionItem {
	public AnalysisResultSelvezaAlarmItem() {}

	@Override
	public final boolean isEnabledState() {
		// Always false, so isEnabledState never reports this item as on; getUiState below is
		// overridden and does not use it.
		return false;
	}

	@Override
	public final void doStartAction(Event event) {
		// The flag changes only while both the app-wide switch and this item's channel are on;
		// otherwise the parent offers a settings dialog instead.
		if(this.isNotificationEnabled()) {
			SelvezaPref.INSTANCE.setUseAnalysisResultSelvezaAlarm(!SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm());
		}

		// Requests the selveza notification permission whenever its status is Warning or more
		// serious, even if the alarm was just turned off.
		if (PermissionCheckItem.NotiSelvezaPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
			ActionType.RequestNotiSelvezaPermission.getItem().startAction(new Event(EventType.OnBtnClicked));
		}

		// Runs after the flag update, so the parent's notifyUiStateChanged redraws using the new
		// value.
		super.doStartAction(event);
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.AnalysisResultNotiSelvezaAlarm;
	}
	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		if (annotation instanceof FirebaseEvent) {
			Bundle parameter= AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Selveza_Result", "N", "Touch", !SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm());
			return parameter;
		}else {
			return null;
		}
	}

	@Override
	public EnumSet<UiState> getUiState() {
		// Selected and Expanded only when the flag is on, notifications are enabled and the
		// permission status is milder than Warning; for example, flag on with status Warning gives
		// an empty set.
		if (SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm() && this.isNotificationEnabled()) {
			if (!PermissionCheckItem.NotiSelvezaPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
				return EnumSet.of(UiState.Selected, UiState.Expanded);
			} else {
				return EnumSet.noneOf(UiState.class);
			}
		} else {
			return EnumSet.noneOf(UiState.class);
		}
	}
}
