/*
 * Failure listener for module install tasks that reports errors to an UpdateCallback through the
 * ModuleInstaller. The kind given at construction decides the error type: 0 means the availability
 * check failed, and any other value means the install request failed. A failure is reported only
 * while the installer still has a listener. The listener is removed before the callback runs, so
 * each failure path reports at most once.
 */
package app.notify;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class RequestFailureListener implements OnFailureListener {
    public final int kind;
    public final ModuleInstaller checker;
    public final UpdateCallback listener;

    public RequestFailureListener(ModuleInstaller moduleInstaller, UpdateCallback updateCallback, int i) {
        this.kind = i;
        this.checker = moduleInstaller;
        this.listener = updateCallback;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Kind 0 reports AVAILABLE_FAILED and every other kind reports REQUEST_FAILED. Both pass
        // the exception as the cause.
        switch (this.kind) {
            case 0:
                ModuleInstaller.Companion companion = ModuleInstaller.Companion;
                Intrinsics.checkNotNullParameter(exc, "e");
                ModuleInstaller moduleInstaller = this.checker;
                UpdateCallback updateCallback = this.listener;
                // A null listener means the installer already finished or was detached, so the
                // failure is dropped without a callback.
                if (moduleInstaller.listener != null) {
                    ModuleInstaller.ModuleInstallError moduleInstallError = ModuleInstaller.ModuleInstallError.AVAILABLE_FAILED;
                    // ApiException and other exceptions end the same way: the listener is removed
                    // and then onError is called.
                    if (exc instanceof ApiException) {
                        ((ApiException) exc).getStatusCode();
                        moduleInstaller.removeListener();
                        updateCallback.onError(moduleInstallError, exc);
                        return;
                    }
                    moduleInstaller.removeListener();
                    updateCallback.onError(moduleInstallError, exc);
                    return;
                }
                return;
            default:
                ModuleInstaller.Companion companion2 = ModuleInstaller.Companion;
                Intrinsics.checkNotNullParameter(exc, "e");
                ModuleInstaller moduleInstaller2 = this.checker;
                UpdateCallback updateCallback2 = this.listener;
                // Detaching first means a later failure from the same task finds the listener null
                // and is ignored.
                if (moduleInstaller2.listener != null) {
                    moduleInstaller2.removeListener();
                    ModuleInstaller.ModuleInstallError requestError = ModuleInstaller.ModuleInstallError.REQUEST_FAILED;
                    updateCallback2.onError(requestError, exc);
                    return;
                }
                return;
        }
    }
}
