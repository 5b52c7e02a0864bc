/*
 * Home card listing recommended Wi-Fi networks through a WifiListPresenter, with a sort spinner, a
 * refresh link, and empty and loading views. initRootView builds the presenter for the recommend
 * list, limits it to WifiRecommender.RECOMMEND_LIST_MAX_COUNT rows and hides row numbers; onBind
 * asks it to refresh. Through the callback interface the card gets onRefreshFinished, which
 * chooses between the list, an empty message and the loading view. The refresh link only starts a
 * new scan through WifiController.
 */
package app.welratia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SuggestionItem;
import healthcheck.PreInstaller;
import app.model.HtmlUtils;
import app.ui.wifigrade.WifiListCallback;
import app.ui.wifigrade.WifiListPresenter;
import app.wifi.control.WifiController;
import app.wifi.recommend.WifiRecommender;
import com.dorvira.alyac.R;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import wifi.SortManager;

public class WifiListCard implements HomeCardView, WifiListCallback {

    public Context context;
    public TextView emptyText;
    public ViewGroup loadingLayout;
    public RecyclerView recyclerView;
    public Spinner sortSpinner;
    public LinearLayout emptyLayout;
    /**
     * Created in initRootView and used by onBind and onRefreshFinished, so initRootView must run
     * before either.
     */
    public WifiListPresenter wifiListAdapter;

    @Override
    public void initRootView(View rootView) {

        context = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_view_wifi_list);
        sortSpinner = rootView.findViewById(R.id.spinner_wifi_list_sort_type);
        emptyLayout = rootView.findViewById(R.id.linear_layout_wifi_list_empty);
        emptyText = rootView.findViewById(R.id.text_view_wifi_list_empty);
        loadingLayout = rootView.findViewById(R.id.frame_layout_loading_layout);

        rootView.findViewById(R.id.text_view_wifi_refresh).setOnClickListener(new WifiRefreshClickListener(this));

        // Passing this registers the card as the presenter's WifiListCallback, which receives
        // onRefreshFinished and onSortFinished.
        wifiListAdapter = new WifiListPresenter(recyclerView, this, WifiListPresenter.WifiListType.RECOMMEND_LIST);
        Context context = rootView.getContext();
        wifiListAdapter.init(context, SortManager.SortType.SORT_RECOMMEND, sortSpinner);
        wifiListAdapter.setLimitCount(WifiRecommender.RECOMMEND_LIST_MAX_COUNT);
        wifiListAdapter.showListNumber(false);
    }

    @Override
    public void onBind(SuggestionItem item) {
        wifiListAdapter.refreshWifiList();
    }

    @Override
    public void onRefreshFinished() {
        // With an empty list the message is chosen in priority order: permission, then GPS, then
        // scan state; for example, denied permission with GPS also off shows only the permission
        // message.
        if (wifiListAdapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);

            IssueStatus permissionIssue = PermissionCheckItem.WifiPermissionDenied.getStatus();

            int messageResourceId;
            if (permissionIssue.equalMoreSeriousThan(IssueStatus.Warning)) {
                messageResourceId = R.string.wifi_list_empty_require_permission;
            } else if (PreInstaller.WifiRequireGps.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
                messageResourceId = R.string.wifi_list_empty_require_gps;
            } else if (WifiController.INSTANCE.isScanFinished()) {
                messageResourceId = R.string.wifi_list_empty;
            } else {
                // Scan still running: show the loading view instead of the empty message
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);

                // The plain empty text is still set, although its layout is hidden in this branch.
                messageResourceId = R.string.wifi_list_empty;
            }

            emptyText.setText(HtmlUtils.fromHtml(context.getString(messageResourceId)));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sorting leaves this card unchanged; visibility changes only in onRefreshFinished.
     */
    @Override
    public void onSortFinished() {
    }

    /**
     * Starts a Wi-Fi scan and does not touch the views itself.
     */
    public void onWifiRefreshClick() {
        WifiController.INSTANCE.doScanWifi();
    }
}
