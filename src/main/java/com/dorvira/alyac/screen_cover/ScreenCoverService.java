/*
 * Android service that keeps the screen cover in the foreground while its window exists. In
 * onCreate it registers itself with AccessibilityServiceHolder as the window-state listener, and
 * onDestroy clears that. Each non-null state change starts or stops a foreground notification with
 * setting and close buttons and posts a ScreenCoverRefreshEvent on the default EventBus. Start
 * commands carry a ScreenCoverAction name: toggle, show, close and setting close system dialogs
 * and forward the EXTRA_FROM origin to the holder, while STOP only drops the foreground
 * notification. The notification field is non-null exactly while the service is in the foreground.
 */
package com.dorvira.alyac.screen_cover;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.overlay.ScreenCoverController;
import app.overlay.ScreenCoverWindowStateListener;
import app.resources3.AccessibilityServiceHolder;
import app.resources3.ColorResources;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ScreenCoverRefreshEvent;
import app.resources3.ScreenCoverAction;
import app.resources3.StringIds;
import app.resources3.ViewIds;
import app.util4.PendingIntentFlags;
import app.util4.VersionChecks;
import app.resource.ResourceUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * @brief Foreground 유지를 위한 서비스
 */
public class ScreenCoverService extends Service implements ScreenCoverWindowStateListener{

    /**
     * Marks intents built by getServicePendingIntent, so the holder can tell that a request came
     * from the notification's buttons.
     */
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String FROM_VALUE = "SCREEN_COVER_NOTIFICATION";

    /**
     * EXTRA_FROM 값을 추출
     * @param intent intent
     * @return 추출값
     */
    public static String getFrom(Intent intent) {
        // An absent extra yields "" rather than null; the intent itself must be non-null.
        if (!intent.hasExtra(EXTRA_FROM)) {
            return "";
        }
        return intent.getStringExtra(EXTRA_FROM);
    }

    public ScreenCoverService() {
    }

    /**
     * Set only by showForegroundNotification and cleared wherever stopForeground is called; other
     * methods check it to avoid duplicate starts or stops.
     */
    public Notification notification;
    /**
     * Static, so setNotificationID and setsNotificationChannel affect the next notification built
     * by any instance and should be called before it is shown.
     */
    public static int notificationId = 40960;
    public static String notificationChannelId = "EssentialFunction";
    public int orientation;
    public String language;

    public static void postScreenCoverRefresh() {
        EventBus.getDefault().post(new ScreenCoverRefreshEvent());
    }

    public static void setNotificationID(int value) {
        notificationId = value;
    }
    public static void setsNotificationChannel(String channel_id) {
        notificationChannelId = channel_id;
    }

    public final void sendCloseSystemDialogs() {
        // Sent only when isOverS is false, because Android 12 restricts apps from sending this
        // broadcast.
        if (!VersionChecks.isOverS()) {
            sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    public final void showForegroundNotification() {
        // Repeated VISIBLE or INVISIBLE states reuse the existing notification. To rebuild it,
        // clear the field first, as onConfigurationChanged does.
        if (notification != null) {
            return;
        }

        final RemoteViews remoteViews = new RemoteViews(getPackageName(), LayoutIds.screen_cover_notification);
        // Tapping the setting button comes back to onStartCommand as SETTING_SHOW, and tapping the
        // notification body sends CLOSE.
        PendingIntent settingShowIntent = getServicePendingIntent(ScreenCoverAction.ACTION_SCREEN_COVER_SETTING_SHOW.name());
        remoteViews.setOnClickPendingIntent(ViewIds.image_view_button_setting, settingShowIntent);

        PendingIntent closeIntent = getServicePendingIntent(ScreenCoverAction.ACTION_SCREEN_COVER_CLOSE.name());
        notification = createScreenCoverNotification(remoteViews, closeIntent);
        startForeground(notificationId, notification);

        // The refresh follows startForeground, so listeners react after the service is in the
        // foreground.
        postScreenCoverRefresh();
    }

    public Notification createScreenCoverNotification(RemoteViews remoteViews, PendingIntent closeIntent) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, notificationChannelId)
                .setSmallIcon(DrawableIds.ic_noti_screen_small)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis());

        // From S the same custom view is used for both collapsed and expanded layouts; older
        // releases take the single setContent view.
        if (VersionChecks.isOverS()) {
            mBuilder.setCustomContentView(remoteViews);
            mBuilder.setCustomBigContentView(remoteViews);
        } else {
            mBuilder.setContent(remoteViews);
        }

        if (VersionChecks.isOverLollipop()) {
            mBuilder.setColor(ResourceUtils.getColor(this, ColorResources.notification_background));
        }

