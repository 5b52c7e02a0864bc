package appremove;

import com.dorvira.alyac.app_manage.module.uninstall.AppUninstallFragment;

/**
 * Told when the device admin dialog is closed without opening the settings: the uninstall thread
 * that waits for the admin release goes on.
 */
public final class AdminUnlockDialogListener implements AnalyticsAction {
    public final AppUninstallFragment fragment;

    public AdminUnlockDialogListener(AppUninstallFragment fragment) {
        this.fragment = fragment;
    }

    public void dismiss() {
        fragment.adminResumeGate.resume();
    }
}
