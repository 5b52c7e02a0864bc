package scan;

import java.util.List;

import antivirus.exclusion.ExcludeItem;

/**
 * The antivirus exclusion list: paths (or package names of installed apps) that scans skip.
 */
public interface ExcludeManager {
    void addExcludeItem(String path, boolean isInstalledApp, String malName, int malType, int score, String engineName);

    void removeExcludeItem(String path);

    List<ExcludeItem> getExcludeItemList();

    void clearExcludeItem();
}
