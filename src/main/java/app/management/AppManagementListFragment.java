/*
 * Runs the installed-app management page: a RecyclerView backed by AppListAdapter, a delete button
 * whose label follows the checked items, an ad slot, and header and info rows that summarise
 * installed apps for the chosen filter. reloadAppList fills the list through a ListLoadTask on
 * AsyncTask's serial executor. That task is rebuilt when the view is created and on two
 * app-management events delivered through EventTaxiHub. Adapters and the sort controller are built
 * in onCreate so onCreateView can attach them, and onDestroy cancels and releases the running
 * task.
 */
package app.management;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.appmanager.AppInfoItem;
import app.di3.TaskRegistry;
import app.database.AppInfoQueries;
import app.database.InstalledAppInfo;
import app.event.EventType;
import app.event.ParamMap;
import app.flexible.ExpandableViewHolderBase;
import app.home.MenuConfig;
import app.home.TabStyle;
import app.list.item.BaseItem;
import app.management.task.InstalledAppManager;
import app.navigation.PageTitleProvider;
import app.navigation.PermissionGatedFragment;
import app.prefs.AppPrefs;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import analytics.ScreenEventName;
import ad.mediation.MediationAdPlacement;
import appinfo.SizeFormatter;
import appsort.AppSortController;
import event.bus.PageFragmentType;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import app.format.FileSizeFormatter;
import app.resource.ResourceUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.common.collect.Lists;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

@ScreenEventName(screenName = "SV_Application_Info")
public class AppManagementListFragment extends PermissionGatedFragment implements MenuConfig, PageTitleProvider {
    /**
     * Keys for initial filter and sort values; the whole arguments bundle is passed to
     * AppSortController.init in onCreate.
     */
    public static final String EXTRA_INIT_FILTER_VALUE_INDEX = "EXTRA_INIT_FILTER_VALUE_INDEX";
    public static final String EXTRA_INIT_SORT_TYPE = "EXTRA_INIT_SORT_TYPE";
    public static final String EXTRA_INIT_SORT_SUB_TYPE = "EXTRA_INIT_SORT_SUB_TYPE";
    /**
     * View references are assigned in onCreateView and stay null before it runs.
     */
    public CustomHeaderBarLayout headerBar;
    public RecyclerView recyclerView;
    public ViewGroup emptyLayout;
    public PrimaryProcessButton deleteButton;

    public HeaderAdapter headerAdapter;
    public AppListAdapter listAdapter;
    public InfoAdapter infoAdapter;
    /**
     * Only the most recent load task is kept; reloadAppList and onDestroy cancel and release it
     * before it is replaced or dropped.
     */
    public ListLoadTask loadTask;
    public AppSortController filterHelper;

    @Override
    public final SuggestionItem getPermissionItem() {
        // If the main app-management permission check is at Dangerous or worse, that permission is
        // requested first; otherwise the data/network-usage permission request is offered.
        IssueStatus status = PermissionCheckItem.AppManagementPermissionDenied.getStatus();
        return status.equalMoreSeriousThan(IssueStatus.Dangerous)
                ? ActionType.RequestAppManagementPermission.getItem()
                : ActionType.RequestAppManagementDataNetworkUsagePermission.getItem();
    }

    @Override
    public final boolean isPermissionRequired() {
        // The page needs a permission when either of the two checks is at Dangerous or worse;
        // onResume skips its background work in that case.
        IssueStatus status1 = PermissionCheckItem.AppManagementPermissionDenied.getStatus();
        IssueStatus threshold = IssueStatus.Dangerous;
        return status1.equalMoreSeriousThan(threshold)
                || PermissionCheckItem.AppManagementDataNetworkUsagePermissionDenied.getStatus().equalMoreSeriousThan(threshold);
    }

    @Override
    public String getCustomLabel(final Event event, final Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_list_layout;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        return Collections.singletonList(ActionType.ToggleAppManagementListPageSortOrder.getItem());
    }

    @Override
    public int getMenuResourceId() {
        // The single sort-toggle menu entry shows an ascending or descending icon matching the
        // stored preference.
        return AppPrefs.INSTANCE.isAppListIsAscendingOrder() ? R.drawable.btn_nv_ascending : R.drawable.btn_nv_descending;
    }

