package scoring;

import java.util.List;

import zk0.s_2;

/**
 * User-percent scoring against the single-entry white-and-black table.
 */
public class WhiteAndBlackAdditionalUserPercentScorer extends UserPercentScorer {
    public WhiteAndBlackAdditionalUserPercentScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<s_2> getScoreValues() {
        return ScoreConfig.INSTANCE.getWhiteAndBlackAdditionalUserPercentScoreValues();
    }
}
