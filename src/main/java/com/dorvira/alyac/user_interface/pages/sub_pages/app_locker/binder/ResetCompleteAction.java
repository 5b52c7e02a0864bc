package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

/**
 * The "reset complete" dialog of the locker's reset step: closing or confirming it completes the
 * authentication.
 */
public final class ResetCompleteAction extends BaseRequestDialog {
    public final BaseAppLockerUiBinder binder;

    public ResetCompleteAction(BaseAppLockerUiBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClickCloseButton(Event event) {
        super.onClickCloseButton(event);
        binder.finishAuthentication();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        binder.finishAuthentication();
    }
}
