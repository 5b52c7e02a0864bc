package scoring;

import java.util.List;

import zk0.s_2;

/**
 * User-percent scoring against the additional table; below 30 it adds UNKNOWN_POINT because no
 * threshold matches.
 */
public class AdditionalUserPercentScorer extends UserPercentScorer {
    public AdditionalUserPercentScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<s_2> getScoreValues() {
        return ScoreConfig.INSTANCE.getAdditionalUserPercentScoreValues();
    }
}
