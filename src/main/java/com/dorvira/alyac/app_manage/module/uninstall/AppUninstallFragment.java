/*
 * Headless fragment that carries out uninstall requests and blocks the calling thread while the
 * user deals with system screens. createFragment stores the type and names as arguments and
 * commits the fragment, and onCreate reads them back. startUnInstaller launches an
 * UninstallThread. requestUninstall first clears device-admin status through releaseDeviceAdmin
 * and DeviceAdminDialog, then opens the system delete screen. Both steps wait on adminResumeGate
 * until onResume reopens it, so these calls must not run on the main thread, which delivers
 * onResume.
 */
package com.dorvira.alyac.app_manage.module.uninstall;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import appremove.AdminUnlockDialogListener;
import appremove.AppRemoveListener;
import appremove.DeviceAdminUtils;
import appremove.UninstallThread;

import app.log.Logger2;

import task.Canceler;
import task.PauseController;

import app.util4.StringUtils;

public class AppUninstallFragment extends Fragment {
    public static final String ARGUMENT_PACK_NAME_LIST = "ARGUMENT_PACK_NAME_LIST";
    public static final String ARGUMENT_TYPE = "ARGUMENT_TYPE";

    public AppUninstaller.UninstallType uninstallerType = AppUninstaller.UninstallType.Remove;
    public ArrayList packageNames = new ArrayList();
    public final PauseController adminResumeGate = new PauseController();
    public final Canceler resultWaiter = new Canceler();
    public AppRemoveListener uninstallListener;
    /**
     * The first onResume comes right after the fragment is added, before anything has closed the
     * gate, so it is skipped.
     */
    public boolean firstResume = true;
    public DevicePolicyManager devicePolicyManager;

    /**
     * The type is stored as its ordinal, so the order of the UninstallType constants is part of
     * the argument format. The commit is asynchronous and allowed after state save, so onCreate
     * runs later, not before this returns.
     */
    public static AppUninstallFragment createFragment(FragmentManager fragmentManager, AppUninstaller.UninstallType uninstallType, ArrayList<String> arrayList) {
        AppUninstallFragment fragment = new AppUninstallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_TYPE, uninstallType.ordinal());
        bundle.putStringArrayList(ARGUMENT_PACK_NAME_LIST, arrayList);
        fragment.setArguments(bundle);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(fragment, "AppUninstaller");
        beginTransaction.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing type falls back to ordinal 0, Treatment; a stored 1 decodes to Remove.
        uninstallerType = AppUninstaller.UninstallType.values()[arguments.getInt(ARGUMENT_TYPE, 0)];
        packageNames = arguments.getStringArrayList(ARGUMENT_PACK_NAME_LIST);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        // A resume while a fragment tagged adminUnlockDialog is still attached leaves the gate
        // closed; only a resume without it lets the waiting thread continue.
        if (getFragmentManager().findFragmentByTag("adminUnlockDialog") == null) {
            adminResumeGate.resume();
        }
    }

    public void setAppUninstallListener(AppRemoveListener listener) {
        uninstallListener = listener;
    }

    public void startUnInstaller() {
        UninstallThread thread = new UninstallThread(this);
        thread.start();
    }

    public boolean requestUninstall(String str) {
        boolean isEqualToIgnoreCase = str.equalsIgnoreCase(getActivity().getPackageName());
        try {
            // Proceeds only when the package is not this app and releaseDeviceAdmin reports that
            // it is no longer an admin; otherwise, or on any exception, this returns false.
            if (!(isEqualToIgnoreCase || !releaseDeviceAdmin(str))) {
                Uri uri = Uri.parse("package:".concat(str));
                Intent intent = new Intent("android.intent.action.DELETE", uri);
                startActivityIfNotNull(this, intent);
                getActivity().overridePendingTransition(0, 0);
                PauseController pauseController = adminResumeGate;
                // Closing the gate before checkIn makes this thread wait until the user comes back
                // from the delete screen and onResume reopens it.
                pauseController.pause();
                try {
                    // An interrupt is only logged, and the method then returns true as if the user
                    // had come back.
                    pauseController.checkIn();
                } catch (InterruptedException e) {
                    Logger2.exception(e);
                }
                // true means the delete screen was shown and left, not that the package was
                // actually removed.
                return true;
            }
        } catch (Exception e2) {
            Logger2.exception(e2);
        }
        return false;
    }

    public boolean releaseDeviceAdmin(String str) throws Exception {
        // A package that is not an active admin needs no release and returns true straight away.
        if (DeviceAdminUtils.isDeviceAdmin(devicePolicyManager, str)) {
            Bundle arguments = StringUtils.createBundle("ARGUMENT_PACK_NAME", str);
            arguments.putInt(ARGUMENT_TYPE, uninstallerType.ordinal());
            DeviceAdminDialog deviceAdminDialog = new DeviceAdminDialog();
            deviceAdminDialog.setDialogListener(new AdminUnlockDialogListener(this));
            deviceAdminDialog.setArguments(arguments);
            // The tag must stay adminUnlockDialog, because onResume looks it up to decide whether
            // to reopen the gate.
            deviceAdminDialog.show(getFragmentManager(), "adminUnlockDialog");
            PauseController pauseController = adminResumeGate;
            pauseController.pause();
            try {
                pauseController.checkIn();
            } catch (InterruptedException e) {
                Logger2.exception(e);
            }
            // After the dialog flow returns, waits 200 ms, then re-checks; the result is true only
            // if the package is no longer an active admin.
            try {
                Thread.sleep(200);
            } catch (InterruptedException e2) {
                Logger2.exception(e2);
            }
            return !DeviceAdminUtils.isDeviceAdmin(devicePolicyManager, str);
        }
        return true;
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityIfNotNull(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
