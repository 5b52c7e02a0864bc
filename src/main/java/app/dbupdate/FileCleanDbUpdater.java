/*
 * Fetches FileCleaner.info, then FileCleaner.db from a revision folder under the AYCSourceWrapper
 * file-clean base URL into database storage, via BaseUpdater. update limits attempts to one per 20
 * hours.
 */
package app.dbupdate;

import android.content.Context;
import android.content.Intent;

import app.prefs.AppSettings;
import app.update2.BaseUpdater;
import app.update2.UpdateFileUtils;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.util.concurrent.TimeUnit;

public final class FileCleanDbUpdater extends BaseUpdater {
    @Override
    public String getInfoFileName() {
        return "FileCleaner.info";
    }

    @Override
    public String getFileName() {
        return "FileCleaner.db";
    }

    @Override
    public String getURL(int n) {
        // Case 2 joins the base URL, updateInfo's revision, a slash and the file name, so
        // updateInfo must be set first; other values give an empty string.
        switch (n) {
            case 1:{ return AYCSourceWrapper.getFileCleanDBURLAuto() + this.getInfoFileName(); }
            case 2: { return AYCSourceWrapper.getFileCleanDBURLAuto() + this.updateInfo.getRevision() + "/" + this.getFileName(); }
            default: { return ""; }
        }
    }

    @Override
    public UpdateFileUtils.StorageLocation getDestUpdateFolderType() {
        return UpdateFileUtils.StorageLocation.DATABASE;
    }

    @Override
    public boolean update(Intent intent) {
        long lastDbUpdate = AppSettings.INSTANCE.getLastFileCleanDBUpdateTime();
        // Proceeds on -1 or after at least 20 full hours. The stamp is written before the
        // download, so a failed run also waits.
        if(lastDbUpdate == -1 || ((System.currentTimeMillis() - lastDbUpdate) / TimeUnit.HOURS.toMillis(20L) >= 1)) {
            AppSettings.INSTANCE.setLastFileCleanDBUpdateTime(System.currentTimeMillis());
            return super.update(intent);
        }
        return false;
    }

    public FileCleanDbUpdater(Context context) {
        super(context);
    }
}
