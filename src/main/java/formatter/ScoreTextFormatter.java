package formatter;

import android.content.Context;

import com.dorvira.alyac.R;

import app.provider.IconProvider;
import grade.AntivirusGrade;

/**
 * Label of an app's user score (reliability), by its grade: high, normal, low, danger, or unknown
 * for a score no grade covers.
 */
public class ScoreTextFormatter implements IconProvider<Integer, String> {
    @Override
    public String get(Context context, Integer score) {
        if (AntivirusGrade.HIGH.isInRange(score)) {
            return context.getString(R.string.app_info_user_score_high);
        } else if (AntivirusGrade.NORMAL.isInRange(score)) {
            return context.getString(R.string.app_info_user_score_normal);
        } else if (AntivirusGrade.LOW.isInRange(score)) {
            return context.getString(R.string.app_info_user_score_low);
        } else if (AntivirusGrade.DANGER.isInRange(score)) {
            return context.getString(R.string.app_info_user_score_danger);
        }
        return context.getString(R.string.app_info_user_score_unknown);
    }
}
