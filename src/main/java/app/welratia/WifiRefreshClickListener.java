/*
 * Click handler for the Wi-Fi card's refresh text; each click is forwarded to
 * WifiListCard.onWifiRefreshClick, which starts a scan.
 */
package app.welratia;

import android.view.View;

public final class WifiRefreshClickListener implements View.OnClickListener {
    public final WifiListCard wifiCard;

    public WifiRefreshClickListener(WifiListCard wifiCard) {
        this.wifiCard = wifiCard;
    }

    @Override
    public void onClick(View v) {
        this.wifiCard.onWifiRefreshClick();
    }
}
