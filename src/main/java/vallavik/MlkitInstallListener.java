/*
 * Reports the progress of the ML Kit module install to the prepare fragment. A progress report
 * shows a loading layout, and an error hides it and shows a toast chosen by the failure reason.
 * When the module is ready, the layout is hidden and the scan starts through the rewarded-ad
 * request. Every callback first checks that the fragment is added and still has a view, so reports
 * that arrive after the view is gone are dropped.
 */
package vallavik;

import android.view.View;
import android.widget.Toast;

import app.notify.ModuleInstaller;
import app.notify.UpdateCallback;

import com.dorvira.alyac.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MlkitInstallListener implements UpdateCallback {
    public final VallaVikPrepareFragment host;

    public MlkitInstallListener(VallaVikPrepareFragment vallaVikPrepareFragment) {
        this.host = vallaVikPrepareFragment;
    }

    @Override // app.notify.UpdateCallback
    public void onError(ModuleInstaller.ModuleInstallError reason, Throwable e) {
        int messageResId;
        Intrinsics.checkNotNullParameter(reason, "reason");
        VallaVikPrepareFragment vallaVikPrepareFragment = this.host;
        if (vallaVikPrepareFragment.isAdded() && vallaVikPrepareFragment.getView() != null) {
            vallaVikPrepareFragment.getBinding().layoutMlkitLoading.setVisibility(View.GONE);
            // The reason's ordinal is mapped through ReasonSwitchMapping to 1, 2 or 3;
            // DOWNLOAD_FAILED, for example, maps to 3 and picks the third message. A reason with
            // no mapping reads 0 and throws NoWhenBranchMatchedException.
            switch (ReasonSwitchMapping.$EnumSwitchMapping$0[reason.ordinal()]) {
                case 1:
                    messageResId = R.string.mlkit_module_installer_msg1;
                    break;
                case 2:
                    messageResId = R.string.mlkit_module_installer_msg2;
                    break;
                case 3:
                    messageResId = R.string.mlkit_module_installer_msg3;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String string = vallaVikPrepareFragment.getString(messageResId);
            Intrinsics.checkNotNull(string);
            // The toast uses requireContext, which only succeeds while the fragment is attached,
            // and the isAdded check above guards that.
            Toast.makeText(vallaVikPrepareFragment.requireContext(), string, Toast.LENGTH_SHORT).show();
        }
    }

    @Override // app.notify.UpdateCallback
    public void onProgress(int progress, Integer total) {
        VallaVikPrepareFragment vallaVikPrepareFragment = this.host;
        if (vallaVikPrepareFragment.isAdded() && vallaVikPrepareFragment.getView() != null) {
            // Progress and total are not read; any progress report only shows
            // the loading layout.
            vallaVikPrepareFragment.getBinding().layoutMlkitLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override // app.notify.UpdateCallback
    public void onReady() {
        VallaVikPrepareFragment vallaVikPrepareFragment = this.host;
        if (vallaVikPrepareFragment.isAdded() && vallaVikPrepareFragment.getView() != null) {
            // The loading layout is hidden before the scan request goes through
            // the rewarded ad path.
            vallaVikPrepareFragment.getBinding().layoutMlkitLoading.setVisibility(View.GONE);
            vallaVikPrepareFragment.requestStartScanWithRewardedAd();
        }
    }
}
