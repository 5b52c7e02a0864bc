/*
 * Shows the running apps that memory cleaning can stop, lets the user pick which to stop, and
 * sends the chosen package names on to the cleaning progress page. On creation the fragment asks
 * the running-app service for a scan and shows a progress dialog. ProgressUpdate events fill the
 * summary header while the scan runs, and the ProgressFinished event builds the list. The list
 * holds processItems, the AppListAdapter built over it, and the allProtected flag, and these are
 * kept in step by removeItemAt, updateSummary and refreshSummary. Clean, exclusion, force-stop and
 * delete actions come back as events from the per-app info dialog and edit the list by position.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.action.items.PermissionOverlayItem.PermissionOverlayType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dorvira.alyac.R;
import app.util4.PackageUtils;
import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import app.event.ParamKey;
import event.bus.PageFragmentType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import app.actions.HasUiState;
import app.actions.UiState;
import app.navigation.BasePageFragment;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model.ProcessInfoItem;
import app.dialog.DialogEventType;
import app.dialog.InnerProgressDialog;
import antivirus.history.AppRemovalManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import util.ViewUtils;
import app.util4.VersionChecks;

import app.actions.SuggestionItem;
import app.home.MenuConfig;
import app.home.TabStyle;
import app.actions.ActionItem;
import analytics.ActionAnnotation;

import service.WhiteListService;
import service.MemoryCleaningService;
import service.ServiceType;

import page.PageType;


import adapter.AppListAdapter;
import animator.InterpolatedItemAnimator;
import browser.BrowserFilter;
import cleaner.MemoryCleanerPage;
import uk.DividerItemDecoration;
import decoration.ItemDividerDecoration;
import androidx.core.content.ContextCompat;
import app.dialog3.DialogType;
import app.event.ParamMap;
import android.text.format.Formatter;
import app.model.HtmlUtils;
import board.BoardKey;
import board.PublicBoard;
import app.resource.ResourceUtils;
import cleanstatus.CleanStatusKey;
import safety.issue.IssueStatus;
import app.toast.ToastUtils;
import appmanager.AppManager;

/**
 * As the event receiver this fragment handles scan results and dialog replies. As the item-click
 * listener it opens the per-app dialog, and as the menu config it shows a toolbar entry that leads
 * to the exclusion list.
 */
public class UsingAppListPageFragment extends BasePageFragment implements HasUiState, FlexibleAdapter.OnItemClickListener, MenuConfig {

    /**
     * Index of the only argument that KillRunningProcessTask takes.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.recycler_view_app_list)
    public RecyclerView mRecyclerAppList;

    @BindView(R.id.linear_layout_list_header)
    public LinearLayout mHeaderContainer;
    @BindView(R.id.check_box_all_check)
    public CheckableImageView mCheckAll;
    @BindView(R.id.text_view_check_label)
    public TextView mCheckAllLabel;
    @BindView(R.id.text_view_divider)
    public TextView mHeaderDivider;
    @BindView(R.id.text_view_selected_memory)
    public TextView mSelectedMemory;

    @BindView(R.id.relative_layout_summary)
    public RelativeLayout mSummaryContainer;
    @BindView(R.id.linear_layout_summary_info)
    public LinearLayout mSummaryInfo;
    @BindView(R.id.text_view_info_count)
    public TextView mTextSummaryCount;
    @BindView(R.id.text_view_info_memory)
    public TypefaceTextView mTextSummaryMemory;
    @BindView(R.id.text_view_info_status)
    public TypefaceTextView mTextSummaryStatus;

    @BindView(R.id.text_view_solve_button)
    public TextView mDoCleanLabel;

    @BindView(R.id.text_view_selected_count)
    public TextView mSelectedCount;
    @BindView(R.id.relative_layout_solve_btn_area)
    public View mBottomContainer;

    /**
     * Built over processItems by initAdapter, and built again each time a scan finishes, so code
     * that keeps this reference must take it again after a rescan.
     */
    public AppListAdapter adapter;

    /**
     * The rows in display order. Cleanable apps come first, then apps the user picked (user
     * selection 0), then protected apps. Positions in this list match adapter positions, and
     * removeItemAt keeps the two in step.
     */
    public List<ProcessInfoItem> processItems;

