/*
 * Click listener for the notification test fragment. Its action code picks one of four operations:
 * create detail notifications, create list notifications across several apps, reset read state, or
 * delete test data. Counts come from the fragment's binding inputs through parsePositiveInt, and a
 * null result ends the click with nothing done.
 */
package app.debug;

import android.view.View;

import app.databinding.TestBribeRelFragmentBinding;

public final class NotificationTestClickListener implements View.OnClickListener {
    public final int action;
    public final TestBribeRelFragment owner;

    public NotificationTestClickListener(TestBribeRelFragment testBribeRelFragment, int i) {
        this.action = i;
        this.owner = testBribeRelFragment;
    }

    @Override
    public final void onClick(View view) {
        TestBribeRelFragment testBribeRelFragment = this.owner;
        switch (this.action) {
            case 0:
                TestBribeRelFragment.Companion unused = TestBribeRelFragment.Companion;
                TestBribeRelFragmentBinding testBribeRelFragmentBinding = (TestBribeRelFragmentBinding) testBribeRelFragment.binding;
                // The binding must still exist, meaning the fragment's view is alive, or
                // checkNotNull throws.
                kotlin.jvm.internal.Intrinsics.checkNotNull(testBribeRelFragmentBinding);
                Integer parsePositiveInt = testBribeRelFragment.parsePositiveInt(testBribeRelFragmentBinding.detailCountInput.getText().toString(), "알림 개수");
                if (parsePositiveInt != null) {
                    int intValue = parsePositiveInt.intValue();
                    // The click time and the parsed count are captured now and handed to the
                    // detail invoker together with the fragment.
                    testBribeRelFragment.createNotifications(intValue, "상세 데이터", new DetailTestInvoker(testBribeRelFragment, System.currentTimeMillis(), intValue));
                    return;
                }
                return;
            case 1:
                TestBribeRelFragment.Companion unused2 = TestBribeRelFragment.Companion;
                TestBribeRelFragmentBinding testBribeRelFragmentBinding2 = (TestBribeRelFragmentBinding) testBribeRelFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(testBribeRelFragmentBinding2);
                Integer parsePositiveInt2 = testBribeRelFragment.parsePositiveInt(testBribeRelFragmentBinding2.listAppCountInput.getText().toString(), "앱 개수");
                if (parsePositiveInt2 != null) {
                    int intValue2 = parsePositiveInt2.intValue();
                    TestBribeRelFragmentBinding testBribeRelFragmentBinding3 = (TestBribeRelFragmentBinding) testBribeRelFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(testBribeRelFragmentBinding3);
                    Integer parsePositiveInt3 = testBribeRelFragment.parsePositiveInt(testBribeRelFragmentBinding3.listCountPerAppInput.getText().toString(), "앱당 알림 개수");
                    if (parsePositiveInt3 != null) {
                        int intValue3 = parsePositiveInt3.intValue();
                        // The total count must still fit in an int.
                        long j = ((long) intValue2) * ((long) intValue3);
                        // Example: 50,000 apps times 50,000 per app gives 2,500,000,000, which is
                        // above Integer.MAX_VALUE, so only a toast is shown. The long product
                        // itself cannot overflow because both factors are ints.
                        if (j > 2147483647L) {
                            testBribeRelFragment.showToast("생성 개수가 너무 많습니다.");
                            return;
                        }
                        int i = (int) j;
                        // createNotifications receives the total. The list action receives the
                        // per-app count, the start time and the total.
                        testBribeRelFragment.createNotifications(i, "목록 데이터", new ClearNotifsListTest(intValue3, testBribeRelFragment, System.currentTimeMillis(), i));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                TestBribeRelFragment.Companion unused3 = TestBribeRelFragment.Companion;
                // Read-state reset and deletion both go through runWithDao with a label string and
                // an action built with a null argument.
                testBribeRelFragment.runWithDao("안읽음 되돌리기", new ClearNotifsReadStateAction(null));
                return;
            // Any action code other than 0, 1 or 2 deletes the test data.
            default:
                TestBribeRelFragment.Companion unused4 = TestBribeRelFragment.Companion;
                testBribeRelFragment.runWithDao("테스트 데이터 삭제", new ClearNotifsDeleteAction(null));
                return;
        }
    }
}
