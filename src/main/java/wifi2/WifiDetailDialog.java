/*
 * Shows the details of one network passed in the event: signal icon, a lock icon for protected
 * networks, the SSID, a two-column grid of title/value rows, a favorite toggle and the connection
 * history. bindInfo fills the grid with the rows it can compute at once and starts a history
 * loader that reports back through onFinishedRefreshHistoryData. That callback shows the history
 * list or the empty text and appends the last-used date and connection count to the same grid, so
 * the grid adapter must already exist when the loader finishes. The three dialog buttons do
 * nothing here.
 */
package wifi2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.util.ArrayList;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.ui.wifigrade.HistoryRefreshListener;
import app.ui.wifigrade.WifiHistoryLoader;
import app.util4.WifiUtils;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;
import app.wifi.icon.WifiSignalStrengthIcon;
import app.wifi.ui.WifiHistoryItem;
import app.wifi.ui.WifiHistoryListAdapter;
import app.wifi3.HistoryDateLabel;
import intents.ActionType;
import ui.recyclerview.decor.EdgeSpacingDecoration;
import app.resource.ResourceUtils;

public class WifiDetailDialog extends CustomDialog implements HistoryRefreshListener {
    public ImageView signalIconView;
    public ImageView protectedIconView;
    public TextView ssidView;
    public RecyclerView infoList;
    public RecyclerView historyList;
    public View historyTitleLayout;
    public TextView noHistoryText;
    public CheckableImageView favoriteIcon;

    /**
     * Taken from the event in bindInfo; the favorite toggle reads it and passes it to the toggle
     * action.
     */
    public WifiNetworkInfo wifiInfo = null;
    /**
     * Created in bindInfo and extended later by the history callback.
     */
    public WifiDetailInfoAdapter infoAdapter;
    /**
     * Filled by the loader; its item count drives the history section and the count row.
     */
    public WifiHistoryListAdapter historyAdapter;

    // Construction
    public WifiDetailDialog(Context context) {
        super(context);
    }

    @Override
    public final void onClickPositiveButton() {

    }

    @Override
    public final void onClickNegativeButton() {

    }

    @Override
    public final void onNeutralClicked() {

    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        signalIconView = bodyView.findViewById(R.id.image_view_wifi_signal_icon);
        protectedIconView = bodyView.findViewById(R.id.image_view_protected_wifi_icon);
        ssidView = bodyView.findViewById(R.id.text_view_wifi_detail_dialog_ssid);
        infoList = bodyView.findViewById(R.id.recycler_view_wifi_detail_dialog_info);
        historyList = bodyView.findViewById(R.id.recycler_view_wifi_detail_dialog_history);
        historyTitleLayout = bodyView.findViewById(R.id.linear_layout_wifi_history_title);
        noHistoryText = bodyView.findViewById(R.id.text_view_wifi_no_history);
        favoriteIcon = bodyView.findViewById(R.id.image_view_favorite);
        favoriteIcon.setOnClickListener(new ToggleFavoriteClickListener(this));

        if (event != null && event.params.containsKey(ParamKey.WifiInfo)) {
            wifiInfo = (WifiNetworkInfo) event.params.get(ParamKey.WifiInfo);

            infoAdapter = new WifiDetailInfoAdapter();
            // A fresh list on each bind; rows appear in the order they are added.
            infoAdapter.items = new ArrayList<>();

            Pair<String, String> pair;

            // The link speed comes from the current connection, so the speed row is added only
            // when both SSID and BSSID match the connected network.
            if (WifiHelper.isConnectedWifi(getContext(), wifiInfo.getSSID(), wifiInfo.getBSSID())) {
                // The format string receives the link speed and the literal unit, e.g. 72 and
                // Mbps.
                pair = new Pair<>(getContext().getString(R.string.wifi_detail_speed_title),
                        getContext().getString(R.string.wifi_detail_speed
                                , WifiHelper.getConnectionInfo(getContext()).getLinkSpeed(), "Mbps"));
                infoAdapter.items.add(pair);
            }

            pair = new Pair<>(getContext().getString(R.string.wifi_security),
                    WifiUtils.getWifiSecurityString(wifiInfo.getCapabilities()));
            infoAdapter.items.add(pair);

            // The value is one of two fixed strings chosen from the capabilities, never the
            // password itself.
            pair = new Pair<>(getContext().getString(R.string.wifi_password),
                    getContext().getString(WifiUtils.isRequirePassword(wifiInfo.getCapabilities())
                            ? R.string.wifi_detail_using_password : R.string.wifi_detail_no_password));
            infoAdapter.items.add(pair);

            infoList.setAdapter(infoAdapter);

            // Two spans, so rows fill two per line; three rows, for example, fill one line and
            // half of the next.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            infoList.setLayoutManager(layoutManager);
            infoList.setHasFixedSize(true);
            // Spacing for the same two-column layout, with the row gap read from a dimension
            // resource.
            infoList.addItemDecoration(new EdgeSpacingDecoration(2
                    , (int) ResourceUtils.getDimension(getContext(), R.dimen.wifi_detail_info_grid_row_spacing)
                    , false));

            signalIconView.setImageDrawable((new WifiSignalStrengthIcon()).get(getContext(), wifiInfo.getRssi()));
            protectedIconView.setVisibility(WifiUtils.isProtectedWifi(wifiInfo.getCapabilities()) ? View.VISIBLE : View.GONE);
            ssidView.setText(wifiInfo.getSSID());

            favoriteIcon.setChecked(wifiInfo.isFavorite());

            // Start in the empty state; the loader callback switches it once the data arrives.
            historyTitleLayout.setVisibility(View.GONE);
            noHistoryText.setVisibility(View.VISIBLE);

            historyAdapter = new WifiHistoryListAdapter();
            // The loader fills historyAdapter for this network's SSID and BSSID and then calls
            // back into this dialog.
            WifiHistoryLoader loader = new WifiHistoryLoader(historyAdapter, this);
            loader.setTargetSsid(wifiInfo.getSSID());
            loader.setTargetBssid(wifiInfo.getBSSID());
            loader.refreshHistoryData();
            historyList.setAdapter(historyAdapter);

            LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getContext());
            historyList.setLayoutManager(historyLayoutManager);
            historyList.setHasFixedSize(true);

        }