    /**
     * True when no listed app is left to clean, meaning every cleanable app is whitelisted or
     * marked suggest-don't-kill. It starts true, ProgressBegin sets it to false, and it must be
     * false when results arrive, because the list loop runs only in that case.
     */
    public boolean allProtected = true;

    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Position of the row whose system app-details page was opened for a manual force stop. The
     * value -1 means nothing is pending, and onResume uses it and then resets it.
     */
    public int pendingForceStopPosition = -1;

    @BindView(R.id.empty_area)
    public View mEmptyArea;

    /**
     * Animators for showing and hiding the panel.
     */
    public Animator showAnimator;
    public Animator hideAnimator;

    @BindView(R.id.nested_scroll_view)
    public NestedScrollView mNestedScrollView;

    /**
     * Binds a new adapter to the current processItems list and registers this fragment for item
     * clicks. It turns off scroll animations in both directions so rows are not animated as the
     * user scrolls.
     */
    public final void initAdapter() {
        adapter = new AppListAdapter(processItems);
        adapter.addListener(this);
        adapter.setAnimationOnForwardScrolling(false);
        adapter.setAnimationOnReverseScrolling(false);
        mRecyclerAppList.setAdapter(adapter);
    }

    /**
     * Redraws the clean button, the checked count and the check-all header from the adapter's
     * checked items. It must run after any change to the checks or to the list.
     */
    public final void refreshSummary() {
        long selectedItemMemory = adapter.getCheckItemSizeKB();
        int checkSize = adapter.getCheckItemCount();

        // An empty list keeps the button enabled so that pressing it can still finish the page.
        // With items present, at least one must be checked.
        mDoCleanLabel.setEnabled(
                processItems.isEmpty() | (checkSize > 0)
        );

        // From Android N on, the memory size is hidden and only counts are shown.
        mHeaderDivider.setVisibility(VersionChecks.isOverN() ? View.GONE : View.VISIBLE);
        mSelectedMemory.setVisibility(VersionChecks.isOverN() ? View.GONE : View.VISIBLE);

        // Sizes are kept in kilobytes and turned into bytes for the formatter, so 2048 KB becomes
        // 2,097,152 bytes.
        String memoryText = Formatter.formatFileSize(getContext(), selectedItemMemory * 1024);
        String selectedItemTitle;
        // Below N the button title also shows the formatted count and the memory to be freed,
        // while from N on it uses the count alone for the plural form.
        if (checkSize > 0) {
            if (VersionChecks.isOverN()) {
                selectedItemTitle = ResourceUtils.getQuantityString(getContext(), R.plurals.clean_process_selected_clean_memory_n, checkSize);
            } else {
                selectedItemTitle = ResourceUtils.getQuantityString(getContext(), R.plurals.clean_process_selected_clean_memory, checkSize, NumberFormat.getInstance().format(checkSize), memoryText);
            }
        } else {
            // With nothing checked, an empty list gets the already-optimized text. A non-empty
            // list gets the nothing-selected text, plus a toast when cleanable apps exist.
            int resId = processItems.isEmpty() ? R.string.clean_process_selected_empty_optimized : R.string.clean_process_selected_empty;
            selectedItemTitle = getString(resId);

            if (!(allProtected) && !processItems.isEmpty()) {
                ToastUtils.showToast(getContext(), R.string.clean_process_toast_selected_empty);
            }
        }
        mDoCleanLabel.setText(selectedItemTitle);

        String countString = ResourceUtils.getQuantityString(getContext(), R.plurals.clean_process_selected_count, checkSize);
        mSelectedCount.setText(HtmlUtils.fromHtml(countString));
        mSelectedMemory.setText(memoryText);

        // When the list is empty this check would read true (0 == 0), which is why the empty case
        // takes its own branch below.
        boolean isAllCheck = processItems.size() == checkSize;

        if (processItems.size() > 0) {
            mCheckAllLabel.setText(getString((isAllCheck) ? R.string.label_all_uncheck : R.string.label_all_check));
            // Three states: true when all rows are checked, false when none are, and null for a
            // partial selection. For example, 2 of 5 checked gives null, which the header click
            // then ignores.
            mCheckAll.setState((isAllCheck | (checkSize == 0)) ? isAllCheck : null);
        } else {
            mCheckAllLabel.setText(R.string.label_all_check);
            mCheckAll.setState(false);
        }
    }

