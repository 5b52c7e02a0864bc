package app.noti.content;

import app.cleaner.item.BaseCard;
import safety.issue.Issue;
import safety.issue.IssueCategory;

/**
 * Notification card whose category comes from the wrapped Issue. source must not be null when
 * getCategory is called.
 */
final public class CategorizedNotificationContents extends BaseNotificationContents {
    public final Issue source;

    public CategorizedNotificationContents(Issue source) {
        this.source = source;
        super(BaseCard.CardConfig.NotificationContents);
    }

    @Override
    public final IssueCategory getCategory() {
        return source.getCategory();
    }
}
