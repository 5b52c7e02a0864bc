/*
 * Shows every lockable app in a searchable list, with lock targets first. onCreateView binds the
 * views and wires the adapter, the search box and the header menu, then starts a LockedAppLoadTask
 * on the serial executor. That task calls back through RefreshListener: onRefreshStart shows the
 * progress bar, and onRefreshFinished hides it, fills the adapter and sets the title count.
 * SearchQueryListener filters the shared adapter, and FilterViewUpdater writes the filtered count
 * back to the title. Lock targets are saved on every pause, and the load task is cancelled and
 * detached on destroy.
 */
package applocker;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MenuConfig;
import app.home.TabStyle;
import app.locker.AppLockerItem;
import app.navigation.BasePageFragment;
import app.quanevia.ItemClickListener;
import app.actions.SuggestionItem;
import app.callbacks2.ActionRunnable;
import app.event.EventType;
import app.event.ParamKey;
import app.settings.ActionRegistry;
import app.toast.ToastUtils;
import app.util.JavaFunctionAdapter;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import ad.mediation.MediationAdPlacement;
import callbacks.FunctionTypeRef;
import applocker2.AppLockManager;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import app.resource.ResourceUtils;
import viewutil.SearchViewStyler;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import uk.DividerItemDecoration;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.common.collect.Lists;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@FirebaseEvent()
public class AppLockerManageFragment extends BasePageFragment
        implements RefreshListener, MenuConfig {
    public RecyclerView recyclerView;
    public View progressBar;
    /**
     * At most one load is kept per fragment. onCreateView cancels and releases any previous task
     * before starting a new one, and onDestroy does the same and then clears the field.
     */
    public LockedAppLoadTask loadTask;
    /**
     * Final, so it outlives view recreation and is reattached to each new RecyclerView, and
     * SearchQueryListener filters it directly. It holds nothing until updateDataSet fills it.
     */
    public final FlexibleAdapter adapter = new FlexibleAdapter(Lists.newArrayList());
    public SearchView searchView;
    public CustomHeaderBarLayout headerBar;
    public DisplayAdLayout adLayout;

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_locker;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_manage;
    }

    @Override
    public String getCustomLabel(@NonNull Event event, Annotation annotation) {
        return "SV08_App_Lock";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("SV_AppLock_AppList");
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.ListPopup;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        return Lists.newArrayList(
                ActionRegistry.ShowAppLockerPreferencePageFormManagePage.getItem(),
                ActionRegistry.ShowAppLockerChangePageFromManagePage.getItem()
        );
    }

    @Override
    public int getMenuResourceId() {
        return R.drawable.btn_nv_more;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new ActionRunnable(this, 11));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class inflates nothing, no view is bound and no load starts, so the view
        // fields stay null. onRefreshStart and onRefreshFinished check progressBar for null for
        // this reason.
        if (view == null) {
            return null;
        }
        headerBar = view.findViewById(R.id.layout_custom_header_bar);
        recyclerView = view.findViewById(R.id.recycler_view_app_list);
        progressBar = view.findViewById(R.id.progress_bar_loading);
        searchView = view.findViewById(R.id.edit_text_keyword);
        adLayout = view.findViewById(R.id.display_advertisement_layout);

        // Builds one header menu entry per AppLockerMenuType, in declaration order, mapped through
        // JavaFunctionAdapter and collected into the ArrayList that CollectionFactory kind 0
        // supplies.
        ArrayList menu =
                (ArrayList) Stream.of(AppLockerMenuType.values())
                        .map(
                                new JavaFunctionAdapter(
                                        this, 1))
                        .collect(Collectors.toCollection(new CollectionFactory(0)));

        headerBar.setOnClickClose(new a1(this, 12));
        headerBar.setOnClickMore(menu, new FunctionTypeRef(this, 22));

        adLayout.setObriVex(new MediationAdPlacement(
                AdvertisementPlacementId.AppLockerList));
        // configure recycler view
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not change its own size, so refilling or
        // filtering the list does not resize the view.
        recyclerView.setHasFixedSize(true);
        Drawable dividerDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.list_divider);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        adapter.addListener(new ItemClickListener(1, this));
        // Keeps the title count in step with the current filter result rather than the full list.
        adapter.addListener(new FilterViewUpdater(this));

        // Resolving the colors needs an activity, so when the fragment is detached the SearchView
        // keeps its default text colors.
        if (getActivity() != null) {
            SearchViewStyler.INSTANCE.setTextColor(searchView, ResourceUtils.getColor(getActivity(),
                    R.color.black0));
            SearchViewStyler.INSTANCE.setHintTextColor(searchView, ResourceUtils.getColor(getActivity(),
                    R.color.black3));
        }

        SearchViewStyler.INSTANCE.setSearchPlateBackground(searchView, 0);
        // Every text change refilters the shared adapter.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // load apps in background
        if (loadTask != null) {
            // A task left from an earlier view is cancelled and loses its listener, so its late
            // result cannot overwrite the list this view is about to load.
            loadTask.cancel(true);
            loadTask.release();
        }
        loadTask = new LockedAppLoadTask(this);
        // SERIAL_EXECUTOR runs its tasks one after another, so this load never runs alongside
        // another serial AsyncTask.
        loadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the lock targets every time the page leaves the foreground, not only when it is
        // closed.
        AppLockManager.INSTANCE.saveLockTarget();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing drops the listener so the cancelled task cannot call back into this destroyed
        // fragment. Nulling the field lets a later onCreateView skip the cancel.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.release();
            loadTask = null;
        }
    }

    @Override
    public void onRefreshStart() {
        // progressBar is null until onCreateView binds it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshFinished(List<AppLockerItem> items) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Replaces the whole list. The title uses the full size here, while FilterViewUpdater
        // later reports filtered counts.
        adapter.updateDataSet(items);
        updateTitleCount(items.size());
    }

    /**
     * Appends the count in parentheses to the page title, so 42 items give "<title> (42)". Does
     * nothing while detached from an activity.
     */
    public final void updateTitleCount(int count) {
        if (this.getActivity() != null) {
            headerBar.setTitle(getActivity().getString(getTitleStringId()) + " (" + count + ")");
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        // Only a finished permission request with code 3103 is handled. A missing code reads as 0
        // and is ignored.
        if (event.type == EventType.FinishPermission) {
            int activityRequestCode = event.params.getInt(ParamKey.ActivityRequestCode, 0);
            if (activityRequestCode == 3103) {
                IssueStatus usageStatsStatus = PermissionCheckItem.UsageStatsNotAllowed.getStatus();
                // Shows the usage-stats toast when that permission check still reports Warning or
                // a more serious status on return.
                if (usageStatsStatus.equalMoreSeriousThan(IssueStatus.Warning)) {
                    ToastUtils.showToast(this.getContext(),
                            R.string.permission_app_locker_special_usage_stats_toast,
                            Toast.LENGTH_LONG);
                }
            }
        }
    }

    /**
     * Header menu entries, each holding the string resource for its label. Declaration order is
     * the menu order, because onCreateView streams values().
     */
    public enum AppLockerMenuType {
        MoveSetting(R.string.preference_category_app_locker_setting),
        ChangePassword(R.string.preference_title_app_locker_change_password);

        private int menuRes;

        AppLockerMenuType(int menuRes) {
            this.menuRes = menuRes;
        }

        public int getMenuRes() {
            return menuRes;
        }
    }
}
