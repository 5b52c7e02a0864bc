/*
 * Settings toggle for the recommend notification flag in AppPrefs. A tap flips the flag only while
 * notifications are enabled, and then the parent's dialog and redraw logic runs. The parent's
 * getUiState marks it selected when the flag and the notification checks both hold.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.prefs.AppPrefs;

/**
 * 콘텐츠 알림
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class AppManagementRecommendAlarmItem extends NotificationPermissionItem {
	public AppManagementRecommendAlarmItem() {}

	@Override
	public final boolean isEnabledState() {
		return AppPrefs.INSTANCE.getShowRecommendNotify();
	}

	@Override
	public final void doStartAction(Event event) {
		// With notifications off, the flag stays as it is and the parent's dialog leads the user
		// to system settings.
		if(this.isNotificationEnabled()) {
			AppPrefs.INSTANCE.setShowRecommendNotify(!AppPrefs.INSTANCE.getShowRecommendNotify());
		}

		super.doStartAction(event);
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.AppManagementRecommendAlarm;
	}
	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		if (annotation instanceof FirebaseEvent) {
			// Analytics receives the negation of the flag as its on/off value.
			Bundle parameter= AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "App_Manager", "N", "Touch", !AppPrefs.INSTANCE.getShowRecommendNotify());
			return parameter;
		}else {
			return null;
		}
	}
}
