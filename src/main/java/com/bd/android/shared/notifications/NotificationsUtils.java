package com.bd.android.shared.notifications;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.R;

import java.util.List;

/**
 * Helpers that build and post notifications. Every show method first checks
 * isNotificationChannelEnabled; when that is false, it posts nothing and only logs.
 */
@SuppressWarnings("SameParameterValue")
public final class NotificationsUtils {

    /**
     * Channel id for the foreground service notification. Channels are matched by id, so changing
     * it creates a different channel.
     */
    public final static String FOREGROUND_SERVICES_ID = "FGND_SERVICES";

    /**
     * With GROUP_ALERT_SUMMARY, only a group summary makes sound or vibration. Unless a summary is
     * posted for this group, its child posts silently.
     */
    private static final String GROUP_FOREGROUND_TRICK = "GroupWithoutSummaryTrick";

    public static final String TAG = "NotificationsUtils";

    /**
     * Build notification for a specified NotificationChannel
     *
     * @param context               Application context
     * @param channelID             ID of NotificationChannel
     * @param notificationTitle     Notification title
     * @param notificationText      Notification text
     * @param notificationSmallIcon Notification small icon
     * @param notificationNiceColor Notification nice color
     * @param isAutoCancelable      True for auto cancellable notification
     * @param isOngoing             True for ongoing notification
     * @param isPublic              True for public notification
     * @param notificationIntent    Pending intent for notification click
     * @return Builder object
     */
    private static NotificationCompat.Builder getBuilder(@NonNull Context context, @NonNull String channelID, @NonNull String notificationTitle,
                                                         @NonNull String notificationText, int notificationSmallIcon, int notificationNiceColor,
                                                         boolean isAutoCancelable, boolean isOngoing, boolean isPublic,
                                                         @Nullable PendingIntent notificationIntent, @Nullable PendingIntent notificationDeleteIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);

        builder.setContentText(notificationText)
                .setContentTitle(notificationTitle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setSmallIcon(notificationSmallIcon)
                .setAutoCancel(isAutoCancelable)
                .setOngoing(isOngoing);


        // Color is applied only when a color resource id is given, with 0 meaning none, and the
        // IS_NOTIF_COLORIZED resource is true. The int is a resource id, not an ARGB value.
        if(notificationNiceColor != 0 && context.getResources().getBoolean(R.bool.IS_NOTIF_COLORIZED))
        {
            builder.setColor(ContextCompat.getColor(context, notificationNiceColor));
        }

        if (notificationIntent != null) {
            builder.setContentIntent(notificationIntent);
        } else {
            // Without a caller intent, an empty placeholder is attached so there is always a
            // content intent. A mutability flag is required when targeting API 31 and above.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }
        if (notificationDeleteIntent != null) {
            builder.setDeleteIntent(notificationDeleteIntent);
        }

        // When isPublic is false, visibility stays at the builder default.
        if (isPublic) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        return builder;
    }

    /**
     * Get notification to be used in startForeground for a long-lived mService
     * @param context Application context
     * @param notificationNiceColor Notification nice color
     * @return Notification used in Service's startForeground
     */
    @SuppressWarnings("deprecation")
    public static NotificationCompat.Builder getForegroundServicesNotification(Context context, int notificationNiceColor){
        // Posts to the FOREGROUND_SERVICES_ID channel. On API 26 and above that channel must
        // already exist for the notification to appear.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, FOREGROUND_SERVICES_ID);
        String notificationText = context.getString(R.string.notification_fg_service_content);
        Intent myIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the launch activity
        // instead of stacking a new one.
        if(myIntent != null)
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                myIntent != null ? myIntent : new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = context.getString(R.string.notification_fg_service_title);
        // Placeholders are filled from string resources. A title without them is left unchanged.
        title = title.replace("{company_name}", context.getString(R.string.company_name));
        title = title.replace("{app_name}", context.getString(R.string.app_name));
        // VISIBILITY_SECRET hides this notification on a secure lock screen. setShowWhen(false)
        // drops the timestamp.
        builder.setOngoing(true)
                .setContentTitle(title)
                .setContentText(notificationText)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setSmallIcon(R.drawable.notification_app_logo)
                .setShowWhen(false)
                .setContentIntent(pendingIntent);

        // Keeps the foreground notification in its own group so the GROUP_ALERT_SUMMARY rule
        // silences it.
        builder.setGroup(GROUP_FOREGROUND_TRICK);
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);

        if (notificationNiceColor != 0  && context.getResources().getBoolean(R.bool.IS_NOTIF_COLORIZED))
            builder.setColor(ContextCompat.getColor(context, notificationNiceColor));

        return builder;
    }


