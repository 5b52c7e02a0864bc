/*
 * Links a notification id to the issue it promotes and reports touches on such notifications. The
 * nested store keeps one JSON object in AppSettings that maps notification id names to issue enum
 * names; record adds or replaces an entry and loadPromotedIssues reads the object back. onTouch
 * looks up the touched id and sends a Promoted_Issue_Touch event whose parameters come from the
 * stored issue name. It then runs the default touch handling.
 */
package app.notification.action;

import android.content.Context;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;
import app.actions.ItemProvider;
import app.prefs.AppSettings;
import app.scan3.EventType;
import safety.issue.Issue;

import kotlin.ResultKt;

public final class PromotedIssueAction extends DefaultNotificationAction {
    public static final class PromotedIssueStore {
        public final void record(@NotNull EventType notificationId, @Nullable Issue issue) {
            try {
                Enum entry = null;
                // Only enum issues can be stored by name; a null or non-enum issue is skipped
                // without writing.
                if (issue instanceof Enum) {
                    entry = (Enum) issue;
                }
                if (entry == null) {
                    return;
                }
                String issueKey = entry.name();
                if (issueKey == null) {
                    return;
                }
                JSONObject stored = loadPromotedIssues();
                // Put replaces any earlier issue for the same id, so storing B for id A turns
                // {"A":"X"} into {"A":"B"}.
                stored.put(notificationId.name(), issueKey);
                AppSettings.INSTANCE.setPromotedIssueByNotificationId(stored.toString());
                notificationId.toString();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static JSONObject loadPromotedIssues() {
            JSONObject stored;
            try {
                // An unset or unparsable setting yields an empty object, so callers always get a
                // usable map.
                stored = new JSONObject(AppSettings.INSTANCE.getPromotedIssueByNotificationId());
            } catch (Throwable error) {
                stored = null;
            }
            return stored == null ? new JSONObject() : stored;
        }

        // Rethrows checked exceptions (such as JSONException) without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @NotNull
    public static final PromotedIssueStore Companion = new PromotedIssueStore();

    public PromotedIssueAction(@NotNull ItemProvider type) {
        super(type);
    }

    private final void sendTouchAnalytics(EventType notificationId, String analyticsParamName) {
        Objects.toString(notificationId);
        // An id with no stored issue gives an empty name from optString, and then no event is
        // sent.
        if (analyticsParamName.length() == 0) {
            return;
        }
        FirebaseTracker.INSTANCE.sendFirebaseEvent("Promoted_Issue_Touch", AnalyticsEvents.INSTANCE.getParam(analyticsParamName));
    }

    @Override
    public void onTouch(@NotNull Context context, @NotNull String action, @NotNull EventType notificationId) {
        String analyticsParamName = PromotedIssueStore.loadPromotedIssues().optString(notificationId.name());
        sendTouchAnalytics(notificationId, analyticsParamName);
        // Default handling still runs, adding its own id-based analytics and starting the
        // provider's action.
        super.onTouch(context, action, notificationId);
    }
}
