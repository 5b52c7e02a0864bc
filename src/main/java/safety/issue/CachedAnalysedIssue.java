/*
 * Adds a cached date alongside the inherited analysed date; both are long values.
 */
package safety.issue;

public interface CachedAnalysedIssue extends AnalysedDateIssue {

    @Override
    long getAnalysedDate();

    long getCachedDate();
}
