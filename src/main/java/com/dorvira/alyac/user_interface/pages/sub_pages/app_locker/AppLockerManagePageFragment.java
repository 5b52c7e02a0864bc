/*
 * Shows the app locker's list of installed apps, lets the user search it, and offers a close
 * button and a two-entry "more" menu in the header. onCreateView binds the views, fills the header
 * and the list, and then starts an AppLockerLoadTask on the serial executor, passing the fragment
 * as its AppLockerRefreshListener. onRefreshStart shows the progress view. onRefreshFinished hides
 * it, replaces the adapter data and writes the app count into the title. View fields live only
 * between onCreateView and onDestroyView, while the load task is kept until onDestroy, so the
 * callbacks null-check the views before using them.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ActionRegistry;
import ad.mediation.MediationAdPlacement;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import applock.AppInfoAsyncTask;
import applock.AppLockerItemClickListener;
import applock.AppLockerLoadTask;
import applock.AppLockerRefreshListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.actions.SuggestionItem;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.adapter.AppLockerItem;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.common.collect.Lists;

import uk.SectionDividerDecoration;

import app.event.ParamKey;
import app.event.EventType;

import app.callbacks2.ActionRunnable;

import permissions.PermissionCheckItem;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import listener.AppLockerItemListener;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import applocker2.AppLockManager;

import navigation.PageCloseListener;

import app.navigation.BasePageFragment;

import app.home.TabStyle;
import app.home.MenuConfig;

import popup.MoreMenuClickListener;

import safety.issue.IssueStatus;

import app.toast.ToastUtils;

import app.resource.ResourceUtils;
import viewutil.SearchViewStyler;

@FirebaseEvent
public class AppLockerManagePageFragment extends BasePageFragment implements AppLockerRefreshListener, MenuConfig {

    @BindView(R.id.edit_text_keyword)
    SearchView mEditTextKeyword;

    @BindView(R.id.layout_custom_header_bar)
    CustomHeaderBarLayout mHeaderBarLayout;

    @BindView(R.id.recycler_view_app_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar_loading)
    View mLoadingProgress;

    @BindView(R.id.display_advertisement_layout)
    DisplayAdLayout mDisplayAdLayout;

    /**
     * The adapter is created once with an empty list and outlives the view; each onCreateView
     * attaches this same instance to the newly inflated RecyclerView.
     */
    public final FlexibleAdapter adapter = new FlexibleAdapter(Lists.newArrayList());

    /**
     * Holds the current load task, or null before the first view and after onDestroy; onCreateView
     * cancels and releases any earlier task before replacing it.
     */
    @Nullable public AppLockerLoadTask loadTask;

    public Unbinder unbinder;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_manage;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_locker;
    }

    @Override
    public int getMenuResourceId() {
        return R.drawable.btn_nv_more;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        // The two entries are listed in the same order as the ManageMenu constants: the preference
        // page first, then the password change page.
        return Lists.newArrayList(ActionRegistry.ShowAppLockerPreferencePageFormManagePage.getItem(),
                ActionRegistry.ShowAppLockerChangePageFromManagePage.getItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class returns no view, nothing is bound and no load task starts, so the
        // refresh callbacks keep finding null views.
        if (rootView == null) {
            return null;
        }

        unbinder = ButterKnife.bind(this, rootView);

        // ManageMenu.values() follows declaration order, so the header's option list is the
        // settings label at index 0 and the change-password label at index 1.
        ArrayList<String> optionList = Stream.of(ManageMenu.values())
                .map(menu -> getString(menu.getMenuRes()))
                .collect(Collectors.toCollection(ArrayList::new));

        mHeaderBarLayout.setOnClickClose(new PageCloseListener(this, 29));

        mHeaderBarLayout.setOnClickMore(optionList, new MoreMenuClickListener(this, 18));

        mDisplayAdLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AppLockerList));


        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that adapter changes do not alter its own size, so a data refresh
        // does not force the whole list to lay out again.
        mRecyclerView.setHasFixedSize(true);
        Drawable previewDivider = ContextCompat.getDrawable(rootView.getContext(), R.drawable.list_divider);
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(previewDivider));

        adapter.addListener(new AppLockerItemListener(2, this));
        adapter.addListener(new AppLockerItemClickListener(this));

        if (getActivity() != null) {
            // The text colours are set only while the fragment is attached, because ResourceUtils
            // needs the activity as its context.
            SearchViewStyler.INSTANCE.setTextColor(mEditTextKeyword, ResourceUtils.getColor(getActivity(), R.color.black0));
            SearchViewStyler.INSTANCE.setHintTextColor(mEditTextKeyword, ResourceUtils.getColor(getActivity(), R.color.black3));
        }
        SearchViewStyler.INSTANCE.setSearchPlateBackground(mEditTextKeyword, 0);
        // Each query change goes to an AppInfoAsyncTask that holds this fragment.
        mEditTextKeyword.setOnQueryTextListener(new AppInfoAsyncTask(this));

        // A recreated view would otherwise leave the older task running beside the new one, and
        // both would report to the same listener.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.release();
        }
        loadTask = new AppLockerLoadTask(this);
        // SERIAL_EXECUTOR runs the AsyncTasks submitted to it one at a time, in submission order,
        // instead of in parallel.
        loadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The task is cancelled here as well as in onCreateView, so no refresh callback reaches a
        // destroyed fragment. Setting the field to null makes a second call do nothing.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.release();
            loadTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null afterwards means a repeated onDestroyView does not call unbind
        // again, which would throw "Bindings already cleared."
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // view.post queues the runnable on the UI thread's message queue, so it runs after
        // onViewCreated has returned.
        view.post(new ActionRunnable(this, 11));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The lock targets are saved each time the page leaves the foreground.
        AppLockManager.INSTANCE.saveLockTarget();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // A toast appears only for a FinishPermission event whose request code is 3103 and when
        // the usage-stats check is at Warning or worse. An event with no request code reads as 0
        // and never matches.
        if (event.type == EventType.FinishPermission
                && event.params.getInt(ParamKey.ActivityRequestCode, 0) == 3103
                && PermissionCheckItem.UsageStatsNotAllowed.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            ToastUtils.showToast(getContext(), R.string.permission_app_locker_special_usage_stats_toast, 1);
        }
    }

    @Override
    public void onRefreshStart() {
        if (mLoadingProgress != null) {
            mLoadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshFinished(List<AppLockerItem> appList) {
        if (mLoadingProgress != null) {
            mLoadingProgress.setVisibility(View.GONE);
        }
        // The list is cast to a raw List to fit the adapter's item type. appList must not be null,
        // because size() is called on it next.
        adapter.updateDataSet((List) appList);

        updateTitle(appList.size());
    }

    /**
     * Appends the count to the page title, so 12 apps shows "<title> (12)". It does nothing once
     * the fragment has no activity or its view is unbound.
     */
    public final void updateTitle(int appCount) {
        if (getActivity() != null && mHeaderBarLayout != null) {
            mHeaderBarLayout.setTitle(getActivity().getString(getTitleStringId()) + " (" + appCount + ")");
        }
    }



    /**
     * The analytics label and parameters below are fixed strings, so every tracked event from this
     * page reports the same values.
     */
    @Override
    public String getCustomLabel(@Nullable Event event, @Nullable Annotation trackWith) {
        return "SV08_App_Lock";
    }

    @Override
    public Bundle getParameter(@Nullable Event event, @Nullable Annotation trackWith) {
        return AnalyticsEvents.INSTANCE.getParam("SV_AppLock_AppList");
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.ListPopup;
    }

    /**
     * The declaration order fixes each entry's row index in the header's "more" menu.
     */
    public enum ManageMenu {
        MoveSetting(R.string.preference_category_app_locker_setting),
        ChangePassword(R.string.preference_title_app_locker_change_password);

        private int menuRes;

        ManageMenu(@StringRes int res) {
            this.menuRes = res;
        }

        public int getMenuRes() {
            return menuRes;
        }
    }
}
