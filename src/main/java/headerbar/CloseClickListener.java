package headerbar;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder.BaseAppLockerUiBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Header-bar close of the locker screen: acts as the back key of the current step.
 */
public final class CloseClickListener implements Function0<Unit> {
    public final BaseAppLockerUiBinder binder;
    public final int kind;

    public CloseClickListener(BaseAppLockerUiBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        binder.onBackPressed();
        return Unit.INSTANCE;
    }
}