    /**
     * Display a notification for a specified NotificationChannel using NotificationManagerCompat
     *
     * @param context               Application context
     * @param channelId             ID of NotificationChannel
     * @param notificationId        ID of displayed notification
     * @param notificationTitle     Notification title
     * @param notificationText      Notification text
     * @param notificationSmallIcon Notification small icon
     * @param notificationNiceColor Notification nice color
     * @param isAutoCancelable      True for auto cancellable notification
     * @param isOngoing             True for ongoing notification
     * @param isPublic              True for public notification
     * @param notificationIntent    Pending intent for notification click
     */
    public static void showNotification(@NonNull Context context, @NonNull String channelId, int notificationId, @NonNull String notificationTitle,
                                        @NonNull String notificationText, int notificationSmallIcon, int notificationNiceColor,
                                        boolean isAutoCancelable, boolean isOngoing, boolean isPublic,
                                        @Nullable PendingIntent notificationIntent, @Nullable PendingIntent notificationDeleteIntent) {

        // When the app's notifications or this channel are turned off, nothing is posted and only
        // a debug line is logged.
        if (isNotificationChannelEnabled(channelId, context)) {

            NotificationCompat.Builder builder = getBuilder(context, channelId, notificationTitle, notificationText, notificationSmallIcon, notificationNiceColor,
                    isAutoCancelable, isOngoing, isPublic, notificationIntent, notificationDeleteIntent);
            NotificationManagerCompat.from(context).notify(notificationId, builder.build());

        }
        else
            BDUtils.logDebugInfo(TAG, "Not showing showNotification. Notifications or Channel are not enabled");
    }

    /**
     * Display a notification for a specified NotificationChannel using NotificationManagerCompat with ActionButtons
     *
     * @param context                   Application context
     * @param channelId                 ID of NotificationChannel
     * @param notificationId            ID of displayed notification
     * @param notificationTitle         Notification title
     * @param notificationText          Notification text
     * @param notificationSmallIcon     Notification small icon
     * @param notificationNiceColor     Notification nice color
     * @param isAutoCancelable          True for auto cancellable notification
     * @param isOngoing                 True for ongoing notification
     * @param notificationIntent        Pending intent for notification click
     * @param actions                   NotificationCompat.Action list of notification actions
     */
    public static void showNotificationWithActionButtons(@NonNull final Context context, @NonNull String channelId, final int notificationId, @NonNull String notificationTitle,
                                                         @NonNull String notificationText, int notificationSmallIcon, int notificationNiceColor,
                                                         boolean isAutoCancelable, boolean isOngoing,
                                                         @Nullable PendingIntent notificationIntent, @Nullable NotificationCompat.Action[] actions, @Nullable PendingIntent notificationDeleteIntent) {

        if (isNotificationChannelEnabled(channelId, context)) {
            // Passes false for isPublic, so these notifications keep the default visibility.
            NotificationCompat.Builder builder = getBuilder(context, channelId, notificationTitle, notificationText, notificationSmallIcon,
                    notificationNiceColor, isAutoCancelable,
                    isOngoing, false, notificationIntent, notificationDeleteIntent);
            // A null array posts the notification without buttons.
            if(actions != null)
                for (NotificationCompat.Action a : actions) {
                    builder.addAction(a);
                }
            NotificationManagerCompat.from(context).notify(notificationId, builder.build());
        }else
            BDUtils.logDebugInfo(TAG, "Not showing showNotificationWithActionButtons. Notifications or Channel are not enabled");

    }

