package scoring;

import java.util.List;

import zk0.s_2;

/**
 * Download scoring against the additional table, which has no zero threshold, so a count below
 * 100000 adds UNKNOWN_POINT.
 */
public class AdditionalDownloadScorer extends DownloadScorer {
    public AdditionalDownloadScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<s_2> getScoreValues() {
        return ScoreConfig.INSTANCE.getAdditionalDownloadScoreValues();
    }
}
