/*
 * Manages the app's Android notification channels and channel groups. It registers them, adjusts a
 * channel's importance, reports whether a channel or its group is enabled, and opens the system
 * settings screens for them. Each method fetches NotificationManager itself and does nothing, or
 * returns false, when the service is missing. Group checks apply only on Android P and later, and
 * user-set importance checks only on Q and later; below those levels the check is skipped.
 * Activities are started through a helper that logs the call and ignores a null intent.
 */
package app.analytics2;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.dorvira.alyac.R;
import com.safedk.android.utils.Logger;

import app.toast.ToastUtils;
import app.util4.VersionChecks;

import app.notification.channel.ItemCategory;
import app.notification.channel.NotificationChannelTypeEnum;
import app.notification.channel.NotificationGroupType;

import java.util.List;

public class NotificationChannelHelper {

	/**
	 * 해당 ID의 채널을 가져오고 해당 채널의 중요도 설정.
	 *
	 * @param overridePreference true 이면 사용자 설정을 무시하고 변경. false 이면 사용자 설정이 존재 할 경우 변경하지 않음.
	 *
	 * @see NotificationManager#IMPORTANCE_NONE
	 * @see NotificationManager#IMPORTANCE_MIN
	 * @see NotificationManager#IMPORTANCE_LOW
	 * @see NotificationManager#IMPORTANCE_DEFAULT
	 * @see NotificationManager#IMPORTANCE_HIGH
	 * @see NotificationManager#IMPORTANCE_MAX
	 */
	@RequiresApi (Build.VERSION_CODES.O)
	public static boolean changeChannelImportance(Context context,
												  String channelId,
												  int importance,
												  boolean overridePreference) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if(notificationManager != null) {
			NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

			// A channel is changed when the caller forces it, on Android below Q, or when the user
			// has not chosen an importance. For example, override false on Q with a user-set
			// channel leaves it unchanged and returns false.
			if(channel != null && (overridePreference || !VersionChecks.isOverQ() || !channel.hasUserSetImportance())) {
				channel.setImportance(importance);
				// setImportance only alters the fetched object; submitting the channel again is
				// what applies the new importance.
				notificationManager.createNotificationChannel(channel);
				// True only means the fetched channel was re-registered with the new importance. False comes
				// from a missing manager, an unknown id, or a user setting that was kept.
				return true;
			}
		}
		return false;
	}

	@RequiresApi (Build.VERSION_CODES.O)
	public static void createChannel(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if(notificationManager != null) {
			NotificationChannelTypeEnum[] values = NotificationChannelTypeEnum.values();
			// Every id in NotificationChannelTypeEnum is deleted before the ItemCategory channels
			// are created, so an id in both lists ends up registered from ItemCategory.
			for (NotificationChannelTypeEnum channelEnum : values) {
				String id = channelEnum.getChannelId();
				notificationManager.deleteNotificationChannel(id);
			}

			List<NotificationChannel> allNotificationChannel = ItemCategory.getAllNotificationChannel(context);
			notificationManager.createNotificationChannels(allNotificationChannel);
		}
	}

	@RequiresApi (Build.VERSION_CODES.O)
	public static void createGroup(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if(notificationManager != null) {
			List<NotificationChannelGroup> notificationGroup = NotificationGroupType.getAllNotificationGroup(context);
			notificationManager.createNotificationChannelGroups(notificationGroup);
		}
	}

	@RequiresApi (Build.VERSION_CODES.O)
	public static void goNotificationChannelSettingPage(Context context, ItemCategory itemCategory) {
		// If the category's group is blocked on Android P or later, the app-level settings page
		// with its toast is shown instead of the channel page.
		if (VersionChecks.isOverP() && !isEnabledChannelGroup(context, itemCategory.getId())) {
			goNotificationSettingPage(context, itemCategory);
			return;
		}

		Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
		intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
		// The category id serves as the channel id here, just as isEnabledChannelGroup looks the
		// category up by that same id.
		intent.putExtra(Settings.EXTRA_CHANNEL_ID, itemCategory.getId());

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
	}

	@RequiresApi (Build.VERSION_CODES.P)
	public static void goNotificationSettingPage(Context context, ItemCategory itemCategory) {
		Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
		intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// CLEAR_TASK together with NEW_TASK starts the settings screen in a fresh task; the toast
		// then names the group the user has to turn on.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);

		String message = context.getString
				(R.string.toast_notification_channel_group_require_on, itemCategory.getNotificationGroup().getGroupName(context));
		ToastUtils.showToast(context, message);
	}

	@RequiresApi (Build.VERSION_CODES.O)
	public static boolean isEnabledChannel(Context context, String channelId) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Below Android P the group is not checked; otherwise a blocked group makes every channel
		// in it report false. A channel counts as enabled only if it exists and its importance
		// isn't IMPORTANCE_NONE.
		if ((!VersionChecks.isOverP() || isEnabledChannelGroup(context, channelId))
				&& notificationManager != null) {
			NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
			return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
		}
		return false;
	}

	@RequiresApi (Build.VERSION_CODES.P)
	public static boolean isEnabledChannelGroup(Context context, String channelId) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if(notificationManager != null) {
			// The channel id is mapped back to its ItemCategory to find its group, and that
			// group's blocked flag decides the answer.
			ItemCategory itemCategory = ItemCategory.findNotiChannel(channelId);
			String id = itemCategory.getNotificationGroup().getId();

			NotificationChannelGroup channelGroup = notificationManager.getNotificationChannelGroup(id);
			return !channelGroup.isBlocked();
		}
		return false;
	}

	public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

		// A null intent is ignored; otherwise the activity starts after the fixed debug log line.
		if(intent == null) return;

		context.startActivity(intent);
	}

}