    /**
     * Display a progress notification for a specified NotificationChannel using NotificationManagerCompat
     *
     * @param context               Application context
     * @param channelId             ID of NotificationChannel
     * @param notificationId        ID of displayed notification
     * @param notificationTitle     Notification title
     * @param notificationText      Notification text
     * @param info                  Displays info relative to progress_indeterminate
     * @param notificationSmallIcon Notification small icon
     * @param notificationNiceColor Notification nice color
     * @param isAutoCancelable      True for auto cancellable notification
     * @param notificationIntent    Pending intent for notification click
     * @param maxProgress           Indicates max progress
     * @param currentProgress       Indicates current progress
     * @param intermediate          True for progress_indeterminate progress
     */


    public static void showProgressNotification(@NonNull final Context context, @NonNull String channelId, final int notificationId, @NonNull String notificationTitle,
                                                @NonNull String notificationText, @NonNull String info, int notificationSmallIcon, int notificationNiceColor,
                                                boolean isAutoCancelable, @Nullable PendingIntent notificationIntent,
                                                int maxProgress, int currentProgress, boolean intermediate) {
        if (isNotificationChannelEnabled(channelId, context)) {

            NotificationCompat.Builder builder = getBuilder(context, channelId, notificationTitle, notificationText, notificationSmallIcon,
                    notificationNiceColor, isAutoCancelable, Build.VERSION.SDK_INT < Build.VERSION_CODES.O,
                    false, notificationIntent,null);

            // With intermediate true, an indeterminate bar is shown and maxProgress and
            // currentProgress have no effect.
            builder.setProgress(maxProgress, currentProgress, intermediate);
            builder.setContentInfo(info);

            NotificationManagerCompat.from(context).notify(notificationId, builder.build());
        } else
            BDUtils.logDebugInfo(TAG, "Not showing showProgressNotification. Notifications or Channel are not enabled");
    }

    /**
     * Display a notification with high priority for a specified NotificationChannel using NotificationManagerCompat
     *
     * @param context The Application context
     * @param channelId The specified channel id
     * @param notificationId ID of the testNotification
     * @param notificationTitle Notification title
     * @param notificationText Notification text
     * @param notificationSmallIcon Notification small icon
     * @param notificationNiceColor Notification nice color
     * @param isAutoCancelable Whether the notification should cancel itself after it is clicked
     * @param isOngoing Whether the notification should be ongoing (cannot dismiss, cancelable, etc)
     * @param isPublic Whether the notification should be public (shown even on locked devices)
     * @param notificationClickIntent Pending intent for notification click
     * @param notificationDeleteIntent Pending intent for notification dismiss
     * @param fullScreen Whether the notification should be fullscreen
     */
    public static void showNotification(@NonNull Context context, @NonNull String channelId, int notificationId, @NonNull String notificationTitle,
                                        @NonNull String notificationText, int notificationSmallIcon, int notificationNiceColor,
                                        boolean isAutoCancelable, boolean isOngoing, boolean isPublic,
                                        @Nullable PendingIntent notificationClickIntent, @Nullable PendingIntent notificationDeleteIntent, boolean fullScreen){

        if (isNotificationChannelEnabled(channelId, context)) {
            NotificationCompat.Builder builder = getBuilder(context, channelId, notificationTitle, notificationText, notificationSmallIcon,
                    notificationNiceColor, isAutoCancelable, isOngoing, isPublic, notificationClickIntent, notificationDeleteIntent);
            if (fullScreen) {
                // Priority only affects devices below API 26. From API 26 the channel importance
                // decides.
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                // The caller's click intent, not the placeholder from getBuilder, is used as the
                // full-screen intent. A null click intent gives no full-screen launch.
                builder.setFullScreenIntent(notificationClickIntent, true);
            }
            NotificationManagerCompat.from(context).notify(notificationId, builder.build());
        }else
            BDUtils.logDebugInfo(TAG, "Not showing showNotification. Notifications or Channel are not enabled");
    }

