/*
 * Shows one scanned network as a list row. The row includes the SSID, a signal icon and label, a
 * security label, a favorite star, an optional position number and a connected marker. Every shown
 * value is derived from the WifiNetworkInfo at bind time, so a rebind picks up changes to that
 * object, such as its favorite flag. Taps on the body, the more-menu icon and the star each go
 * through a small listener class. That class reads the row through the static accessors and
 * forwards to the WifiListItemClickListener supplied by WifiListAdapter.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.flexible.ExpandableViewHolderBase;
import app.list.item.BaseItem;
import app.util4.WifiUtils;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;
import app.wifi.icon.WifiSecuredSignalIcon;
import app.wifi3.SecurityLevelLabel;
import app.wifi3.SignalLevelLabel;

public class WifiListItem extends BaseItem {
    /**
     * Each row owns its own formatters, which turn the RSSI and capabilities into text and the
     * info into the signal drawable.
     */
    private SignalLevelLabel mAsWifiRssiDisplayLevel = new SignalLevelLabel();
    private SecurityLevelLabel mAsWifiSecurityDisplayLevel = new SecurityLevelLabel();
    private WifiSecuredSignalIcon mAsWifiSignalLevelIcon = new WifiSecuredSignalIcon();
    private WifiNetworkInfo mInfo;
    /**
     * Fixed at construction from the adapter's numbering flag.
     */
    private boolean mIsShowListNumber;
    /**
     * Three listeners are made once per row and attached again on each bind, so a recycled holder
     * always forwards to the row it currently shows.
     */
    private View.OnClickListener mOnClickFavoriteIcon = new FavoriteClickListener(this);
    private View.OnClickListener mOnClickItemBody = new ItemBodyClickListener(this);
    private View.OnClickListener mOnClickMoreMenu = new MoreMenuClickListener(this);
    /**
     * The three click listeners skip forwarding when this is null.
     */
    private WifiListItemClickListener mWifiListItemClickListener;

    public WifiListItem(WifiNetworkInfo info, String id, boolean isShowListNumber, WifiListItemClickListener wifiListItemClickListener) {
        super(id);
        this.mInfo = info;
        this.mIsShowListNumber = isShowListNumber;
        this.mWifiListItemClickListener = wifiListItemClickListener;
    }

    // Accessors used by the click listeners
    public static WifiNetworkInfo getInfo(WifiListItem item) {
        return item.mInfo;
    }

    public static WifiListItemClickListener getListener(WifiListItem item) {
        return item.mWifiListItemClickListener;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List list) {
        // Casts to WifiListViewHolder, the type createViewHolder returns for this row.
        bindViewHolder(dataSetUpdater, (WifiListViewHolder) holder, position, list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_wifi;
    }

    public void bindViewHolder(FlexibleAdapter dataSetUpdater, WifiListViewHolder wifiListViewHolder, int position, List<Object> list) {
        Context context = wifiListViewHolder.itemView.getContext();
        String ssid = this.mInfo.getSSID();
        wifiListViewHolder.ssidText.setText(ssid);
        wifiListViewHolder.signalLevelIcon.setImageDrawable(this.mAsWifiSignalLevelIcon.get(context, this.mInfo));
        // 0 and 8 are View.VISIBLE and View.GONE. The lock icon shows only when WifiUtils treats
        // the capabilities string as protected.
        wifiListViewHolder.protectedIcon.setVisibility(WifiUtils.isProtectedWifi(this.mInfo.getCapabilities()) ? 0 : 8);
        wifiListViewHolder.signalLevelText.setText(this.mAsWifiRssiDisplayLevel.get(context, Integer.valueOf(this.mInfo.getRssi())));
        // The star reads the scanned info's flag, which FavoriteNetworkItem.syncFavorite updates
        // when a favorite is toggled elsewhere.
        boolean isFavourite = this.mInfo.isFavorite();
        wifiListViewHolder.favoriteIcon.setChecked(isFavourite);
        wifiListViewHolder.securityLevelText.setText(this.mAsWifiSecurityDisplayLevel.get(context, this.mInfo.getCapabilities()));
        // GONE rather than INVISIBLE, so a hidden number frees its space in the row.
        int visibility = this.mIsShowListNumber ? 0 : 8;
        wifiListViewHolder.numberText.setVisibility(visibility);
        if (this.mIsShowListNumber) {
            // Numbers are one-based, so position 0 shows "1".
            wifiListViewHolder.numberText.setText(String.valueOf(position + 1));
        }
        // The danger icon is hidden on every bind, whatever the network.
        wifiListViewHolder.dangerIcon.setVisibility(View.GONE);
        // The connected marker is checked against both SSID and BSSID on each bind, so it changes
        // only when the row is rebound.
        visibility = WifiHelper.isConnectedWifi(context, this.mInfo.getSSID(), this.mInfo.getBSSID()) ? 0 : 8;
        wifiListViewHolder.connectedIcon.setVisibility(visibility);
        // Listeners are attached on every bind because holders are recycled between rows.
        wifiListViewHolder.itemLayout.setOnClickListener(this.mOnClickItemBody);
        wifiListViewHolder.moreMenuIcon.setOnClickListener(this.mOnClickMoreMenu);
        wifiListViewHolder.favoriteIcon.setOnClickListener(this.mOnClickFavoriteIcon);
    }

    @Override
    public WifiListViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new WifiListViewHolder(view, adapter);
    }

    /**
     * An inner holder that looks up every view of list_item_wifi once, so binds only set values.
     */
    public class WifiListViewHolder extends ExpandableViewHolderBase {
        public final ImageView connectedIcon;
        public final ImageView dangerIcon;
        public final CheckableImageView favoriteIcon;
        public final ViewGroup itemLayout;
        public final TextView numberText;
        public final ImageView moreMenuIcon;
        public final ImageView protectedIcon;
        public final ImageView signalLevelIcon;
        public final TextView signalLevelText;
        public final TextView ssidText;
        public final TextView securityLevelText;

        public WifiListViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            this.numberText = (TextView) itemView.findViewById(R.id.text_view_number);
            this.ssidText = (TextView) itemView.findViewById(R.id.text_view_wifi_ssid);
            this.dangerIcon = (ImageView) itemView.findViewById(R.id.image_view_danger_icon);
            this.connectedIcon = (ImageView) itemView.findViewById(R.id.image_view_connected_icon);
            this.signalLevelIcon = (ImageView) itemView.findViewById(R.id.image_view_wifi_signal_level);
            this.protectedIcon = (ImageView) itemView.findViewById(R.id.image_view_protected_wifi_icon);
            this.signalLevelText = (TextView) itemView.findViewById(R.id.text_view_wifi_signal_level);
            this.securityLevelText = (TextView) itemView.findViewById(R.id.text_view_wifi_security_level);
            this.favoriteIcon = (CheckableImageView) itemView.findViewById(R.id.image_view_favorite_icon);
            this.itemLayout = (ViewGroup) itemView.findViewById(R.id.linear_layout_wifi_list_item);
            this.moreMenuIcon = (ImageView) itemView.findViewById(R.id.image_view_more_menu);
        }
    }
}
