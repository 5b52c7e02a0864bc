/*
 * Function1 that turns a list index into a test notification. Consecutive indices are grouped so
 * they share a name and label built from the group number, and timestamps are spread back from
 * baseTime.
 */
package app.debug;

import ads.vast.ExceptionLogger;
import kotlin.jvm.functions.Function1;

public final class ClearNotifsListTest implements Function1 {
    public final int groupSize;
    public final TestBribeRelFragment fragment;
    public final long baseTime;
    public final int count;

    public ClearNotifsListTest(int i, TestBribeRelFragment testBribeRelFragment, long j, int i2) {
        this.groupSize = i;
        this.fragment = testBribeRelFragment;
        this.baseTime = j;
        this.count = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        TestBribeRelFragment.Companion companion = TestBribeRelFragment.Companion;
        // Group numbers start at 1. With groupSize 3, indices 0 to 2 give 1 and index 7 gives 3.
        // groupSize must be nonzero.
        int i = (intValue / this.groupSize) + 1;
        // When count is over 1, index 0 gets baseTime and index count-1 gets baseTime minus
        // testKeywordDuration. When count is 1 or less, baseTime is used and no division happens.
        return TestBribeRelFragment.buildTestNotification(ExceptionLogger.appendInt(i, "com.clearnotifs.list.test"), ExceptionLogger.appendInt(i, "\uc571\ubaa9\ub85d\ud14c\uc2a4\ud2b8"), intValue, this.count > 1 ? this.baseTime - ((TestBribeRelFragment.testKeywordDuration * intValue) / (this.count - 1)) : this.baseTime);
    }
}
