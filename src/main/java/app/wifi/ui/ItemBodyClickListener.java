/*
 * Forwards a tap on a scanned network's row body to the row's WifiListItemClickListener, with the
 * tapped view and the row's network info.
 */
package app.wifi.ui;

import android.view.View;

public final class ItemBodyClickListener implements View.OnClickListener {
    public final WifiListItem item;

    public ItemBodyClickListener(WifiListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        WifiListItem item = this.item;
        // If the row has no listener, the tap is ignored.
        if (WifiListItem.getListener(item) != null) {
            WifiListItem.getListener(item).onClickItemBody(view, WifiListItem.getInfo(item));
        }
    }
}