        // Called with false whatever the dialog info says, unlike the other dialogs here, which
        // pass its scroll flag.
        setContentPadding(false);
    }

    public void onClickToggleFavorite() {
        // The parameter map is tagged with this class and carries the network for the toggle
        // action.
        ParamMap map = new ParamMap(getClass());
        map.put(ParamKey.WifiInfo, wifiInfo);

        ActionType.ToggleWifiFavoriteNetwork.getItem().startAction(
                new Event(EventType.OnBtnClicked, map));

        // Read the network's flag back after the action runs, so the icon follows that flag rather
        // than flipping on its own.
        favoriteIcon.setChecked(wifiInfo.isFavorite());
    }

    /**
     * Runs when the loader finishes. With no history only the empty text shows; otherwise the
     * first adapter item supplies the last-used date row. The count row is appended in both cases.
     * For example, no history adds a single row with a count of zero, while five items add a date
     * row and then a count row of five.
     */
    @Override
    public void onFinishedRefreshHistoryData() {
        if (historyAdapter.getItemCount() == 0) {
            historyTitleLayout.setVisibility(View.GONE);
            noHistoryText.setVisibility(View.VISIBLE);
        } else {
            historyTitleLayout.setVisibility(View.VISIBLE);
            noHistoryText.setVisibility(View.GONE);

            // The first item is cast to a history entry; if it is null, no date row is added.
            WifiHistoryItem lastHistory = (WifiHistoryItem) historyAdapter.getItem(0);
            if (lastHistory != null) {
                Pair<String, String> pair =
                        new Pair<>(getContext().getString(R.string.wifi_detail_security_last_using_date)
                                , new HistoryDateLabel().get(getContext()
                                , lastHistory.getHistoryItemInfo().timestamp));
                infoAdapter.items.add(pair);
                infoAdapter.notifyDataSetChanged();
            }
        }

        Pair<String, String> pair =
                new Pair<>(getContext().getString(R.string.wifi_detail_security_last_using_count)
                        , ResourceUtils.getQuantityString(getContext(), R.plurals.wifi_connection_count
                        , historyAdapter.getItemCount()));
        infoAdapter.items.add(pair);
        infoAdapter.notifyDataSetChanged();
    }
}
