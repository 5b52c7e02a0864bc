package scoring;

import java.util.List;

import zk0.s_2;

/**
 * Download scoring against the single-entry white-and-black table.
 */
public class WhiteAndBlackAdditionalDownloadScorer extends DownloadScorer {
    public WhiteAndBlackAdditionalDownloadScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<s_2> getScoreValues() {
        return ScoreConfig.INSTANCE.getWhiteAndBlackAdditionalDownloadScoreValues();
    }
}
