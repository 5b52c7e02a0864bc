/*
 * Wraps one Issue as a card built with the NotificationContents configuration. getCategory reads
 * the category from that issue, so source must be non-null by the time getCategory runs.
 */
package app.noti.content;

import app.cleaner.item.BaseCard;
import safety.issue.Issue;
import safety.issue.IssueCategory;

final public class CategorizedNotificationContents extends BaseNotificationContents {
    public final Issue source;

    public CategorizedNotificationContents(Issue source) {
        super(BaseCard.CardConfig.NotificationContents);
        this.source = source;
    }

    @Override
    public final IssueCategory getCategory() {
        return source.getCategory();
    }
}
