/*
 * Keeps one process-wide map from EventType to the NotificationFactory that builds that event's
 * Notification2 content, and registers touch listeners for the factories that have them.
 * initialize() must run first: it injects mContext through the component and then fills the map.
 * After that, callers use getNotificationInfo or getContentsInfo, which look up the factory and
 * pass the shared Context, event type, optional content type and event params to it. Any lookup or
 * build failure that throws NullPointerException ends as a bare Notification2 built from the event
 * type alone.
 */
package app.notification;

import android.content.Context;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.popups.notification.NotificationTouchActions;

import app.home.ComponentHolder;
import app.log.Logger2;
import app.noti.content.AppLockerContent;
import app.noti.content.AppUpdateContent;
import app.noti.content.AntiVirusUncleanedNotification;
import app.noti.content.BaseNotification;
import app.noti.content.CautionNotification;
import app.noti.content.CommonForegroundContent;
import app.noti.content.DrawerRecommendationContent;
import app.noti.content.FileCleaningProgressContent;
import app.noti.content.FileCleaningResultContent;
import app.noti.content.FileCleaningStoppedContent;
import app.noti.content.DraleNoProgressNotification;
import app.noti.content.DraleNoResultNotification;
import app.noti.content.FloatingDraleNoResultNotification;
import app.noti.content.FloatingDraleNoScanningNotification;
import app.noti.content.FloatingScanResultNotification;
import app.noti.content.FloatingScanningNotification;
import app.noti.content.ImageComparisonNotiContent;
import app.noti.content.ImageComparisonProgressNotification;
import app.noti.content.ImageComparisonResultNotification;
import app.noti.content.InstalledAppWhitelistNotification;
import app.noti.content.IssueNotificationFactory;
import app.noti.content.JunkScanResultNotification;
import app.noti.content.JunkScanningNotification;
import app.noti.content.LicenseExceededNotification;
import app.noti.content.LicenseExpiredNotification;
import app.noti.content.LicenseNetworkErrorNotification;
import app.noti.content.LicenseRegisterNotification;
import app.noti.content.ValreLixNotification;
import app.noti.content.NotificationFactory;
import app.noti.content.OverlayAntivirusDetectNotification;
import app.noti.content.OverlayAppLockerNotification;
import app.noti.content.PackageUpdatedNotification;
import app.noti.content.VallaVikScanContent;
import app.noti.content.VallaVikScanNotification;
import app.noti.content.PromotedIssueNotifier;
import app.noti.content.QuaneViaContent;
import app.noti.content.QuickBarEditRecommendationContent;
import app.noti.content.RealTimeDetectNotification;
import app.noti.content.RepackageContent;
import app.noti.content.RequestPermissionNotification;
import app.noti.content.ScanFinishedNotification;
import app.noti.content.ScanProgressNotification;
import app.noti.content.SelvezaDetectNotification;
import app.noti.content.SelvezaNotiContent;
import app.noti.content.SelvezaResultNotification;
import app.noti.content.TermsOfServiceUpdateNotification;
import app.noti.content.UsingStorageAlarmNotification;
import app.noti.content.VirusDbUpdateNotification;
import app.noti.content.VirusScanRecommendNotification;
import app.noti.content.WifiNotification;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import notification2.Notification2;

import java.util.EnumMap;
import java.util.Map;

import static app.scan3.EventType.*;

/**
 * A single enum constant makes this a lazily created singleton; the map stays empty until
 * initialize() is called on INSTANCE.
 */
public enum NotificationContentRegistry {

    INSTANCE;

    /**
     * Package-private so NotificationContentRegistryInjector, in the same package, can assign it;
     * it is null until initialize() runs the injection.
     */
    Context mContext;

    /**
     * EnumMap keyed by EventType, so iteration follows enum declaration order and a null key is
     * never stored.
     */
    private Map<EventType, NotificationFactory> mNotiContents;

    NotificationContentRegistry() {
        mNotiContents = new EnumMap<>(EventType.class);
    }

