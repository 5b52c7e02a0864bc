package navigation;

import app.navigation.BasePageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Header-bar close of a page: leaves the page.
 */
public final class PageCloseListener implements Function0<Unit> {
    public final BasePageFragment page;
    public final int kind;

    public PageCloseListener(BasePageFragment page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        page.popBackStackFragment();
        return Unit.INSTANCE;
    }
}
