package app.cleaner.item;

import android.content.Context;

import app.model.HtmlUtils;
import app.util4.StringUtils;
import app.zenbeto.ZenbeToManager;
import app.zenbeto.ZenbeToModel;
import safety.issue.Issue;
import safety.issue.IssueCategory;

/**
 * A card whose texts come from the issue string DB: queryString looks up the four texts of an
 * issue, the card config picks which column of each is shown, and the getters fill the markers.
 */
public abstract class BaseCard implements DisplayItem {

    /** Which column of an issue string a card shows. */
    public enum CardConfig {
        PrimaryPageUpperContents,
        ProgressPageSemiFinishCardContents,
        NotificationContents;

        public String getParsingSourceFrom(ZenbeToModel model) {
            if (model == null) {
                return null;
            }
            switch (this) {
                case ProgressPageSemiFinishCardContents:
                    return model.semiFinish;
                case NotificationContents:
                    return model.notification;
                default:
                    return model.main;
            }
        }
    }

    public final CardConfig cardConfig;
    public Issue integratedIssue;

    private Issue queriedIssue;
    private String titleSource;
    private String statusSource;
    private String summarySource;
    private String buttonSource;

    public BaseCard(CardConfig cardConfig) {
        this.cardConfig = cardConfig;
    }

    /** The category whose integrated issue this card shows. */
    public abstract IssueCategory getCategory();

    public void queryString(Issue issue) {
        ZenbeToManager manager = ZenbeToManager.INSTANCE;
        queriedIssue = issue;
        titleSource = cardConfig.getParsingSourceFrom(manager.queryZenbeTo(issue, ZenbeToModel.ZenbeToCategory.Title));
        statusSource = cardConfig.getParsingSourceFrom(manager.queryZenbeTo(issue, ZenbeToModel.ZenbeToCategory.Status));
        summarySource = cardConfig.getParsingSourceFrom(manager.queryZenbeTo(issue, ZenbeToModel.ZenbeToCategory.Summary));
        buttonSource = cardConfig.getParsingSourceFrom(manager.queryZenbeTo(issue, ZenbeToModel.ZenbeToCategory.Button));
    }

    private CharSequence getText(Context context, String source) {
        String text = source == null ? "" : ZenbeToManager.INSTANCE.parseString(context, queriedIssue, source);
        return StringUtils.isHtml(text) ? HtmlUtils.fromHtml(text) : text;
    }

    @Override
    public CharSequence getTitleText(Context context) {
        return getText(context, titleSource);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return getText(context, statusSource);
    }

    @Override
    public CharSequence getSummary(Context context) {
        return getText(context, summarySource);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return getText(context, buttonSource);
    }
}
