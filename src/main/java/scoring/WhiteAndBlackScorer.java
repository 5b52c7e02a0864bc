/*
 * Runs the wrapped chain under both white bonus scorers and keeps the larger total, so the wrapped
 * chain is evaluated twice per call.
 */
package scoring;

public class WhiteAndBlackScorer extends BaseScorer {
    public final BaseScorer base;

    public WhiteAndBlackScorer(BaseScorer baseScorer) {
        this.base = baseScorer;
    }

    @Override
    public int getScore(String packageName) {
        return Math.max((new WhiteAndBlackAdditionalUserPercentScorer(base)).getScore(packageName), new WhiteAndBlackAdditionalDownloadScorer(base).getScore(packageName));
    }
}
