/*
 * Rates an app by its stored download count. The result is the wrapped scorer's result plus points
 * from a threshold table that subclasses swap in through getScoreValues. Apps with no stored
 * AdwareScoreInfo get only the wrapped result.
 */
package scoring;

import java.util.Iterator;
import java.util.List;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;
import grade.AntivirusGrade;
import kotlin.Pair;

public class DownloadScorer extends BaseScorer {
    public final BaseScorer base;

    public DownloadScorer(BaseScorer baseScorer) {
        this.base = baseScorer;
    }

    public List<Pair> getScoreValues() {
        return ScoreConfig.INSTANCE.getDownloadScoreValues();
    }

    @Override
    public int getScore(String packageName) {
        int score = this.base.getScore(packageName);
        if (AppInfoQueries.isExistData(AdwareScoreInfo.class, packageName)) {
            AdwareScoreInfo adwareScoreInfo = AppInfoQueries.get(AdwareScoreInfo.class, packageName);
            long downloadCount = adwareScoreInfo.downloadCount;
            Iterator<Pair> it = this.getScoreValues().iterator();

            // the first entry whose threshold is reached gives the points
            int value;
            while (true) {
                if (it.hasNext()) {
                    Pair pair = it.next();
                    // Thresholds must be Long objects, or this cast fails.
                    if (downloadCount >= (Long) pair.getFirst()) {
                        value = (Integer) pair.getSecond();
                        break;
                    }

                    continue;
                }

                // No band was reached, so UNKNOWN_POINT is added. For example, 750 downloads earn
                // 4 from the main table but match nothing in the additional table, whose lowest
                // threshold is 100000.
                value = AntivirusGrade.UNKNOWN_POINT;
                break;
            }
            return score + value;
        } else {
            return score;
        }
    }
}
