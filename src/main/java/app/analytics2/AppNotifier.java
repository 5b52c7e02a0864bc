/*
 * Builds, posts and cancels the app's status-bar notifications through a single enum instance that
 * also supplies notifications to the foreground-service manager. initialize() must run first. It
 * receives the context by injection, then creates the notification manager and custom content
 * registry that every other method reads, and on Android O and later it registers channel groups
 * and channels. A request goes from notify() or requestServiceNotification() to getNotification().
 * That method picks a custom-view layout when the registry has one for the id, and otherwise
 * copies the Notification2 fields into a PrioritizedNotification. Both paths get their builder
 * from getNotificationBuilder(), which reuses one builder per id for ids in the cache set.
 */
package app.analytics2;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.home.ComponentHolder;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.screen_cover.ScreenCoverService;
import com.dorvira.alyac.user_interface.popups.notification.notification.channel.NotificationBlockWatcher;

import app.event.EventType;
import app.log.Logger2;
import app.notification.NotificationHandler;
import app.notification.NotificationContentRegistry;
import app.notification.builder.NotificationBuilderBase;
import app.notification.builder.NotificationBuilderFactory;
import app.notification2.ForegroundNotificationManager;
import app.notification2.ServiceNotificationProvider;
import app.util4.VersionChecks;
import app.event.ParamKey;
import app.scan3.NotificationContentType;
import app.notification.channel.ItemCategory;
import app.notification.channel.NotificationChannelIds;
import notification2.BitmapNotification;
import notification2.Notification2;
import notification.CustomViewNotification;
import notification.PrioritizedNotification;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 상태표시줄에 노티를 거는 것에 대한 전반적인 정보 담고 있는 클래스. 상태표시줄 클래스가 아니다.
 *
 */

public enum AppNotifier implements ServiceNotificationProvider, NotificationHandler {
    INSTANCE;

    /**
     * Package-private so the members injector in this package can assign it; null until
     * initialize() has run the injection.
     */
    Context mContext;

    private notification.shortcut.NotificationContentRegistry mCustomNotificationContents;

    private NotificationManagerCompat mNotificationManager;

    /**
     * Ids whose builder is kept and reused across posts; initialize() adds only
     * ANTIVIRUS_SCAN_PROGRESS.
     */
    private Set<app.scan3.EventType> mUsingCacheBuilderNotiId = new HashSet<>();
    /**
     * Builders stored for the cached ids, keyed by id; getNotificationBuilder() fills it on the
     * first post of each such id.
     */
    private Map<app.scan3.EventType, NotificationBuilderBase> mCachedNotificationBuilder = new EnumMap<app.scan3.EventType, NotificationBuilderBase>(app.scan3.EventType.class);

    /**
     * Custom path: a builder is attached to the registry's CustomViewNotification for the id, then
     * its contents binder fills the views before build. The event may be null, and a missing
     * NotificationContentType param passes a null contentType to the binder.
     */
    private Notification createCustomNotification(app.scan3.EventType notificationId,
                                                  @Nullable Event event) {
        NotificationContentType contentType = null;
        if (event != null && event.params.containsKey(ParamKey.NotificationContentType)) {
            contentType = (NotificationContentType) event.params.get(ParamKey.NotificationContentType);
        }

        // Only getNotification() calls this, and only after isExistCustomContent() reported an
        // entry for the id.
        CustomViewNotification notification = mCustomNotificationContents.get(notificationId);
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(notification);
        notification.setNotificationBuilder(notificationBuilder);

        notification.getContentsBinder()
                .onBind(mContext, notification, contentType);

        return notification.getNotificationBuilder()
                .build();
    }

