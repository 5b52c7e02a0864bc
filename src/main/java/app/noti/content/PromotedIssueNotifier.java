/*
 * Creates promoted-issue notifications by choosing a prepared builder and filling in its title,
 * text and icon from PromotedNotiContents for the issue carried by the content type. The
 * constructor registers builders in two tables: one per promoted event type and one per specific
 * risk-check item, and the second takes precedence in get. Every builder uses a
 * PromotedIssueAction, and get records the shown event type and issue through PromotedIssueAction
 * before building. Builders are kept and changed in place across calls, so each call overwrites
 * the title, text and icon left by the previous one.
 */
package app.noti.content;

import android.content.Context;

import app.notification.action.PromotedIssueAction;
import app.event.ParamMap;
import intents.ActionType;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import notification2.Notification2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.riskcheck.RiskCheckItem;
import app.scan3.EventType;
import app.scan3.IssueHolder;
import app.scan3.NotificationContentType;

public final class PromotedIssueNotifier implements NotificationFactory {

    /**
     * Fallback builders keyed by event type, each opening the feature page for that promoted
     * issue; the constructor registers 17 entries.
     */
    public final EnumMap<EventType, Notification2.Builder> promotedIssueNotifications = new EnumMap<>(EventType.class);

    /**
     * Issue-specific builders that take the place of the event-type entry for seven risk-check
     * items, mostly first-use cases that open a start page instead of a progress or list page.
     * Each builder carries its own event type, which may differ from the notificationId given to
     * get.
     */
    public final LinkedHashMap<RiskCheckItem, Notification2.Builder> issueNotifications = new LinkedHashMap<>();