    /**
     * Has to run after mContext is injected, because FileCleaningStoppedContent below takes the
     * Context in its constructor and would otherwise keep null. A key that is put twice keeps only
     * the last factory.
     */
    private void initContents() {

        // Sets the fallback touch action used for notifications that lack their own listener:
        // bring the app to the front.
        NotificationTouchActions.getInstance().setDefaultAppLaunchListener(
                new DefaultNotificationAction(intents.ActionType.BringAppToFront)
        );

        // One IssueNotificationFactory instance serves all six issue event types, so any state it
        // keeps is shared between them.
        final NotificationFactory issueNotifier = new IssueNotificationFactory();
        mNotiContents.put(ANTIVIRUS_ISSUE, issueNotifier);
        mNotiContents.put(FILE_CLEAN_ISSUE, issueNotifier);
        mNotiContents.put(SELVEZA_ISSUE, issueNotifier);
        mNotiContents.put(WIFI_ISSUE, issueNotifier);
        mNotiContents.put(MESSENGER_ISSUE, issueNotifier);
        mNotiContents.put(ONGOING_SHORTCUT, issueNotifier);

        // Likewise, a single PromotedIssueNotifier instance is mapped to every promoted-issue
        // event type below.
        final NotificationFactory promotedIssueNotifier = new PromotedIssueNotifier();
        mNotiContents.put(ANTIVIRUS_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(FILE_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(APP_MANAGEMENT_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(PRIVACY_MANUAL_CLEAN_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(EventType.FISHING_APP_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(EventType.QSHING_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(EventType.PRIVACY_IMAGE_PROMOTED_ISSUE, promotedIssueNotifier);

        mNotiContents.put(WIFI_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(APP_LOCKER_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(STORAGE_INFO_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(IMAGE_COMPARISON_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(MEMORY_SAVER_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(PUSH_STORY_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(SELVEZA_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(NOTI_BLOCK_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(PHOTO_META_PROMOTED_ISSUE, promotedIssueNotifier);
        mNotiContents.put(DEVICE_STATUS_PROMOTED_ISSUE, promotedIssueNotifier);

        mNotiContents.put(ANTIVIRUS_FIRST_SCAN_ISSUE, new VirusScanRecommendNotification());

        mNotiContents.put(ANTIVIRUS_DB_UPDATE, new VirusDbUpdateNotification());

        mNotiContents.put(DRAWER_RECOMMENDATION, new DrawerRecommendationContent());

        mNotiContents.put(ANTIVIRUS_SCAN_PROGRESS, new ScanProgressNotification());

        mNotiContents.put(ANTIVIRUS_REAL_TIME_DETECT, new RealTimeDetectNotification());

        mNotiContents.put(APP_UPDATE, new AppUpdateContent());

        mNotiContents.put(WIFI_CONNECTION_NOTIFY, new WifiNotification());

        mNotiContents.put(WIFI_DNS_CONNECTION_NOTIFY, new CautionNotification());

        mNotiContents.put(USING_STORAGE_ALARM, new UsingStorageAlarmNotification());
        mNotiContents.put(USING_STORAGE_IMAGE_COMPARISON_ALARM, new ImageComparisonNotiContent());

        mNotiContents.put(ANTIVIRUS_UNCLEANED_VIRUS_EXIST, new AntiVirusUncleanedNotification());

        mNotiContents.put(ANTIVIRUS_REQUEST_PERMISSION, new RequestPermissionNotification());

        mNotiContents.put(REPACKAGE, new RepackageContent());

        mNotiContents.put(ANTIVIRUS_SCAN_RESULT, new ScanFinishedNotification());

        // Each installed-app scan slot gets its own instance built with its own EventType, so the
        // four slots produce separate content.
        mNotiContents.put(PACKAGE_INSTALLED_SCAN, new InstalledAppWhitelistNotification(PACKAGE_INSTALLED_SCAN));
        mNotiContents.put(PACKAGE_INSTALLED_SCAN_1, new InstalledAppWhitelistNotification(PACKAGE_INSTALLED_SCAN_1));
        mNotiContents.put(PACKAGE_INSTALLED_SCAN_2, new InstalledAppWhitelistNotification(PACKAGE_INSTALLED_SCAN_2));
        mNotiContents.put(PACKAGE_INSTALLED_SCAN_3, new InstalledAppWhitelistNotification(PACKAGE_INSTALLED_SCAN_3));

        mNotiContents.put(PACKAGE_UPDATED_SCAN, new PackageUpdatedNotification());

        mNotiContents.put(FLOATING_ANTIVIRUS_SCANNING, new FloatingScanningNotification());
        mNotiContents.put(FLOATING_ANTIVIRUS_SCAN_RESULT, new FloatingScanResultNotification());

        mNotiContents.put(FILE_CLEANING_PROGRESS, new FileCleaningProgressContent());
        mNotiContents.put(FILE_CLEANING_RESULT, new FileCleaningResultContent());

        mNotiContents.put(FLOATING_JUNK_FILE_SCANNING, new JunkScanningNotification());
        mNotiContents.put(FLOATING_JUNK_FILE_SCAN_RESULT, new JunkScanResultNotification());

        // The three Selveza analysis result slots follow the same one-instance-per-type pattern as
        // the installed-app scans.
        mNotiContents.put(SELVEZA_ANALYSIS_RESULT_1, new SelvezaResultNotification(SELVEZA_ANALYSIS_RESULT_1));
        mNotiContents.put(SELVEZA_ANALYSIS_RESULT_2, new SelvezaResultNotification(SELVEZA_ANALYSIS_RESULT_2));
        mNotiContents.put(SELVEZA_ANALYSIS_RESULT_3, new SelvezaResultNotification(SELVEZA_ANALYSIS_RESULT_3));

        mNotiContents.put(NOTI_SELVEZA_ACCESS, new SelvezaNotiContent());

        mNotiContents.put(EventType.TERM_OF_SERVICE_UPDATE, new TermsOfServiceUpdateNotification());

        // The only factory here that is given mContext when it is constructed; all the others
        // receive the Context on each get call instead.
        FileCleaningStoppedContent fileCleaningStopped = new FileCleaningStoppedContent(mContext);
        mNotiContents.put(EventType.FILE_CLEANING_STOPPED, fileCleaningStopped);

        mNotiContents.put(LICENSE_REGISTER, new LicenseRegisterNotification());
        mNotiContents.put(LICENSE_EXPIRED, new LicenseExpiredNotification());
        mNotiContents.put(LICENSE_EXCEED_USERS, new LicenseExceededNotification());
        mNotiContents.put(LICENSE_NETWORK_ERROR, new LicenseNetworkErrorNotification());

        mNotiContents.put(COMMON_FOREGROUND, new CommonForegroundContent());

        mNotiContents.put(QUICK_LAUNCH_BAR_EDIT_RECOMMENDATION_BY_LIGHT, new QuickBarEditRecommendationContent());

        mNotiContents.put(APP_LOCKER_RECOMMEND_NEW_INSTALLED_APP, new AppLockerContent());

        mNotiContents.put(ANTIVIRUS_DETECTED_OVERLAY, new OverlayAntivirusDetectNotification());

        mNotiContents.put(APP_LOCKER_OVERLAY, new OverlayAppLockerNotification());

        mNotiContents.put(SELVEZA_DETECT_OVERLAY, new SelvezaDetectNotification());
        mNotiContents.put(IMAGE_COMPARISON_PROGRESS, new ImageComparisonProgressNotification());
        mNotiContents.put(IMAGE_COMPARISON_RESULT, new ImageComparisonResultNotification());

        mNotiContents.put(PRIVACY_IMAGE_SCAN_PROGRESS, new VallaVikScanNotification());
        mNotiContents.put(PRIVACY_IMAGE_SCAN_RESULT, new VallaVikScanContent());

        mNotiContents.put(QUANEVIA_NEW_MSG, new QuaneViaContent());

        mNotiContents.put(FISHING_APP_PROGRESS, new DraleNoProgressNotification());
        mNotiContents.put(FISHING_APP_RESULT, new DraleNoResultNotification());

        mNotiContents.put(FLOATING_FISHING_APP_SCANNING, new FloatingDraleNoScanningNotification());
        mNotiContents.put(FLOATING_FISHING_APP_SCAN_RESULT, new FloatingDraleNoResultNotification());

        mNotiContents.put(MEMORY_SAVER_ISSUE, new ValreLixNotification());


        // Only factories that extend BaseNotification get a touch listener registered; the rest
        // fall back to the default app-launch action. A shared factory is checked once for each
        // key it is mapped to, so every qualifying key gets its own registration.
        for (final EventType eventType : mNotiContents.keySet()) {
            NotificationFactory notifier = mNotiContents.get(eventType);
            if (notifier instanceof BaseNotification) {
                NotificationTouchActions.getInstance().addListener(eventType, ((BaseNotification) notifier).getNotificationTouchListener());
            }
        }
    }

    /**
     * EventType에 등록된 컨텐츠로 노티피케이션 컨텐츠 정보를 생성한다.
     * 생성 중 NullPointerException이 발생하면 (등록된 컨텐츠가 없는 경우 포함) null을 반환한다.
     *
     * @param eventType               해당 EventType
     * @param notificationContentType 원하는 NotificationContentType (없을 수 있다.)
     * @param extraInfo               노티피케이션 컨텐츠 구성시 필요한 Extra Info
     * @return 노티피케이션 컨텐츠 정보
     */
    public Notification2 getContentsInfo(final EventType eventType, final NotificationContentType notificationContentType, final ParamMap extraInfo) {
        // An EventType with no registered factory, or a null EventType, makes EnumMap.get return
        // null, and the chained call then throws. That exception is caught the same way as one
        // thrown inside the factory itself, so both cases return null.
        try {
            return mNotiContents.get(eventType).get(mContext, eventType, notificationContentType, extraInfo);
        } catch (NullPointerException exception) {
            Logger2.exception(exception);
            return null;
        }
    }


    /**
     * Always returns a non-null Notification2: when there is no event, or the content lookup
     * fails, it falls back to a plain builder holding only the event type.
     */
    public Notification2 getNotificationInfo(EventType eventType, Event event) {

        if (event == null) {
            return new Notification2.Builder(eventType).build();
        }

        // The content type is read from the event's params only when that key is present;
        // otherwise null is passed. The full param map is also forwarded as extra info.
        Notification2 noti = getContentsInfo(eventType,
                event.params.containsKey(ParamKey.NotificationContentType) ? (NotificationContentType) event.params.get(ParamKey.NotificationContentType) : null,
                event.params
        );

        if (noti == null) return new Notification2.Builder(eventType).build();

        return noti;
    }

    /**
     * The order matters: inject() sets mContext before initContents() builds factories that depend
     * on it.
     */
    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);
        initContents();
    }
}
