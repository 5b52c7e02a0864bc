/*
 * Wraps one of two fragment actions as a no-argument Kotlin function, chosen by kind. Kind 0
 * builds a list adapter over the fragment's view model. Any other value pops the fragment off the
 * back stack and returns Unit.
 */
package app.imagecomparison3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {
    public final ImageComparisonGroupFragment fragment;
    public final int kind;

    public FragmentLambda(ImageComparisonGroupFragment fragment, int kind){
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                return new ImageComparisonListAdapter(fragment.getViewModel());
            default:
                fragment.popBackStackFragment();
                return Unit.INSTANCE;
        }
    }
}
