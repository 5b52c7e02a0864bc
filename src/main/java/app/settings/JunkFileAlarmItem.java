/*
 * Settings toggle for the junk-file clean recommendation flag in CommonPreferences. A tap flips
 * the flag only while notifications are enabled, and then the parent shows a settings dialog if
 * needed and redraws. The parent's getUiState marks the row selected when the flag and the
 * notification checks both hold.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.prefs.CommonPreferences;

/**
 * 콘텐츠 알림
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class JunkFileAlarmItem extends NotificationPermissionItem {
	public JunkFileAlarmItem() {}

	@Override
	public final boolean isEnabledState() {
		return CommonPreferences.INSTANCE.getShowRecommendFileClean();
	}

	@Override
	public final void doStartAction(Event event) {
		// If notifications are off, the stored flag is left as is and only the parent's dialog
		// path runs.
		if(this.isNotificationEnabled()) {
			CommonPreferences.INSTANCE.setShowRecommendFileClean(!CommonPreferences.INSTANCE.getShowRecommendFileClean());
		}

		super.doStartAction(event);
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.JunkFileAlarm;
	}

	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		if (annotation instanceof FirebaseEvent) {
			// Analytics receives the negated flag as its on/off value.
			Bundle parameter= AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Clean", "N", "Touch", !CommonPreferences.INSTANCE.getShowRecommendFileClean());
			return parameter;
		}else {
			return null;
		}
	}
}
