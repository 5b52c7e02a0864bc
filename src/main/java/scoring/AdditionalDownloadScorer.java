/*
 * A DownloadScorer that rates the download count against the smaller additional-download table
 * instead of the main table.
 */
package scoring;

import java.util.List;

import kotlin.Pair;

public class AdditionalDownloadScorer extends DownloadScorer {
    public AdditionalDownloadScorer(BaseScorer baseScorer) {
        super(baseScorer);
    }

    @Override
    public final List<Pair> getScoreValues() {
        return ScoreConfig.INSTANCE.getAdditionalDownloadScoreValues();
    }
}
