/*
 * Adds the configured blacklist value to the wrapped scorer's result, without looking up any
 * stored data for the package.
 */
package scoring;

public class BlackListScorer extends BaseScorer {
    public final BaseScorer base;

    public BlackListScorer(BaseScorer baseScorer) {
        this.base = baseScorer;
    }

    @Override
    public int getScore(String packageName) {
        return this.base.getScore(packageName) + ScoreConfig.INSTANCE.getBlackListScoreValue();
    }
}
