/*
 * End of every scorer chain: gives UNKNOWN_POINT for any package name.
 */
package scoring;

import grade.AntivirusGrade;

public class BaseScorer {
    public BaseScorer() {
    }

    public int getScore(String s) {
        return AntivirusGrade.UNKNOWN_POINT;
    }
}
