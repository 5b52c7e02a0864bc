package label;

import android.content.Context;

import app.apk.ApkInfo;
import app.provider.IconProvider;

import com.dorvira.alyac.R;

/**
 * Whether an APK file's app is installed on the device, as a line of the unused-APK detail.
 */
public class ApkInstalledInfoProvider implements IconProvider<ApkInfo, String> {
    @Override
    public String get(Context context, ApkInfo apkInfo) {
        boolean installed = apkInfo != null && apkInfo.isInstalled();
        return context.getString(installed ? R.string.file_clean_apk_installed : R.string.file_clean_apk_not_installed);
    }
}
