package formatter;

import android.content.Context;

import com.dorvira.alyac.R;

import app.provider.IconProvider;
import grade.AntivirusGrade;

/**
 * Colour resource of an app's user score (reliability), by its grade: high, normal, low, danger,
 * or unknown for a score no grade covers.
 */
public class ScoreColorProvider implements IconProvider<Integer, Integer> {
    @Override
    public Integer get(Context context, Integer score) {
        if (AntivirusGrade.HIGH.isInRange(score)) {
            return R.color.app_main_card_item_color_score_high;
        } else if (AntivirusGrade.NORMAL.isInRange(score)) {
            return R.color.app_main_card_item_color_score_normal;
        } else if (AntivirusGrade.LOW.isInRange(score)) {
            return R.color.app_main_card_item_color_score_low;
        } else if (AntivirusGrade.DANGER.isInRange(score)) {
            return R.color.app_main_card_item_color_score_danger;
        }
        return R.color.app_main_card_item_color_score_unknown;
    }
}
