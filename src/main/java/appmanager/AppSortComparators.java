package appmanager;

import java.util.Comparator;
import java.util.EnumMap;

import app.database.InstalledAppInfo;
import app.database.InstalledAppInfoAdapter;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * The app list's sort types and the comparator of each. NONE has no comparator; get returns null
 * for it.
 */
public enum AppSortComparators {
    INSTANCE;

    public enum SortType {
        NONE(null),
        SORT_LAST_USING_DATE(InstalledAppInfoAdapter.lastUsingTime),
        SORT_FIRST_INSTALLED_DATE(InstalledAppInfoAdapter.firstInstallTime),
        SORT_APP_USING_STORAGE_SIZE(InstalledAppInfoAdapter.usingStorageSize),
        SORT_APP_NAME(InstalledAppInfoAdapter.appLabel),
        SORT_DATA_NETWORK_USAGE(InstalledAppInfoAdapter.dataNetworkUsageInAMonth),
        SORT_USER_SCORE(InstalledAppInfoAdapter.userScore);

        /** The column the database query orders by; null keeps the database order. */
        private final IProperty orderByTarget;

        SortType(IProperty orderByTarget) {
            this.orderByTarget = orderByTarget;
        }

        public IProperty getOrderByTarget() {
            return orderByTarget;
        }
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
