/*
 * Maps issue event types to preconfigured notification builders, then fills in title, status text
 * and an optional button from the issue carried by the content type. The constructor registers one
 * builder per supported event type, each with its own icon and touch action. get looks up the
 * builder, reads the texts through a CategorizedNotificationContents card, and wraps the result in
 * a ButtonNotification when the button text is non-empty.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.cleaner.item.BaseCard;
import app.event.ParamMap;
import notification2.ButtonNotification;
import notification2.Notification2;
import app.notification.action.IssueNotificationAction;
import app.scan3.EventType;
import app.scan3.IssueHolder;
import app.scan3.NotificationContentType;
import intents.ActionType;
import safety.issue.Issue;

import java.util.EnumMap;

public class IssueNotificationFactory implements NotificationFactory {
    /**
     * Builders are created once and reused; get writes title and text onto the stored builder, so
     * those values stay on it until the next call for the same event type overwrites them.
     */
    public final EnumMap<EventType, Notification2.Builder> builders = new EnumMap<EventType, Notification2.Builder>(EventType.class);
    public IssueNotificationFactory() {
        builders.put(EventType.ANTIVIRUS_ISSUE, new Notification2.Builder(EventType.ANTIVIRUS_ISSUE).setIconId(R.drawable.ico_noti_l_scan_r).setTouchListener(new IssueNotificationAction(ActionType.ShowAntiVirusScanProgressPage)));
        builders.put(EventType.FILE_CLEAN_ISSUE, new Notification2.Builder(EventType.FILE_CLEAN_ISSUE).setIconId(R.drawable.ico_noti_l_clean).setTouchListener(new IssueNotificationAction(ActionType.ShowFileCleaningProgressPage)));
        builders.put(EventType.SELVEZA_ISSUE, new Notification2.Builder(EventType.SELVEZA_ISSUE).setIconId(R.drawable.ico_noti_l_common).setTouchListener(new IssueNotificationAction(ActionType.ShowNotiSelvezaPage)));
        builders.put(EventType.WIFI_ISSUE, new Notification2.Builder(EventType.WIFI_ISSUE).setIconId(R.drawable.ico_noti_l_wifi).setTouchListener(new IssueNotificationAction(ActionType.ShowWifiPage)));
        // Registered with no icon and no touch listener, unlike the other four entries.
        builders.put(EventType.ONGOING_SHORTCUT, new Notification2.Builder(EventType.ONGOING_SHORTCUT));
    }

    @Override
    public Notification2 get(Context context, EventType eventType, NotificationContentType contentType, ParamMap dataset) {
        Notification2.Builder builder = builders.get(eventType);
        // Returns null for an event type with no registered builder, or for a content type that
        // does not carry an issue.
        if (builder != null && contentType instanceof IssueHolder) {
            IssueHolder issueHolder = (IssueHolder) contentType;
            Issue issue = issueHolder.getIssue();
            BaseCard factory = new CategorizedNotificationContents(issue);
            // queryString is called on the card before the title, status and button getters are
            // read.
            factory.queryString(issueHolder.getIssue());
            builder.setContentTitle(factory.getTitleText(context).toString());
            builder.setContentText(factory.getStatusText(context).toString());

            String buttonText = factory.getButtonText(context).toString();
            // An empty button text yields the plain notification; any other text wraps the built
            // notification in a ButtonNotification with that label.
            if (!buttonText.isEmpty()) {
                return new ButtonNotification.ButtonNotificationBuilder(builder.build()).setButtonText(buttonText).build();
            }
            return builder.build();
        } else {
            return null;
        }
    }
}
