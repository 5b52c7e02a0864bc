/*
 * A UserPercentScorer whose single-band table gives one point at 80 percent or more, and adds
 * UNKNOWN_POINT below that.
 */
package scoring;

import java.util.List;

import kotlin.Pair;

public class WhiteAndBlackAdditionalUserPercentScorer extends UserPercentScorer {
    public WhiteAndBlackAdditionalUserPercentScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<Pair> getScoreValues() {
        return ScoreConfig.INSTANCE.getWhiteAndBlackAdditionalUserPercentScoreValues();
    }
}
