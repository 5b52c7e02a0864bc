/*
 * Handles a tap on the star in the favorites list. It toggles the network in the FavoriteNetworks
 * store, flips the row's own flag, redraws the icon, and copies the new state onto the matching
 * scanned network.
 */
package app.wifi.ui;

import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import wifi.FavoriteNetworks;
import app.toast.ToastUtils;

public final class FavoriteIconClickListener implements View.OnClickListener {
    public final FavoriteNetworkItem item;

    public FavoriteIconClickListener(FavoriteNetworkItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        FavoriteNetworkItem item = this.item;
        CheckableImageView checkableImageView = (CheckableImageView) view;
        FavoriteNetworks.toggleFavoriteNetwork(FavoriteNetworkItem.getInfo(item).ssid, FavoriteNetworkItem.getInfo(item).bssid);
        // The flag must be flipped before the next lines run, because the icon update, the sync
        // and the toast check all read the new value.
        FavoriteNetworkItem.setFavorite(item, !FavoriteNetworkItem.isFavorite(item));
        checkableImageView.setChecked(FavoriteNetworkItem.isFavorite(item));
        FavoriteNetworkItem.syncFavorite(item);
        // Only removal shows a toast, naming the SSID; marking a network again is silent.
        if (!FavoriteNetworkItem.isFavorite(item)) {
            ToastUtils.showToast(view.getContext(), view.getContext().getString(R.string.wifi_favorite_disable_toast, FavoriteNetworkItem.getInfo(item).ssid));
        }
    }
}
