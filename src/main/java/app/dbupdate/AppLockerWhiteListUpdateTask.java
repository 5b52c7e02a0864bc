/*
 * Fetches one zip archive through the DbUpdateTask flow, supplying the archive and info file
 * names, the files storage location, the unzip key and two download URLs. DbUpdateTask unzips the
 * archive after the base install succeeds. When the whole update succeeds, this task records the
 * update time and has WhiteListManager reload and announce the list.
 */
package app.dbupdate;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.common_utils.utils.NativeKey;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.io.File;

import app.prefs.AppSettings;
import app.update2.UpdateFileUtils;
import app.whitelist.WhiteListManager;

public final class AppLockerWhiteListUpdateTask extends DbUpdateTask {
    public AppLockerWhiteListUpdateTask(Context context) {
        super(context);
    }

    @Override
    public final String getDataKey() {
        // This is called from DbUpdateTask's dataKey initialiser during construction, so it may
        // only use state the base constructors have already set, such as context.
        return NativeKey.getUpdateNativeKey(context, 0, 2);
    }

    @Override
    public UpdateFileUtils.StorageLocation getDestUpdateFolderType() {
        return UpdateFileUtils.StorageLocation.FILES;
    }

    @Override
    public String getFileName() {
        return "app_locker_white_list.zip";
    }

    @Override
    public String getInfoFileName() {
        return "app_locker_white_list.info";
    }

    @Override
    public String getURL(int urlType) {
        // Type 1 gives the info file at the base URL. Type 2 gives the archive under the revision
        // held in updateInfo, as base + revision + separator + app_locker_white_list.zip. Any
        // other value gives an empty string.
        if (urlType == 1) {
            return AYCSourceWrapper.getAppLockerWhiteListDBURLAuto() + getInfoFileName();
        } else if (urlType == 2) {
            return AYCSourceWrapper.getAppLockerWhiteListDBURLAuto() + updateInfo.getRevision() + File.separator + getFileName();
        }

        return "";
    }

    @Override
    public boolean update(Intent intent) {
        boolean result = super.update(intent);
        // The time is stamped only on success, so a failed download leaves the old time in place
        // and DailyUpdateManager's 20-hour check lets the next daily run retry.
        if (result) {
            AppSettings.INSTANCE.setLastAppLockerWhiteDBUpdateTime(System.currentTimeMillis());

            WhiteListManager whiteListManager = WhiteListManager.INSTANCE;
            // The list is reloaded before the notice goes out, so listeners that react to it read
            // the new list.
            whiteListManager.updateWhiteList(context);
            whiteListManager.notifyWhiteListUpdated();

        }

        return result;
    }
}