    /**
     * Method that verifies if notifications are enabled for specified channel id
     * @param channelID - id of wanted notification channel
     * @param context - the context
     * @return true if notifications are enabled and the channel is not found or its importance is not IMPORTANCE_NONE
     * false if notifications are not enabled or
     *              channelID has importance equal to IMPORTANCE_NONE in SDK versions OREO and above.
     * No notification channels for SDK versions older than OREO
     */
    @SuppressWarnings("JavaDoc")
    public static boolean isNotificationChannelEnabled(@NonNull String channelID, @NonNull final Context context) {
        // The app-wide switch is checked first. When it is off, every channel counts as disabled.
        if (!hasNotificationsEnabled(context))
            return false;
        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // Check if notifications are enabled only for API versions over 26. Notification Channels were created in API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 there are no channels, so any id counts as enabled.
            final List<NotificationChannel> channels = notificationManagerCompat.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if(channel != null && channel.getId().equals(channelID)){
                    // Only IMPORTANCE_NONE, meaning the user turned the channel off, counts as
                    // disabled.
                    return channel.getImportance() != NotificationManagerCompat.IMPORTANCE_NONE;
                }
            }
        }
        else
            return true;
        // Reached when no channel has this id. An unknown id counts as enabled.
        return true;
    }

    /**
     *
     * @param channelID id of wanted notification channel
     * @param context   the context
     * @return the importance of the found channel if channel found
     *         -1000 if channel was not found
     */
    public static int getNotificationChannelImportance(@NonNull String channelID, @NonNull final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            final List<NotificationChannel> channels = notificationManagerCompat.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if(channel != null && channel.getId().equals(channelID)){
                    return channel.getImportance();
                }
            }
        }
        // -1000 equals IMPORTANCE_UNSPECIFIED. It is returned for an unknown id and on every
        // device below API 26.
        return -1000;
    }

    /**
     * Returns 0 below API 26. Each check fetches the channel list again, and when notifications
     * are off app-wide, every channel is counted.
     */
    public static int numberOfChannelsDisabled(Context context){
        int counter = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            final List<NotificationChannel> channels = notificationManagerCompat.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if(channel != null){
                    if (!isNotificationChannelEnabled(channel.getId(), context)) counter++;
                }
            }
        }
        return counter;
    }

    public static boolean hasNotificationsEnabled(@NonNull final Context context) {
        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Reflects the user's app-level notification switch. It does not look at individual
        // channels.
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Checks if notification permission(can be denied by user) is granted on Android versions 33 and above
     * @param context Activity context
     * @return true if the permission is granted
     */
    @RequiresApi(33)
    public static boolean isNotificationPermissionGranted(@NonNull final Context context) {
        // Compares directly with PERMISSION_GRANTED, so any other result, including a denied one,
        // gives false.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Request notification permission(can be denied by user) on Android versions 33 and above
     * @param context Activity context
     * @param requestCode Own request code
     * @return Returns true if permission request is done, false if not necessary(permission already granted)
     */
    @RequiresApi(33)
    public static boolean requestNotificationPermission(@NonNull Activity context, final int requestCode) {
        // Nothing is requested when the permission is already granted. In that case the method
        // returns false.
        if (!isNotificationPermissionGranted(context)) {
            // The answer arrives later in the activity's onRequestPermissionsResult with this
            // requestCode. Returning true means a request was made, not that it was granted.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
            return true;
        }
        return false;
    }
}
