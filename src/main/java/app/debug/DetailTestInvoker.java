/*
 * Function1 that builds a test notification for a list index, using a fixed name and label for
 * every index.
 */
package app.debug;

import kotlin.jvm.functions.Function1;

public final class DetailTestInvoker implements Function1 {
    public final TestBribeRelFragment fragment;
    public final long baseTime;
    public final int count;

    public DetailTestInvoker(TestBribeRelFragment testBribeRelFragment, long j, int i) {
        this.fragment = testBribeRelFragment;
        this.baseTime = j;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        TestBribeRelFragment.Companion companion = TestBribeRelFragment.Companion;
        // Timestamps run from baseTime at index 0 down to baseTime minus testKeywordDuration at
        // index count-1. For example, count 5 and index 2 give baseTime minus duration*2/4. When
        // count is 1 or less, every entry uses baseTime.
        return TestBribeRelFragment.buildTestNotification("com.clearnotifs.detail.test", "\uc571\uc0c1\uc138\ud14c\uc2a4\ud2b8", intValue, this.count > 1 ? this.baseTime - ((TestBribeRelFragment.testKeywordDuration * intValue) / (this.count - 1)) : this.baseTime);
    }
}
