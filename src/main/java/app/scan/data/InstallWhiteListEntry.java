package app.scan.data;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A package that was installed incrementally, kept apart from the scan for a while after its
 * first install time; the row is keyed by the package name.
 */
public class InstallWhiteListEntry extends BaseModel {
    public String packageName;

    public long firstInstalledTime;

    public InstallWhiteListEntry() {
    }

    public InstallWhiteListEntry(String packageName, long firstInstalledTime) {
        this.packageName = packageName;
        this.firstInstalledTime = firstInstalledTime;
    }

    public long getFirstInstalledTime() {
        return firstInstalledTime;
    }
}
