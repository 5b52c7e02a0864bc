/*
 * Adds the configured whitelist value to the wrapped scorer's result, without looking at any
 * stored app data.
 */
package scoring;

public class WhiteListScorer extends BaseScorer {

    public final BaseScorer base;

    public WhiteListScorer(BaseScorer baseScorer) {
        this.base = baseScorer;
    }

    @Override
    public int getScore(String packageName) {
        return ScoreConfig.INSTANCE.getWhiteListScoreValue() + this.base.getScore(packageName);
    }
}