    /**
     * Drops one row from both the list and the adapter, recomputes the total memory of the rows
     * left, and refreshes the header. Removing the last row records the optimize time, sends an
     * empty kill request and closes the page.
     */
    public void removeItemAt(int position) {
        // The list and the adapter are cut at the same position so that later positions still
        // point at the same item in both.
        processItems.remove(position);
        adapter.removeItem(position);
        if (processItems.isEmpty()) {
            mRecyclerAppList.setVisibility(View.GONE);
        }
        // Sums the use memory in KB over every remaining row, whether checked or not.
        long mem = 0;
        for (ProcessInfoItem item : processItems) {
            mem += item.getProcessInfo().getUseMemoryKB();
        }
        updateSummary(adapter.getItemCount(), mem);

        // With no rows left, the empty package list still opens the progress page, and the pop
        // then returns from this one.
        if (adapter.getItemCount() == 0) {
            MemoryCleaningService memoryCleaningService = (MemoryCleaningService) ServiceType.MemoryCleaning.getItem();
            memoryCleaningService.setOptimizeTime();

            requestKillPackages(new ArrayList<String>());
            popBackStackFragment();
        }
    }

    /**
     * Fills the header with the app count, the memory total in KB and a status line, then calls
     * refreshSummary. Before that it checks allProtected again. When that flips from false to
     * true, the cleaning service is told that no cleanable app remains.
     */
    public void updateSummary(int processInfoCount, long mem) {
        // Once allProtected is true it is not checked again here. A row only counts as unprotected
        // when it is neither whitelisted nor suggest-don't-kill.
        if (!allProtected) {
            allProtected = true;
            for (ProcessInfoItem processInfoItem : processItems) {
                boolean isSuggestDontKillItem = processInfoItem.getProcessInfo().isSuggestDontKillItem();

                if (!(processInfoItem.getProcessInfo().isWhiteList() | isSuggestDontKillItem)) {
                    allProtected = false;
                    break;
                }
            }

            if (allProtected) {
                MemoryCleaningService memoryCleaningService = (MemoryCleaningService) ServiceType.MemoryCleaning.getItem();
                memoryCleaningService.setEmptyCleanableApp();
            }
        }

        // From N on, the large memory text shows the count string in place of a size.
        String countStr = ResourceUtils.getQuantityString(getContext(), R.plurals.clean_process_top_main_title, processInfoCount);
        String memoryStr = Formatter.formatFileSize(getContext(), mem * 1024);
        if (VersionChecks.isOverN()) {
            memoryStr = countStr;
        }

        String descriptionStr = null;
        if (processInfoCount == 0) {
            descriptionStr = getString(R.string.clean_process_top_main_scan_complete_empty_description);
        } else {
            descriptionStr = getString(R.string.clean_process_top_main_scan_complete_description);
        }
        mTextSummaryCount.setText(HtmlUtils.fromHtml(countStr));
        mTextSummaryMemory.setText(memoryStr);
        mTextSummaryStatus.setText(descriptionStr);

        // The callback runs once the memory text has been measured.
        ViewUtils.afterMeasured(mTextSummaryMemory, new ViewUtils.OnMeasuredListener() {
            @Override
            public void onMeasured(View view) {
            }
        });

        refreshSummary();
    }

