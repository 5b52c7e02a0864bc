/*
 * Kotlin no-argument callback bound to a QshingListFragment, with the type code choosing how to
 * leave the screen: type 0 pops the fragment back stack, and any other type finishes the hosting
 * activity. It returns Unit so it can serve where Kotlin expects a () -> Unit.
 */
package app.qrscan;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackOrFinishAction implements Function0 {
    public final int type;
    public final QshingListFragment fragment;

    public BackOrFinishAction(QshingListFragment qshingListFragment, int i2) {
        this.type = i2;
        this.fragment = qshingListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                QshingListFragment.Companion companion = QshingListFragment.Companion;
                this.fragment.popBackStackFragment();
                break;
            default:
                QshingListFragment.Companion companion2 = QshingListFragment.Companion;
                // getActivity is null once the fragment is detached, and in that case finishing is
                // skipped.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
