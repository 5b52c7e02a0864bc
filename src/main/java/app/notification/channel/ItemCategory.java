package app.notification.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's notification channels. The constant name is the channel id, so callers may use
 * either name() or getId().
 */
public enum ItemCategory {
    QuickLaunchBar(R.string.setting_quick_launch_bar, NotificationManager.IMPORTANCE_LOW, NotificationGroupType.Base),
    EssentialFunction(R.string.notification_channel_essential_function, NotificationManager.IMPORTANCE_DEFAULT, NotificationGroupType.Base),
    PromotedIssueNotice(R.string.preference_title_alarm_promoted_issue_notice, NotificationManager.IMPORTANCE_DEFAULT, NotificationGroupType.Base),
    OptimizationDeviceStateDiagnosisRecommend(R.string.preference_title_alarm, NotificationManager.IMPORTANCE_DEFAULT, NotificationGroupType.Base),
    NoticeRegisterPush(R.string.preference_title_alarm_notice_register, NotificationManager.IMPORTANCE_DEFAULT, NotificationGroupType.Base),
    InformationNotice(R.string.preference_title_alarm_information_notice, NotificationManager.IMPORTANCE_DEFAULT, NotificationGroupType.Marketing),
    MarketingNotice(R.string.preference_title_alarm_marketing_notice, NotificationManager.IMPORTANCE_DEFAULT, NotificationGroupType.Marketing),
    AlyacmNotice(R.string.setting_alarm_information_notice, NotificationManager.IMPORTANCE_DEFAULT, NotificationGroupType.Marketing);

    @StringRes
    private final int nameResId;
    private final int importance;
    private final NotificationGroupType notificationGroup;

    ItemCategory(@StringRes int nameResId, int importance, NotificationGroupType notificationGroup) {
        this.nameResId = nameResId;
        this.importance = importance;
        this.notificationGroup = notificationGroup;
    }

    public String getId() {
        return name();
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public int getImportance() {
        return importance;
    }

    public NotificationGroupType getNotificationGroup() {
        return notificationGroup;
    }

    /**
     * The ongoing quick-launch bar shows on the lock screen; every other channel hides its
     * content there.
     */
    public int getLockScreenVisibility() {
        return this == QuickLaunchBar ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_PRIVATE;
    }

    /**
     * The category with this channel id, or EssentialFunction for an unknown or null id.
     */
    public static ItemCategory findNotiChannel(String channelId) {
        for (ItemCategory category : values()) {
            if (category.getId().equals(channelId)) {
                return category;
            }
        }
        return EssentialFunction;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static List<NotificationChannel> getAllNotificationChannel(Context context) {
        List<NotificationChannel> channels = new ArrayList<>();
        for (ItemCategory category : values()) {
            NotificationChannel channel = new NotificationChannel(category.getId(), category.getName(context), category.getImportance());
            channel.setGroup(category.getNotificationGroup().getId());
            channel.setLockscreenVisibility(category.getLockScreenVisibility());
            channels.add(channel);
        }
        return channels;
    }
}
