package op;

import com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.AntivirusExcludePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Header-bar close of the scan exclusion page: leaves the page.
 */
public final class CloseClickListener implements Function0<Unit> {
    public final AntivirusExcludePageFragment fragment;

    public CloseClickListener(AntivirusExcludePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.popBackStackFragment();
        return Unit.INSTANCE;
    }
}
