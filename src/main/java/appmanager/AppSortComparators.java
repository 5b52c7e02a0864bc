package appmanager;

import java.util.Comparator;
import java.util.EnumMap;

import app.database.InstalledAppInfo;

/**
 * The app list's sort types and the comparator of each. NONE has no comparator; get returns null
 * for it.
 */
public enum AppSortComparators {
    INSTANCE;

    public enum SortType {
        NONE,
        SORT_LAST_USING_DATE,
        SORT_FIRST_INSTALLED_DATE,
        SORT_APP_USING_STORAGE_SIZE,
        SORT_APP_NAME,
        SORT_DATA_NETWORK_USAGE,
        SORT_USER_SCORE
    }

    private final EnumMap<SortType, Comparator<InstalledAppInfo>> comparators = new EnumMap<>(SortType.class);

    AppSortComparators() {
        comparators.put(SortType.SORT_LAST_USING_DATE, new LastUsingTimeComparator());
        comparators.put(SortType.SORT_FIRST_INSTALLED_DATE, new FirstInstallTimeComparator());
        comparators.put(SortType.SORT_APP_USING_STORAGE_SIZE, new StorageSizeComparator());
        comparators.put(SortType.SORT_APP_NAME, new AppLabelComparator());
        comparators.put(SortType.SORT_DATA_NETWORK_USAGE, new DataUsageComparator());
        comparators.put(SortType.SORT_USER_SCORE, new UserScoreComparator());
    }

    public Comparator<InstalledAppInfo> get(SortType sortType) {
        return comparators.get(sortType);
    }
}
