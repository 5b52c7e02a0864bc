/*
 * Lets the user pick how the installed-app list is filtered and sorted, using two linked spinners.
 * The main spinner picks a SortType. When that type is NONE, the sub spinner picks a sort key.
 * Otherwise the sub spinner picks a value index in that type's FilterType. init restores both
 * positions from a Bundle and replays them through the selection handlers. initUi, which must run
 * after init, binds the spinners and sets their adapters and rows. getSelectedAppList reads the
 * current mainType, subType and filter state to query InstalledAppRepository.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management.spinner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import o6.AppListSortType;
import o6.AppListSortType.SortType;

import app.database.InstalledAppInfo;

import th.SortFilterAdapter;

import uh.FilterType;

import la.InstalledAppRepository;

import wb.AppListSettings;

public class AppListSpinnerHelper {
    @BindView(R.id.spinner_app_list_type)
    Spinner mMainTypeSpinner;
    @BindView(R.id.spinner_app_list_filter)
    Spinner mSubTypeSpinner;

    /**
     * Positions of the selected rows in the two spinners. They are kept between init and initUi so
     * the spinners can be restored to the same rows once bound.
     */
    private int currentMainTypePosition = 0;
    private int currentSubTypePosition = 0;

    /**
     * A mainType of NONE means no filter, and the list is then ordered by subType. Any other
     * mainType both filters and orders the list, and subType is not read.
     */
    private SortType mainType = SortType.NONE;
    private SortType subType = SortType.NONE;

    /**
     * Row i of the main spinner maps to mainTypes.get(i), so the labels added to mainTypeAdapter
     * and the entries here must stay in the same order.
     */
    private List<SortType> mainTypes = new ArrayList<>();
    private List<SortType> subTypes = new ArrayList<>();
    /**
     * Each FilterType holds the filter value index set by onSubTypeItemSelected. The entry for
     * mainType is therefore shared state that getSelectedAppList reads later.
     */
    private Map<SortType, FilterType> filterConditions = new EnumMap<>(SortType.class);
    /**
     * Adapter shown in the sub spinner for each main type. onMainTypeItemSelected swaps it in when
     * the main type changes.
     */
    private Map<SortType, SpinnerAdapter> subTypeAdapters = new EnumMap<>(SortType.class);

    private ArrayAdapter<CharSequence> mainTypeAdapter;

    public AppListSpinnerHelper(Context context) {
        mainTypeAdapter = new ArrayAdapter<CharSequence>(context, R.layout.controlbar_spinner_item);
        mainTypeAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        mainTypeAdapter.add(context.getString(R.string.app_list_sort_type_all));
        mainTypeAdapter.add(context.getString(R.string.app_list_sort_type_date));
        mainTypeAdapter.add(context.getString(R.string.app_list_sort_type_installed_date));
        mainTypeAdapter.add(context.getString(R.string.app_list_sort_type_user_score));
        mainTypeAdapter.add(context.getString(R.string.app_list_sort_type_storage));

        mainTypes.add(SortType.NONE);
        mainTypes.add(SortType.SORT_LAST_USING_DATE);
        mainTypes.add(SortType.SORT_FIRST_INSTALLED_DATE);
        mainTypes.add(SortType.SORT_USER_SCORE);
        mainTypes.add(SortType.SORT_APP_USING_STORAGE_SIZE);
        mainTypes.add(SortType.SORT_DATA_NETWORK_USAGE);

        subTypes.add(SortType.SORT_LAST_USING_DATE);
        subTypes.add(SortType.SORT_FIRST_INSTALLED_DATE);
        subTypes.add(SortType.SORT_APP_NAME);
        subTypes.add(SortType.SORT_APP_USING_STORAGE_SIZE);
        subTypes.add(SortType.SORT_USER_SCORE);
        subTypes.add(SortType.SORT_DATA_NETWORK_USAGE);

        filterConditions.put(SortType.NONE, FilterType.NONE);
        filterConditions.put(SortType.SORT_LAST_USING_DATE, FilterType.LAST_USING_DATE);
        filterConditions.put(SortType.SORT_FIRST_INSTALLED_DATE, FilterType.INSTALLED_DATE);
        filterConditions.put(SortType.SORT_USER_SCORE, FilterType.USER_SCORE);
        filterConditions.put(SortType.SORT_APP_USING_STORAGE_SIZE, FilterType.APP_USING_STORAGE_SIZE);

        subTypeAdapters.put(SortType.NONE, new SortFilterAdapter(context, SortType.NONE));
        subTypeAdapters.put(SortType.SORT_LAST_USING_DATE, new SortFilterAdapter(context, SortType.SORT_LAST_USING_DATE));
        subTypeAdapters.put(SortType.SORT_FIRST_INSTALLED_DATE, new SortFilterAdapter(context, SortType.SORT_FIRST_INSTALLED_DATE));
        subTypeAdapters.put(SortType.SORT_APP_USING_STORAGE_SIZE, new SortFilterAdapter(context, SortType.SORT_APP_USING_STORAGE_SIZE));
        subTypeAdapters.put(SortType.SORT_USER_SCORE, new SortFilterAdapter(context, SortType.SORT_USER_SCORE));

    }

    public int getCurrentMainTypeSpinnerPosition() {
        return currentMainTypePosition;
    }

    public int getCurrentSubTypeSpinnerPosition() {
        return currentSubTypePosition;
    }

    /**
     * With a main type, the repository filters by that type's condition and orders by its target.
     * Without one, no filter is passed and the order comes from subType. Both branches take the
     * direction from the ascending setting.
     */
    public List<InstalledAppInfo> getSelectedAppList() {
        List<InstalledAppInfo> appList;
        if (mainType != SortType.NONE) {
            appList = InstalledAppRepository.INSTANCE.getInstalledAppInfoList(
                    (filterConditions.get(mainType) == null) ? null : filterConditions.get(mainType).getFilterCondition(),
                    mainType.getOrderByTarget(),
                    AppListSettings.INSTANCE.isAppListIsAscendingOrder()
            );
        } else {
            appList = InstalledAppRepository.INSTANCE.getInstalledAppInfoList(
                    null,
                    subType.getOrderByTarget(),
                    AppListSettings.INSTANCE.isAppListIsAscendingOrder()
            );

            // App-name order is applied in memory after the query, and the comparator is reversed
            // when the setting is descending.
            if (subType == SortType.SORT_APP_NAME) {
                Comparator<InstalledAppInfo> comparator = AppListSortType.INSTANCE.get(SortType.SORT_APP_NAME);
                Collections.sort(appList, (AppListSettings.INSTANCE.isAppListIsAscendingOrder()) ? comparator : Collections.reverseOrder(comparator));
            }
        }

        return appList;
    }

    /**
     * Must run before initUi. Example: a bundle with SORT_USER_SCORE and filter index 2 gives main
     * position 3, and keeps 2 only if that filter has more than two values, otherwise 0. A filter
     * index takes precedence over a sub sort type. A sub type of SORT_APP_NAME maps to position 2,
     * and a type not in subTypes falls back to 0.
     */
    public void init(Bundle initBundle) {
        // main type
        if (initBundle != null && initBundle.containsKey("EXTRA_INIT_SORT_TYPE")) {
            mainType = (SortType) initBundle.getSerializable("EXTRA_INIT_SORT_TYPE");
            currentMainTypePosition = mainTypes.indexOf(mainType);
        }

        if (initBundle != null) {
            if (initBundle.containsKey("EXTRA_INIT_FILTER_VALUE_INDEX")) {
                int index = initBundle.getInt("EXTRA_INIT_FILTER_VALUE_INDEX");
                currentSubTypePosition = (0 <= index && index < filterConditions.get(mainType).getValueList().size()) ? index : 0;

            } else if (initBundle.containsKey("EXTRA_INIT_SORT_SUB_TYPE")) {
                Object object = initBundle.getSerializable("EXTRA_INIT_SORT_SUB_TYPE");

                if (object instanceof SortType) {
                    SortType sortType = (SortType) object;
                    int index = subTypes.indexOf(sortType);
                    currentSubTypePosition = (index != -1) ? index : 0;
                }
            }
        }

        // Replays the positions so subType or the filter value index is set. mainType already
        // equals mainTypes.get(currentMainTypePosition) here, so the adapter-swap branch is
        // skipped and the unbound sub spinner is not touched.
        onMainTypeItemSelected(currentMainTypePosition);
        onSubTypeItemSelected(currentSubTypePosition);
    }

    /**
     * The sub spinner gets the adapter that matches mainType, so the restored sub row is read
     * against the right list.
     */
    public void initUi(View view) {
        ButterKnife.bind(this, view);
        mMainTypeSpinner.setAdapter(mainTypeAdapter);
        mMainTypeSpinner.setSelection(currentMainTypePosition);

        mSubTypeSpinner.setAdapter(subTypeAdapters.get(mainType));
        mSubTypeSpinner.setSelection(currentSubTypePosition);
    }

    public void onMainTypeItemSelected(int position) {
        SortType selectMainType = mainTypes.get(position);
        // Only a real change swaps the sub adapter and resets the sub row to 0, so reselecting the
        // same main row keeps the current sub choice. Row 0 is applied after mainType is updated,
        // so it is read against the new type.
        if (mainType != selectMainType) {
            mainType = selectMainType;

            mSubTypeSpinner.setAdapter(subTypeAdapters.get(selectMainType));
            onSubTypeItemSelected(0);
            mSubTypeSpinner.setSelection(0);
        }

        currentMainTypePosition = position;
    }

    /**
     * The same sub row is read as a sort key when mainType is NONE and as a filter value index
     * otherwise.
     */
    public void onSubTypeItemSelected(int position) {
        if (mainType == SortType.NONE) {
            subType = subTypes.get(position);
        } else {
            filterConditions.get(mainType).setFilterValueIndex(position);
        }
        currentSubTypePosition = position;
    }
}
