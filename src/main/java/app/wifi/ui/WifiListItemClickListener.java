/*
 * Callbacks a screen implements to receive taps on a scanned-network row. There is one each for
 * the star, the row body and the more-menu icon, and each receives the tapped view and that row's
 * network.
 */
package app.wifi.ui;

import android.view.View;

import app.wifi.WifiNetworkInfo;

public interface WifiListItemClickListener {
    void onClickFavorite(View view, WifiNetworkInfo wifiNetworkInfo);

    void onClickItemBody(View view, WifiNetworkInfo wifiNetworkInfo);

    void onClickMoreMenu(View view, WifiNetworkInfo wifiNetworkInfo);
}
