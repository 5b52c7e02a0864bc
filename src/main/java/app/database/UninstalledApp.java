/*
 * Model row for UninstalledAppAdapter: it adds label, version and first-install fields to those
 * inherited from BaseAppInfoModel.
 */
package app.database;

public class UninstalledApp extends BaseAppInfoModel {

    public String appLabel;

    public String versionName;

    public int versionCode;

    public long firstInstallTime;

    public UninstalledApp() {

    }

    public UninstalledApp(String packageName) {
        super(packageName);
    }
}
