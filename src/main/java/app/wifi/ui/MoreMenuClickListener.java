/*
 * Forwards a tap on a scanned network's more-menu icon to the row's WifiListItemClickListener,
 * with the tapped view and the row's network info.
 */
package app.wifi.ui;

import android.view.View;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final WifiListItem item;

    public MoreMenuClickListener(WifiListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        WifiListItem item = this.item;
        // If the row has no listener, the tap is ignored.
        if (WifiListItem.getListener(item) != null) {
            WifiListItem.getListener(item).onClickMoreMenu(view, WifiListItem.getInfo(item));
        }
    }
}
