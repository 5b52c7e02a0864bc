/*
 * Builds the result notification for a VallaVik image scan in one of two layouts: a floating one
 * with a fixed title and a view-result button, or a plain one with an empty title. The scan phase
 * comes from the content type and picks the icon and message, and the detected count fills the
 * message. The channel and group ids are looked up from the event type, phase and parameters. get
 * does not use the overridden text, title and icon getters.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.notification.channel.NotificationChannelIds;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.scan3.ScanPhase;

public final class VallaVikScanContent extends BaseNotification {


    @Override
    @NotNull
    public Notification2 get(@NotNull Context context, @NotNull EventType notificationId, @Nullable NotificationContentType contentType, @NotNull ParamMap eventParameter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(eventParameter, "eventParameter");
        // A missing or non-ScanPhase content type is treated as FinishedNoResult, so a
        // notification is still built, showing the no-result message.
        ScanPhase scanPhase = null;
        if (contentType instanceof ScanPhase) {
            scanPhase = (ScanPhase) contentType;
        }
        if (scanPhase == null) {
            scanPhase = ScanPhase.FinishedNoResult;
        }
        // Absent keys default to a count of 0 and to the non-floating layout.
        int detectedCount = eventParameter.getInt(ParamKey.VallaVikDetectedCount, 0);
        boolean isFloating = eventParameter.getBoolean(ParamKey.IsFloating, false);
        int icon;
        // Only FinishedWithResult gets the _r icon; Scanning and FinishedNoResult share the _g
        // one.
        if (scanPhase == ScanPhase.FinishedWithResult) {
            icon = R.drawable.ico_noti_sensitivedata_r;
        } else {
            icon = R.drawable.ico_noti_sensitivedata_g;
        }
        if (isFloating) {
            String title = context.getString(R.string.noti_privacy_image_fixed_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String body;
            switch (scanPhase) {
                case FinishedWithResult:
                    body = context.getString(R.string.floating_privacy_image_result_body_with_result_html, detectedCount);
                    break;
                case FinishedNoResult:
                // Scanning shows the same no-result body as a finished scan without results.
                case Scanning:
                    body = context.getString(R.string.floating_privacy_image_result_body_no_result);
                    break;
                // Reached only by a ScanPhase constant beyond the three handled, which then throws
                // rather than building a notification.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The event type is fixed to PRIVACY_IMAGE_SCAN_RESULT whatever notificationId was
            // passed. The notification is removable, and the same type, phase and parameters feed
            // both the channel and the group lookups.
            EventType notificationType = EventType.PRIVACY_IMAGE_SCAN_RESULT;
            Notification2 notification = new Notification2.Builder(notificationType).setIconId(icon).setTouchListener(getNotificationTouchListener()).setContentTitle(title).setContentText(body).setRemovable(true).setChannelId(NotificationChannelIds.findNotificationChannelId(notificationType, scanPhase, eventParameter)).setGroupId(NotificationChannelIds.findNotificationGroupId(notificationType, scanPhase, eventParameter)).build();
            // The finished notification is wrapped, so the button sits on top of the same title,
            // body and icon.
            ButtonNotification buttonNotification = new ButtonNotification.ButtonNotificationBuilder(notification).setButtonText(context.getString(R.string.floating_privacy_image_button_view_result)).build();
            Intrinsics.checkNotNullExpressionValue(buttonNotification, "build(...)");
            return buttonNotification;
        }
        String text;
        switch (scanPhase) {
            case FinishedWithResult:
                // For example, FinishedWithResult with VallaVikDetectedCount 3 formats the count 3
                // into the detected-count text, paired with the _r icon and an empty title.
                text = context.getString(R.string.noti_privacy_image_detected_count_html, detectedCount);
                break;
            case FinishedNoResult:
            case Scanning:
                text = context.getString(R.string.noti_privacy_image_finished_no_result);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        EventType notificationType = EventType.PRIVACY_IMAGE_SCAN_RESULT;
        Notification2 notification = new Notification2.Builder(notificationType).setIconId(icon).setTouchListener(getNotificationTouchListener()).setContentTitle("").setContentText(text).setRemovable(true).setChannelId(NotificationChannelIds.findNotificationChannelId(notificationType, scanPhase, eventParameter)).setGroupId(NotificationChannelIds.findNotificationGroupId(notificationType, scanPhase, eventParameter)).build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    /**
     * Returns an empty string, as getContentTitle does; get builds its own text and title, so
     * these do not describe what it shows.
     */
    @Override
    @NotNull
    public String getContentText(@NotNull Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        Intrinsics.checkNotNullParameter(context, "context");
        return "";
    }

    @Override
    @NotNull
    public String getContentTitle(@NotNull Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        Intrinsics.checkNotNullParameter(context, "context");
        return "";
    }

    @Override
    public int getIconResId(@Nullable Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        // Always returns the _g icon, even though get picks _r for FinishedWithResult.
        return R.drawable.ico_noti_sensitivedata_g;
    }


    @Override
    @NotNull
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowVallaVikContainerPage);
    }
}
