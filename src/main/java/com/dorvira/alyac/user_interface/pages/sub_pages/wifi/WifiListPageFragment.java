/*
 * Shows the scanned Wi-Fi networks as a sortable list, with a total-count label and an empty-state
 * layout. onCreate registers this fragment with EventTaxiHub and takes a monitoring reference on
 * WifiController, and onDestroy releases both, so they last across view recreation. onCreateView
 * binds the views, builds the adapter with this fragment as its PageFragmentCallbacks, and posts a
 * first WifiListRefreshRunnable. Later list, connection and page-refresh events make onEvent
 * refresh the adapter. onRefreshFinished switches between the list and the empty view and updates
 * the count, while onResume and the refresh button start new scans.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import ao.PageAnnotation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.popups.floating.FloatingFrameLayout;

import intents.ActionType;

import er.PageFragmentCallbacks;
import er.WifiListRefreshRunnable;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;

import app.event.EventType;

import mm.CardType;

import nu.SortOptions;

import app.cleaner.item.PageRegistry;

import analytics.ActionAnnotation;

import app.actions.ActionItem;

import app.model.HtmlUtils;

import event.bus.PageFragmentType;

import app.wifi.control.WifiController;

/**
 * Page listing scanned Wi-Fi networks. While the fragment exists it stays registered as an
 * EventTaxiHub destination and holds a monitoring reference on WifiController.
 */
@PageAnnotation(ActionType.class)
public class WifiListPageFragment extends BasePageFragment implements PageFragmentCallbacks {
    @BindView(R.id.text_view_wifi_list_count)
    TextView mWifiListCountTextView;
    @BindView(R.id.linear_layout_empty)
    ViewGroup mListEmptyLayout;
    @BindView(R.id.recycler_view_wifi_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.spinner_wifi_list_sort_type)
    Spinner mSortSpinner;
    @BindView(R.id.floating_frame_layout)
    FloatingFrameLayout mFloatingFrameLayout;

    /**
     * Stays null until onCreateView runs, but event registration happens earlier in onCreate, so
     * onEvent has to check it for null.
     */
    public WifiListAdapter adapter;

    public WifiListPageFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; registering twice without that release
        // would leave a stale destination.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.WifiListPageFragment, this);
        // Balanced by releaseMonitorable in onDestroy, so each created fragment holds exactly one
        // monitoring reference.
        WifiController.INSTANCE.prepareMonitorable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class can return no view; binding and adapter setup are skipped then, and
        // adapter stays null.
        if (rootView == null) {
            return null;
        }
        // Must run before the adapter is built, because mRecyclerView and mSortSpinner are passed
        // into it.
        ButterKnife.bind(this, rootView);
        adapter = new WifiListAdapter(mRecyclerView, this, WifiListAdapter.ListType.TOTAL_LIST);
        // The list starts with the recommended sort order, and the spinner is handed over so the
        // adapter can drive sorting from it.
        adapter.init(getContext(), SortOptions.SortOption.SORT_RECOMMEND, mSortSpinner);
        // Posting defers the first refresh to a later main-thread message, after onCreateView has
        // returned the view, rather than running it during inflation.
        mRecyclerView.post(new WifiListRefreshRunnable(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.WifiListPageFragment, this);
        WifiController.INSTANCE.releaseMonitorable();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh scan is requested every time the page comes to the foreground, not only on first
        // creation.
        WifiController.INSTANCE.doScanWifi();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        EventType type = event.type;
        // Only these three event types rebuild the list; any other event is ignored after the base
        // class has handled it.
        if (type != EventType.WifiListChanged && type != EventType.WifiConnectionChanged && type != EventType.RefreshPageFragment) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.refreshWifiList();
    }

    @OnClick(R.id.Image_view_wifi_refresh)
    public void onWifiRefreshClick() {
        WifiController.INSTANCE.doScanWifi();
        // The refresh button both starts a scan and reports a button-click event through
        // WifiRefreshAction.
        new WifiRefreshAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public int getTitleStringId() {
        return R.string.wifi_list_title;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_wifi_list_layout;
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
    public void onSortFinished() {

    }

    @Override
    public void onRefreshFinished() {
        
        // getString and getContext need an attached fragment, so a refresh that finishes after
        // detachment changes nothing.
        if(isAdded()) {
            if(adapter.getItemCount() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mListEmptyLayout.setVisibility(View.VISIBLE);
                // The empty view is titled with the text of the WifiConnectionInfo card, with both
                // other arguments left empty.
                showEmptyView(new PageRegistry().get(getContext(), CardType.WifiConnectionInfo).getTitleText(getContext()), "", "");
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mListEmptyLayout.setVisibility(View.GONE);
            }

            // The count is formatted with the default locale's grouping, so 1234 becomes "1,234"
            // in a US locale, then placed into list_total_count and rendered as HTML.
            mWifiListCountTextView.setText(HtmlUtils.fromHtml(getString(R.string.list_total_count, NumberFormat.getInstance().format(adapter.getItemCount()))));
        }
        
    }

    /**
     * event subscriber section.
     */
    @ActionAnnotation
    public class WifiRefreshAction extends ActionItem {

    }
}
