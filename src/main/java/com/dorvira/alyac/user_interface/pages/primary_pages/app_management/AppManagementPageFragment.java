/*
 * Shows the app-management page as a list backed by an AppManagementAdapter, and lays a permission
 * prompt over it when the usage-permission status is serious enough. onCreate registers the
 * fragment with the event hub, starts the installed-package and crawling background tasks and
 * refreshes the shared AppManagementRefresher. onDestroy releases that refresher and unregisters,
 * so the two methods must stay paired. An AppManagementInfoChanged event and every resume redraw
 * the list. onResume also chooses between showing the permission prompt and re-running the
 * installed-package task.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.app_management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import com.dorvira.alyac.event.event_bus.EventDestination;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import actionitems.ActionItem;

import backgroundtask.BackgroundTaskGroup;

import i30.a_2;

import app.event.ParamMap;

import severity.SeverityLevel;

import installedapps.InstalledAppRepository;

import app.navigation.BasePageFragment;
import analytics.ScreenTracking;

import pagecontract.PageInterface;

import htmltext.HtmlTextFormatter;

import appmanagement.AppManagementAdapter;
import appmanagement.AppManagementRefresher;
import appmanagement.PermissionButtonClickListener;

import permissionstatus.SpamPermissionStatus;

import app.model.HtmlUtils;

import u20.z_2;

import eu.davidea.flexibleadapter.FlexibleAdapter;

@ScreenTracking.ScreenView(screenName = "SV_App")
@ScreenTracking.ScreenLog(screenName = "SV_Application")
@ScreenTracking.ScreenEvent(screenName = "SV_App")
public class AppManagementPageFragment extends BasePageFragment implements PageInterface{
    public AppManagementAdapter adapter;
    /**
     * When true, the next onResume that keeps the permission prompt hidden re-runs the
     * installed-package task once and clears this flag.
     */
    public boolean needsInstalledRefresh;

    @BindView(R.id.frame_layout_app_require_permission)
    public View mPermissionLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_management_layout;
    }

    @Override
    public int getTabTitleResId() { return R.string.page_tab_title_app_management; }
    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_management;
    }

    @Override
    public FlexibleAdapter getAdapter() {
        return adapter;
    }

    public AppManagementPageFragment() {
        adapter = new AppManagementAdapter();
        needsInstalledRefresh = false;
    }

    /**
     * Returning true consumes every touch on the permission frame, so taps on it do not fall
     * through to the list beneath.
     */
    @OnTouch(R.id.frame_layout_permission)
    public boolean onTouchRequestPermissionLayout(View v, MotionEvent event) {
        return true;
    }

    /**
     * This only hides the prompt; the next onResume shows it again if the permission status is
     * still serious enough.
     */
    @OnClick(R.id.image_view_app_require_permission_close)
    public void onClickPermissionCloseButton() {
        mPermissionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTaxiHub.registerTaxiDestination(EventDestination.AppManagementPageFragment, this);
        InstalledAppRepository.INSTANCE.refreshUninstallWhiteList();
        // Both tasks get a ParamMap built from this fragment's class, the only parameter passed
        // from here.
        BackgroundTaskGroup.AppManage.getBackgroundTask("APP_UPDATE_INSTALLED_PACKAGE_INFO").start(new ParamMap(this.getClass()));
        BackgroundTaskGroup.AppManage.getBackgroundTask("APP_CRAWLING").start(new ParamMap(this.getClass()));
        AppManagementRefresher.INSTANCE.refreshAdapter();
        // When a refresh finishes, only the row holding the latest-installed-info item is redrawn,
        // found by its index in the adapter's current items.
        AppManagementRefresher.INSTANCE.setOnRefreshFinishedFunction(new a_2<z_2>() {
            @Override
            public z_2 invoke() {
                adapter.notifyItemChanged(adapter.getItems().indexOf(ActionItem.AppLatestInstalledInfo.getItem()));
                return null;
            }
        });
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        if(event.type == EventType.AppManagementInfoChanged) {
            // The list is redrawn at once with current data, then a refresh starts; when it ends,
            // the callback set in onCreate redraws the latest-installed-info row again.
            adapter.notifyDataSetChanged();
            AppManagementRefresher.INSTANCE.refreshAdapter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The refresher is a shared singleton whose finished-callback points at this fragment's
        // adapter, so it is released when the fragment goes away.
        AppManagementRefresher.INSTANCE.release();
        EventTaxiHub.unregisterTaxiDestination(EventDestination.AppManagementPageFragment, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the base class's inflation, because mPermissionLayout, which
        // onResume uses, is only set here.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null)
            adapter.notifyDataSetChanged();

        // A status equal to or more serious than Dangerous shows the prompt; any less serious
        // status hides it.
        if (SpamPermissionStatus.AppManagementPermissionDenied.getStatus().equalMoreSeriousThan(SeverityLevel.Level.Dangerous)) {
            mPermissionLayout.setVisibility(View.VISIBLE);
            TextView textViewContent = (TypefaceTextView)getRootView().findViewById(R.id.text_view_permission_content);
            TextView textViewSubContent = (TypefaceTextView)getRootView().findViewById(R.id.text_view_permission_sub_content);
            TextView buttonView = (ButtonTypefaceTextView)getRootView().findViewById(R.id.button_permission);
            String text = getString(R.string.permission_app_usage_content);
            String subText = getString(R.string.permission_app_usage_sub_content);
            // Each string goes through the HTML formatter only when it holds HTML; otherwise it is
            // set as plain text.
            textViewContent.setText(HtmlUtils.isHtml(text) ? HtmlTextFormatter.fromHtml(text) : text);
            textViewSubContent.setText(HtmlUtils.isHtml(subText) ? HtmlTextFormatter.fromHtml(subText) : subText);
            buttonView.setOnClickListener(new PermissionButtonClickListener(this));
        } else {
            mPermissionLayout.setVisibility(View.GONE);
            if (needsInstalledRefresh) {
                // The flag is cleared before the task starts, so one resume triggers at most one
                // re-run.
                needsInstalledRefresh = false;
                BackgroundTaskGroup.AppManage.getBackgroundTask("APP_UPDATE_INSTALLED_PACKAGE_INFO").start(new ParamMap(this.getClass()));
            }
        }
    }
}
