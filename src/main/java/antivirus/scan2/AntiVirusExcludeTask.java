/*
 * Runs one exclusion-list operation against the scanner in the scanner field, chosen by the
 * integer stored under AntiVirusExcludeType in the given ParamMap. Add and delete read a path from
 * the map. Load and count write their result back into the same map, so the caller reads outputs
 * from the map it passed in. A missing type key, an unknown type, or a missing path for add or
 * delete makes the call do nothing.
 */
package antivirus.scan2;

import java.util.List;

import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.Startable;
import antivirus.exclusion.ExcludeItem;
import com.dorvira.alyac.security.virus.AntiVirusScanner;
import scan.ExcludeManager;

public final class AntiVirusExcludeTask implements Startable {
    public static final int ACTION_ADD = 1;
    public static final int ACTION_CLEAR = 5;
    public static final int ACTION_COUNT = 4;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_LOAD = 3;
    /**
     * Must be set before start is called; AntiVirusManager assigns its main scanner here, so
     * exclusions apply to that scanner.
     */
    public AntiVirusScanner scanner;

    @Override // app.task3.Startable
    public void start(ParamMap paramMap) {
        ParamKey paramKey = ParamKey.AntiVirusExcludeType;
        if (paramMap.containsKey(paramKey)) {
            int i = paramMap.getInt(paramKey);
            // The literals 1 to 5 used here match the ACTION_ constants above; 1 is add.
            if (i == 1) {
                ParamKey paramKey2 = ParamKey.AntiVirusExcludePath;
                if (paramMap.containsKey(paramKey2)) {
                    String string = paramMap.getString(paramKey2);
                    // The optional details default to false and 0 when absent.
                    boolean z = paramMap.getBoolean(ParamKey.AntiVirusInfoIsInstalledApp, false);
                    String string2 = paramMap.getString(ParamKey.AntiVirusInfoMalName);
                    int i2 = paramMap.getInt(ParamKey.AntiVirusInfoMalType, 0);
                    int i3 = paramMap.getInt(ParamKey.AntiVirusInfoScore, 0);
                    String string3 = paramMap.getString(ParamKey.AntiVirusInfoEngineName);
                    this.scanner.addExcludeItem(string, z, string2, i2, i3, string3);
                    return;
                }
            } else {
                // The scanner is used through its ExcludeManager type for the remaining actions; a
                // delete without a path falls through and matches none of them.
                ExcludeManager excludeManager = this.scanner;
                if (i == 2) {
                    ParamKey paramKey3 = ParamKey.AntiVirusExcludePath;
                    if (paramMap.containsKey(paramKey3)) {
                        excludeManager.removeExcludeItem(paramMap.getString(paramKey3));
                        return;
                    }
                }
                if (i == 3) {
                    paramMap.put(ParamKey.AntiVirusExcludeItemList, excludeManager.getExcludeItemList());
                    return;
                }
                if (i == 4) {
                    ParamKey paramKey4 = ParamKey.AntiVirusExcludeItemCount;
                    List<ExcludeItem> excludeItemList = excludeManager.getExcludeItemList();
                    // A null list is reported as a count of 0, and the count is stored as a Long.
                    paramMap.put(paramKey4, Long.valueOf(excludeItemList == null ? 0L : excludeItemList.size()));
                    return;
                }
                if (i == 5) {
                    excludeManager.clearExcludeItem();
                }
            }
        }
    }
}