    public PromotedIssueNotifier() {
        this.promotedIssueNotifications.put(EventType.ANTIVIRUS_PROMOTED_ISSUE, new Notification2.Builder(EventType.ANTIVIRUS_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowAntiVirusScanProgressPage)));
        this.promotedIssueNotifications.put(EventType.FILE_PROMOTED_ISSUE, new Notification2.Builder(EventType.FILE_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowFileCleaningProgressPage)));
        this.promotedIssueNotifications.put(EventType.APP_MANAGEMENT_PROMOTED_ISSUE, new Notification2.Builder(EventType.APP_MANAGEMENT_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowAppManagementListPage)));
        this.promotedIssueNotifications.put(EventType.PRIVACY_MANUAL_CLEAN_PROMOTED_ISSUE, new Notification2.Builder(EventType.PRIVACY_MANUAL_CLEAN_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowPrivacyManualCleanerPage)));
        this.promotedIssueNotifications.put(EventType.FISHING_APP_PROMOTED_ISSUE, new Notification2.Builder(EventType.FISHING_APP_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowDraleNoProgressPage)));
        this.promotedIssueNotifications.put(EventType.QSHING_PROMOTED_ISSUE, new Notification2.Builder(EventType.QSHING_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowQShingPage)));
        this.promotedIssueNotifications.put(EventType.PRIVACY_IMAGE_PROMOTED_ISSUE, new Notification2.Builder(EventType.PRIVACY_IMAGE_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowVallaVikContainerPage)));
        this.promotedIssueNotifications.put(EventType.WIFI_PROMOTED_ISSUE, new Notification2.Builder(EventType.WIFI_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowWifiPage)));
        this.promotedIssueNotifications.put(EventType.APP_LOCKER_PROMOTED_ISSUE, new Notification2.Builder(EventType.APP_LOCKER_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowAppLocker)));
        this.promotedIssueNotifications.put(EventType.STORAGE_INFO_PROMOTED_ISSUE, new Notification2.Builder(EventType.STORAGE_INFO_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowStorageInfoPage)));
        this.promotedIssueNotifications.put(EventType.IMAGE_COMPARISON_PROMOTED_ISSUE, new Notification2.Builder(EventType.IMAGE_COMPARISON_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowImageComparisonContainerPage)));
        this.promotedIssueNotifications.put(EventType.MEMORY_SAVER_PROMOTED_ISSUE, new Notification2.Builder(EventType.MEMORY_SAVER_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowValreLixPage)));
        this.promotedIssueNotifications.put(EventType.PUSH_STORY_PROMOTED_ISSUE, new Notification2.Builder(EventType.PUSH_STORY_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowQuaneViaPage)));
        this.promotedIssueNotifications.put(EventType.SELVEZA_PROMOTED_ISSUE, new Notification2.Builder(EventType.SELVEZA_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowNotiSelvezaPage)));
        this.promotedIssueNotifications.put(EventType.NOTI_BLOCK_PROMOTED_ISSUE, new Notification2.Builder(EventType.NOTI_BLOCK_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowBribeRelPage)));
        this.promotedIssueNotifications.put(EventType.PHOTO_META_PROMOTED_ISSUE, new Notification2.Builder(EventType.PHOTO_META_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowDalteNiaPage)));
        this.promotedIssueNotifications.put(EventType.DEVICE_STATUS_PROMOTED_ISSUE, new Notification2.Builder(EventType.DEVICE_STATUS_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowDeveloperOptionsSettingPage)));
        // For example, an UnUpdatedDBAntiVirus issue opens the database update dialog instead of
        // the scan progress page registered for ANTIVIRUS_PROMOTED_ISSUE.
        this.issueNotifications.put(RiskCheckItem.UnUpdatedDBAntiVirus, new Notification2.Builder(EventType.ANTIVIRUS_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.AntiVirusDBUpdateDialog)));
        this.issueNotifications.put(RiskCheckItem.FirstUsedAntiVirus, new Notification2.Builder(EventType.ANTIVIRUS_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowAntiVirusStartPage)));
        this.issueNotifications.put(RiskCheckItem.FirstUsedFileCleaning, new Notification2.Builder(EventType.FILE_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowFileCleanStartPage)));
        this.issueNotifications.put(RiskCheckItem.FirstUsedAppManagement, new Notification2.Builder(EventType.APP_MANAGEMENT_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowAppManagementPage)));
        this.issueNotifications.put(RiskCheckItem.FirstUsedDraleNo, new Notification2.Builder(EventType.FISHING_APP_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowDraleNoPage)));
        this.issueNotifications.put(RiskCheckItem.FirstUsedStorageInfo, new Notification2.Builder(EventType.STORAGE_INFO_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowStorageInfoStartPage)));
        this.issueNotifications.put(RiskCheckItem.FirstUsedImageComparison, new Notification2.Builder(EventType.IMAGE_COMPARISON_PROMOTED_ISSUE).setTouchListener(new PromotedIssueAction(ActionType.ShowImageComparisonStartPage)));
    }

    @Override
    @Nullable
    public Notification2 get(@NotNull Context context, @NotNull EventType notificationId, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        // Only IssueHolder content types carry an issue; anything else, null included, yields no
        // notification.
        if (!(contentType instanceof IssueHolder)) {
            return null;
        }
        IssueHolder issue = (IssueHolder) contentType;
        Notification2.Builder builder;
        // The issue-specific entry wins. For notificationId FILE_PROMOTED_ISSUE with issue
        // FirstUsedFileCleaning, the builder opens the file-clean start page, while any other file
        // issue falls back to the progress-page builder. A null issue is not a key, so it also
        // falls back.
        if (this.issueNotifications.containsKey(issue.getIssue())) {
            builder = this.issueNotifications.get(issue.getIssue());
        } else {
            builder = this.promotedIssueNotifications.get(notificationId);
        }
        // If neither table has a builder, the event type is not a promoted one, and null is
        // returned before anything is recorded.
        if (builder == null) {
            return null;
        }
        // Content is fetched on each call so the text follows the current issue; setting it on the
        // stored builder replaces the values from any earlier call.
        CardContent content = PromotedNotiContents.INSTANCE.get(context, issue.getIssue());
        builder.setContentTitle(content.getTitle());
        builder.setContentText(content.getText());
        builder.setIconId(content.getIconRes());
        // Recording uses the requested notificationId, not the builder's own event type, and
        // happens only when a notification is about to be built.
        PromotedIssueAction.Companion.record(notificationId, issue.getIssue());
        return builder.build();
    }
}