    @Override
    public CharSequence getPageTitle(Context context, Bundle args) {
        // Before onCreate has built the adapter the count falls back to 0, so the plural title
        // still resolves.
        int count = listAdapter != null ? listAdapter.getItemCount() : 0;
        return ResourceUtils.getQuantityString(context, R.plurals.page_title_app_list, count);
    }

    @Override
    public Bundle getParameter(final Event event, final Annotation annotation) {
        return null;
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.Icon;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_management;
    }

    /**
     * Sets the delete button label from the adapter's checked items and their summed storage size.
     */
    public final void updateDeleteButton() {
        int checkedCount = listAdapter.countCheckedItems();

        // Count whitelisted entries from position 2 onward.
        boolean isSelectAll = false;
        int uninstallableCount = 0;
        // Positions 0 and 1 are not examined, so only rows from index 2 are cast to AppInfoItem
        // and counted.
        for (int i = 2; i < listAdapter.getItemCount(); ++i) {
            final AppInfoItem item = (AppInfoItem) listAdapter.getItem(i);
            if (item != null && item.isWhiteList()) {
                ++uninstallableCount;
            }
        }
        // Example: 10 rows, 3 whitelisted rows at index 2 or later, and 7 checked rows gives 10 ==
        // 7 + 3, so every selectable row counts as checked.
        if (checkedCount > 0 && listAdapter.getItemCount() == checkedCount + uninstallableCount) {
            isSelectAll = true;
        }
        deleteButton.setTitle(getString(isSelectAll ? R.string.label_all_uncheck : R.string.label_all_check));

        if (listAdapter != null) {
            int selectedCount = listAdapter.countCheckedItems();
            // With nothing checked, the stored selected size is reset to 0 so a later selection
            // starts from zero, and the empty-state label is shown.
            if (checkedCount == 0) {
                listAdapter.selectedStorageSize = 0L;
                deleteButton.setTitle(getString(R.string.label_app_list_delete_button_empty));
            } else {
                // Otherwise the label combines the selected size, formatted by FileSizeFormatter,
                // with the number of checked items.
                String deleteStr = getString(R.string.app_delete_contents, FileSizeFormatter.formatFileSize(getContext(), listAdapter.selectedStorageSize), selectedCount);
                deleteButton.setTitle(deleteStr);
            }
        }
    }

    /**
     * Replaces any running load with a fresh one; isFirst is passed only to the background list
     * provider.
     */
    public final void reloadAppList(boolean isFirst) {
        if(loadTask != null) {
            // Cancelling stops delivery of the old result, and release drops its pre-execute and
            // result callbacks so a stale load cannot touch this fragment.
            loadTask.cancel(true);
            loadTask.release();
        }
        // These become, in order, the pre-execute action, the background list producer and the
        // result callback of ListLoadTask.
        loadTask = new ListLoadTask(
                new DialogOrBackAction(1, this),
                new SelectedAppsProvider(0, this, isFirst),
                new DeleteResultHandler(this)
        );
        // The serial executor runs tasks one at a time in submission order, so two reloads never
        // load at once.
        loadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onEvent receive the app-management events; onDestroy undoes it with
        // the same page type.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.AppManagementListPageFragment, this);

        InstalledAppManager.INSTANCE.refreshUninstallWhiteList();

        headerAdapter = new HeaderAdapter("appListHeaderView");
        infoAdapter = new InfoAdapter("infoView");
        Bundle args = getArguments();
        // The sort controller is built from the arguments before the header spinner is bound with
        // it.
        filterHelper = new AppSortController(getContext());
        filterHelper.init(args);
        // The adapter starts empty and exists before onCreateView, which attaches it to the
        // RecyclerView.
        listAdapter = new AppListAdapter(this, Lists.newArrayList());

        // Fires the page's analytics action once per fragment creation, with the label and
        // parameters defined below.
        new AppManagementListButtonAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @ActionAnnotation
    public class AppManagementListDestination extends ActionItem {
    }

    @ActionAnnotation
    @FirebaseEvent(label = "EX07_App_Manage")
    public class AppManagementListButtonAction extends ActionItem {
        @Override
        public String getCustomLabel(final Event event, final Annotation annotation) {
            return "EX07_App_Manage";
        }

        @Override
        public Bundle getParameter(final Event event, final Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("EX_App_Manage");
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // When the parent returns no view, nothing is bound and no load starts.
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root == null) {
            return null;
        }
        headerBar = root.findViewById(R.id.layout_custom_header_bar);
        recyclerView = root.findViewById(R.id.recycler_view_app_list);
        emptyLayout = root.findViewById(R.id.linear_layout_empty);

        deleteButton = root.findViewById(R.id.button_delete);
        DisplayAdLayout adLayout = root.findViewById(R.id.display_advertisement_layout);
        // The ad layout is given a mediation placement for the app-management list slot.
        adLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AppManagementList));