    @NonNull
    private Notification createDefaultNotification(@NonNull Notification2 notificationInfo,
                                                   @NonNull Event event) {
        // Copies every field of the Notification2 into a PrioritizedNotification, always with the
        // same small icon, so the builder factory receives one uniform type.
        PrioritizedNotification prioritizedNotification = (PrioritizedNotification) new PrioritizedNotification.Builder(notificationInfo.getNotificationId())
                .setLargeIconId(notificationInfo.getIconId())
                .setIconId(R.drawable.ico_notification_small)
                .setContentTitle(notificationInfo.getContentTitle())
                .setContentText(notificationInfo.getContentText())
                .setRemovable(notificationInfo.isRemovable())
                .setTouchListener(notificationInfo.getTouchListener())
                .setChannelId(notificationInfo.getChannelId())
                .setGroupId(notificationInfo.getGroupId())
                .setShowTime(notificationInfo.getShowTime())
                .setHeadUp(notificationInfo.isHeadUp())
                .setOnlyOnce(notificationInfo.isOnlyOnce())
                .build();

        NotificationCompat.Builder result = getNotificationBuilder(prioritizedNotification);

        // A bitmap from a BitmapNotification replaces the resource large icon set above; a null
        // bitmap keeps the resource icon.
        if (notificationInfo instanceof BitmapNotification) {
            Bitmap icon = ((BitmapNotification) notificationInfo).getBitmapIcon();
            if (icon != null) {
                result.setLargeIcon(icon);
            }
        }

        // With a Percent param the bar is determinate out of 100, e.g. Percent 40 shows 40 of 100.
        // Otherwise max and progress are both zeroed, which also clears a bar left on a builder
        // reused from the cache.
        if (event.params.containsKey(ParamKey.Percent)) {
            result.setProgress(100, event.params.getInt(ParamKey.Percent), false);
        } else {
            result.setProgress(0, 0, false);
        }

        return result.build();
    }

    /**
     * Returns the stored builder, refreshed with the new notification info, when the id is a
     * cached one and a builder already exists. Otherwise it asks the factory for a new builder and
     * stores it only for cached ids. Example: the first ANTIVIRUS_SCAN_PROGRESS post creates and
     * stores a builder, and each later post updates and returns that same object; any other id
     * gets a fresh builder on every call.
     */
    private NotificationCompat.Builder getNotificationBuilder(PrioritizedNotification prioritizedNotification) {
        if (mUsingCacheBuilderNotiId.contains(prioritizedNotification.getNotificationId()) && mCachedNotificationBuilder.containsKey(prioritizedNotification.getNotificationId())) {
            NotificationBuilderBase builder = mCachedNotificationBuilder.get(prioritizedNotification.getNotificationId());
            builder.updateNotificationInfo(prioritizedNotification);
            return builder;
        }

        NotificationBuilderBase notificationBuilder = NotificationBuilderFactory.getNotificationBuilder(mContext, prioritizedNotification);

        if (mUsingCacheBuilderNotiId.contains(prioritizedNotification.getNotificationId())) {
            mCachedNotificationBuilder.put(prioritizedNotification.getNotificationId(), notificationBuilder);
        }

        return notificationBuilder;
    }

    /**
     * Channel 의 수정을 진행하고 Notification Channel 의 중요도 변환.
     */
    @RequiresApi (Build.VERSION_CODES.O)
    private void migrationChannelImportance() {
        // Only QuickLaunchBar is migrated. overridePreference false keeps an importance the user
        // already chose on Android Q and later.
        List<ItemCategory> list = Arrays.asList(
                ItemCategory.QuickLaunchBar
        );

        for (ItemCategory category : list) {
            NotificationChannelHelper.changeChannelImportance(mContext, category.getId(), category.getImportance(), false);
        }
    }

    /**
     * 현재 상태표시줄에서 해당 ID가 사용중이면 삭제
     */
    @Override
    public void cancel(app.scan3.EventType notificationId) {

        // Cancelling the ongoing shortcut also resets the foreground manager's default ongoing
        // notification to null and restarts it, before the id is removed from the status bar.
        if (notificationId == app.scan3.EventType.ONGOING_SHORTCUT) {
            ForegroundNotificationManager.INSTANCE.setDefaultOnGoingNotificationAndRestart(mContext, null);
        }

        mNotificationManager.cancel(notificationId.getId());
    }

    public void cancelChannelNotification(String channelId) {
        // Channel ids are only compared from Android O, so below O nothing matches and nothing is
        // cancelled; a null notification is skipped.
        for (StatusBarNotification barNotification : mNotificationManager.getActiveNotifications()) {
            Notification notification = barNotification.getNotification();
            if (notification != null && VersionChecks.isOverO() && channelId.equals(notification.getChannelId())) {
                mNotificationManager.cancel(barNotification.getId());
            }
        }
    }

    /**
     * 해당 채널ID 로 표현되고 있는 Notification 의 개수. {@link Notification#getChannelId()}
     */
    public int getChannelNotificationCount(String channelId) {
        // Matches exactly as cancelChannelNotification does, so below Android O the result is
        // always 0.
        int count = 0;

        for (StatusBarNotification barNotification : mNotificationManager.getActiveNotifications()) {
            Notification notification = barNotification.getNotification();
            if (notification != null && VersionChecks.isOverO() && channelId.equals(notification.getChannelId())) {
                ++count;
            }
        }

        return count;
    }

