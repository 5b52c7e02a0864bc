package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;

import app.fishing4.DraleNoItem;
import app.locker2.LockerBasePage;
import applock.AppLockType;
import applocker2.AppLockManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Argument-only callback of the app's screens; kind 26 is the locker pages' type menu: choosing
 * the type that is not checked reopens the locker, in setting mode, with that type. Kinds 25 and 24
 * are DraleNoListCallback's sort keys: the highest detection ratio first, then the newest install.
 */
public final class f_2 implements Function1 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 25) {
            return -((DraleNoItem) arg).getDetectedRatio();
        }
        if (this.kind == 24) {
            return -((DraleNoItem) arg).getInstalledDate();
        }
        PopupAdapter.PopupItem item = (PopupAdapter.PopupItem) arg;
        if (!item.isChecked()) {
            AppLockType type = item.getMenu().equals(LockerBasePage.hostActivity.getString(LockerBasePage.LockerTypeMenuItem.Pattern.getMenuRes()))
                    ? AppLockType.PATTERN : AppLockType.PIN_CODE;
            LockerBasePage.hostActivity.finish();
            AppLockManager.INSTANCE.showAppLocker(type, LockerBasePage.BinderType.SETTING, null);
        }
        return Unit.INSTANCE;
    }
}
