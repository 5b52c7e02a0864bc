/*
 * Zero-argument callback for SelvezaWhiteListFragment whose action is chosen by kind. Kind 0
 * performs a back press through the activity's dispatcher. Any other kind returns the fragment's
 * view model factory.
 */
package selveza;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// fragment lambda function 구조
public final class FragmentLambda implements Function0 {
    public final int kind;
    public final SelvezaWhiteListFragment owner;

    public FragmentLambda(SelvezaWhiteListFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A detached fragment has no activity; then nothing happens, but Unit is still
                // returned.
                ComponentActivity activity = this.owner.getActivity();
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                return this.owner.getViewModelFactory();
        }
    }
}
