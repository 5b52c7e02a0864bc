/*
 * A DownloadScorer whose table gives one point only at 5000000 downloads or more, and
 * UNKNOWN_POINT below that.
 */
package scoring;

import java.util.List;

import kotlin.Pair;

public class WhiteAndBlackAdditionalDownloadScorer extends DownloadScorer {
    public WhiteAndBlackAdditionalDownloadScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<Pair> getScoreValues() {
        return ScoreConfig.INSTANCE.getWhiteAndBlackAdditionalDownloadScoreValues();
    }
}
