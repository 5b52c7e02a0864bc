/*
 * Request dialog handler for a locker page. After the base handling of either the close button or
 * the positive button, it completes authentication on the host page, so both buttons end the same
 * way.
 */
package app.locker2;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

class AppLockCloseListener extends BaseRequestDialog {
    public final LockerBasePage host;

    public AppLockCloseListener(LockerBasePage host) {
        this.host = host;
    }

    @Override
    public void onClickCloseButton(Event event) {
        super.onClickCloseButton(event);
        this.host.completeAuthentication();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        this.host.completeAuthentication();
    }
}
