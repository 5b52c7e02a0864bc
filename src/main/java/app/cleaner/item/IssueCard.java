/*
 * Fills every text slot of the card from ZenbeToManager rather than from string resources. Each
 * getter asks for the entry of Issue.None under its own category, and none of the four uses the
 * context argument.
 */
package app.cleaner.item;

import android.content.Context;

import safety.issue.Issue;
import app.zenbeto.ZenbeToManager;
import app.zenbeto.ZenbeToModel;

public final class IssueCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        // Title, Status, Summary and Button differ only in the category passed; each getter
        // returns the semiFinish field of the query result.
        return ZenbeToManager.INSTANCE
                .queryZenbeTo(Issue.None, ZenbeToModel.ZenbeToCategory.Title)
                .semiFinish;
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return ZenbeToManager.INSTANCE
                .queryZenbeTo(Issue.None, ZenbeToModel.ZenbeToCategory.Status)
                .semiFinish;
    }

    @Override
    public CharSequence getSummary(Context context) {
        return ZenbeToManager.INSTANCE
                .queryZenbeTo(Issue.None, ZenbeToModel.ZenbeToCategory.Summary)
                .semiFinish;
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return ZenbeToManager.INSTANCE
                .queryZenbeTo(Issue.None, ZenbeToModel.ZenbeToCategory.Button)
                .semiFinish;
    }
}
