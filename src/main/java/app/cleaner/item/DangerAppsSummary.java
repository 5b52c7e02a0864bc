/*
 * Display item for apps with a danger user score. Its status text counts installed apps whose
 * userScore falls within the DANGER grade's range and shows that count with a plural string.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Arrays;

import app.database.AppInfoQueries;
import app.database.InstalledAppInfoAdapter;
import grade.AntivirusGrade;
import app.model.HtmlUtils;
import app.resource.ResourceUtils;

public final class DangerAppsSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_danger_user_score_apps);
    }

    @Override
    public CharSequence getSummary(Context context) {
        return context.getString(R.string.status_text_danger_user_score_apps);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        Property<Integer> userScore = InstalledAppInfoAdapter.userScore;
        AntivirusGrade danger = AntivirusGrade.DANGER;
        // Both bounds are inclusive, so a score equal to the grade's minimum or maximum value is
        // counted. The two operators are passed together as one list to the count query.
        int dangerUserScoreCount = AppInfoQueries.getInstalledAppInfoCount(Arrays.asList(new SQLOperator[]{
                userScore.greaterThanOrEq(danger.getMinValue()),
                userScore.lessThanOrEq(danger.getMaxValue())
        }));

        // When no app is in range, the status is empty rather than a zero count.
        if (dangerUserScoreCount == 0) {
            return "";
        }
        // The count picks the plural form, and the resulting string is parsed as HTML.
        return HtmlUtils.fromHtml(ResourceUtils.getQuantityString(context, R.plurals.status_text_danger_user_score_apps_count, dangerUserScoreCount));
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
