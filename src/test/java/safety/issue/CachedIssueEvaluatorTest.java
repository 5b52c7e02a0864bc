package safety.issue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The security status cache that every issue card reads: fresh within 300 ms, manual mode over all. */
public class CachedIssueEvaluatorTest {
    private static class Counting extends CachedIssueEvaluator {
        int runs;
        IssueStatus next = IssueStatus.Warning;

        @Override
        public IssueStatus doEvaluateStatus(Context context) {
            runs++;
            return next;
        }
    }

    @After
    public void manualOff() {
        CachedIssueEvaluator.setManualMode(false);
    }

    @Test
    public void evaluatesOnceWhileTheResultIsFresh() {
        Counting evaluator = new Counting();
        assertNull(evaluator.getLastEvaluated());
        assertEquals(IssueStatus.Warning, evaluator.evaluateStatus(null));
        evaluator.next = IssueStatus.Critical;
        evaluator.lastEvaluatedTime = System.currentTimeMillis() - 100;
        assertEquals(IssueStatus.Warning, evaluator.evaluateStatus(null));
        assertEquals(1, evaluator.runs);

        evaluator.lastEvaluatedTime -= CachedIssueEvaluator.cacheValidMillis;  // stale
        assertEquals(IssueStatus.Critical, evaluator.evaluateStatus(null));
        assertEquals(2, evaluator.runs);
    }

    @Test
    public void manualModeOverridesEveryEvaluator() {
        Counting evaluator = new Counting();
        evaluator.setManualStatus(IssueStatus.Dangerous);
        CachedIssueEvaluator.setManualMode(true);
        assertEquals(IssueStatus.Dangerous, evaluator.evaluateStatus(null));
        assertEquals(0, evaluator.runs);
        CachedIssueEvaluator.setManualMode(false);
        assertEquals(IssueStatus.Warning, evaluator.evaluateStatus(null));
    }
}
