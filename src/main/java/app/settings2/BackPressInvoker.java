package app.settings2;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Close action for the report header: forwards Back to the activity while it is attached and not
 * finishing.
 */
public final class BackPressInvoker implements Function0<Unit> {
    public final VirusSendReportFragment fragment;

    public BackPressInvoker(VirusSendReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
