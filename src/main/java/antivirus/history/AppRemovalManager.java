/*
 * Removes a batch of files and apps and reports each outcome over the event bus. Callers fill the
 * request lists through setRequestAppList and setRequestFileList, then call
 * requestStartUninstaller. That method deletes files directly, falling back to a URI-based delete
 * when a plain delete fails under the storage access framework, and then hands the app list to
 * AppUninstaller with this object as its listener. Each result is sorted into the success, none or
 * fail list and posted as an AppFileCleanProgress event, and one AppFileCleanFinish event carries
 * all three lists to page fragments and dialogs.
 */
package antivirus.history;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.util4.PackageUtils;
import app.util4.UriPermissionUtil;

import com.dorvira.alyac.app_manage.module.uninstall.AppUninstaller;

import event.bus.EventBuses;
import event.bus.EventTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appremove.AppRemoveListener;

public class AppRemovalManager implements AppRemoveListener {
    /**
     * None marks an app whose package still has installed activities after the uninstaller
     * reported it; FailSdcardPermission marks a failed delete on external storage that has no
     * persisted URI permission.
     */
    public enum CleanResult {
        Fail, Success, None, FailSdcardPermission
    }

    public final Context context;
    public final FragmentManager fragmentManager;
    /**
     * These lists are only ever appended to, so each finish event carries everything this instance
     * has recorded so far.
     */
    public final ArrayList successPaths = new ArrayList<>();
    public final ArrayList nonePaths = new ArrayList<>();
    public final ArrayList failPaths = new ArrayList<>();
    public final ArrayList requestedAppPaths = new ArrayList<>();
    public final ArrayList requestedFilePaths = new ArrayList<>();

    public AppRemovalManager(Context context, FragmentManager fm) {
        this.context = context;
        this.fragmentManager = fm;
    }

    public final void notifyCleanProgress(String path, CleanResult result) {
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.AppFileCleanProgressPath, path);
        paramMap.put(ParamKey.AppFileCleanProgressResult, result);
        EventBuses.postTo(EventType.AppFileCleanProgress, paramMap, EventTarget.toPageFragments, EventTarget.toDialog);
    }

    public final void notifyCleanFinished() {
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.AppFileCleanSuccessPathList, successPaths);
        paramMap.put(ParamKey.AppFileCleanNonePathList, nonePaths);
        paramMap.put(ParamKey.AppFileCleanFailPathList, failPaths);

        EventBuses.postTo(EventType.AppFileCleanFinish, paramMap, EventTarget.toPageFragments, EventTarget.toDialog);
    }

    @Override
    public void appRemove(String uninstallAppName, boolean isInstall) {
        CleanResult result;
        if (PackageUtils.isInstalledActivities(context, uninstallAppName)) {
            nonePaths.add(uninstallAppName);
            result = CleanResult.None;
        } else {
            successPaths.add(uninstallAppName);
            result = CleanResult.Success;
        }

        notifyCleanProgress(uninstallAppName, result);
    }

    @Override
    public void appRemoverFinish() {
        notifyCleanFinished();
    }

    /**
     * Always returns true. With nothing requested, it posts the finish event at once and does no
     * work.
     */
    public boolean requestStartUninstaller() {
        boolean result = false;
        if (requestedFilePaths.isEmpty() && requestedAppPaths.isEmpty()) {
            notifyCleanFinished();
            return true;
        }

        // Files are deleted directly; apps go to the uninstaller afterwards.
        for (String path : (ArrayList<String>) requestedFilePaths) {
            // Reset for each path; a path that no longer exists counts as a success.
            result = false;
            File file = new File(path);
            if (!file.exists()) {
                result = true;
            }
            else if (file.canWrite() || UriPermissionUtil.checkUseStorageAccessFramework()) {
                result = file.delete();
                if (!result && UriPermissionUtil.checkUseStorageAccessFramework()) {
                    try {
                        result = UriPermissionUtil.delete(context, file.getAbsolutePath());
                    } catch (SecurityException e) {
                        Logger2.exception(e);
                    }
                }
            }

            if (result) {
                successPaths.add(path);
                notifyCleanProgress(path, CleanResult.Success);
            } else {
                failPaths.add(path);
                CleanResult cleanResult = CleanResult.Fail;
                if (UriPermissionUtil.isExternalPath(context, path) && !UriPermissionUtil.checkPersistedUriPermissions(context, path)) {
                    cleanResult = CleanResult.FailSdcardPermission;
                }
                notifyCleanProgress(path, cleanResult);
            }
        }

        // Without apps, the finish event goes out now; otherwise appRemoverFinish posts it once
        // the uninstaller is done.
        if (requestedAppPaths.isEmpty()) {
            notifyCleanFinished();
            return true;
        }

        new AppUninstaller(fragmentManager, AppUninstaller.UninstallType.Remove, requestedAppPaths, this).startUninstaller();

        return true;
    }


    public void setRequestAppList(List<String> appList) {
        requestedAppPaths.addAll(appList);
    }

    public void setRequestFileList(List<String> filePathList) {
        requestedFilePaths.addAll(filePathList);
    }
}
