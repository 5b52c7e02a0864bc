/*
 * Models one row in a list of saved favorite networks, showing its SSID and a checkable favorite
 * icon. Each item starts marked favorite. The static accessors let outside code read the stored
 * info and flip the flag, and syncScannedWifiInfoOf copies the flag onto the matching entry of
 * WifiController's scanned network list. bindViewHolder draws the flag and attaches a click
 * listener that is built with this item.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fr.MessengerType;

import java.util.List;

import app.wifi.WifiNetworkInfo;

import eu.davidea.viewholders.FlexibleViewHolder;

import ku.WifiFavoriteInfo;

import app.list.item.BaseItem;

import app.wifi.control.WifiController;

public class WifiFavoriteItem extends BaseItem<WifiFavoriteItem.ViewHolder> {
    private WifiFavoriteInfo mInfo;
    private boolean mIsFavorite;

    /**
     * Built once per item and reattached on every bind, so a recycled holder always clicks through
     * to the item it currently shows.
     */
    private View.OnClickListener mOnClickFavoriteIcon = new MessengerType(this);

    public WifiFavoriteItem(WifiFavoriteInfo info, String keyword) {
        super(keyword);
        mInfo = info;
        mIsFavorite = true;
    }

    public static WifiFavoriteInfo getInfo(WifiFavoriteItem wifiFavoriteItem) {
        return wifiFavoriteItem.mInfo;
    }

    public static boolean isFavorite(WifiFavoriteItem wifiFavoriteItem) {
        return wifiFavoriteItem.mIsFavorite;
    }

    public static void setFavorite(WifiFavoriteItem wifiFavoriteItem, boolean isFavorite) {
        wifiFavoriteItem.mIsFavorite = isFavorite;
    }

    public static void syncScannedWifiInfoOf(WifiFavoriteItem wifiFavoriteItem) {
        wifiFavoriteItem.syncScannedWifiInfo();
    }

    /**
     * A scanned entry matches only if both its BSSID and SSID equal the saved ones. A network with
     * the same SSID but another BSSID is left alone, only the first match is updated, and with no
     * match nothing changes.
     */
    private void syncScannedWifiInfo() {
        for (WifiNetworkInfo network : WifiController.INSTANCE.getScannedWifiList()) {
            if (network.getBSSID().equals(mInfo.bssid) && network.getSSID().equals(mInfo.ssid)) {
                network.setFavorite(mIsFavorite);
                break;
            }
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder,
                               int position, List payloads) {
        holder.ssidTextView.setText(mInfo.ssid);
        // The icon reflects this item's own flag, not the scanned list.
        holder.favoriteIcon.setChecked(mIsFavorite);
        holder.favoriteIcon.setOnClickListener(mOnClickFavoriteIcon);
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_wifi_favorite;
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.text_view_wifi_ssid)
        TextView ssidTextView;

        @BindView(R.id.image_view_favorite_icon)
        CheckableImageView favoriteIcon;

        public ViewHolder(View v, FlexibleAdapter adapter) {
            super(v, adapter);
            ButterKnife.bind(this, v);
        }
    }
}
