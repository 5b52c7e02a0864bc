/*
 * Lists apps so the user can add them to or remove them from a user whitelist, with two header
 * tabs switching between all apps and only the whitelisted ones. onCreate reads the start mode and
 * caller from the arguments and registers for events. onCreateView binds the views, checks one
 * tab, shows a progress dialog and asks RequestWhiteListAppInfo for the app list. onEvent builds
 * the adapter from the ProgressFinished result, passes item changes from a MemoryCleanerPage
 * sender to the whitelist service, and leaves the page when the dialog is cancelled. adapter stays
 * null until that result arrives, so the tab handlers and toggleViewMode expect it to have come
 * first.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.MemoryIssueChecker;
import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.cleaner.process.whitelist.AppInfo;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;
import event.bus.PageFragmentType;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import app.navigation.BasePageFragment;
import com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model.WhiteListInfoItem;
import app.dialog.DialogEventType;
import app.dialog.InnerProgressDialog;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import uk.DividerItemDecoration;

import app.util4.RecyclerUtilsKt;

import service.ServiceType;
import service.WhiteListService;

import page.PageType;

import adapter.WhiteListAdapter;

import cleaner.MemoryCleanerPage;
import cleanstatus.CleanStatusKey;
import androidx.core.content.ContextCompat;
import app.model.HtmlUtils;
import app.event.ParamMap;
import board.BoardKey;
import board.PublicBoard;
import app.resource.ResourceUtils;
import safety.issue.IssueStatus;
import app.toast.ToastUtils;

public class UsingAppWhiteListPageFragment extends BasePageFragment implements FastScroller.OnScrollStateChangeListener {

    /**
     * When EXTRA_VIEW_MODE_IS_TOTAL is true, the page opens on the all-apps tab; when it is false
     * or absent, the page opens on the exclusion tab. onDestroy compares EXTRA_FROM with the name
     * of PageType.ShowUsingAppWhiteListPageForMenu.
     */
    public static final String EXTRA_VIEW_MODE_IS_TOTAL = "EXTRA_VIEW_MODE_IS_TOTAL";
    public static final String EXTRA_FROM = "EXTRA_FROM";

    @BindView(R.id.linear_layout_header)
    public LinearLayout mHeaderView;

    @BindView(R.id.text_view_total_count)
    public TextView mTextTotalAppCount;

    @BindView(R.id.text_view_exclsion_count)
    public TextView mTextExcludeAppCount;

    @BindView(R.id.checkable_text_view_total)
    public CheckableTextView mCheckableTotal;

    @BindView(R.id.checkable_text_view_exclusion)
    public CheckableTextView mCheckableExclusion;

    @BindView(R.id.recycler_view_app_list)
    public RecyclerView mRecyclerAppList;

    /**
     * Only onCreateView reads this, to choose the starting tab; later mode changes live in the
     * adapter and the tab states.
     */
    public boolean isTotalViewMode;

    public WhiteListAdapter adapter;

    public String fromSource;
    public WhiteListService whiteListService;

    /**
     * Created empty in onCreateView. RequestWhiteListAppInfo progress events are handled only
     * while it is empty, so once it is filled, later results are ignored.
     */
    public List<WhiteListInfoItem> whiteListItems;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_using_app_white_list_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_using_app_white_list;
    }

    @Override
    public String getCustomLabel(Event event, java.lang.annotation.Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, java.lang.annotation.Annotation annotation) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onFastScrollerStateChange(boolean fastScrolling) {

    }

    @OnClick(R.id.checkable_text_view_exclusion)
    public void onClickHeaderExclusionButton(View view) {
        // Tapping the tab that is already active only keeps it checked; without this early return,
        // toggleViewMode would flip the adapter into the other mode.
        if (adapter.isExclusionMode()) {
            mCheckableExclusion.setChecked(true);
            return;
        }

        mCheckableExclusion.setChecked(true);
        mCheckableTotal.setChecked(false);

        toggleViewMode();
    }

    @OnClick(R.id.checkable_text_view_total)
    public void onClickHeaderTotalButton(View view) {
        // Same guard for the all-apps tab, so repeated taps on it leave the adapter in all mode.
        if (adapter.isAllMode()) {
            mCheckableTotal.setChecked(true);
            return;
        }

        mCheckableTotal.setChecked(true);
        mCheckableExclusion.setChecked(false);

        toggleViewMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used by onPause and for the add and remove calls in onEvent.
        whiteListService = (WhiteListService)ServiceType.SyncWhiteList.getItem();

        // Registered here and unregistered in onDestroy, so onEvent receives events for the whole
        // life of the fragment.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.UsingAppWhiteListPageFragment, this);

        Bundle bundle = getArguments();

        // Without arguments, isTotalViewMode stays false, which means exclusion mode, and
        // fromSource stays null.
        if(bundle!=null) {
            isTotalViewMode = bundle.getBoolean(EXTRA_VIEW_MODE_IS_TOTAL, false);
            fromSource = bundle.getString(EXTRA_FROM, "");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);

        if (parentView == null) {
            return null;
        }

        ButterKnife.bind(this, parentView);

        mRecyclerAppList.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        mRecyclerAppList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        RecyclerUtilsKt.disableItemAnimate(mRecyclerAppList);
        RecyclerUtilsKt.disableItemChangeAnimations(mRecyclerAppList);

        // Exactly one tab starts checked; the ProgressFinished branch reads these tabs to set the
        // adapter's first mode.
        if(isTotalViewMode) {
            mCheckableTotal.setChecked(true);
        } else {
            mCheckableExclusion.setChecked(true);
        }

        whiteListItems = new ArrayList<>();

        // The dialog is hidden when the list arrives in onEvent, or in onDestroy.
        InnerProgressDialog.showProgressDialog(getContext(), "", true);

        ParamMap eventParams = new ParamMap();

        // A stale whitelist forces the app info cache to be rebuilt
        if (CleanStatusKey.LastMemoryCleanAppWhiteListTooOld.getStatus() != IssueStatus.Normal) {
            eventParams.put(ParamKey.RequestClearCache, Boolean.TRUE);
        }

        // The list comes back later through onEvent as ProgressBegin and ProgressFinished events
        // from this service.
        ServiceType.RequestWhiteListAppInfo.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));

        return parentView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each pause sends the whitelist service an event that carries this class as its sender.
        whiteListService.startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    @Override
    public void onDestroy() {

        InnerProgressDialog.hideProgressDialog();

        // The app-info check runs either when the page was opened from the menu, or when there is
        // a memory issue whose recent-app status is no worse than Normal.
        if(PageType.ShowUsingAppWhiteListPageForMenu.name().equals(fromSource)
            || (MemoryIssueChecker.hasMemoryIssue()
                && !CleanStatusKey.LastMemoryCleanRecentUsingAppTooOld.getStatus().moreSeriousThan(IssueStatus.Normal)
            )
        ) {
            // A missing sync time reads as 0, so the check is skipped unless a sync time greater
            // than zero was recorded.
            long lastSync = PublicBoard.INSTANCE.read(BoardKey.MemorySyncWhiteListTime, 0L).longValue();

            if (lastSync > 0) {
                ServiceType.CheckWhiteListAppInfo.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
            }
        }

        // The save request is sent before the final request, and both go out before this fragment
        // unregisters from events.
        ServiceType.SaveWhiteListAppInfo.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));

        ServiceType.RequestWhiteListAppInfo.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.UsingAppWhiteListPageFragment, this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        // Routing below depends on the sender, so events without one, or events that arrive after
        // the fragment is detached, are dropped.
        if (!isAdded() || !event.hasSender()) {
            return;
        }

        if (MemoryCleanerPage.class.isAssignableFrom(event.getSender()) && event.type == EventType.ItemChanged) {

            // A missing position defaults to -1, and such an event is ignored.
            int position = event.params.getInt(ParamKey.ItemPosition, -1);

            if (position == -1) {
                return;
            }

            WhiteListInfoItem item = adapter.getItem(position);

            if (item != null) {

                // isWhiteListItem is taken as the item's new state (a removal keeps isWhiteList set
                // and marks userSelection 1). True adds the package to the user whitelist and
                // false removes it. Counts are refreshed first, and the item is
                // looked up again by position before it is used.
                if (item.isWhiteListItem()) {

                    updateCounts();

                    item = adapter.getItem(position);
                    if (item != null) {

                        whiteListService.addUserWhiteList(item.getAppInfo().packageName);

                        ToastUtils.showToast(getActivity(), R.string.clean_process_toast_add_exclusion);
                    }

                } else {

                    updateCounts();

                    item = adapter.getItem(position);
                    if (item != null) {
                        whiteListService.removeUserWhiteList(item.getAppInfo().packageName);

                        ToastUtils.showToast(getActivity(), R.string.clean_process_toast_remove_exclusion);
                    }
                }
            }

        } else if (event.equalSenderItemType(ServiceType.RequestWhiteListAppInfo) && whiteListItems.isEmpty()) {

            // A new load hides the header and the list and shows the dialog until ProgressFinished
            // arrives.
            if (event.type == EventType.ProgressBegin) {

                mHeaderView.setVisibility(View.GONE);
                mRecyclerAppList.setVisibility(View.GONE);

                InnerProgressDialog.showProgressDialog(getContext(), "", true);

            } else if (event.type == EventType.ProgressFinished) {

                List<AppInfo> appInfoList = (List<AppInfo>) event.params.get(ParamKey.ProcessAppInfoList);

                mHeaderView.setVisibility(View.VISIBLE);
                mRecyclerAppList.setVisibility(View.VISIBLE);

                whiteListItems.clear();
                // Each item's id is its insertion index plus "-Info", so the third app gets
                // "2-Info"; ids are given before sorting, so they follow arrival order, not
                // display order.
                for (AppInfo appInfo : appInfoList) {
                    whiteListItems.add(new WhiteListInfoItem(whiteListItems.size() + "-Info", appInfo));
                }

                InnerProgressDialog.hideProgressDialog();

                WhiteListInfoItem.sort(whiteListItems);

                // A new adapter is built from the sorted list, with this fragment added as its
                // listener.
                adapter = new WhiteListAdapter(whiteListItems);
                adapter.addListener(this);
                mRecyclerAppList.setAdapter(adapter);

                // The adapter mode follows whichever tab is checked; if neither tab is checked,
                // the adapter keeps its default mode.
                if (mCheckableExclusion.isChecked()) {
                    adapter.changeExclusionMode();
                } else if (mCheckableTotal.isChecked()) {
                    adapter.changeAllMode();
                }

                updateCounts();
            }

        } else if (event.type == EventType.ResponseProgressDialog
                && event.params.containsKey(ParamKey.DialogEventType)
                && (DialogEventType) event.params.get(ParamKey.DialogEventType) == DialogEventType.EVENT_TYPE_CANCEL) {
            // Cancelling the progress dialog leaves the page the same way a back press does.
            getActivity().onBackPressed();
        }
    }

    /**
     * Flips the adapter between all mode and exclusion mode, then scrolls to the top because the
     * visible rows change.
     */
    public void toggleViewMode() {
        if (adapter.isAllMode()) {
            adapter.changeExclusionMode();
        } else {
            adapter.changeAllMode();
        }

        mRecyclerAppList.scrollToPosition(0);
    }


    /**
     * The total is every loaded item, and the excluded count is the number of items whose
     * isWhiteListItem is true; with 10 items, 3 of them whitelisted, the labels get 10 and 3. The
     * exclusion text goes through HtmlUtils.fromHtml, so it may contain markup.
     */
    public void updateCounts() {

        int listSize = whiteListItems.size();

        mTextTotalAppCount.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.clean_process_total_count, listSize));

        int count = 0;
        for (WhiteListInfoItem item : whiteListItems) {
            if (item.isWhiteListItem()) {
                count++;
            }
        }

        mTextExcludeAppCount.setText(
                HtmlUtils.fromHtml(ResourceUtils.getQuantityString(getContext(), R.plurals.clean_process_exclusion_count, count))
        );
    }
}
