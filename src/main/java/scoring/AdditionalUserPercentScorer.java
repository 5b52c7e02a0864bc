/*
 * A UserPercentScorer that rates the user percent against the additional user-percent table, whose
 * lowest band starts at 30 percent.
 */
package scoring;

import java.util.List;

import kotlin.Pair;

public class AdditionalUserPercentScorer extends UserPercentScorer {
    public AdditionalUserPercentScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<Pair> getScoreValues() {
        return ScoreConfig.INSTANCE.getAdditionalUserPercentScoreValues();
    }
}