        // Ongoing and not auto-cancelled, so the user cannot swipe it away while the cover exists.
        // PRIORITY_MAX only ranks it on releases without notification channels.
        return mBuilder
                .setContentIntent(closeIntent)
                .setTicker(getString(StringIds.screen_cover_noti_title))
                .setAutoCancel(false)
                .setOngoing(true)
                .setLargeIcon((Bitmap) null)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
    }

    public PendingIntent getServicePendingIntent(String action) {
        Intent intent = new Intent(this, ScreenCoverService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_FROM, FROM_VALUE);
        // The request code is the millisecond clock cast to int, so it wraps and may be negative.
        // The two button intents stay distinct through their different actions, and
        // FLAG_CANCEL_CURRENT replaces any older matching PendingIntent.
        return PendingIntent.getService(this, (int) System.currentTimeMillis(), intent, PendingIntentFlags.immutableFlags(PendingIntent.FLAG_CANCEL_CURRENT));
    }

    @Override
    public void onChangeWindowState(ScreenCoverController.ScreenCoverState state) {
        if (state == null) {
            return;
        }
        // Each non-null state posts at least one refresh. If a VISIBLE or INVISIBLE state creates
        // the notification, two refreshes are posted: one inside showForegroundNotification and
        // one here.
        switch (state) {
            case GONE:
                postScreenCoverRefresh();
                // stopForeground(true) also removes the notification. The null check keeps a
                // repeated GONE from stopping twice.
                if (notification != null) {
                    stopForeground(true);
                    notification = null;
                }
                break;
            case VISIBLE:
            // An invisible cover still exists, so the service stays in the foreground for both
            // states.
            case INVISIBLE:
                showForegroundNotification();
                postScreenCoverRefresh();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Compared against the value captured in onCreate or at the last change, so the holder
        // hears only real rotations.
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
            AccessibilityServiceHolder.INSTANCE.onOrientationChanged(orientation);
        }

        // Example: language "en" and a new locale "ko" make the holder receive "ko" and rebuild
        // the notification so its strings load in Korean. "EN" against "en" counts as no change.
        if (!TextUtils.isEmpty(language) && !language.equalsIgnoreCase(newConfig.locale.getLanguage())) {
            language = newConfig.locale.getLanguage();
            AccessibilityServiceHolder.INSTANCE.onLocaleChanged(language);

            if (notification != null) {
                // The field must be cleared before the call, or showForegroundNotification would
                // return at once and keep the old texts.
                notification = null;
                stopForeground(true);
                showForegroundNotification();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The holder is initialized before the listener is set, so state callbacks can reach this
        // service from then on.
        AccessibilityServiceHolder.INSTANCE.initialize((Application) getApplicationContext());
        AccessibilityServiceHolder.INSTANCE.setScreenCoverWindowStateListener(this);

        // Baselines for the orientation and language comparisons in onConfigurationChanged.
        orientation = getResources().getConfiguration().orientation;
        language = Locale.getDefault().getLanguage();
    }

    @Override
    public void onDestroy() {
        // Cleared so the holder stops calling back into a destroyed service.
        AccessibilityServiceHolder.INSTANCE.setScreenCoverWindowStateListener(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is refused.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return of Service.onStartCommand is START_STICKY, so a restart after the
        // process is killed arrives here with a null intent.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }

        String action = intent.getAction();

        // Dispatch is by action name; an unknown or missing action changes nothing.
        if (ScreenCoverAction.ACTION_SCREEN_COVER_TOGGLE.name().equals(action)) {
            sendCloseSystemDialogs();
            AccessibilityServiceHolder.INSTANCE.onToggle(getFrom(intent));
        }
        else if (ScreenCoverAction.ACTION_SCREEN_COVER_SHOW.name().equals(action)) {
            sendCloseSystemDialogs();
            AccessibilityServiceHolder.INSTANCE.onShow(getFrom(intent));
        }
        else if (ScreenCoverAction.ACTION_SCREEN_COVER_CLOSE.name().equals(action)) {
            sendCloseSystemDialogs();
            AccessibilityServiceHolder.INSTANCE.onClose(getFrom(intent));
        }
        else if (ScreenCoverAction.ACTION_SCREEN_COVER_SETTING_SHOW.name().equals(action)) {
            sendCloseSystemDialogs();
            AccessibilityServiceHolder.INSTANCE.onSettingShow(getFrom(intent));
        }
        else if (ScreenCoverAction.ACTION_SCREEN_COVER_STOP.name().equals(action)) {
            // STOP leaves the foreground without telling the holder or stopping the service
            // itself.
            if (notification != null) {
                stopForeground(true);
                notification = null;
            }
            postScreenCoverRefresh();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Static queries delegate to the holder singleton, so they work without a running service
     * instance.
     */
    public static boolean isScreenCoverInVisible() {
        return AccessibilityServiceHolder.INSTANCE.isInVisible();
    }

    public static boolean isScreenCoverShowing() {
        return AccessibilityServiceHolder.INSTANCE.isShowing();
    }
}
