/*
 * Callback for VallaVikFilterSelectFragment whose actionId picks the result. Action 0 pops the
 * parent fragment's child back stack, closing this screen, and actions 1 and 2 both call
 * refreshSelectionUi. Any other value returns 8 dp converted to pixels. The first three return
 * Unit and the last returns an Integer, so callers of the default variant read a size.
 */
package app.privacy.imagefilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelAction implements Function0 {
    public final int actionId;
    public final VallaVikFilterSelectFragment fragment;

    public PanelAction(VallaVikFilterSelectFragment vallaVikFilterSelectFragment, int i) {
        this.actionId = i;
        this.fragment = vallaVikFilterSelectFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VallaVikFilterSelectFragment vallaVikFilterSelectFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                VallaVikFilterSelectFragment.FragmentFactory factory = VallaVikFilterSelectFragment.Companion;
                vallaVikFilterSelectFragment.requireParentFragment().getChildFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 1:
                VallaVikFilterSelectFragment.FragmentFactory factory2 = VallaVikFilterSelectFragment.Companion;
                vallaVikFilterSelectFragment.refreshSelectionUi();
                return Unit.INSTANCE;
            case 2:
                VallaVikFilterSelectFragment.FragmentFactory factory3 = VallaVikFilterSelectFragment.Companion;
                vallaVikFilterSelectFragment.refreshSelectionUi();
                return Unit.INSTANCE;
            default:
                VallaVikFilterSelectFragment.FragmentFactory factory4 = VallaVikFilterSelectFragment.Companion;
                // Multiplying by density and truncating with the int cast gives whole pixels; for
                // example, density 2.625 times 8 is 21.0, which is returned as 21.
                return Integer.valueOf((int) (vallaVikFilterSelectFragment.getResources().getDisplayMetrics().density * 8));
        }
    }
}
