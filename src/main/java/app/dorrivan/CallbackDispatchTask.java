package app.dorrivan;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.DorriVanBinding;
import vallavik.VallaVikContainerFragment;

// Runs one of several deferred callbacks, selected by caseId, on the given target and argument.
public final class CallbackDispatchTask implements Runnable {
    /**
     * Any value other than 0 and 5 does nothing. target and argument must match the types that
     * branch casts to, or run throws ClassCastException.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    public CallbackDispatchTask(int caseId,
                                Object target,
                                Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                DorriVanBinding binding = (DorriVanBinding) this.target;
                // Sizes the sub tab layout to the argument view's current height. requestLayout
                // makes the new height take effect.
                binding.tabLayoutSub.getLayoutParams().height = ((ViewGroup) this.argument).getHeight();
                binding.tabLayoutSub.requestLayout();
                return;
            }
            case 5:
                ((VallaVikContainerFragment) this.target).applyStorageViewerDetailInsets((View) this.argument);
                return;
            // The other callbacks of this kind need library internals that are not public.
            default:
                return;
        }
    }
}
