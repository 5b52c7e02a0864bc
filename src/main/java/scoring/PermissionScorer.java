/*
 * Rates an app by how many of its permission groups match the configured sensitive group names,
 * and adds table points to the wrapped scorer's result. Unlike the download and user-percent
 * scorers, it needs no database record, so it adds a table value even for apps with no stored
 * data.
 */
package scoring;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import grade.AntivirusGrade;
import app.util4.PermissionUtils;

import kotlin.Pair;

public class PermissionScorer extends BaseScorer {
    public final Context context;
    public final BaseScorer base;

    public PermissionScorer(Context context, BaseScorer baseScorer) {
        this.context = context;
        this.base = baseScorer;
    }

    public List<Pair> getScoreValues() {
        return ScoreConfig.INSTANCE.getPermissionScoreValues();
    }

    @Override
    public int getScore(String packageName) {
        Set<String> permissionGroupNames = PermissionUtils.getPermissionGroupNames(context, packageName);
        List<String> permissionScoreGroupList = ScoreConfig.INSTANCE.getPermissionScoreGroupList();
        int count = 0;
        Iterator permissionGroupIterator = permissionGroupNames.iterator();
        while (permissionGroupIterator.hasNext()) {
            String groupName = (String) permissionGroupIterator.next();
            Iterator scoreGroupIterator = permissionScoreGroupList.iterator();
            while (scoreGroupIterator.hasNext()) {
                String str = (String) scoreGroupIterator.next();
                // The count goes up once per matching pair, so a group name that contains two
                // configured fragments counts twice, and the count can exceed the number of
                // groups.
                if (groupName.contains(str)) {
                    ++count;
                }
            }
        }

        // the first entry whose threshold is reached gives the points
        int value;
        Iterator<Pair> it = this.getScoreValues().iterator();
        while (true) {
            if (it.hasNext()) {
                Pair pair = it.next();
                // Thresholds must be Integer objects. With the default table, a count of 5 fails 8
                // and 6 and reaches 4, giving 0 points; any count reaches the final 0 threshold.
                if (count >= (Integer) pair.getFirst()) {
                    value = (Integer) pair.getSecond();
                    break;
                }

                continue;
            }

            value = AntivirusGrade.UNKNOWN_POINT;
            break;
        }

        // The wrapped scorer is consulted only after counting, and its result is summed with the
        // table value.
        return this.base.getScore(packageName) + value;
    }
}
