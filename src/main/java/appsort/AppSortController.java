/*
 * Keeps track of the app-list sort chosen in a spinner and returns the installed apps in that
 * order. A spinner position is an index into sortTypes: 0 is last-used date, 1 is storage size, 2
 * is app name. onSubTypeItemSelected turns the position into sortType, and init can take a
 * starting type from a Bundle. The position is held in a static field, so every instance shares it
 * and it outlives any one controller. getSelectedAppList fetches the list ordered by the sort
 * type's orderByTarget, then sorts it again in memory with the matching comparator, in the
 * direction set by the ascending preference.
 */
package appsort;

import android.content.Context;
import android.os.Bundle;
import android.widget.Spinner;

import app.appmanager.FilterSpinnerAdapter;
import appmanager.AppSortComparators;
import app.database.InstalledAppInfo;
import app.management.task.InstalledAppManager;
import app.prefs.AppPrefs;
import sortfilter.SortFilterOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;

public class AppSortController {

    /**
     * Static and starting at 0, so a new controller begins at the position the last one used.
     */
    public static int mCurrentsortTypeSpinnerPostion = 0;

    public final ArrayList<AppSortComparators.SortType> sortTypes = new ArrayList<>();
    public final EnumMap<AppSortComparators.SortType, FilterSpinnerAdapter> subTypeAdapters = new EnumMap<>(AppSortComparators.SortType.class);
    /**
     * Stays NONE until init or onSubTypeItemSelected runs, and while it is NONE getSelectedAppList
     * does not sort again.
     */
    public AppSortComparators.SortType sortType = AppSortComparators.SortType.NONE;

    public AppSortController(Context context) {
        EnumMap<AppSortComparators.SortType, SortFilterOption> filterOptionMap = new EnumMap<>(AppSortComparators.SortType.class);

        filterOptionMap.put(AppSortComparators.SortType.NONE, SortFilterOption.NONE);
        // 0
        sortTypes.add(AppSortComparators.SortType.SORT_LAST_USING_DATE);
        filterOptionMap.put(AppSortComparators.SortType.SORT_LAST_USING_DATE, SortFilterOption.LAST_USING_DATE);
        // 1
        sortTypes.add(AppSortComparators.SortType.SORT_APP_USING_STORAGE_SIZE);
        filterOptionMap.put(AppSortComparators.SortType.SORT_APP_USING_STORAGE_SIZE, SortFilterOption.APP_USING_STORAGE_SIZE);
        // 2
        sortTypes.add(AppSortComparators.SortType.SORT_APP_NAME);
        // An adapter is stored only for the NONE key, and initUi reads it from there.
        subTypeAdapters.put(AppSortComparators.SortType.NONE, new FilterSpinnerAdapter(context));
    }

    public List<InstalledAppInfo> getSelectedAppList() {
        List<InstalledAppInfo> appInfoList =
                InstalledAppManager.INSTANCE.getInstalledAppInfoList(null, sortType.getOrderByTarget(), AppPrefs.INSTANCE.isAppListIsAscendingOrder());
        // 기본적으로 소팅타입의 orderByTarget 순으로 가져오고
        // 소팅타입이 명시 되어있다면 맵에서 코딩된 정렬 로직으로 다시 정렬한다.
        if (sortType == AppSortComparators.SortType.SORT_LAST_USING_DATE) {
            // Collections.sort works on the fetched list in place and is stable, so apps that
            // compare equal keep the order from orderByTarget.
            Comparator<InstalledAppInfo> comparator = AppSortComparators.INSTANCE.get(AppSortComparators.SortType.SORT_LAST_USING_DATE);
            // When the ascending preference is set, this branch and the storage-size branch use
            // the reversed comparator, while the app-name branch uses its comparator unchanged.
            Collections.sort(appInfoList, AppPrefs.INSTANCE.isAppListIsAscendingOrder() ? Collections.reverseOrder(comparator) : comparator);
        } else if (sortType == AppSortComparators.SortType.SORT_APP_USING_STORAGE_SIZE) {
            Comparator<InstalledAppInfo> comparator = AppSortComparators.INSTANCE.get(AppSortComparators.SortType.SORT_APP_USING_STORAGE_SIZE);
            Collections.sort(appInfoList, AppPrefs.INSTANCE.isAppListIsAscendingOrder() ? Collections.reverseOrder(comparator) : comparator);
        } else if (sortType == AppSortComparators.SortType.SORT_APP_NAME) {
            Comparator<InstalledAppInfo> comparator = AppSortComparators.INSTANCE.get(AppSortComparators.SortType.SORT_APP_NAME);
            Collections.sort(appInfoList, AppPrefs.INSTANCE.isAppListIsAscendingOrder() ? comparator : Collections.reverseOrder(comparator));
        }

        return appInfoList;
    }

    public void initUi(Spinner typeSpinner) {
        // Sets the NONE adapter whatever sortType is, then restores the shared position; position
        // 2, for example, selects app name.
        typeSpinner.setAdapter(subTypeAdapters.get(AppSortComparators.SortType.NONE));
        typeSpinner.setSelection(mCurrentsortTypeSpinnerPostion);
    }

    /**
     * The Bundle may hold a SortType under EXTRA_INIT_SORT_SUB_TYPE. A type that is not in
     * sortTypes, such as NONE, gives index -1 and falls back to 0. A null bundle or a missing
     * extra keeps the existing static position.
     */
    public void init(Bundle bundle) {
        if (bundle != null) {
            Object subType = bundle.getSerializable("EXTRA_INIT_SORT_SUB_TYPE");
            if (subType instanceof AppSortComparators.SortType) {
                final int postion = sortTypes.indexOf(subType);
                mCurrentsortTypeSpinnerPostion = (postion == -1 ? 0 : postion);
            }
        }

        // Runs every time, so sortType is set even when the bundle gave nothing.
        onSubTypeItemSelected(mCurrentsortTypeSpinnerPostion);
    }

    /**
     * postion must be between 0 and 2. Any other value makes ArrayList.get throw
     * IndexOutOfBoundsException before the stored position changes.
     */
    public void onSubTypeItemSelected(int postion) {
        sortType = sortTypes.get(postion);
        mCurrentsortTypeSpinnerPostion = postion;
    }

    public int getCurrentSubTypeSpinnerPosition() {
        return mCurrentsortTypeSpinnerPostion;
    }
}
