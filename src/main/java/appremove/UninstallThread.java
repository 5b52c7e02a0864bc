package appremove;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.dorvira.alyac.app_manage.module.uninstall.AppUninstallFragment;

import java.util.ArrayList;

import app.log.Logger2;

/**
 * Asks for the removal of each package of the fragment in turn, off the main thread, and tells the
 * listener whether each one is gone, then that the flow ended.
 */
public final class UninstallThread extends Thread {
    public final AppUninstallFragment fragment;

    public UninstallThread(AppUninstallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment is added by an asynchronous commit; it is waited for before it is used.
        try {
            while (!fragment.isAdded() && !fragment.resultWaiter.isCancelled()) {
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            Logger2.exception(e);
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            if (fragment.devicePolicyManager == null) {
                fragment.devicePolicyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            }
            for (Object packageName : new ArrayList(fragment.packageNames)) {
                String name = (String) packageName;
                boolean removed = fragment.requestUninstall(name) && !isInstalled(activity, name);
                AppRemoveListener listener = fragment.uninstallListener;
                if (listener != null) {
                    listener.appRemove(name, removed);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            AppRemoveListener listener = fragment.uninstallListener;
            if (listener != null) {
                listener.appRemoverFinish();
            }
        });
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