    public Notification getNotification(Notification2 notificationInfo,
                                        Event event) {
        app.scan3.EventType notificationId = notificationInfo.getNotificationId();
        // When the custom path is chosen, none of notificationInfo's fields reach the built
        // notification; only the id and event are used.
        if (mCustomNotificationContents.isExistCustomContent(notificationId)) {
            return createCustomNotification(notificationId, event);
        }

        // The default path reads event.params, so event must not be null here.
        return createDefaultNotification(notificationInfo, event);
    }

    @Override
    public void initialize() {
        // Injection comes first because NotificationManagerCompat.from and the registry below both
        // use mContext.
        ComponentHolder.Companion.getComponent().inject(this);
        // Registers this instance so the foreground manager can call requestServiceNotification()
        // to get its notification.
        ForegroundNotificationManager.INSTANCE.setServiceNotificationProvider(this);

        ScreenCoverService.setNotificationID(app.scan3.EventType.SCREEN_COVER_ONGOING.getId());
        ScreenCoverService.setsNotificationChannel(NotificationChannelIds.findNotificationChannelId(app.scan3.EventType.SCREEN_COVER_ONGOING));

        mNotificationManager = NotificationManagerCompat.from(mContext);
        // Clears whatever notifications the app left posted; a SecurityException is only logged,
        // so startup continues.
        try {
            mNotificationManager.cancelAll();
        } catch (SecurityException e) {
            Logger2.exception(e);
        }

        mCustomNotificationContents = new notification.shortcut.NotificationContentRegistry();
        mCustomNotificationContents.initialize(mContext);

        // Progress updates for the antivirus scan reuse one builder; see getNotificationBuilder().
        mUsingCacheBuilderNotiId.add(app.scan3.EventType.ANTIVIRUS_SCAN_PROGRESS);

        // Groups are created before channels, and the importance migration runs after channels
        // exist because it fetches channels by id.
        if (VersionChecks.isOverO()) {
            NotificationChannelHelper.createGroup(mContext);
            NotificationChannelHelper.createChannel(mContext);
            migrationChannelImportance();
            NotificationBlockWatcher.INSTANCE.register(mContext);
        }
    }

    @Override
    public boolean notify(Notification2 notificationInfo,
                          Event event) {

        Notification notification = getNotification(notificationInfo, event);
        if (notification != null) {
            // For the ongoing shortcut the foreground manager may take over instead of posting
            // here. If no ongoing notification is bound yet, this one becomes the default and the
            // service restarts; if a safe ongoing start is needed, nothing is posted. Both cases
            // still report true.
            if (notificationInfo.getNotificationId() == app.scan3.EventType.ONGOING_SHORTCUT) {
                if (!ForegroundNotificationManager.INSTANCE.getBoundOngoingNotification()) {
                    ForegroundNotificationManager.INSTANCE.setDefaultOnGoingNotificationAndRestart(mContext, notification);
                    return true;
                }
                if (ForegroundNotificationManager.INSTANCE.isSafeOngoingStartNeeded()) {
                    return true;
                }
            }
            // Posting and the three analytics sends share one try, so an exception from any of
            // them returns false even after the notification was already shown.
            try {
                mNotificationManager.notify(notificationInfo.getNotificationId().getId(), notification);
                AnalyticsItemSender.INSTANCE.sendAnalytic(notificationInfo.getNotificationId(), event);
                AnalyticsItemSender.INSTANCE.sendNewAnalytic(false, notificationInfo.getNotificationId(), event);
                AnalyticsItemSender.INSTANCE.sendPromotedIssueAnalytic(notificationInfo.getNotificationId(), event);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    @Override
    public Notification requestServiceNotification(app.scan3.EventType ongoingNotificationId) {

        // Builds the info for the requested id from the registry with a new
        // RequestNotifyNotification event, then reuses getNotification(). Service notifications
        // therefore follow the same custom/default choice as notify(), but are neither posted nor
        // sent to analytics here.
        Event event = new Event(EventType.RequestNotifyNotification);

        Notification2 notificationInfo = NotificationContentRegistry.INSTANCE.getNotificationInfo(ongoingNotificationId, event);
        AppNotifier appNotifier = AppNotifier.INSTANCE;

        return appNotifier.getNotification(notificationInfo, event);
    }

}
