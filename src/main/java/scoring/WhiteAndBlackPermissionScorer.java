/*
 * A PermissionScorer that uses the milder whitelist table, where permission counts score from 2
 * down to 0 and never reach negative points.
 */
package scoring;

import android.content.Context;

import java.util.List;

public class WhiteAndBlackPermissionScorer extends PermissionScorer {
    public WhiteAndBlackPermissionScorer(Context context, BaseScorer baseScorer) {
        super(context, baseScorer);
    }

    @Override
    public final List getScoreValues() {
        return ScoreConfig.INSTANCE.getWhiteAndBlackPermissionScoreValues();
    }
}
