/*
 * Shows a recycler list of recommended access points, driven by a WifiListPresenter that
 * initRootView creates after binding the views. onBind asks the presenter to refresh, and
 * onRefreshFinished switches between the list, an empty message and a loading layout. The empty
 * message takes the first reason that applies: permission denied, then GPS required, then a
 * generic text. If neither issue applies and the scan is still running, the loading layout
 * replaces the message. The refresh link only starts a new scan on the shared WifiController.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import app.ui.wifigrade.WifiListPresenter;

import app.welratia.HomeCardView;

import app.ui.wifigrade.WifiListCallback;
import app.wifi.recommend.WifiRecommender;
import wifi.SortManager.SortType;
import safety.issue.IssueStatus;
import healthcheck.PreInstaller;
import permissions.PermissionCheckItem;
import app.wifi.control.WifiController;
import app.actions.SuggestionItem;
import app.model.HtmlUtils;

/**
 * Card listing recommended Wi-Fi access points. The presenter reports back through the
 * WifiListCallback methods.
 */
public class WifiRecommendCardViewBinder implements HomeCardView, WifiListCallback {
    @BindView(R.id.recycler_view_wifi_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.spinner_wifi_list_sort_type)
    Spinner mSortSpinner;

    @BindView(R.id.linear_layout_wifi_list_empty)
    LinearLayout mListEmptyLinearLayout;

    @BindView(R.id.text_view_wifi_list_empty)
    TextView mListEmptyTextView;

    @BindView(R.id.frame_layout_loading_layout)
    ViewGroup mLoadingLayout;


    public WifiListPresenter wifiListPresenter;
    public Context context;

    @Override
    public void initRootView(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();

        // Must follow ButterKnife.bind, since the presenter is handed mRecyclerView and this card
        // as its callback.
        wifiListPresenter = new WifiListPresenter(mRecyclerView, this, WifiListPresenter.WifiListType.RECOMMEND_LIST);
        // The list is sorted by recommendation, with mSortSpinner as the sort control.
        wifiListPresenter.init(view.getContext(), SortType.SORT_RECOMMEND, mSortSpinner);
        // Caps the number of rows at WifiRecommender.RECOMMEND_LIST_MAX_COUNT.
        wifiListPresenter.setLimitCount(WifiRecommender.RECOMMEND_LIST_MAX_COUNT);
        wifiListPresenter.showListNumber(false);
    }

    @Override
    public void onSortFinished() {
    }

    @Override
    public void onRefreshFinished() {
        // An empty result hides the list and defaults to showing the empty message; a non-empty
        // one shows only the list.
        if (wifiListPresenter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mListEmptyLinearLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.GONE);

            int stringId;
            // The permission issue is checked first, so if both permission and GPS are at Warning
            // or worse, the permission text wins.
            if (PermissionCheckItem.WifiPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
                stringId = R.string.wifi_list_empty_require_permission;
            } else if (PreInstaller.WifiRequireGps.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
                stringId = R.string.wifi_list_empty_require_gps;
            } else {
                // While scanning continues, the empty layout is swapped for the loading layout,
                // but the generic text is still set below.
                if (!WifiController.INSTANCE.isScanFinished()) {
                    mListEmptyLinearLayout.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
                stringId = R.string.wifi_list_empty;
            }

            mListEmptyTextView.setText(HtmlUtils.fromHtml(context.getString(stringId)));
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mListEmptyLinearLayout.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        // The item itself is not used; this only works after initRootView has created the
        // presenter.
        wifiListPresenter.refreshWifiList();
    }

    @OnClick(R.id.text_view_wifi_refresh)
    public void onWifiRefreshClick() {
        // Only requests a scan; this method updates no view.
        WifiController.INSTANCE.doScanWifi();
    }
}
