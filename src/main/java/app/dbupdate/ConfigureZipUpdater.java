/*
 * Downloads configure.info, then configure.zip from a revision folder under the AYCSourceWrapper
 * configure base URL. It runs through the DbUpdateTask flow into app files storage. update allows
 * at most one attempt per 20 hours.
 */
package app.dbupdate;

import android.content.Context;
import android.content.Intent;

import app.prefs.AppSettings;
import text.StringFormatter;
import app.update2.UpdateFileUtils;

import com.dorvira.alyac.common_utils.utils.NativeKey;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class ConfigureZipUpdater
        extends DbUpdateTask {

    @Override
    public String getURL(int type) {
        // Type 2 reads updateInfo's revision, so updateInfo must be set first; the revision
        // becomes a folder before configure.zip. Unknown types return an empty string.
        switch(type) {
            case 1: return AYCSourceWrapper.getConfigureXmlAuto() + "configure.info";
            case 2: return StringFormatter.appendToString(new StringBuilder().append(AYCSourceWrapper.getConfigureXmlAuto()).append(updateInfo.getRevision()), File.separator, getFileName());
        }
        return "";
    }

    @Override
    public String getDataKey() {
        return NativeKey.getNativeKeyWithLenght(context, 2, 3, 16);
    }

    @Override
    public String getInfoFileName() {
        return "configure.info";
    }

    @Override
    public String getFileName() {
        return "configure.zip";
    }

    @Override
    public UpdateFileUtils.StorageLocation getDestUpdateFolderType() {
        return UpdateFileUtils.StorageLocation.FILES;
    }

    @Override
    public boolean update(Intent intent) {
        long lastUpdateTime = AppSettings.INSTANCE.getConfigureXmlUpdadteTime();
        // -1 means no run has been recorded. Integer division turns 19 elapsed hours into
        // 68,400,000 / 72,000,000 = 0, so only 20 or more hours proceed. The time is saved before
        // super.update, so a failed attempt still waits 20 hours.
        if(lastUpdateTime == -1 ||
                ((System.currentTimeMillis() - lastUpdateTime) / TimeUnit.HOURS.toMillis(20L) >= 1)) {
            AppSettings.INSTANCE.setConfigureXmlUpdadteTime(System.currentTimeMillis());
            return super.update(intent);
        }
        return false;
    }

    public ConfigureZipUpdater(Context context) {
        super(context);
    }
}