    /**
     * Hands the package names to the memory-cleaning progress page as a button-click event. An
     * empty list still opens that page.
     */
    public final void requestKillPackages(ArrayList<String> packages) {
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.RequestKillPackageNameArrayList, packages);
        PageType.ShowMemoryCleaningProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    /**
     * Analytics action logged when the clean button is pressed, with a fixed label.
     */
    @ActionAnnotation
    public class CleanButtonTouch extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            return "ME_405_Memory_Btn_Touch";
        }
    }

    /**
     * Logs the press, then sends the package names of the checked rows to the progress page and
     * closes this page. Memory is summed as absolute values, so a negative reading cannot lower
     * the total.
     */
    @OnClick(R.id.text_view_solve_button)
    public void onCleanClick(View btnView) {
        new CleanButtonTouch().startAction(new Event(EventType.OnBtnClicked));

        ArrayList<String> packages = new ArrayList<>();

        // An empty list means nothing is left to clean, so an empty request is sent and the page
        // pops right away.
        if (processItems != null && processItems.size() == 0) {
            requestKillPackages(packages);
            popBackStackFragment();
        }

        // With no rows checked, nothing is sent and the page stays open.
        List<ProcessInfo> processInfoList = adapter.getCheckProcessInfoList();
        if (processInfoList == null || processInfoList.isEmpty()) {
            return;
        }

        long freeMemory = 0L;
        for (ProcessInfo processInfo : processInfoList) {
            packages.add(processInfo.getPackageName());
            freeMemory += Math.abs(processInfo.getUseMemoryKB());
        }
        // Any freed memory, or any N-or-later device, invalidates the stored optimized time. For
        // example, below N with two checked apps at 0 KB each the total is 0, so the list is
        // emptied first.
        if (freeMemory >= 1 || VersionChecks.isOverN()) {
            PublicBoard.INSTANCE.invalidate(BoardKey.MemoryCleanOptimizedTime);
        } else {
            // N 미만에서 정리할 메모리가 없으면 빈 목록으로 요청합니다.
            packages.clear();
        }
        requestKillPackages(packages);
        popBackStackFragment();
    }

    /**
     * Header tap for check-all. It is ignored while the selection is partial (null state).
     */
    @OnClick(R.id.linear_layout_list_header)
    public void onClickCheckBoxAll(View view) {
        Boolean isChecked = mCheckAll.getState();
        if (isChecked == null) {
            return;
        }

        // The current header state goes to the adapter unchanged, and the summary is then rebuilt
        // from the new checks.
        adapter.setAllCheck(isChecked);

        refreshSummary();
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.of(UiState.Colored);
    }

    /**
     * Runs before any view exists. It refreshes the uninstall white list, registers for events,
     * and starts the running-app scan whose ProgressFinished event fills processItems.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.INSTANCE.refreshUninstallWhiteList(getContext());
        processItems = new ArrayList<>();
        EventTaxiHub.registerTaxiDestination(PageFragmentType.UsingAppListPageFragment, this);

        // The scan is asked to clear its cache whenever the recent-using-app status is not Normal.
        boolean lastMemoryCleanRecentUsingAppTooOld = CleanStatusKey.LastMemoryCleanRecentUsingAppTooOld.getStatus() != IssueStatus.Normal;

        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.RequestClearCache, lastMemoryCleanRecentUsingAppTooOld);
        ServiceType.RequestRunningAppInfo.getItem().startAction(new Event(EventType.OnBtnClicked, params));

        // The dialog stays up until ProgressFinished hides it or the view is destroyed.
        InnerProgressDialog.showProgressDialog(getContext(), "", false);
    }

    /**
     * Binds views, sets up the list's layout, dividers and item animator, and shows the header for
     * whatever processItems holds already. That is empty on first creation and the earlier scan
     * result when the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // No view means nothing to bind, so null is passed on.
        if (root == null) {
            return null;
        }
        ButterKnife.bind(this, root);
        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }

        mDoCleanLabel.setText("");

        mRecyclerAppList.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        mRecyclerAppList.setHasFixedSize(false);

        Drawable drawable = ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider);
        mRecyclerAppList.addItemDecoration(
                new DividerItemDecoration(drawable)
        );
        mRecyclerAppList.addItemDecoration(
                new ItemDividerDecoration(drawable)
        );
        mRecyclerAppList.setItemAnimator(new InterpolatedItemAnimator(new LinearInterpolator()));

        mRecyclerAppList.setNestedScrollingEnabled(false);

        mTextSummaryCount.setVisibility(VersionChecks.isOverN() ? View.GONE : View.VISIBLE);

        if (VersionChecks.isOverN()) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) mTextSummaryMemory.getLayoutParams();
            layoutParams.bottomMargin += getResources().getDimensionPixelSize(R.dimen.using_app_list_summary_bottom_margin);
        }

        // Detaches any scroll listener left from an earlier view before the new one is used.
        if (scrollListener != null) {
            ViewTreeObserver observer = mNestedScrollView.getViewTreeObserver();
            observer.removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }

        initAdapter();

        // Builds the header total in KB from the rows already held, since a new scan is not
        // started here.
        long mem = 0;
        for (ProcessInfoItem item : processItems) {
            mem += item.getProcessInfo().getUseMemoryKB();
        }
        updateSummary(processItems.size(), mem);

        // The empty header area is two lines tall from N on (count only) and three lines tall
        // below N.
        final ViewGroup.LayoutParams layoutParams = mEmptyArea.getLayoutParams();
        layoutParams.height = (int) ResourceUtils.getDimension(getContext(),
                VersionChecks.isOverN() ?
                R.dimen.using_app_two_line_empty_header_height
                : R.dimen.using_app_three_line_empty_header_height);

        ViewUtils.afterMeasured(mBottomContainer, new ViewUtils.OnMeasuredListener() {
            @Override
            public void onMeasured(View view) {
            }
        });

        return root;
    }

    @OnLongClick(R.id.empty_area)
    public void onTestLongClick() {

    }

    /**
     * Opens the per-app info dialog. The position goes with the process info so that the dialog's
     * reply can find the same row again.
     */
    @Override
    public boolean onItemClick(View viewHolder, int position) {
        ProcessInfoItem item = adapter.getItem(position);

        if (item == null) {
            return false;
        }

        ProcessInfo processInfo = item.getProcessInfo();

        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.UsingProcessInfo, processInfo);
        params.put(ParamKey.ItemPosition, position);
        PageType.ShowUsingAppInfoDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        return true;
    }

    /**
     * Picks up a pending manual force stop once the user comes back from the system app-details
     * page, then refreshes the header if an adapter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset at once so that a later resume does not run the check again.
        if (pendingForceStopPosition != -1) {
            new KillRunningProcessTask().execute(pendingForceStopPosition);
            pendingForceStopPosition = -1;
        }
        if (adapter != null) {
            refreshSummary();
        }
    }

    /**
     * Routes events by sender: memory-cleaner page UI updates, running-app scan progress, replies
     * from the progress dialog, per-app dialog actions, and file-clean results. Events are ignored
     * while the fragment is detached or when they have no sender.
     */
    @Override
    public void onEvent(Event event) {
        if (!isAdded() || !(event.hasSender())) {
            return;
        }

        if (MemoryCleanerPage.class.isAssignableFrom(event.getSender())) {
            if (event.type == EventType.OnUiUpdate) {
                refreshSummary();
                return;
            }
        }

        // Until the first result fills the list, any scan event is taken. After that, only scans
        // requested by this page or the exclusion-list page are handled.
        if (event.equalSenderItemType(ServiceType.RequestRunningAppInfo)) {
            if (!processItems.isEmpty()) {
                String className = event.params.getString(ParamKey.RequesterClassName, "");
                if (TextUtils.isEmpty(className) || !(className.equals(UsingAppListPageFragment.class.getName()) || className.equals(UsingAppWhiteListPageFragment.class.getName()))) {
                    return;
                }
            }

            // At scan start the texts are cleared and the status is hidden. allProtected is set to
            // false so the finished event will rebuild the list.
            if (event.type == EventType.ProgressBegin) {
                mTextSummaryCount.setText("");
                mTextSummaryMemory.setText("");
                mTextSummaryStatus.setText("");
                mSelectedCount.setText("");
                mSelectedMemory.setText("");

                InnerProgressDialog.showProgressDialog(getContext(), "", true);

                mTextSummaryStatus.setVisibility(View.GONE);
                allProtected = false;
            } else if (event.type == EventType.ProgressUpdate && event.params.containsKey(ParamKey.ProcessAppCount)) {
                final long progressAppMemory = event.params.getLong(ParamKey.ProcessProgressAppMemory, 0L);
                int progressAppCount = event.params.getInt(ParamKey.ProcessProgressAppCount, 0);
                String status = event.params.getString(ParamKey.ProcessAppLabel);


                String countStr = ResourceUtils.getQuantityString(getContext(), R.plurals.clean_process_top_main_title, progressAppCount);
                String memoryStr = Formatter.formatFileSize(getContext(), progressAppMemory);
                if (VersionChecks.isOverN()) {
                    memoryStr = countStr;
                }

                mTextSummaryCount.setText(HtmlUtils.fromHtml(countStr));
                mTextSummaryMemory.setText(memoryStr);
                mTextSummaryStatus.setText(status);
            } else if (event.type == EventType.ProgressFinished && event.params.containsKey(ParamKey.ProcessAppInfoList)) {
                mTextSummaryStatus.setVisibility(View.VISIBLE);

                List<ProcessInfo> appInfoList = (List<ProcessInfo>) event.params.get(ParamKey.ProcessAppInfoList);
                mRecyclerAppList.setVisibility(View.VISIBLE);

                if (processItems == null) {
                    processItems = new ArrayList<>();
                }

                processItems.clear();
                ArrayList<ProcessInfoItem> userSelectItems = new ArrayList<>();
                ArrayList<ProcessInfoItem> userProtectedItems = new ArrayList<>();
                long totalUsageMemory = 0;
                boolean isEmpty = true;

                boolean isChecked = false;
                BrowserFilter browserFilter = BrowserFilter.INSTANCE;
                // When the browser filter asks for it, the first entry with the filtered package
                // name is taken out of the result before grouping.
                if (appInfoList != null && browserFilter.isFilterChromeTarget()) {
                    for (ProcessInfo p : appInfoList) {
                        if (p.getPackageName().equals("com.android.chrome")) {
                            appInfoList.remove(p);
                            break;
                        }
                    }
                }
                // isEmpty stays true only while every cleanable app seen so far is
                // suggest-don't-kill or whitelisted. Once it turns false it stays false, and it
                // becomes the new allProtected.
                if (appInfoList != null && !allProtected) {
                    isEmpty = true;
                    for (ProcessInfo processInfo : appInfoList) {
                        // User selection 0 puts an app in the user-select group. Whitelisted apps
                        // with a selection other than 1 go in the protected group. Every other app
                        // is cleanable and counts toward the memory total.
                        if (processInfo.getUserSelection() == 0) {
                            ProcessInfoItem infoItem = new ProcessInfoItem(userSelectItems.size() + "-user-select-app-info", processInfo);
                            // Rows in the user-select and protected groups start unchecked.
                            infoItem.setChecked(isChecked);
                            userSelectItems.add(infoItem);
                        } else {
                            boolean protectedApp = processInfo.isWhiteList()
                                    && (processInfo.getUserSelection() != 1);
                            if (protectedApp) {
                                ProcessInfoItem infoItem = new ProcessInfoItem(userSelectItems.size() + "-white-list-info", processInfo);
                                infoItem.setChecked(isChecked);
                                userProtectedItems.add(infoItem);
                            } else {
                                if (isEmpty) {
                                    isEmpty = processInfo.isSuggestDontKillItem() | processInfo.isWhiteList();
                                }
                                ProcessInfoItem infoItem = new ProcessInfoItem(processItems.size() + "-Info", processInfo);
                                processItems.add(infoItem);

                                totalUsageMemory += processInfo.getUseMemoryKB();
                            }
                        }
                    }
                }

                // An empty result also leaves allProtected true.
                allProtected = isEmpty;

                // From N on, each group is sorted by app name, and below N by memory, where sizes
                // are shown.
                if (VersionChecks.isOverN()) {
                    ProcessInfoItem.sortByAppName(processItems);
                    ProcessInfoItem.sortByAppName(userSelectItems);
                    ProcessInfoItem.sortByAppName(userProtectedItems);
                } else {
                    ProcessInfoItem.sortByMemory(processItems);
                    ProcessInfoItem.sortByMemory(userSelectItems);
                    ProcessInfoItem.sortByMemory(userProtectedItems);
                }

                // The appends give the final order: cleanable rows, then user-select rows, then
                // protected rows.
                processItems.addAll(userSelectItems);
                processItems.addAll(userProtectedItems);

                initAdapter();
                updateSummary(processItems.size(), totalUsageMemory);
                if (processItems.isEmpty()) {
                    mRecyclerAppList.setVisibility(View.GONE);
                }

                InnerProgressDialog.hideProgressDialog();
            } else if (event.type == EventType.OnUiUpdate) {
                refreshSummary();
            }
        } else if (event.type == EventType.ResponseProgressDialog && event.params.containsKey(ParamKey.DialogEventType)) {
            DialogEventType dialogType = (DialogEventType) event.params.get(ParamKey.DialogEventType);

            if (dialogType == DialogEventType.EVENT_TYPE_CANCEL) {
                getActivity().onBackPressed();
            }
        } else if (event.equalSenderItemType(PageType.ShowUsingAppInfoDialog)) {
            if (!event.params.containsKey(ParamKey.UsingProcessInfo) || !event.params.containsKey(ParamKey.ItemPosition)) {
                return;
            }
            ProcessInfo processInfo = (ProcessInfo) event.params.get(ParamKey.UsingProcessInfo);
            final int position = event.params.getInt(ParamKey.ItemPosition);

            switch (event.type) {
                // Stops this one package through the cleaning service without loading icons, shows
                // a toast with the freed size below N, then removes the row.
                case UsingAppInfoClean: {
                    String packageName = processInfo.getPackageName();

                    ParamMap params = new ParamMap(this.getClass());
                    ArrayList<String> packages = new ArrayList<>(1);
                    packages.add(packageName);

                    params.put(ParamKey.RequestKillPackageNameArrayList, packages);
                    params.put(ParamKey.RequestLoadAppIcon, false);
                    ServiceType.MemoryCleaning.getItem().startAction(new Event(EventType.OnBtnClicked, params));

                    // The size in the toast is turned from KB into bytes, so 512 KB becomes
                    // 524,288 bytes.
                    ToastUtils.showToast(getActivity(), VersionChecks.isOverN() ?
                            getString(R.string.clean_process_toast_success_n)
                            : HtmlUtils.fromHtml(getString(R.string.clean_process_toast_success, Formatter.formatFileSize(getContext(), processInfo.getUseMemoryKB() * 1024L))));

                    removeItemAt(position);
                    break;
                }

                // Toggles the app's exclusion: an excluded app is taken off the user white list
                // and checked again, while any other app is whitelisted and its row removed.
                case UsingAppInfoToggleExclusion: {
                    boolean isExclude = false;
                    // The test matches the grouping rule used when the list is built, so it is
                    // true exactly for rows in the user-select or protected groups.
                    if (processInfo.getUserSelection() == 0
                            || (processInfo.isWhiteList() && processInfo.getUserSelection() != 1)) {
                        isExclude = true;
                    }
                    WhiteListService whiteListService = (WhiteListService) ServiceType.SyncWhiteList.getItem();

                    if (isExclude) {
                        whiteListService.removeUserWhiteList(processInfo.getPackageName());
                        // The row stays in place but is reset to clear type 0 and user selection
                        // -1 and checked, so it is no longer treated as excluded.
                        ProcessInfoItem processInfoItem = adapter.getItem(position);
                        if (processInfoItem != null) {
                            processInfoItem.getProcessInfo().setClearType(0);
                            processInfoItem.getProcessInfo().setUserSelection(-1);
                            processInfoItem.setChecked(true);
                            adapter.notifyItemChanged(position);
                        }
                    } else {
                        whiteListService.addUserWhiteList(processInfo.getPackageName());
                        removeItemAt(position);
                    }

                    ToastUtils.showToast(getActivity(),
                            isExclude ?
                                    R.string.clean_process_toast_remove_exclusion
                                    : R.string.clean_process_toast_add_exclusion
                    );

                    // Invalidates the stored white-list request time.
                    PublicBoard.INSTANCE.invalidate(BoardKey.MemoryCleanWhiteListRequestTime);

                    refreshSummary();
                    break;
                }

                // Opens the system app-details page and a force-stop guide overlay. The row is
                // only checked and removed on return, through onResume.
                case UsingAppInfoForceStop: {
                    PackageUtils.showInstalledAppDetails(getActivity(), processInfo.getPackageName());
                    PermissionOverlayType.Companion.showPage(PermissionOverlayType.FORCE_STOP);
                    pendingForceStopPosition = position;
                    break;
                }

                case UsingAppInfoDelete: {
                    // Apps on the uninstall white list get an alert dialog instead of starting the
                    // uninstaller.
                    if (AppManager.INSTANCE.isUninstallWhiteListApp(getContext(), processInfo.getPackageName())) {
                        ParamMap params = new ParamMap(this.getClass());
                        params.put(ParamKey.DialogId, DialogType.APP_WHITE_LIST_DELETE_ALERT);
                        params.put(ParamKey.PackageName, processInfo.getPackageName());
                        EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
                    } else {
                        AppRemovalManager uninstallerHelper = new AppRemovalManager(getContext(), getFragmentManager());
                        uninstallerHelper.setRequestAppList(Collections.singletonList(processInfo.getPackageName()));
                        uninstallerHelper.requestStartUninstaller();
                    }
                    break;
                }

                default:
                    break;
            }
        } else if (event.type == EventType.AppFileCleanProgress) {
            ParamMap params = event.params;

            if (!params.containsKey(ParamKey.AppFileCleanProgressPath) || !params.containsKey(ParamKey.AppFileCleanProgressResult)) {
                return;
            }

            String path = params.getString(ParamKey.AppFileCleanProgressPath, "");
            int position = -1;

            for (int i = 0; i < processItems.size(); ++i) {
                ProcessInfoItem processInfoItem = processItems.get(i);

                // Only the first matching row is used, and an unknown path leaves the list
                // unchanged.
                if (processInfoItem.getProcessInfo().getPackageName().equalsIgnoreCase(path)) {
                    position = i;
                    break;
                }
            }

            if (position == -1) {
                return;
            }

            AppRemovalManager.CleanResult result = (AppRemovalManager.CleanResult) params.get(ParamKey.AppFileCleanProgressResult);
            if (result != AppRemovalManager.CleanResult.Success) {
                return;
            }

            removeItemAt(position);
        }
    }

    /**
     * Hides the progress dialog and detaches the scroll listener, since both belong to the view
     * being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        InnerProgressDialog.hideProgressDialog();

        if (scrollListener != null) {
            ViewTreeObserver observer = mNestedScrollView.getViewTreeObserver();
            observer.removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }

    }

    /**
     * Stops event delivery before the base teardown, then starts a fresh running-app scan with no
     * clear-cache parameter.
     */
    @Override
    public void onDestroy() {
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.UsingAppListPageFragment, this);
        super.onDestroy();
        ServiceType.RequestRunningAppInfo.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getColor() {
        return MenuConfig.super.getColor();
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_using_app_list;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_using_app_list_layout;
    }

    @Override
    public List<ParamMap> getEventParams() {
        return MenuConfig.super.getEventParams();
    }

    /**
     * Background check for a manual force stop. It returns the row position to remove, or -1 to
     * keep the row.
     */
    public class KillRunningProcessTask extends AsyncTask<Integer, Void, Integer> {
        @Override
        public Integer doInBackground(Integer... params) {
            // Any call other than exactly one position argument yields -1.
            if (params == null || params.length != 1) {
                return -1;
            }

            int position = params[DEFAULT_INDEX];
            ProcessInfoItem processInfo = adapter.getItem(position);
            if (processInfo == null) {
                return -1;
            }

            String manullayStopPackageName = processInfo.getProcessInfo().getPackageName();

            // If the package is still running, the user did not force-stop it, so -1 keeps the
            // row. Otherwise the cleaning service records the manual stop and the position is
            // returned.
            if (PackageUtils.isRunningPackage(getActivity(), manullayStopPackageName)) {
                position = -1;
            } else {
                String packageName = processInfo.getProcessInfo().getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    MemoryCleaningService memoryCleaningService = (MemoryCleaningService) ServiceType.MemoryCleaning.getItem();
                    memoryCleaningService.killProcessInManually(packageName);
                }
            }

            return position;
        }

        @Override
        public void onPostExecute(Integer position) {
            super.onPostExecute(position);

            // The row is removed only if the fragment is still attached, since the task can finish
            // after it has left.
            if (isAdded() && (position != null && position > -1)) {
                removeItemAt(position);
            }
        }
    }

    /**
     * The toolbar menu has a single entry, which opens the exclusion-list page.
     */
    @Override
    public List<SuggestionItem> getMenuItems() {
        return Collections.singletonList(PageType.ShowUsingAppWhiteListPageForMenu.getItem());
    }

    @Override
    public int getMenuResourceId() {
        return R.drawable.btn_nv_exclude_white;
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.Icon;
    }
}