        // The close button uses DialogOrBackAction with 0; the load task's pre-execute step uses
        // the same class with 1.
        headerBar.setOnClickClose(new DialogOrBackAction(0, this));

        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets RecyclerView skip re-measuring itself when item contents change.
        recyclerView.setHasFixedSize(true);

        AppInfoQueries.getInstalledAppInfoCount(null);
        showEmptyGuide("", "", "");
        deleteButton.setTitle(getString(R.string.app_delete));
        // Starts with the plain delete label, then triggers the first load of the list.
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        reloadAppList(false);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops new events from starting reloads while the task is being torn
        // down.
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.AppManagementListPageFragment, this);

        if(loadTask != null) {
            loadTask.cancel(true);
            // Clearing the callbacks and the field leaves no reference from a late result back to
            // this fragment.
            loadTask.release();
            loadTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        EventType type = event.type;
        // A change to app data and a change to sort order both rebuild the list the same way.
        if(type == EventType.AppManagementInfoChanged) {
            reloadAppList(false);
        } else if(type == EventType.AppManagementListPageSortOrderChanged) {
            reloadAppList(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Background work runs only with both permissions granted; the time of that successful
        // visit is stored first.
        if(!isPermissionRequired()) {
            AppPrefs.INSTANCE.setAppManagementLastSuccessTime(System.currentTimeMillis());
            final TaskRegistry appManageTasks = TaskRegistry.AppManage;
            // Two app-management background tasks are started by key, each tagged with this class
            // through ParamMap.
            appManageTasks.getBackgroundTask("APP_UPDATE_INSTALLED_PACKAGE_INFO").start(new ParamMap(this.getClass()));

            appManageTasks.getBackgroundTask("APP_CRAWLING").start(new ParamMap(this.getClass()));
        }
    }

    public class InfoAdapter extends BaseItem {
        public InfoAdapter(final String tag) {
            super(tag);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter dataSetUpdater, final RecyclerView.ViewHolder holder, final int index, final List payloads) {
            // FlexibleAdapter calls this raw signature; the holder is cast to InfoViewHolder and
            // the typed overload does the binding.
            bindViewHolder(dataSetUpdater, (InfoViewHolder) holder, index, payloads);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.app_management_info;
        }

        @Override
        public InfoViewHolder createViewHolder(final View view, final FlexibleAdapter dataSetUpdater) {
            return new InfoViewHolder(view, dataSetUpdater);
        }

        public void bindViewHolder(final FlexibleAdapter dataSetUpdater, final InfoViewHolder holder, final int index, final List<Object> payloads) {
            updateInfoView(holder);
        }

        // Spinner position 0: apps unused for 30 days, 1: apps using at least 500 MB, 2: all installed apps.
        private void updateInfoView(final InfoViewHolder holder) {
            // Any spinner position other than 0, 1 or 2 leaves both text views unchanged.
            switch (filterHelper.getCurrentSubTypeSpinnerPosition()) {
                case 0: {
                    // When no app matches the 30-day filter, the empty message is shown and the
                    // size falls back to the total installed app size.
                    if(AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(-1, AppInfoQueries.getTimeTargetDaysAgo(30)) == 0) {
                        holder.countView.setText(getString(R.string.app_main_info_suggest_count_used_empty));
                        holder.sizeView.setText(getString(R.string.app_main_info_suggest_size, new SizeFormatter().get(getContext(), InstalledAppManager.INSTANCE.getInstalledAppSize())));
                    } else {
                        int cnt = AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(-1, AppInfoQueries.getTimeTargetDaysAgo(30));
                        holder.countView.setText(getString(R.string.app_main_info_suggest_count_used, cnt));
                        long size = 0;
                        // Total size is the sum of usingStorageSize over the matching apps, read
                        // from a fresh query.
                        List<InstalledAppInfo> infoList = AppInfoQueries.getInstalledAppInfoListFilterLastUsingTime(-1, AppInfoQueries.getTimeTargetDaysAgo(30));
                        for(InstalledAppInfo info : infoList) {
                            size += info.usingStorageSize;
                        }
                        holder.sizeView.setText(getString(R.string.app_main_info_suggest_size, new SizeFormatter().get(getContext(), size)));
                    }
                    break;
                }
                case 1: {
                    // 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
                    List<InstalledAppInfo> infoList = AppInfoQueries.getInstalledAppInfoListFilterUsedSize(500 * 1024 * 1024);
                    if(infoList.size() == 0) {
                        holder.countView.setText(getString(R.string.app_main_info_suggest_count_size_empty));
                        // With no app over the threshold, the total installed size is shown
                        // instead of a sum.
                        holder.sizeView.setText(getString(R.string.app_main_info_suggest_size, new SizeFormatter().get(getContext(), InstalledAppManager.INSTANCE.getInstalledAppSize())));
                    } else {
                        int cnt = AppInfoQueries.getInstalledAppInfoListFilterUsedSize(500 * 1024 * 1024).size();
                        holder.countView.setText(getString(R.string.app_main_info_suggest_count_size, cnt));
                        long size = 0;
                        for(InstalledAppInfo info : AppInfoQueries.getInstalledAppInfoListFilterUsedSize(500 * 1024 * 1024)) {
                            size += info.usingStorageSize;
                        }
                        holder.sizeView.setText(getString(R.string.app_main_info_suggest_size, new SizeFormatter().get(getContext(), size)));
                    }
                    break;
                }
                case 2: {
                    // The all-apps case reads the count and total size directly from
                    // InstalledAppManager.
                    holder.countView.setText(getString(R.string.app_main_info_suggest_count_name, InstalledAppManager.INSTANCE.getInstalledPackageCount()));
                    holder.sizeView.setText(getString(R.string.app_main_info_suggest_size, new SizeFormatter().get(getContext(), InstalledAppManager.INSTANCE.getInstalledAppSize())));
                    break;
                }
            }
        }

        public class InfoViewHolder extends ExpandableViewHolderBase {
            public final TextView countView;
            public final TextView sizeView;

            public InfoViewHolder(final View itemView, final FlexibleAdapter dataSetUpdater) {
                super(itemView, dataSetUpdater);
                final TextView titleView = itemView.findViewById(R.id.text_view_title);
                this.countView = itemView.findViewById(R.id.text_view_suggest_count);
                this.sizeView = itemView.findViewById(R.id.text_view_suggest_size);
            }
        }
    }

    public class HeaderAdapter extends BaseItem {
        /** The page this header belongs to. */
        public final AppManagementListFragment fragment = AppManagementListFragment.this;

        public HeaderAdapter(final String tag) {
            super(tag);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter dataSetUpdater, final RecyclerView.ViewHolder holder, final int index, final List payloads) {
            // Same bridge as InfoAdapter: casts to HeaderViewHolder and delegates to the typed
            // overload.
            bindViewHolder(dataSetUpdater, (HeaderViewHolder) holder, index, payloads);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.app_list_header_layout;
        }

        @Override
        public HeaderViewHolder createViewHolder(final View view, final FlexibleAdapter dataSetUpdater) {
            return new HeaderViewHolder(view, dataSetUpdater);
        }

        public void bindViewHolder(final FlexibleAdapter dataSetUpdater, final HeaderViewHolder holder, final int index,
                                   final List<Object> payloads) {

            // The header title shows the total installed package count.
            holder.titleView.setText(getString(R.string.app_list_total_count, InstalledAppManager.INSTANCE.getInstalledPackageCount()));

            // The sort controller sets up the spinner before the selection listener is attached to
            // it.
            filterHelper.initUi(holder.filterSpinner);
            final Spinner spinner = holder.filterSpinner;
            spinner.setOnItemSelectedListener(new SubTypeSpinnerListener(this));
        }

        public class HeaderViewHolder extends ExpandableViewHolderBase {
            public final TypefaceTextView titleView;
            public final Spinner filterSpinner;

            public HeaderViewHolder(final View itemView, final FlexibleAdapter dataSetUpdater) {
                super(itemView, dataSetUpdater);
                titleView = itemView.findViewById(R.id.text_view_total_count);
                filterSpinner = itemView.findViewById(R.id.spinner_app_list_filter);
            }
        }
    }
}
