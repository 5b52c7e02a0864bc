/*
 * Fetches a plain .db file through BaseUpdater, with its own info URL and revision URL. It extends
 * BaseUpdater directly, not DbUpdateTask, so it adds no unzip step of its own. update() limits
 * itself to one run per 20 hours using a stored time. It stamps that time before delegating to the
 * base update.
 */
package app.dbupdate;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.prefs.AppSettings;
import app.update2.BaseUpdater;
import app.update2.UpdateFileUtils;

public final class AppRemoveWhiteListUpdateTask extends BaseUpdater {

    public AppRemoveWhiteListUpdateTask(Context context) {
        super(context);
    }

    @Override
    public UpdateFileUtils.StorageLocation getDestUpdateFolderType() {
        return UpdateFileUtils.StorageLocation.FILES;
    }

    @Override
    public String getFileName() {
        return "app_remove_white_list.db";
    }

    @Override
    public String getInfoFileName() {
        return "app_remove_white_list.info";
    }

    @Override
    public String getURL(int urlType) {
        // This uses the same URL scheme as the app locker task on a different base URL. Type 1
        // gives the info file, type 2 gives revision/app_remove_white_list.db, and anything else
        // gives an empty string.
        if (urlType == 1) {
            return AYCSourceWrapper.getAppWhiteListDbURLAuto() + getInfoFileName();
        } else if (urlType == 2) {
            return AYCSourceWrapper.getAppWhiteListDbURLAuto() + updateInfo.getRevision() + File.separator + getFileName();
        }

        return "";
    }

    @Override
    public boolean update(Intent intent) {
        AppSettings appSettings = AppSettings.INSTANCE;
        long lastUdpateTime = appSettings.getLastAppManageMentRemoveWhiteListDBUpdateTime();
        // A stored time of -1 means never run or reset (see resetDailyUpdatePreferenceTime), and
        // it skips the throttle.
        if (lastUdpateTime != -1) {
            long interval = System.currentTimeMillis() - lastUdpateTime;
            long hours = TimeUnit.MILLISECONDS.toHours(interval); //first millis to hour
            // Hours are truncated by integer division. At 19 h 59 min, 19 / 20 = 0 and the method
            // returns false; at 20 h it goes on. DailyUpdateManager runs the same check before
            // starting the service, so this is a second gate.
            if (((hours / 20)) < 1) {
                return false;
            }
        }

        // The time is stamped before super.update, so even a failed fetch blocks another attempt
        // for 20 hours. The app locker task, by contrast, stamps only on success.
        appSettings.setLastAppManageMentRemoveWhiteListDBUpdateTime(System.currentTimeMillis());
        return super.update(intent);
    }
}
