/*
 * Consent toggle for advertising notices, stored in AppSettings. A plain button click flips
 * consent when notifications are enabled, opens a confirmation dialog and runs the parent's
 * notification checks. A preference click instead applies the checked value carried in the event.
 * applyConsent stores the value, mirrors it to a push tag, records a timestamp and reports it to
 * the push service.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.inappmessage.PushFacade;
import app.notification.channel.ItemCategory;
import app.prefs.AppSettings;
import intents.ActionType;
import push.fcm.FcmPushInitializer;

/**
 * 광고성 정보 수신 동의 설정.
 */
class InformationNoticeItem extends NotificationPermissionItem {
	public InformationNoticeItem() {}

	@Override
	public final ItemCategory getNotificationChannel() {
		return ItemCategory.InformationNotice;
	}

	@Override
	public final boolean isEnabledState() {
		return AppSettings.INSTANCE.getInformationNoticeConsent();
	}

	@Override
	public final void doStartAction(Event event) {
		// A null event, or any event type other than the two handled below, does nothing.
		if (event != null) {
			if (event.type == EventType.OnBtnClicked) {
				if(this.isNotificationEnabled()) {
					applyConsent(!AppSettings.INSTANCE.getInformationNoticeConsent());
					ActionType.ShowInformationNotiConsentConfirmDialog.getItem().startAction(new Event(EventType.OnBtnClicked));
				}

				super.doStartAction(event);

			} else if (event.type == EventType.OnBtnClickedAtPreference) {
				// A preference click without the IsChecked key is ignored.
				if (event.params.containsKey(ParamKey.IsChecked)) {
					applyConsent(event.params.getBoolean(ParamKey.IsChecked));
				}
			}
		}
	}

	public final void applyConsent(boolean consent) {
		AppSettings.INSTANCE.setInformationNoticeConsent(consent);
		// Branches on the stored setting, not on the argument, so the push tag follows whatever
		// AppSettings now holds.
		if (AppSettings.INSTANCE.getInformationNoticeConsent()) {
			PushFacade.Companion.setTag(context, PushFacade.DeviceTagKey.TAG_KEY_AD_PUSH_SUBSCRIPTION, String.valueOf(true));
		} else {
			PushFacade.Companion.setTag(context, PushFacade.DeviceTagKey.TAG_KEY_AD_PUSH_SUBSCRIPTION, String.valueOf(false));
		}

		long currentTimeMillis = System.currentTimeMillis();
		// Consent and cancellation times are kept in separate settings, and the same timestamp is
		// sent to the push service below.
		if (consent) {
			AppSettings.INSTANCE.setLastInformationNoticeConsentTime(currentTimeMillis);
		} else {
			AppSettings.INSTANCE.setLastInformationNoticeConsentCancelTime(currentTimeMillis);
		}

		FcmPushInitializer.INSTANCE.sendAdPushConsentInfo(consent, currentTimeMillis);
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.InformationNoticeAlarm;
	}
}
