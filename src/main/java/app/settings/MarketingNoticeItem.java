/*
 * Toggle for the marketing notice flag in AppSettings that uses its own channel, dialog title,
 * message and button text. The parent treats this class as the marketing item. When
 * VersionChecks.isOverO() holds, this makes every tap show the channel dialog even if the channel
 * is enabled.
 */
package app.settings;

import android.os.Bundle;
import android.text.Spanned;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.model.HtmlUtils;
import app.notification.channel.ItemCategory;
import app.prefs.AppSettings;
import app.util4.VersionChecks;

/**
 * 기능 업데이트 메시지
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class MarketingNoticeItem extends NotificationPermissionItem {
	public MarketingNoticeItem() {}

	@Override
	public final ItemCategory getNotificationChannel() {
		return ItemCategory.MarketingNotice;
	}

	@Override
	public final String getDialogTitle() {
		// Returning a non-empty title makes the parent add it to the dialog parameters; the
		// default empty title is skipped.
		return context.getString(R.string.preference_dialog_title_new_feature_title);
	}
	@Override
	public final Spanned getPermissionContent() {
		return HtmlUtils.fromHtml(context.getString(R.string.preference_dialog_title_new_feature_message));
	}

	@Override
	public final int getPositiveButtonResId() {
		return R.string.label_do_enabled;
	}
	@Override
	public final boolean isEnabledState() {
		// When VersionChecks.isOverO() holds, each read first overwrites the stored flag with the
		// live channel and app-wide status. Otherwise the stored value stands as set by taps.
		if(VersionChecks.isOverO()) {
			AppSettings.INSTANCE.setMarketingNotice(isNotificationEnabled());
		}

		return AppSettings.INSTANCE.getMarketingNotice();
	}

	@Override
	public final void doStartAction(Event event) {
		// The flag is flipped before the parent runs, so the dialog and the redraw both follow the
		// change.
		if(this.isNotificationEnabled()) {
			AppSettings.INSTANCE.setMarketingNotice(!AppSettings.INSTANCE.getMarketingNotice());
		}

		super.doStartAction(event);
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.MarketingNoticeAlarm;
	}
	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		if (annotation instanceof FirebaseEvent) {
			Bundle parameter= AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Recommend", "N", "Touch", !AppSettings.INSTANCE.getMarketingNotice());
			return parameter;
		}else {
			return null;
		}
	}
}
