/*
 * Rates an app by its stored share of users, adding table points to the wrapped scorer's result;
 * subclasses swap in their own table through getScoreValues. Without an AdwareScoreInfo record,
 * only the wrapped result is returned.
 */
package scoring;

import java.util.Iterator;
import java.util.List;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;
import grade.AntivirusGrade;
import kotlin.Pair;

public class UserPercentScorer extends BaseScorer {
    public final BaseScorer base;

    public UserPercentScorer(BaseScorer baseScorer) {
        this.base = baseScorer;
    }

    public List<Pair> getScoreValues() {
        return ScoreConfig.INSTANCE.getUserPercentScoreValues();
    }

    @Override
    public int getScore(String packageName) {
        int score = this.base.getScore(packageName);
        if (AppInfoQueries.isExistData(AdwareScoreInfo.class, packageName)) {
            AdwareScoreInfo adwareScoreInfo = AppInfoQueries.get(AdwareScoreInfo.class, packageName);
            float userPercent = adwareScoreInfo.userPercent;
            Iterator<Pair> it = this.getScoreValues().iterator();

            // the first entry whose threshold is reached gives the points
            int value;
            while (true) {
                if (it.hasNext()) {
                    Pair pair = it.next();
                    // Thresholds must be Float objects; 35 percent checked against the main table
                    // matches 30.0F and adds 5.
                    if (userPercent >= (Float) pair.getFirst()) {
                        value = (Integer) pair.getSecond();
                        break;
                    }

                    continue;
                }

                // When no band is reached, UNKNOWN_POINT is added; for example, 20 percent gets
                // this in the additional table, whose lowest band is 30.
                value = AntivirusGrade.UNKNOWN_POINT;
                break;
            }
            return score + value;
        } else {
            return score;
        }
    }
}
