package applock;

import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder.BaseAppLockerUiBinder;

import app.locker2.LockerBasePage;
import applocker2.AppLockManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Locker-type menu of the setting steps: choosing the type that is not checked closes this screen
 * and opens the locker's setting step for that type (pattern or PIN).
 */
public final class CheckedMoreListener implements Function1<Object, Unit> {
    public final int kind;

    public CheckedMoreListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object chosen) {
        PopupAdapter.PopupItem item = (PopupAdapter.PopupItem) chosen;
        if (!item.isChecked()) {
            AppLockType type = item.getMenu().equals(BaseAppLockerUiBinder.activity.getString(LockerBasePage.LockerTypeMenuItem.Pattern.getMenuRes()))
                    ? AppLockType.PATTERN : AppLockType.PIN_CODE;
            BaseAppLockerUiBinder.activity.finish();
            AppLockManager.INSTANCE.showAppLocker(type, LockerBasePage.BinderType.SETTING, null);
        }
        return Unit.INSTANCE;
    }
}
