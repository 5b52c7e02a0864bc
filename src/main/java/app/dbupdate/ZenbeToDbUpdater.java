/*
 * Downloads a per-language issue_string info file and zip from the AYCSourceWrapper issue-string
 * base URL into database storage through DbUpdateTask, with a NativeKey value as data key. File
 * names and URLs embed SupportedLocale.findByLanguage of the inherited locale field. update limits
 * attempts to one per 20 hours.
 */
package app.dbupdate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util4.LocaleUtils.SupportedLocale;
import app.prefs.AppSettings;
import app.util4.StringUtils;
import app.update2.UpdateFileUtils;

import com.dorvira.alyac.common_utils.utils.NativeKey;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.util.concurrent.TimeUnit;

public class ZenbeToDbUpdater extends DbUpdateTask {

    public static final String ACTION = "ACTION_UPDATE_ISSUE_STRING_DB";

    @Override
    public UpdateFileUtils.StorageLocation getDestUpdateFolderType() {
        return UpdateFileUtils.StorageLocation.DATABASE;
    }

    @Override
    public String getDataKey() {
        return NativeKey.getNativeKeyWithLenght(context, 1, 2, 16);
    }

    @Override
    public String getFileName() {
        // A null or empty locale is replaced by an empty string before the lookup, so
        // findByLanguage gets no null here; getInfoFileName does the same, so both names resolve
        // to one language.
        String locale = TextUtils.isEmpty(this.locale) ? "" : this.locale;
        return StringUtils.concat("issue_string_", SupportedLocale.findByLanguage(locale), ".zip");
    }

    @Override
    public String getInfoFileName() {
        String locale = TextUtils.isEmpty(this.locale) ? "" : this.locale;
        return StringUtils.concat("issue_string_", SupportedLocale.findByLanguage(locale), ".info");
    }

    @Override
    public String getURL(int n) {
        // The locale goes to findByLanguage as is. Case 2 also reads updateInfo's revision, so
        // updateInfo must be set before the zip URL is requested.
        String locale = SupportedLocale.findByLanguage(this.locale);
        switch (n) {
            case 1:
                return AYCSourceWrapper.getStringIssueDBURLAuto()
                        + "issue_string_" + locale + ".info";
            case 2:
                return AYCSourceWrapper.getStringIssueDBURLAuto() + updateInfo.getRevision()
                        + "/issue_string_" + locale + ".zip";
            default:
                return "";
        }
    }

    @Override
    public boolean update(Intent intent) {
        long lastUpdateTime = AppSettings.INSTANCE.getLastZenbeToDBUpdateTime();
        // Same 20-hour rule as the other updaters, using its own timestamp, which is saved before
        // super.update.
        if (lastUpdateTime == -1
                || ((System.currentTimeMillis() - lastUpdateTime) / TimeUnit.HOURS.toMillis(20L) >= 1)) {
            AppSettings.INSTANCE.setLastZenbeToDBUpdateTime(System.currentTimeMillis());
            return super.update(intent);
        }
        return false;
    }

    public ZenbeToDbUpdater(Context context) {
        super(context);
    }


}
