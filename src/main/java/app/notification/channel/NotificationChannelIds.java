package app.notification.channel;

import app.event.ParamMap;
import app.scan3.EventType;
import app.scan3.NotificationContentType;

/**
 * Channel and channel group of each notification.
 */
public final class NotificationChannelIds {
    private NotificationChannelIds() {
    }

    private static ItemCategory findCategory(EventType notificationId) {
        switch (notificationId) {
            case ONGOING_SHORTCUT:
                return ItemCategory.QuickLaunchBar;
            case DRAWER_RECOMMENDATION:
            case QUICK_LAUNCH_BAR_EDIT_RECOMMENDATION_BY_LIGHT:
                return ItemCategory.OptimizationDeviceStateDiagnosisRecommend;
            default:
                break;
        }
        switch (notificationId.getCategory()) {
            case Issues:
                return ItemCategory.PromotedIssueNotice;
            case Marketing:
                return ItemCategory.MarketingNotice;
            default:
                return ItemCategory.EssentialFunction;
        }
    }

    public static String findNotificationChannelId(EventType notificationId) {
        return findCategory(notificationId).getId();
    }

    public static String findNotificationChannelId(EventType notificationId, NotificationContentType contentType, ParamMap eventParameter) {
        return findNotificationChannelId(notificationId);
    }

    public static String findNotificationGroupId(EventType notificationId) {
        return findCategory(notificationId).getNotificationGroup().getId();
    }

    public static String findNotificationGroupId(EventType notificationId, NotificationContentType contentType, ParamMap eventParameter) {
        return findNotificationGroupId(notificationId);
    }
}
