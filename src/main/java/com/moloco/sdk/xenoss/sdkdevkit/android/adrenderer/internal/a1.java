package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.locker2.LockerBasePage;
import applocker.AppLockerManageFragment;

/**
 * Header close callback of the app's locker screens; kind selects the screen: 12 closes the app
 * locker manage page, 18 acts as the locker page's back press.
 */
public final class a1 implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public a1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 12:
                ((AppLockerManageFragment) this.target).popBackStackFragment();
                break;
            default:
                ((LockerBasePage) this.target).binderOnBackPressed();
                break;
        }
        return Unit.INSTANCE;
    }
}
