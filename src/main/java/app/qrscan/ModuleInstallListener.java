/*
 * Receives module install updates for QShingCameraFragment and drives its progress bar. A progress
 * update shows the bar; readiness hides it and binds the camera use cases; an error hides it and
 * passes a reason-specific message to onUnAvailableMsg. Each callback first checks that the
 * fragment is still added, so events arriving after it leaves its host touch no views or
 * resources.
 */
package app.qrscan;

import android.view.View;

import com.dorvira.alyac.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.notify.ModuleInstaller;
import app.notify.UpdateCallback;

public final class ModuleInstallListener implements UpdateCallback {
    public final QShingCameraFragment fragment;

    public ModuleInstallListener(QShingCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.notify.UpdateCallback
    public final void onError(ModuleInstaller.ModuleInstallError reason, Throwable th) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        QShingCameraFragment qShingCameraFragment = this.fragment;
        // getResources needs an attached fragment and throws otherwise, so this early return
        // guards the message lookup below.
        if (!qShingCameraFragment.isAdded()) {
            return;
        }
        if (qShingCameraFragment.progressBar != null && qShingCameraFragment.getView() != null) {
            View view = qShingCameraFragment.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBarQshing");
                view = null;
            }
            // This hides the progress bar before the message is shown.
            view.setVisibility(View.GONE);
        }
        // Each of the three listed reasons maps to its own string resource; any other reason
        // throws NoWhenBranchMatchedException.
        String string = switch (reason) {
            case AVAILABLE_FAILED -> qShingCameraFragment.getResources().getString(R.string.mlkit_module_installer_msg1);
            case REQUEST_FAILED -> qShingCameraFragment.getResources().getString(R.string.mlkit_module_installer_msg2);
            case DOWNLOAD_FAILED -> qShingCameraFragment.getResources().getString(R.string.mlkit_module_installer_msg3);
            default -> throw new NoWhenBranchMatchedException();
        };
        Intrinsics.checkNotNull(string);
        qShingCameraFragment.onUnAvailableMsg(string);
    }

    @Override // app.notify.UpdateCallback
    public final void onProgress(int i2, Integer num) {
        QShingCameraFragment qShingCameraFragment = this.fragment;
        // Both progress values are ignored; each update only makes the bar visible.
        if (qShingCameraFragment.isAdded() && qShingCameraFragment.getView() != null && qShingCameraFragment.progressBar != null) {
            View view = qShingCameraFragment.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBarQshing");
                view = null;
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override // app.notify.UpdateCallback
    public final void onReady() {
        QShingCameraFragment qShingCameraFragment = this.fragment;
        if (qShingCameraFragment.isAdded() && qShingCameraFragment.getView() != null) {
            if (qShingCameraFragment.progressBar != null) {
                View view = qShingCameraFragment.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarQshing");
                    view = null;
                }
                view.setVisibility(View.GONE);
            }
            // Camera use cases are bound only here, once the install is ready and the fragment's
            // view still exists.
            qShingCameraFragment.bindCameraUseCases();
        }
    }
}
