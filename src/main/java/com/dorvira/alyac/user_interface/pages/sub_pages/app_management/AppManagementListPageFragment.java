/*
 * Hosts the installed-app management list page, made up of a recycler view fed by AppInfoAdapter,
 * a delete button, an ad slot and a header bar. onCreate builds the filter helper from the page
 * arguments, an empty adapter and two fixed rows: a header with a total count and filter spinner,
 * and an info row with suggestion counts. onCreateView binds the views and starts the first load.
 * reloadAppList replaces any running DataLoadTask with a new one, and events about changed app
 * data or sort order trigger it again. The nested rows read filterHelper's spinner position and
 * AppInfoQueries each time they are bound.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management;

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

import basepage.BasePageFragment2;
import basepage.EventParameterProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter.AppInfoItem;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.common.collect.Lists;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import intents.ActionType;
import appmanage.AppInfoAdapter;
import appmanage.DataLoadTask;
import appmanage.PageListener;

import analytics.FirebaseEvent;
import analytics.AnalyticsScreen;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import pagecore.PageResType;
import app.navigation.PageTitleProvider;

import app.event.ParamMap;
import app.event.EventType;
import event.bus.PageFragmentType;
import app.di3.TaskRegistry;
import obrivex.ObriVex;
import appinfo.AppInfo2;
import app.database.AppInfoQueries;
import sizeformat.AppSizeFormatter;
import app.resource.ResourceUtils;
import safety.issue.IssueStatus;
import permissions.PermissionCheckItem;
import app.management.task.InstalledAppManager;
import app.format.FileSizeFormatter;
import storagecard.StorageUsageCardSettings;
import appfilter.AppListFilterHelper;
import loadcallback.AppListLoadCallback;
import app.list.item.BaseItem;
import eu.davidea.viewholders.FlexibleViewHolder;

@AnalyticsScreen(screenName = "SV_Application_Info")
public class AppManagementListPageFragment extends BasePageFragment2 implements PageTitleProvider, EventParameterProvider {

    /**
     * Public keys for page arguments; this class does not read them itself, and the arguments
     * bundle is passed whole to filterHelper.init.
     */
    public static final String EXTRA_INIT_SORT_TYPE = "EXTRA_INIT_SORT_TYPE";
    public static final String EXTRA_INIT_SORT_SUB_TYPE = "EXTRA_INIT_SORT_SUB_TYPE";
    public static final String EXTRA_INIT_FILTER_VALUE_INDEX = "EXTRA_INIT_FILTER_VALUE_INDEX";

    @BindView(R.id.display_advertisement_layout)
    DisplayAdLayout mDisplayAdLayout;

    @BindView(R.id.layout_custom_header_bar) CustomHeaderBarLayout mCustomHeaderBar;
    @BindView(R.id.recycler_view_app_list) RecyclerView mRecyclerView;
    @BindView(R.id.button_delete) PrimaryProcessButton mButtonDelete;

    @BindView(R.id.linear_layout_empty) ViewGroup mListEmptyLayout;

    /**
     * Fixed header and info rows, created once in onCreate with constant ids.
     */
    public AppListHeaderViewItem appListHeaderViewItem;
    public InfoViewItem infoViewItem;
    /**
     * Holds the current filter state; InfoViewItem branches on its sub-type spinner position, and
     * the header row's spinner is set up from it.
     */
    public AppListFilterHelper filterHelper;

    public AppInfoAdapter adapter;
    /**
     * The running load, or null; reloadAppList and onDestroy cancel and release it before dropping
     * the reference, so at most one task is kept.
     */
    public DataLoadTask dataLoadTask;

    @ActionAnnotation
    public class ListPageMarker extends ActionItem {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for events under this page type; onDestroy unregisters with the same key and
        // instance, and onEvent reacts to the app-info and sort-order changes.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.AppManagementListPageFragment, this);
        // Refreshes InstalledAppManager's uninstall white list each time the page is created.
        InstalledAppManager.INSTANCE.refreshUninstallWhiteList();

        appListHeaderViewItem = new AppListHeaderViewItem("appListHeaderView");
        infoViewItem = new InfoViewItem("infoView");

        // getArguments may return null when the page was opened without arguments, and that value
        // goes to init unchanged.
        Bundle arg = getArguments();
        filterHelper = new AppListFilterHelper(getContext());
        filterHelper.init(arg);

        // Starts with an empty list, so getPageTitle counts zero until items are added.
        adapter = new AppInfoAdapter(this, Lists.newArrayList());
        (new ListScreenAction()).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may return no view; then nothing is bound and no load starts, so the
        // @BindView fields stay unset.
        if (rootView == null) {
            return null;
        }

        // Binds the @BindView fields before any of them is used below.
        ButterKnife.bind(this, rootView);
        mDisplayAdLayout.setObriVex(new ObriVex(AdvertisementPlacementId.AppManagementList));

        // etc view init
        mCustomHeaderBar.setOnClickClose(new PageListener(this, 0));

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip relayout on those updates.
        mRecyclerView.setHasFixedSize(true);

        String emptyString = "";
        AppInfoQueries.getInstalledAppInfoCount(null);
        setTexts(emptyString, emptyString, emptyString);

        mButtonDelete.setTitle(getString(R.string.app_delete));
        mButtonDelete.setOnClickListener(new AppDeleteListener(this));

        // start data loading
        reloadAppList(false);

        return rootView;
    }

    @FirebaseEvent(label = "EX07_App_Manage")
    @ActionAnnotation
    public class ListScreenAction extends ActionItem {
        @Override
        public Bundle getParameter(Event render, Annotation an) {
            return AnalyticsEvents.INSTANCE.getParam("EX_App_Manage");
        }

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            return "EX07_App_Manage";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.AppManagementListPageFragment, this);

        // Stops any pending load with interruption allowed, then releases it and drops the
        // reference, in the same way reloadAppList does before it starts a new load.
        if (dataLoadTask != null) {
            dataLoadTask.cancel(true);
            dataLoadTask.release();
            dataLoadTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onEvent(Event e) {
        super.onEvent(e);

        // A data change and a sort order change both rebuild the list the same way, with notify
        // false.
        if (e.type == EventType.AppManagementInfoChanged) {
            reloadAppList(false);
        } else if (e.type == EventType.AppManagementListPageSortOrderChanged) {
            reloadAppList(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The installed-package info refresh and the crawl run on each resume, but only while
        // hasPermissionDenied is false; each gets a ParamMap built from this class.
        if (hasPermissionDenied() == false) {
            TaskRegistry.AppManage.getBackgroundTask("APP_UPDATE_INSTALLED_PACKAGE_INFO").start(new ParamMap(getClass()));
            TaskRegistry.AppManage.getBackgroundTask("APP_CRAWLING").start(new ParamMap(getClass()));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_list_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_management;
    }

    @Override
    public CharSequence getPageTitle(Context context, Bundle arg) {
        // Plural title from the adapter's item count, falling back to 0 when called before
        // onCreate has created the adapter; for 12 items the quantity passed is 12.
        return ResourceUtils.getQuantityString(context, R.plurals.page_title_app_list, (adapter != null) ? adapter.getItemCount() : 0);
    }

    @Override
    public PageResType getResType() {
        return PageResType.Icon;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        return Collections.singletonList(ActionType.ToggleAppManagementListPageSortOrder.getItem());
    }

    @Override
    public int getMenuResourceId() {
        // The icon reflects the ascending-order flag, read fresh on each call.
        if (StorageUsageCardSettings.INSTANCE.isAppListIsAscendingOrder()) {
            return R.drawable.btn_nv_ascending;
        } else {
            return R.drawable.btn_nv_descending;
        }
    }

    public class InfoViewItem extends BaseItem {

        public InfoViewItem(String id) {
            super(id);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.app_management_info;
        }

        // delegates to the typed overload
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
        }

        public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder, final int position, final List payloads) {
            updateInfoView(holder);
        }

        /**
         * Fills the two suggestion texts by sub-type spinner position: 0 selects by last-use time,
         * 1 by used size, 2 shows totals for all installed apps, and any other position leaves
         * both texts as they were.
         */
        private void updateInfoView(ViewHolder holder) {
            switch (filterHelper.getCurrentSubTypeSpinnerPosition()) {
                case 0:
                    // Counts apps with the -1L and 30 arguments; when none match, the empty-state
                    // text is shown and the size line falls back to the total installed app size.
                    if (AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(-1L, AppInfoQueries.getTimeTargetDaysAgo(30)) == 0) {
                        holder.mSuggestCount.setText(getString(R.string.app_main_info_suggest_count_used_empty));
                        holder.mSuggestSize.setText(getString(R.string.app_main_info_suggest_size, new AppSizeFormatter().get(getContext(), InstalledAppManager.INSTANCE.getInstalledAppSize())));
                    } else {
                        holder.mSuggestCount.setText(getString(R.string.app_main_info_suggest_count_used,
                                AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(-1L, AppInfoQueries.getTimeTargetDaysAgo(30))));
                        // The list query uses the same arguments as the count, and each app's
                        // usingStorageSize is summed into a long; for sizes 100 and 250 the line
                        // shows the formatted 350.
                        long compareSize = 0;
                        final List<AppInfo2> whiteList = AppInfoQueries.getInstalledAppInfoListFilterLastUsingTime(-1L, AppInfoQueries.getTimeTargetDaysAgo(30));
                        for (final AppInfo2 info : whiteList) {
                            compareSize += info.usingStorageSize;
                        }
                        holder.mSuggestSize.setText(getString(R.string.app_main_info_suggest_size, new AppSizeFormatter().get(getContext(), compareSize)));
                    }

                    break;
                case 1:
                    // Same shape as case 0, but the selection uses the fixed size argument; the
                    // list query can run three times here, once for the emptiness test, once for
                    // the count and once for the sum.
                    if (AppInfoQueries.getInstalledAppInfoListFilterUsedSize(524288000L).size() == 0) {
                        holder.mSuggestCount.setText(getString(R.string.app_main_info_suggest_count_size_empty));
                        holder.mSuggestSize.setText(getString(R.string.app_main_info_suggest_size, new AppSizeFormatter().get(getContext(), InstalledAppManager.INSTANCE.getInstalledAppSize())));
                    } else {
                        holder.mSuggestCount.setText(getString(R.string.app_main_info_suggest_count_size, AppInfoQueries.getInstalledAppInfoListFilterUsedSize(524288000L).size()));
                        long compareSize = 0;
                        final List<AppInfo2> whiteList = AppInfoQueries.getInstalledAppInfoListFilterUsedSize(524288000L);
                        for (final AppInfo2 info : whiteList) {
                            compareSize += info.usingStorageSize;
                        }
                        holder.mSuggestSize.setText(getString(R.string.app_main_info_suggest_size, new AppSizeFormatter().get(getContext(), compareSize)));
                    }

                    break;
                case 2:
                    // No selection applies here, so the count and the size are
                    // InstalledAppManager's installed-package totals.
                    holder.mSuggestCount.setText(getString(R.string.app_main_info_suggest_count_name, InstalledAppManager.INSTANCE.getInstalledPackageCount()));
                    holder.mSuggestSize.setText(getString(R.string.app_main_info_suggest_size, new AppSizeFormatter().get(getContext(), InstalledAppManager.INSTANCE.getInstalledAppSize())));
                    break;
                default:
                    break;
            }
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.text_view_title) TextView mTitle;
            @BindView(R.id.text_view_suggest_count) TextView mSuggestCount;
            @BindView(R.id.text_view_suggest_size) TextView mSuggestSize;

            public ViewHolder(View v, FlexibleAdapter adapter) {
                super(v, adapter);
                ButterKnife.bind(this, v);
            }
        }
    }

    public class AppListHeaderViewItem extends BaseItem {

        public AppListHeaderViewItem(String id) {
            super(id);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.app_list_header_layout;
        }

        // delegates to the typed overload
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
        }

        public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder, final int position, final List payloads) {
            // Each bind resets the spinner from filterHelper and attaches a new selection
            // listener, replacing the one set on any earlier bind of this holder.
            holder.mTotalCount.setText(getString(R.string.app_list_total_count, InstalledAppManager.INSTANCE.getInstalledPackageCount()));

            filterHelper.initUi(holder.spinner);

            holder.spinner.setOnItemSelectedListener(new SolvingActionLauncher(this));
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.text_view_total_count) TypefaceTextView mTotalCount;
            @BindView(R.id.spinner_app_list_filter) Spinner spinner;

            public ViewHolder(View v, FlexibleAdapter adapter) {
                super(v, adapter);
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * Cancels and releases any load in progress first, so only the newest task is kept. The new
     * task runs on AsyncTask's serial executor, and notify is passed through to its load callback.
     */
    public final void reloadAppList(boolean notify) {
        if (dataLoadTask != null) {
            dataLoadTask.cancel(true);
            dataLoadTask.release();
            dataLoadTask = null;
        }

        (dataLoadTask = new DataLoadTask(new PageListener(this, 1), new AppListLoadCallback(this, notify, 1), new AppListRefresher(this))).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Sets the delete button label from the adapter's checked count and the checked size it
     * stores.
     */
    public final void updateDeleteButton() {
        int checked = adapter.getCheckedCount();
        int whitelist = 0;

        // Counts whitelisted rows from position 2 onward, casting each to AppInfoItem and skipping
        // null items.
        for (int i = 2 ; i < adapter.getItemCount() ; i++) {
            final AppInfoItem item = (AppInfoItem) adapter.getItem(i);
            if (item == null) continue;
            if (item.isWhiteList() == true) {
                whitelist++;
            }
        }

        // All-checked needs at least one checked item and a full item count equal to whitelisted
        // plus checked; with 10 items, 7 whitelisted and 3 checked it is true, and with 2 checked
        // it is false.
        final boolean isAllCheck = (checked > 0) && (adapter.getItemCount() == (whitelist + checked));
        mButtonDelete.setTitle(getString(isAllCheck ? R.string.label_all_uncheck : R.string.label_all_check));

        if (adapter != null) {
            final int count = adapter.getCheckedCount();
            // With nothing checked, the stored checked size is reset to 0 and the empty label is
            // shown; otherwise the label carries the formatted checked size and the checked count.
            if (checked == 0) {
                adapter.checkedSize = 0;
                mButtonDelete.setTitle(getString(R.string.label_app_list_delete_button_empty));
            } else {
                mButtonDelete.setTitle(getString(R.string.app_delete_contents, FileSizeFormatter.formatFileSize(getContext(), adapter.checkedSize), count));
            }
        }
    }

    @Override
    public String getCustomLabel(Event eventRenderInfo, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event eventRenderInfo, Annotation annotation) {
        return null;
    }

    /**
     * True when either the app management permission or the data network usage permission has
     * status Dangerous or worse; onResume skips its background tasks in that case.
     */
    @Override
    public final boolean hasPermissionDenied() {
        IssueStatus permissionSeverity = PermissionCheckItem.AppManagementPermissionDenied.getStatus();
        if (permissionSeverity.equalMoreSeriousThan(IssueStatus.Dangerous)) {
            return true;
        }
        permissionSeverity = PermissionCheckItem.AppManagementDataNetworkUsagePermissionDenied.getStatus();
        if (permissionSeverity.equalMoreSeriousThan(IssueStatus.Dangerous)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the app management permission request when that status is Dangerous or worse; in
     * every other case it returns the data network usage request, whatever that permission's
     * status.
     */
    @Override
    public final SuggestionItem getPermissionRequestItem() {
        IssueStatus permissionSeverity = PermissionCheckItem.AppManagementPermissionDenied.getStatus();
        if (permissionSeverity.equalMoreSeriousThan(IssueStatus.Dangerous)) {
            return ActionType.RequestAppManagementPermission.getItem();
        }
        return ActionType.RequestAppManagementDataNetworkUsagePermission.getItem();
    }
}
